package cn.net.vellazo.world.module.newsearch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.bean.NewSearchMainFuzzyBean;
import cn.net.vellazo.world.module.newsearch.SearchRecordUtils;
import cn.net.vellazo.world.module.newsearch.mvp.NewSearchMainPresenter;

import com.google.gson.Gson;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The search landing page: typing asks for fuzzy hints with the page's source, a tapped hint is
 * kept in the history and opens the result page for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class NewSearchMainActivityTest {

    @Test
    public void fuzzyHintIsSearchedAndKeptInHistory() throws Exception {
        SearchRecordUtils.clearSearchRecord();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSearchMainActivity.class)
                .putExtra("source", "home").putExtra("contentId", 0);
        NewSearchMainActivity activity = Robolectric.buildActivity(NewSearchMainActivity.class, intent).setup().get();
        final Map<?, ?>[] asked = new Map<?, ?>[1];
        activity.mPresenter = new NewSearchMainPresenter(activity) {
            @Override
            public void getNewSearchFuzzy(Map<String, String> params) {
                asked[0] = params;
            }
        };

        ((EditText) activity.findViewById(R.id.et_new_search_main)).setText("星河");
        assertEquals("星河", asked[0].get("keyword"));
        assertEquals("home", asked[0].get("source"));

        activity.onFuzzySearchSuccess(new Gson().fromJson("{\"data\":[{\"title\":\"星河攻略\"},{\"title\":\"星河活动\"}]}",
                NewSearchMainFuzzyBean.class));
        RecyclerView fuzzy = activity.findViewById(R.id.rv_new_search_main_fuzzy);
        assertEquals(View.VISIBLE, fuzzy.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_new_search_main).getVisibility());
        fuzzy.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        fuzzy.layout(0, 0, 720, 1280);
        fuzzy.getLayoutManager().findViewByPosition(1).performClick();

        assertEquals("星河活动", SearchRecordUtils.getSearchRecord().get(0));
        Intent opened = nextStarted();
        assertNotNull("the hint opened no result page", opened);
        assertEquals(NewSearchResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("星河活动", opened.getStringExtra("keyword"));
        assertEquals("home", opened.getStringExtra("source"));
    }

    /** ARouter runs its interceptors off the main thread, so the start arrives a little later. */
    private static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(20);
        }
        return null;
    }
}
