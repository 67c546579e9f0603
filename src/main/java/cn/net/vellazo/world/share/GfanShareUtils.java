/*
 * Routes share requests for each kind of content into one share dialog provided by the router's
 * ShareService. Each overload first reads the current user's auth status. At status 0 or 2 it
 * opens the ID verification screen and shares nothing. Otherwise it builds a fresh GfanShareBean,
 * fills in only the content field that matches its argument, and sets a ShareConstant type code.
 * It then passes the bean to the service's showShareDialog. The overloads keep no shared state and
 * differ only in the setter they call and the type code they choose.
 */
package cn.net.vellazo.world.share;

import cn.net.vellazo.world.bean.GcReceiveMoneyShareImageBean;
import cn.net.vellazo.world.bean.GfanShareBean;
import cn.net.vellazo.world.bean.NewCircleBean;
import cn.net.vellazo.world.bean.NewTopicBean;
import cn.net.vellazo.world.bean.OtherPeopleBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.bean.VideoLiveBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.router.ARouterUtils;
import cn.net.vellazo.world.router.ShareService;
import cn.net.vellazo.world.share.bean.ShareBean;
import cn.net.vellazo.world.utils.RouterUtils;

public class GfanShareUtils {
    /**
     * When isShareTheme is true the type is SHARE_THEME_ONLY (7); when false it is SHARE_THEME
     * (1). The same post bean is attached either way.
     */
    public static void showShareDialog(PostBean postBean, boolean isShareTheme) {
        // The status is fetched once for each comparison, and any value other than 0 or 2 lets the
        // share go ahead. The return matters, because without it the share dialog would open
        // straight after the verification screen. Every overload below repeats this gate
        // unchanged.
        if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
            RouterUtils.getInstance().launchMineIdVerified();
            return;
        }
        // A new bean is built on every call, so this method fills only the one content field set
        // below.
        GfanShareBean gfanShareBean = new GfanShareBean();
        gfanShareBean.setPostBean(postBean);
        if (isShareTheme) {
            gfanShareBean.setShareType(ShareConstant.SHARE_THEME_ONLY);
        } else {
            gfanShareBean.setShareType(ShareConstant.SHARE_THEME);
        }
        ARouterUtils.startService(ShareService.class).showShareDialog(gfanShareBean);
    }

    /**
     * Circles are tagged SHARE_CIRCLE, which is 0.
     */
    public static void showShareDialog(NewCircleBean circleBean) {
        if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
            RouterUtils.getInstance().launchMineIdVerified();
            return;
        }
        GfanShareBean gfanShareBean = new GfanShareBean();
        gfanShareBean.setCircleBean(circleBean);
        gfanShareBean.setShareType(ShareConstant.SHARE_CIRCLE);
        ARouterUtils.startService(ShareService.class).showShareDialog(gfanShareBean);
    }

    /**
     * Users are tagged SHARE_USER, which is 3.
     */
    public static void showShareDialog(OtherPeopleBean peopleBean) {
        if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
            RouterUtils.getInstance().launchMineIdVerified();
            return;
        }
        GfanShareBean gfanShareBean = new GfanShareBean();
        gfanShareBean.setPeopleBean(peopleBean);
        gfanShareBean.setShareType(ShareConstant.SHARE_USER);
        ARouterUtils.startService(ShareService.class).showShareDialog(gfanShareBean);
    }

    /**
     * Reply details are tagged SHARE_GAME_COMMENT. Its value, 5, is the same as
     * SHARE_GENERAL_IMAGE and SHARE_SHOP, so the type code alone cannot tell these three apart.
     */
    public static void showShareDialog(ReplyCircleDetailBean replyCircleDetailBean) {
        if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
            RouterUtils.getInstance().launchMineIdVerified();
            return;
        }
        GfanShareBean gfanShareBean = new GfanShareBean();
        gfanShareBean.setReplyCircleDetailBean(replyCircleDetailBean);
        gfanShareBean.setShareType(ShareConstant.SHARE_GAME_COMMENT);
        ARouterUtils.startService(ShareService.class).showShareDialog(gfanShareBean);
    }


    /**
     * Topics are tagged SHARE_TOPIC, which is 2.
     */
    public static void showShareDialog(NewTopicBean topicBean) {
        if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
            RouterUtils.getInstance().launchMineIdVerified();
            return;
        }
        GfanShareBean gfanShareBean = new GfanShareBean();
        gfanShareBean.setTopicBean(topicBean);
        gfanShareBean.setShareType(ShareConstant.SHARE_TOPIC);
        ARouterUtils.startService(ShareService.class).showShareDialog(gfanShareBean);
    }

    /**
     * Live videos are tagged SHARE_LIVE, which is 4.
     */
    public static void showShareDialog(VideoLiveBean liveBean) {
        if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
            RouterUtils.getInstance().launchMineIdVerified();
            return;
        }
        GfanShareBean gfanShareBean = new GfanShareBean();
        gfanShareBean.setLiveBean(liveBean);
        gfanShareBean.setShareType(ShareConstant.SHARE_LIVE);
        ARouterUtils.startService(ShareService.class).showShareDialog(gfanShareBean);
    }

    /**
     * This overload and the GcReceiveMoneyShareImageBean one both use SHARE_OTHER (6). Only the
     * content field that is set tells the two apart.
     */
    public static void showShareDialog(ShareBean shareBean) {
        if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
            RouterUtils.getInstance().launchMineIdVerified();
            return;
        }
        GfanShareBean gfanShareBean = new GfanShareBean();
        gfanShareBean.setShareBean(shareBean);
        gfanShareBean.setShareType(ShareConstant.SHARE_OTHER);
        ARouterUtils.startService(ShareService.class).showShareDialog(gfanShareBean);
    }

    public static void showShareDialog(GcReceiveMoneyShareImageBean shareBean) {
        if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
            RouterUtils.getInstance().launchMineIdVerified();
            return;
        }
        GfanShareBean gfanShareBean = new GfanShareBean();
        gfanShareBean.setGcReceiveMoneyShareImageBean(shareBean);
        gfanShareBean.setShareType(ShareConstant.SHARE_OTHER);
        ARouterUtils.startService(ShareService.class).showShareDialog(gfanShareBean);
    }
}
