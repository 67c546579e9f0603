/*
 * Builds post rows inside a full-screen RecyclerView on a plain FragmentActivity and checks how
 * they lay out and how they rebind. firstRow builds the adapter through the given function, runs
 * the main looper so the list lays out, and asserts that the first row is shorter than the list.
 * reboundRow uses firstRow, then replaces the adapter's single item and runs the looper again, so
 * the same position is bound to the second post. Posts are parsed from JSON with Gson; layout is
 * checked with Finger.assertApart and visibility with isShown.
 */
package cn.net.vellazo.world.thread.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.IssueCollectBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.mine.adapter.CollectFmAdapter;
import cn.net.vellazo.world.thread.type.ThreadStyleTD070809171819Impl;

import com.google.gson.Gson;
import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Post rows on a phone's screen: the featured post row (also ThreadStyleTD0313Impl's) and the general row of the
 * collections, likes and module lists are each shorter than the screen, their words and buttons apart.
 * A row bound again to another post shows that post's pictures, and no link of the earlier post.
 */
@RunWith(RobolectricTestRunner.class)
public class PostRowsTest {

    /** A list over the whole screen showing the adapter's rows; its first row. */
    private static View firstRow(Function<Context, RecyclerView.Adapter<?>> adapter) {
        // The theme is set before setup, so the activity and the rows inflated in it use AppTheme.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built from the activity, so it inflates its rows with the themed context.
        list.setAdapter(adapter.apply(activity));
        activity.setContentView(list);
        // Idling the main looper lets the pending layout pass run, so getChildAt(0) returns the
        // laid-out first row.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(0);
        // A row as tall as the list or taller would mean it does not fit on one screen.
        assertTrue(row.getHeight() < list.getHeight());
        return row;
    }

    @Test
    public void featuredPostRowShowsItsWordsApart() {
        // Along with its title, time and counts, the post carries one thumbnail and one empty tag.
        PostBean post = new Gson().fromJson("{\"title\":\"折叠屏横评\",\"pub_time\":\"3小时前\",\"reply_count\":12,\"admire_count\":34,"
                + "\"att_type\":1,\"image_list\":[{\"thumb_url\":\"https://img.example/a.jpg\"}],\"tag_list\":[{}]}", PostBean.class);
        // ThreadStyleGeneralCarefullyImpl is the row style handed to JacenRecyclerViewAdapter for
        // the single post.
        View row = firstRow(context -> new JacenRecyclerViewAdapter<>(context, Collections.singletonList(post), new ThreadStyleGeneralCarefullyImpl()));
        assertEquals("折叠屏横评", ((TextView) row.findViewById(R.id.tv_post_title)).getText().toString());
        Finger.assertApart(row.findViewById(R.id.rl_post_image), row.findViewById(R.id.tv_post_title), row.findViewById(R.id.tv_post_top),
                row.findViewById(R.id.tv_post_time), row.findViewById(R.id.tv_comment_number), row.findViewById(R.id.tv_like_number));
    }

    @Test
    public void generalRowShowsItsWordsAndButtonsApart() {
        // This row reads image_url rather than thumb_url and adds a nickname, which must appear in
        // circle_style_tv_user_name.
        IssueCollectBean post = new Gson().fromJson("{\"title\":\"折叠屏横评\",\"nickname\":\"小林\",\"pub_time\":\"3小时前\",\"reply_count\":12,"
                + "\"admire_count\":34,\"att_type\":1,\"image_list\":[{\"image_url\":\"https://img.example/a.jpg\"},{\"image_url\":\"https://img.example/b.jpg\"}]}",
                IssueCollectBean.class);
        View row = firstRow(context -> {
            // CollectFmAdapter takes the row layout in its constructor and its data through
            // setNewData.
            CollectFmAdapter adapter = new CollectFmAdapter(R.layout.circle_style_geneary_img);
            adapter.setNewData(Collections.singletonList(post));
            return adapter;
        });
        assertEquals("小林", ((TextView) row.findViewById(R.id.circle_style_tv_user_name)).getText().toString());
        Finger.assertApart(row.findViewById(R.id.circle_style_tv_title), row.findViewById(R.id.circle_style_iv_img),
                row.findViewById(R.id.circle_style_iv_img_icon), row.findViewById(R.id.circle_style_iv_user_head_portrait),
                row.findViewById(R.id.circle_style_tv_user_name), row.findViewById(R.id.circle_style_tv_time), row.findViewById(R.id.circle_style_commit_num),
                row.findViewById(R.id.circle_style_praise_num), row.findViewById(R.id.circle_nine_like), row.findViewById(R.id.circle_nine_unlike));
    }

    /** The first row, bound to the first post and then, in the same place, to the second. */
    private static View reboundRow(AbsBaseViewItem style, String first, String second) {
        Gson gson = new Gson();
        // The one-element array lets the lambda pass the adapter it creates back out, so the
        // adapter can be updated after firstRow returns.
        JacenRecyclerViewAdapter<PostBean>[] adapter = new JacenRecyclerViewAdapter[1];
        // The items are held in a mutable ArrayList rather than the fixed-size singleton list.
        View row = firstRow(context -> adapter[0] = new JacenRecyclerViewAdapter<>(context,
                new ArrayList<>(Collections.singletonList(gson.fromJson(first, PostBean.class))), style));
        adapter[0].updateList(new ArrayList<>(Collections.singletonList(gson.fromJson(second, PostBean.class))));
        shadowOf(Looper.getMainLooper()).idle();
        // The row is fetched again from its parent after the update, since rebinding may put a
        // different view at position 0.
        return ((RecyclerView) row.getParent()).getChildAt(0);
    }

    @Test
    public void aPictureRowAfterOnePictureShowsThreeOfFive() {
        String five = "{\"title\":\"星空\",\"image_list\":[{\"thumb_url\":\"https://img.example/1.jpg\"},{\"thumb_url\":\"https://img.example/2.jpg\"},"
                + "{\"thumb_url\":\"https://img.example/3.jpg\"},{\"thumb_url\":\"https://img.example/4.jpg\"},{\"thumb_url\":\"https://img.example/5.jpg\"}]}";
        // The row shows a one-picture post first and a five-picture post after; after the rebind,
        // the second and third picture views must both be visible.
        View row = reboundRow(new ThreadStylePictureAppreciationImpl(), "{\"title\":\"晚霞\",\"image_list\":[{\"thumb_url\":\"https://img.example/0.jpg\"}]}", five);
        assertTrue("the second and third pictures", row.findViewById(R.id.iv_item_thread_style_picture_2).isShown()
                && row.findViewById(R.id.iv_item_thread_style_picture_3).isShown());
    }

    @Test
    public void aPostWithoutLinkShowsNoLinkOfTheRowsEarlierPost() {
        // The first post has a threadLink of type 2 with a source url and the second has none, so
        // after the rebind the link view must not be shown.
        View row = reboundRow(new ThreadStyleTD070809171819Impl(),
                "{\"title\":\"旧帖\",\"threadLink\":{\"type\":2,\"title\":\"旧视频\",\"sourceUrl\":\"https://v.example/old\"}}", "{\"title\":\"新帖\"}");
        assertEquals("新帖", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // isShown also counts the link view as hidden when one of its parents is not visible.
        assertFalse("the earlier post's link", row.findViewById(R.id.rl_video).isShown());
    }
}
