/*
 * Wraps one keyword string, read-only here and null until assigned.
 */
package cn.net.vellazo.world.bean;

public class NimKeyWordsBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
