package cn.net.vellazo.world.module.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.newsearch.SearchRecordUtils;
import cn.net.vellazo.world.module.newsearch.activity.NewSearchMainActivity;
import cn.net.vellazo.world.module.newsearch.activity.NewSearchResultActivity;
import cn.net.vellazo.world.module.newsearch.adapter.result.SearchResultAllTopicAdapter;
import cn.net.vellazo.world.module.newsearch.fragment.NewSearchResultTopicFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A topic's page shows the backend's modules in order (unknown ones left out); a vote and a follow
 * are sent, shown, and read back when the page opens again. Search finds topics by a word, and a
 * hot topic listed on the search screen opens its page (search and pages read one set of topics).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class NewTopicActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        UserInfoControl.logout();
        Backend.stop();
    }

    @Test
    public void votesAndFollowsOnTheTopicPage() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003002");
        NewTopicActivity activity = open();
        assertEquals("关注", activity.mFollowTv.getText().toString());
        assertEquals(2, activity.mAdapter.getData().size());
        assertEquals(6, activity.mAdapter.getData().get(0).getItemType());
        assertEquals(3, activity.mAdapter.getData().get(1).getItemType());
        assertEquals("75%", rightPercent(activity));

        activity.mRecyclerView.getChildAt(0).findViewById(R.id.iv_new_topic_vote_right).performClick();
        Backend.until("vote counted", () -> "80%".equals(rightPercent(activity)));
        activity.mFollowTv.performClick();
        Backend.until("followed", () -> "已关注".equals(activity.mFollowTv.getText().toString()));

        NewTopicActivity again = open();
        assertEquals("80%", rightPercent(again));
        assertEquals("已关注", again.mFollowTv.getText().toString());
    }

    @Test
    public void searchFindsATopicAndAHotTopicOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSearchResultActivity.class).putExtra("keyword", "折叠");
        NewSearchResultActivity result = Robolectric.buildActivity(NewSearchResultActivity.class, intent).setup().get();
        ((ViewPager) result.findViewById(R.id.view_pager_new_search_result)).setCurrentItem(2);
        Fragment[] topics = new Fragment[1];
        Backend.until("topic tab", () -> (topics[0] = result.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewSearchResultTopicFragment && f.getView() != null).findFirst().orElse(null)) != null);
        RecyclerView found = topics[0].getView().findViewById(R.id.rv_search_result);
        Backend.until("topic found", () -> found.getAdapter().getItemCount() > 0);
        assertEquals("折叠屏", ((SearchResultAllTopicAdapter) found.getAdapter()).getData().get(0).getTopicName());

        SearchRecordUtils.clearSearchRecord();
        NewSearchMainActivity search = Robolectric.buildActivity(NewSearchMainActivity.class).setup().get();
        RecyclerView rows = search.findViewById(R.id.rv_new_search_main);
        Backend.until("hot topics", () -> rows.getAdapter().getItemCount() > 0);
        RecyclerView hot = layout(rows).getChildAt(0).findViewById(R.id.rv_item_new_search);
        layout(hot);
        for (int i = 0; i < hot.getChildCount(); i++) { // 星河攻略, a hot topic of the catalogue
            TextView name = hot.getChildAt(i).findViewById(R.id.tv_item_new_search_main_topic_name);
            if ("星河攻略".equals(name.getText().toString())) hot.getChildAt(i).performClick();
        }
        Intent[] opened = new Intent[1];
        Backend.until("topic page opened", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        NewTopicActivity page = Robolectric.buildActivity(NewTopicActivity.class, opened[0]).setup().get();
        Backend.until("hot topic shown", () -> "星河攻略".equals(page.mNameTv.getText().toString()));
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static NewTopicActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTopicActivity.class).putExtra("topic_id", 7);
        NewTopicActivity activity = Robolectric.buildActivity(NewTopicActivity.class, intent).setup().get();
        Backend.until("topic shown", () -> "折叠屏".equals(activity.mNameTv.getText().toString()) && activity.mRecyclerView.getChildCount() > 0);
        return activity;
    }

    private static String rightPercent(NewTopicActivity activity) {
        return ((TextView) activity.mRecyclerView.getChildAt(0).findViewById(R.id.tv_percent_right)).getText().toString();
    }
}
