package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.circle.adapter.CircleStyleItem;
import cn.net.vellazo.world.module.circle.fragment.GeneralFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A product circle against the backend stand-in: the product page opens its circle with one tab per
 * category, the first listing the circle's posts, and a visitor joins the circle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ProductCircleActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheCircleTabsWithPostsAndJoins() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003011");
        Backend.post(ctx, "星河开箱", 501);

        Intent intent = new Intent(ctx, ProductCircleActivity.class).putExtra("product_id", 1);
        ProductCircleActivity activity = Robolectric.buildActivity(ProductCircleActivity.class, intent).setup().get();
        Backend.until("circle tabs", () -> activity.viewPagerCircleMain.getAdapter() != null);
        assertEquals(2, activity.viewPagerCircleMain.getAdapter().getCount());
        assertEquals("开箱", activity.viewPagerCircleMain.getAdapter().getPageTitle(0).toString());
        assertTrue(activity.tvTakeNow.getText().toString().contains("0"));
        Fragment first = ((FragmentPagerAdapter) activity.viewPagerCircleMain.getAdapter()).getItem(0);
        assertTrue(first instanceof GeneralFragment);
        RecyclerView[] list = new RecyclerView[1];
        Backend.until("posts", () -> first.getView() != null && (list[0] = first.getView().findViewById(R.id.recyclerView)).getAdapter() != null
                && list[0].getAdapter().getItemCount() > 0);
        List<CircleStyleItem> shown = ((BaseQuickAdapter<CircleStyleItem, ?>) list[0].getAdapter()).getData();
        assertEquals("星河开箱", shown.get(0).getCategoryBean().getTitle());

        activity.onAddCircleClick();
        Backend.until("joined", () -> "已加入".equals(ShadowToast.getTextOfLatestToast()));
        ProductCircleActivity again = Robolectric.buildActivity(ProductCircleActivity.class, intent).setup().get();
        Backend.until("member count", () -> again.viewPagerCircleMain.getAdapter() != null);
        assertTrue(again.tvTakeNow.getText().toString().contains("1"));
    }
}
