/*
 * Contract between the main circle screen and its presenter. IView receives visit records,
 * recommended icons with a banner image, and followed circles, plus success or failure callbacks
 * for pinning, unpinning and removing a circle, each carrying the circle id. Load success and
 * error come through BaseLoadView. AbPresent declares the reads and actions that a presenter built
 * on RxLoadPresenter must supply.
 */
package cn.net.vellazo.world.module.playphone.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.JoinRecordBean;
import cn.net.vellazo.world.bean.MainCircleBean;
import cn.net.vellazo.world.bean.MainCircleRecordBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MainCircleContacts {
    interface IView extends BaseMvp.BaseLoadView<List<JoinRecordBean>> {
        void showCircleRecordList(List<MainCircleRecordBean> beanList);

        void showRecommendList(List<MainCircleBean.ImgListBean.IconsBean> beanList,String imgBanner);

        /**
         * isLoadMore is false when the list replaces what is shown, and true for pages after the
         * first.
         */
        void showAttentionCircleList(List<MainCircleBean.CircleBean> beanList, boolean isLoadMore);

        void setLeaguerTopSuccess(int circleId);

        void setLeaguerTopFailure(int circleId);

        void setLeaguerTopOutSuccess(int circleId);

        void setLeaguerTopOutFailure(int circleId);

        /**
         * Both removing a circle and unfollowing one report through this pair, so msg tells the
         * two apart.
         */
        void deleteCircleUserSuccess(int circleId,String msg);

        void deleteCircleUserFailure(int circleId,String msg);
    }


    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        public AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void getCircleRecordList();

        public abstract void getCache();

        public abstract void getCircleIndex(int pagenumber, int pagesize);

        public abstract void setLeaguerTop(int circleId);

        public abstract void setLeaguerTopOut(int circleId);

        /**
         * The map goes out as the request body as given, while circleId is only echoed back to the
         * view.
         */
        public abstract void deleteCircleUser(Map<String, Object> map, int circleId);

        public abstract void delCircle(int circleId);

        public abstract void getRed();
    }
}
