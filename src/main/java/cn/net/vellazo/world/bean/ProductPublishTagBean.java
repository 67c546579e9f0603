/*
 * Holds a tag with an int id, a name, a users count and a select flag. Every field has both a
 * getter and a setter, so instances can be built field by field and changed in place. The select
 * flag starts false.
 */
package cn.net.vellazo.world.bean;

public class ProductPublishTagBean {
    private boolean select;
    private int tag_id;
    private String tag_name;
    private int users;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public int getUsers() {
        return users;
    }

    public void setUsers(int users) {
        this.users = users;
    }
}
