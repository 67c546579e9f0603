/*
 * Plain holder for two integer counts, collected and comments, read and set through getters and
 * setters; it is not Parcelable.
 */
package cn.net.vellazo.world.bean;

public class ArticleReadBean {

    /**
     * collected : 0
     * comments : 3
     */

    private int collected;
    private int comments;

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }
}
