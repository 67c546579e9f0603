/*
 * Groups a circle count, a list of PostBean posts and a list of MyCircleBean circles, and exposes
 * itself to a recycler adapter as an IViewItem.
 */
package cn.net.vellazo.world.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class MainCircleJoinBean implements IViewItem {

    /**
     * Stored on its own; nothing here keeps it equal to the size of socialCirclesDtos.
     */
    private int circleNumber;
    private List<PostBean> threadDetailDtos;
    private List<MyCircleBean> socialCirclesDtos;

    public List<PostBean> getThreadDetailDtos() {
        return threadDetailDtos;
    }

    public void setThreadDetailDtos(List<PostBean> threadDetailDtos) {
        this.threadDetailDtos = threadDetailDtos;
    }

    public List<MyCircleBean> getSocialCirclesDtos() {
        return socialCirclesDtos;
    }

    public void setSocialCirclesDtos(List<MyCircleBean> socialCirclesDtos) {
        this.socialCirclesDtos = socialCirclesDtos;
    }

    public int getCircleNumber() {
        return circleNumber;
    }

    public void setCircleNumber(int circleNumber) {
        this.circleNumber = circleNumber;
    }

    @Override
    public int getIViewItemType() {
        return 0;
    }
}
