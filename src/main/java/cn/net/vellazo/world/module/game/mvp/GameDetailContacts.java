/*
 * Declares the game detail contract: the presenter loads details by game id, reports downloads and
 * claims gifts, and the view receives the outcomes.
 */
package cn.net.vellazo.world.module.game.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface GameDetailContacts {
    interface IView extends BaseMvp.BaseLoadView {


        void showGameDetail(GameDetailBean data);

        void showGameDetailFailed(String error);

        /**
         * Overload used when the server answers without success; it passes the whole response
         * rather than a message.
         */
        void showGameDetailFailed(BaseResponse<GameDetailBean> error);

        //领取礼包 请求接口
        void showGameGift(GameDetailBean.TopListBean.GiftListBean gift, int position, GameDetailBean.TopListBean.GiftListBean giftListBean);

        void onFailGameGift(String message);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void getGameDetail(int gameId);

        public abstract void updateDownloadDetail(int gameId, String downloadUrl, int type, String fileSize, int versionCode);
        public abstract void updateDownloadDetail(Map<String,Object>params);

        public abstract void getGameGift(int giftId, int position, GameDetailBean.TopListBean.GiftListBean giftListBean);
    }
}
