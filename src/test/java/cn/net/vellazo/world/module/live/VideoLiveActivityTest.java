/*
 * Opens the live screen for live 9 as a signed-in user and checks what it loads: the host name,
 * the description, the viewer count text and a two-page pager of chat and related threads. Chat
 * messages are sent through the chat page's own field and send button. The list must then keep one
 * row per message, in order, across later polls. The player is taken through a pause, a trip off
 * screen and back, and one more tap.
 */
package cn.net.vellazo.world.module.live;

import static cn.net.vellazo.world.Finger.frames;
import static cn.net.vellazo.world.Finger.shownWhole;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.live.adapter.LiveCommentAdapter;
import cn.net.vellazo.world.module.live.fragment.LiveCommentFragment;
import cn.net.vellazo.world.module.live.fragment.LiveThreadFragment;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A live show through the stand-in: its host, description and the tabs of the modes it lists, and
 * the viewer count, which counts each signed-in viewer that opened it; its chat, polled every second,
 * shows each message once, oldest first, whole on the screen above the field and 发送, which are written in and touched
 * at their place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class VideoLiveActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheLiveAndCountsItsViewers() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700007771");
        VideoLiveActivity first = open();
        assertEquals("秋季发布会", first.mTvDesc.getText().toString());
        // One viewer so far, the user who just opened it.
        assertEquals("1人正在观看直播", first.mTvNumber.getText().toString());
        assertEquals(2, first.mVpLive.getAdapter().getCount());
        assertEquals("相关", first.mVpLive.getAdapter().getPageTitle(1).toString());
        assertTrue(((FragmentPagerAdapter) first.mVpLive.getAdapter()).getItem(0) instanceof LiveCommentFragment);
        assertTrue(((FragmentPagerAdapter) first.mVpLive.getAdapter()).getItem(1) instanceof LiveThreadFragment);

        Backend.signIn(RuntimeEnvironment.getApplication(), "13700007772");
        VideoLiveActivity second = open();
        // The second screen, opened by another user, must show 2; it is polled because the count
        // comes from the server after setup.
        Backend.until("two viewers", () -> "2人正在观看直播".equals(second.mTvNumber.getText().toString()));
    }

    @Test
    public void chatShowsEachMessageOnce() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700007773");
        VideoLiveActivity live = open();
        // Page 0 of the pager is the chat fragment, whose root view holds the list, the field and
        // the send button.
        View chat = ((FragmentPagerAdapter) live.mVpLive.getAdapter()).getItem(0).getView();
        LiveCommentAdapter messages = (LiveCommentAdapter) ((RecyclerView) chat.findViewById(R.id.rv_comment)).getAdapter();
        say(chat, "第一条");
        say(chat, "第二条");
        Backend.until("both shown", () -> messages.getData().size() == 2);
        RecyclerView shown = chat.findViewById(R.id.rv_comment);
        // Lets layout and drawing run, so the rows have real positions before each is checked as
        // whole on the screen.
        frames(shown.getRootView(), 500);
        assertEquals(2, shown.getChildCount());
        for (int i = 0; i < 2; i++) assertTrue("message " + i + " whole on the screen", shownWhole(shown.getChildAt(i)));
        // Waits 2.5 s of wall time so that at least two one-second polls run after both messages
        // are shown; a poll that added them again would make the exact count below fail.
        long later = System.currentTimeMillis() + 2500;
        Backend.until("later polls", () -> System.currentTimeMillis() > later);
        say(chat, "第三条");
        Backend.until("the third shown", () -> messages.getData().size() >= 3);
        // The wait above accepts 3 or more, so this exact check is what catches a repeated
        // message.
        assertEquals(3, messages.getData().size());
        // Oldest first: the first message sent sits at 0 and the last at 2.
        assertEquals("第一条", messages.getData().get(0).getContent());
        assertEquals("第三条", messages.getData().get(2).getContent());
    }

    @Test
    public void aPausedLiveBackOnScreenPausesAtTheNextTap() {
        // Every media source reports a length of 60 000 ms and prepares with no delay, so playback
        // can start within the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700007774");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoLiveActivity.class).putExtra("liveId", 9);
        ActivityController<VideoLiveActivity> screen = Robolectric.buildActivity(VideoLiveActivity.class, intent).setup();
        VideoLiveActivity live = screen.get();
        Backend.until("live shown", () -> "小锋".equals(live.mTvName.getText().toString()));
        // Answers the dialog the screen raises on opening with its positive button.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)); // 继续播放
        Backend.until("playing", () -> live.mVideoPlayer.getCurrentPlayer().getGSYVideoManager().isPlaying());
        View toggle = live.mVideoPlayer.getStartButton();
        tap(toggle);
        assertFalse(live.mVideoPlayer.getCurrentPlayer().getGSYVideoManager().isPlaying());
        // Takes the screen off and back on through the whole lifecycle; playback is expected to be
        // running again after resume.
        screen.pause().stop().restart().start().resume();
        assertTrue(live.mVideoPlayer.getCurrentPlayer().getGSYVideoManager().isPlaying());
        tap(toggle);
        // The first tap after resuming must pause, not be taken as a start.
        assertFalse("the tap after coming back pauses", live.mVideoPlayer.getCurrentPlayer().getGSYVideoManager().isPlaying());
    }

    /** Writes in the chat's field and touches 发送, each whole on the screen and touched at its place. */
    private static void say(View chat, String text) throws Exception {
        EditText input = chat.findViewById(R.id.et_live);
        View send = chat.findViewById(R.id.tv_send);
        // Both must be fully visible, since tap touches a view at its place on the screen.
        assertTrue(shownWhole(input) && shownWhole(send));
        tap(input);
        input.setText(text);
        SettingScreensTest.clickable();
        tap(send);
        // The field empties once the send goes through, so each call waits for its own message
        // before returning.
        Backend.until("sent " + text, () -> input.getText().length() == 0);
    }

    private static VideoLiveActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoLiveActivity.class).putExtra("liveId", 9);
        VideoLiveActivity activity = Robolectric.buildActivity(VideoLiveActivity.class, intent).setup().get();
        // Also waits for the pager's adapter, because callers read it at once and a null adapter
        // would throw.
        Backend.until("live shown", () -> "小锋".equals(activity.mTvName.getText().toString()) && activity.mVpLive.getAdapter() != null);
        return activity;
    }
}
