/*
 * Holds a team member count and a help link string with plain accessors; member_count defaults to
 * 0 and help_url to null until set.
 */
package cn.net.vellazo.world.bean;

public class MyTeamBeanInfo {

    /**
     * member_count : 1
     */

    private int member_count;
    private String help_url;

    public String getHelp_url() {
        return help_url;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }
}
