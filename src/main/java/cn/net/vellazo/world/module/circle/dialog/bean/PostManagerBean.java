/*
 * Describes one entry of the post management panel as an action code plus its icon and label.
 */
package cn.net.vellazo.world.module.circle.dialog.bean;

/**
 * 帖子管理面板中的一项：操作代码（PostManagerConst）及其图标和文字资源
 */
public class PostManagerBean {
    private String type;
    /**
     * Both are Android resource ids, not the image or text itself.
     */
    private int resImage;
    private int resText;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getResImage() {
        return resImage;
    }

    public void setResImage(int resImage) {
        this.resImage = resImage;
    }

    public int getResText() {
        return resText;
    }

    public void setResText(int resText) {
        this.resText = resText;
    }
}
