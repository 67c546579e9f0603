package cn.net.vellazo.world.module.post.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.bean.SelectCircleBean;
import cn.net.vellazo.world.module.post.mvp.NewSelectCirclePresenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Choosing the circle to post in: a circle not yet joined is joined first, its categories are
 * fetched, and with a single category the circle goes back to the editor with that category.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class NewSelectCircleActivityTest {

    @Test
    public void joinsThenChoosesTheCircle() {
        NewSelectCircleActivity activity = Robolectric.buildActivity(NewSelectCircleActivity.class).setup().get();
        final List<String> sent = new ArrayList<>();
        activity.mPresenter = new NewSelectCirclePresenter(activity) {
            @Override
            public void addCircle(Map<String, Object> map) {
                sent.add("join " + map.get("id"));
            }

            @Override
            public void getCircleCategory(Map<String, Object> map) {
                sent.add("categories " + map.get("circle_id"));
            }
        };
        List<SelectCircleBean> groups = new Gson().fromJson("[{\"group_name\":\"推荐圈子\",\"circle_list\":["
                + "{\"circle_id\":5,\"circle_name\":\"摄影\",\"is_join\":0}]}]", new TypeToken<List<SelectCircleBean>>() {}.getType());
        activity.onGetCircleInfoSuccess(groups);

        activity.onAddCircle(5);
        activity.onAddCircleSuccess();
        assertEquals("[join 5, categories 5]", sent.toString());

        List<SelectCircleBean.CircleListBean.CategoryListBean> categories = new Gson().fromJson(
                "[{\"category_id\":31,\"category_name\":\"人像\",\"view_mode\":\"1\"}]",
                new TypeToken<List<SelectCircleBean.CircleListBean.CategoryListBean>>() {}.getType());
        activity.onGetCircleCategorySuccess(categories);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CircleBean chosen = shadowOf(activity).getResultIntent().getParcelableExtra("INTENT_SLECT_DATA");
        assertEquals(5, chosen.getCircle_id());
        assertEquals("摄影", chosen.getCircle_name());
        assertEquals(31, chosen.getCategory_list().get(0).getCategory_id());
        assertTrue(activity.isFinishing());
    }
}
