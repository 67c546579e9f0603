/*
 * Exercises the publish screen from each way in: a shared link extra, a topic page's post entry,
 * the circles tab of MainActivity, and a plain start. Helpers carry the shared steps. pick answers
 * the chooser the photo or video button starts with file paths. send taps 发布, then builds and runs
 * the upload service from the intent the tap started, and waits for the screen to finish. detail
 * finds the post in its author's list, taps it and builds CircleDetailActivity from the started
 * intent; layOut gives a view a fixed 720×1280 layout so RecyclerViews bind rows. Each test signs
 * in its own number, so the first entry of Backend.myPosts is that test's post.
 */
package cn.net.vellazo.world.module.publish;

import static cn.net.vellazo.world.Finger.assertShownApart;
import static cn.net.vellazo.world.Finger.frames;
import static cn.net.vellazo.world.Finger.scrollTo;
import static cn.net.vellazo.world.Finger.shownWhole;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.circle.activity.CircleDetailActivity;
import cn.net.vellazo.world.module.circle.fragment.OtherPepplePostFragment;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.start.adapter.MainFragAdapter;
import cn.net.vellazo.world.module.topic.activity.NewTopicActivity;
import cn.net.vellazo.world.service.PostUploadSerVice;
import cn.net.vellazo.world.widget.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Publishing: a shared link becomes a card with the page's title and site; photos picked on the
 * publish screen show in a grid that the page scrolls to; those picked on the screen opened from a topic's page, or a
 * video, are uploaded; the post is saved as a
 * draft and sent by the upload service, the screen closes, and the post is in the user's list and
 * its topic's page, and its detail (opened by a tap in the user's posts, or on its title on the
 * topic's page) shows the card, the photos and the topic, or one photo or a video large. From the circles tab's
 * publish button a circle is chosen and the post is sent in it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class PublishActivityTest {

    // Started once for the class; logout and stop follow the last test.
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        UserInfoControl.logout();
        Backend.stop();
    }

    @Before
    public void clickGuardOn() throws Exception {
        // Before each test the tap guard is reset and the camera, audio and storage permissions
        // are granted, so the photo and video buttons go straight to their choosers.
        SettingScreensTest.clickable();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void publishesAPostWithALink() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003014");
        // The linkUrl extra makes the screen fetch that page and fill the link card from it.
        Intent intent = new Intent(ctx, PublishActivity.class).putExtra("linkUrl", "https://news.example/a?id=3");
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        Backend.until("link card", () -> {
            // Each check first runs 200 ms of main-looper work, so results posted back from the
            // page fetch reach the card's views.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return "折叠屏手机横评".equals(activity.mPublishLinkTitleTV.getText().toString());
        });
        // The card's description reads "来自: " followed by the site's name.
        assertEquals("来自: 新闻站", activity.mPublishLinkDescTV.getText().toString());

        activity.mPublishTitleET.setText("周末随拍");
        activity.mPublishContentET.setText("公园里的花开了");
        send(activity);

        // The number is fresh, so the first post listed for the user is the one just sent.
        PostBean post = Backend.myPosts(ctx).get(0);
        assertEquals("周末随拍", post.getTitle());
        assertTrue(post.getContent().contains("公园里的花开了"));
        // The detail shows the link card in its rl_music block, titled with the page's title.
        CircleDetailActivity detail = detail(post);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_music).getVisibility());
        assertEquals("折叠屏手机横评", ((TextView) detail.findViewById(R.id.tv_music_name)).getText().toString());
    }

    @Test
    public void publishesTwoPhotosFromATopicsPage() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003017");
        Intent intent = new Intent(ctx, NewTopicActivity.class).putExtra("topic_id", 7);
        NewTopicActivity topic = Robolectric.buildActivity(NewTopicActivity.class, intent).setup().get();
        Fragment[] posts = new Fragment[1];
        // Waits for the topic's post-list fragment and for its view, because the entry button and
        // the list live inside that view.
        Backend.until("the topic's posts", () -> (posts[0] = topic.getSupportFragmentManager().findFragmentById(R.id.newTopicPostFl)) != null
                && posts[0].getView() != null);
        Thread.sleep(600); // PreventContinuousInterceptor drops a navigation within 500 ms of the last one
        // The entry's click starts the publish screen; the started intent is read back below and
        // used to build that screen.
        posts[0].getView().findViewById(R.id.iv_new_topic_post).performClick();
        Intent[] opened = new Intent[1];
        Backend.until("publish screen", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Built from the very intent the topic page sent, so the topic carried in it shows as
        // #折叠屏.
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, opened[0]).setup().get();
        assertEquals("#折叠屏", activity.mPublishTopicTV.getText().toString());

        pick(activity, R.id.mPublishImageLL, file("front.jpg"), file("back.jpg"));
        activity.mPublishTitleET.setText("新机两面");
        activity.mPublishContentET.setText("正面和背面");
        send(activity);

        // The same fragment's list must show the new post once it is sent.
        RecyclerView list = posts[0].getView().findViewById(R.id.recyclerView);
        View[] row = new View[1];
        TextView[] title = new TextView[1];
        Backend.until("listed on the topic's page", () -> {
            // Lays the list out on every check so the RecyclerView binds rows for whatever data
            // has arrived.
            layOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                row[0] = list.getChildAt(i);
                title[0] = row[0].findViewById(R.id.tv_circle_detail_content_title);
                // The matching row and its title are kept in the arrays so the tap after the wait
                // can use them.
                if (title[0] != null && "新机两面".equals(title[0].getText().toString())) return true;
            }
            return false;
        });
        // Backend.opened yields the intent the tap started; the tap lands on the title inside the
        // row.
        CircleDetailActivity detail = shown(Backend.opened(() -> tap(row[0], title[0])), "新机两面");
        // Two picked photos give two cells in the nine-image grid.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.nine_image)).getChildCount());
        assertEquals("折叠屏", ((TextView) detail.findViewById(R.id.tv_topic_name)).getText().toString());
    }

    @Test
    public void choosesACircleAndRemovesTheTopicByTouch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003021");
        Intent intent = new Intent(ctx, NewTopicActivity.class).putExtra("topic_id", 7);
        NewTopicActivity topic = Robolectric.buildActivity(NewTopicActivity.class, intent).setup().get();
        View[] entry = new View[1];
        Backend.until("the topic's post entry", () -> (entry[0] = topic.findViewById(R.id.iv_new_topic_post)) != null);
        // Scrolled into sight first, so the touch at its place lands on it.
        scrollTo(entry[0]);
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, Backend.opened(() -> tap(entry[0]))).setup().get();

        chooseACircle(activity);

        // the topic the page handed in, its remove button beside it on the screen; a touch there removes it
        assertEquals("#折叠屏", activity.mPublishTopicTV.getText().toString());
        // The circle chosen, its remove button, the topic and the topic's remove button must be
        // laid out apart from one another.
        assertShownApart(activity.mPublishCircleContentTV, activity.mPublishCircleCloseIB, activity.mPublishTopicTV, activity.mPublishTopicCloseIB);
        // Clears the screen's 500 ms double-tap guard, counted from the last tap inside
        // chooseACircle.
        Thread.sleep(600);
        tap(activity.mPublishTopicCloseIB);
        // Removing the topic puts back the 关联话题 prompt and hides the remove button.
        assertEquals("# 关联话题", activity.mPublishTopicTV.getText().toString());
        assertEquals(View.GONE, activity.mPublishTopicCloseIB.getVisibility());
    }

    @Test
    public void aTopicRemovedByTouchIsNotSent() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003061");
        NewTopicActivity topic = Robolectric.buildActivity(NewTopicActivity.class, new Intent(ctx, NewTopicActivity.class).putExtra("topic_id", 7)).setup().get();
        View[] entry = new View[1];
        Backend.until("the topic's post entry", () -> (entry[0] = topic.findViewById(R.id.iv_new_topic_post)) != null);
        scrollTo(entry[0]);
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, Backend.opened(() -> tap(entry[0]))).setup().get();
        // Clears the double-tap guard before the first tap on the screen.
        Thread.sleep(600);
        tap(activity.mPublishTopicCloseIB);
        activity.mPublishTitleET.setText("不带话题");
        send(activity);

        PostBean post = Backend.myPosts(ctx).get(0);
        assertEquals("不带话题", post.getTitle());
        // Accepts either form of "no topic": a null list or an empty one.
        assertTrue("the removed topic sent", post.getTopic_list() == null || post.getTopic_list().isEmpty());
    }

    /**
     * Before a circle is chosen the entry says 选择圈子; a touch on it opens the circles, the one tapped shows on the
     * screen. Returns its name.
     */
    private static String chooseACircle(PublishActivity activity) throws InterruptedException {
        // The prompt is the first child of the circle tips row.
        TextView prompt = (TextView) activity.mPublishCircleTipsLL.getChildAt(0);
        assertEquals("选择圈子", prompt.getText().toString());
        assertTrue(shownWhole(prompt));
        assertEquals(View.GONE, activity.mPublishCircleContentLL.getVisibility());
        Thread.sleep(600); // the screen's double-tap guard
        tap(prompt);
        ShadowActivity.IntentForResult[] chooser = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next started-for-result intent off the queue, so intents started
        // earlier are skipped until the circles screen's intent comes up.
        Backend.until("the circles opened", () -> (chooser[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && SelectGameActivity.class.getName().equals(chooser[0].intent.getComponent().getClassName())); // the page's start of this screen comes first
        SelectGameActivity circles = Robolectric.buildActivity(SelectGameActivity.class, chooser[0].intent).setup().get();
        // More than one entry, so index 1 exists.
        Backend.until("circles listed", () -> circles.mAdapter.getData().size() > 1);
        frames(circles.getWindow().getDecorView(), 500);
        CircleBean chosen = circles.mAdapter.getData().get(1);
        // Taps the laid-out row at position 1, the same entry as chosen above.
        tap(circles.mRecyclerView.getLayoutManager().findViewByPosition(1));
        assertEquals(Activity.RESULT_OK, shadowOf(circles).getResultCode());
        // Hands the circles screen's result back against the original request, so the request
        // codes match.
        shadowOf(activity).receiveResult(chooser[0].intent, Activity.RESULT_OK, shadowOf(circles).getResultIntent());
        frames(activity.getWindow().getDecorView(), 500);
        assertEquals(View.GONE, activity.mPublishCircleTipsLL.getVisibility());
        // The shown name depends on the entry's kind: circle_name when isCircle is 1, otherwise
        // game_name.
        String name = chosen.getIsCircle() == 1 ? chosen.getCircle_name() : chosen.getGame_name();
        // The assertion message carries the actual text if it lacks the name.
        assertTrue(activity.mPublishCircleContentTV.getText().toString(), activity.mPublishCircleContentTV.getText().toString().contains(name));
        return name;
    }

    @Test
    public void publishesToACircleChosenFromTheCirclesTab() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003022");
        Intent circlesTab = new Intent(ctx, MainActivity.class).putExtra(MainActivity.EXTRA_TAB_INDEX, MainActivity.TAB_CIRCLE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, circlesTab).setup().get();
        // Takes the circles tab's fragment from the pager's adapter, then that fragment's root
        // view.
        ViewGroup tab = (ViewGroup) ((MainFragAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(MainActivity.TAB_CIRCLE).getView();
        ImageView[] publish = new ImageView[1];
        // Only the root's direct children are scanned.
        for (int i = 0; i < tab.getChildCount(); i++) if (tab.getChildAt(i).getId() == R.id.iv_main_publish) publish[0] = (ImageView) tab.getChildAt(i); // the top bar's, not 广场's own
        assertNotNull("the publish button's picture", publish[0].getDrawable());
        assertTrue(shownWhole(publish[0]));
        // Builds the publish screen from the intent that the tap on the publish button started.
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, Backend.opened(() -> tap(publish[0]))).setup().get();
        String name = chooseACircle(activity);
        activity.mPublishTitleET.setText("圈里见");
        send(activity);

        // The sent post is filed under the chosen circle.
        assertEquals(name, Backend.myPosts(ctx).get(0).getCircle_name());
    }

    @Test
    public void publishesAVideo() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003018");
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, new Intent(ctx, PublishActivity.class)).setup().get();
        pick(activity, R.id.mPublishVideoLL, file("clip.mp4"));
        // Laid out before the check, so the video preview's visibility reflects the picked clip.
        layOut(activity.getWindow().getDecorView());
        assertEquals(View.VISIBLE, activity.mPublishVideoRL.getVisibility());
        activity.mPublishTitleET.setText("开箱");
        activity.mPublishContentET.setText("一段开箱视频");
        send(activity);

        PostBean post = Backend.myPosts(ctx).get(0);
        assertEquals(2, post.getAtt_type());
        // The assertion message shows the uploaded video's address if it does not end in .mp4.
        assertTrue(post.getVideo_info().getVideo_url(), post.getVideo_info().getVideo_url().endsWith(".mp4"));
        CircleDetailActivity detail = detail(post);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_view).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_view_icon).getVisibility());
    }

    @Test
    public void publishesOnePhoto() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003019");
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, new Intent(ctx, PublishActivity.class)).setup().get();
        pick(activity, R.id.mPublishImageLL, file("cat.jpg"));
        activity.mPublishTitleET.setText("一只猫");
        send(activity);

        CircleDetailActivity detail = detail(Backend.myPosts(ctx).get(0));
        // A single photo is expected outside the nine-image grid, in the detail's large video_view
        // area.
        assertEquals(View.GONE, detail.findViewById(R.id.nine_image).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_view).getVisibility());
    }

    @Test
    public void picturesShowInAGridThePageScrollsTo() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003020");
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, new Intent(ctx, PublishActivity.class)).setup().get();
        pick(activity, R.id.mPublishImageLL, file("left.jpg"), file("right.jpg"));
        // Runs queued main-looper work so the grid binds the picked pictures.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.mPublishImageRecyclerView;
        assertEquals(3, grid.getChildCount()); // the two pictures and the cell that adds more
        assertTrue(grid.getHeight() > 0);

        // The cell after the two pictures is the add cell.
        View add = grid.getChildAt(2);
        scrollTo(add);
        Thread.sleep(600); // the grid's double-tap guard
        tap(add.getRootView(), add);
        // The add cell opens the chooser again.
        Backend.until("chooser again", () -> shadowOf(activity).getNextStartedActivityForResult() != null);
    }

    /** Scrolls the photo or video button into sight, taps it and picks the files in the chooser it opens. */
    private static void pick(PublishActivity activity, int button, File... files) throws InterruptedException {
        Thread.sleep(600); // the screen's double-tap guard
        View view = activity.findViewById(button);
        scrollTo(view);
        // Taps at the view's place on the window's root, not by calling its click handler
        // directly.
        tap(view.getRootView(), view);
        ShadowActivity.IntentForResult[] chooser = new ShadowActivity.IntentForResult[1];
        Backend.until("chooser", () -> (chooser[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) paths.add(f.getPath());
        // Answers the request the button started, with the paths under the picker's selection key.
        shadowOf(activity).receiveResult(chooser[0].intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
    }

    /** Taps 发布 and runs the upload service it starts, until the screen closes. */
    private static void send(PublishActivity activity) throws InterruptedException {
        Thread.sleep(600); // the screen's double-tap guard
        // rightTv is the navigation bar's 发布 control.
        activity.findViewById(R.id.rightTv).performClick();
        // Looks up the intent the click used to start the upload service.
        Intent upload = Backend.startedService(PostUploadSerVice.class);
        // Robolectric records started services without running them, so the service is built here
        // and given one start command with flags 0 and start id 1.
        Robolectric.buildService(PostUploadSerVice.class, upload).create().startCommand(0, 1);
        // The screen closes only after the upload finishes, so this wait also covers the sending.
        Backend.until("published and closed", activity::isFinishing);
    }

    /** Opens the post's detail by a tap on it in the user's posts list and lays the detail out as a screen would. */
    private static CircleDetailActivity detail(PostBean post) throws InterruptedException {
        return shown(tapInUsersPosts(post), post.getTitle());
    }

    /** Taps the post, the newest, in its author's posts list; returns what the tap started. */
    public static Intent tapInUsersPosts(PostBean post) throws InterruptedException {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so the fragment's views inflate with AppTheme attributes.
        controller.get().setTheme(R.style.AppTheme);
        OtherPepplePostFragment page = new OtherPepplePostFragment();
        Bundle args = new Bundle();
        // otherId selects whose posts the fragment lists: the post's author.
        args.putInt("otherId", post.getUid());
        page.setArguments(args);
        // commitNow adds the fragment at once, so its view exists on the next line.
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        Backend.until("the post in the user's posts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Lays out the list so the row at position 0 has a view to click.
        layOut(list);
        // Position 0 is the newest post, the one just sent.
        return Backend.opened(() -> list.getLayoutManager().findViewByPosition(0).performClick());
    }

    /** Opens the detail a tap started and lays it out as a screen would, once it shows the post's title. */
    private static CircleDetailActivity shown(Intent intent, String postTitle) {
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_circle_detail_content_title);
        // The detail fills its title only after its data loads, so this waits for the expected
        // title.
        Backend.until("detail shown", () -> postTitle.equals(title.getText().toString()));
        layOut(detail.getWindow().getDecorView());
        return detail;
    }

    public static void layOut(View view) {
        // EXACTLY specs force a 720×1280 size whatever the content asks for; a RecyclerView only
        // creates its rows when it is laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    private static File file(String name) throws IOException {
        // Each file goes in the app's cache directory and holds only its own name's bytes; the
        // tests pass the screen only the paths.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(name.getBytes());
        }
        return f;
    }
}
