/*
 * Hosts a media view for recording video and hands each finished recording's path to the video
 * player screen. Resume and pause are forwarded to the media view after the base fragment's own
 * handling. When the player returns, the screen either stays open or closes its host with an OK
 * result, depending on a boolean flag in the returned intent.
 */
package cn.net.vellazo.world.module.post.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.media.MediaView;

public class MediaFragment extends GfanBaseFragment {

    // bound by MediaFragment_ViewBinding
    MediaView mMediaView;


    /**
     * The arguments are an empty bundle, and nothing is read back from them here.
     */
    public static MediaFragment newInstance() {
        MediaFragment fragment = new MediaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.post_media_fragment;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }


    @Override
    protected void initViews() {
        super.initViews();
        // Each finished recording's path is logged and then passed to the player launch with the
        // flag set to true.
        mMediaView.setMediaListener(new MediaView.MediaListener() {
            @Override
            public void recodFinish(String path) {
                LogUtils.i("path=======>>>>>" + path);
                RouterUtils.getInstance().launchVideoPlay(mContext, path, true);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        mMediaView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMediaView.onPause();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the video-play request is handled, and a null intent is ignored; a
        // missing INTENT_SHOOT_IS_RECORD extra counts as false, so the host activity then finishes
        // with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == RouterUtils.REQUEST_VIDEO_PLAY) {
            if (data != null) {
                boolean is_record = data.getBooleanExtra("INTENT_SHOOT_IS_RECORD", false);
                if (!is_record) {
                    mContext.setResult(Activity.RESULT_OK);
                    mContext.finish();
                }
            }
        }
    }

}
