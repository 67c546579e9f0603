package cn.net.vellazo.world.module.post.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AboutBean;
import cn.net.vellazo.world.module.post.fragment.AboutSynthesizeFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Choosing what a post is "about": the overall tab lists the related products with a "more" row
 * that opens the products tab, and a chosen product goes back to the editor as a product mention.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class AboutActivityTest {

    @Test
    public void choosesARelatedProduct() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AboutSynthesizeFragment overall = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AboutSynthesizeFragment) {
                overall = (AboutSynthesizeFragment) fragment;
            }
        }
        assertNotNull(overall);

        BaseResponse<AboutBean> response = new Gson().fromJson("{\"status\":{\"statusCode\":\"0\"},\"result\":{"
                + "\"product_list\":[{\"product_name\":\"机锋 X1\",\"product_desc\":\"旗舰\",\"related_link\":\"https://app.example/go?p=x1\"}]}}",
                new TypeToken<BaseResponse<AboutBean>>() {}.getType());
        overall.onSucceedSyn(response);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = overall.getView().findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("相关产品", ((TextView) list.getChildAt(0).findViewById(R.id.postAboutHeaderTv)).getText().toString());
        assertEquals("机锋 X1", ((TextView) list.getChildAt(1).findViewById(R.id.postAboutProductTitleTv)).getText().toString());

        list.getChildAt(2).findViewById(R.id.postAboutMoreTv).performClick();
        assertEquals(1, activity.mViewPager.getCurrentItem());

        list.getChildAt(1).findViewById(R.id.aboutProductCl).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, result.getIntExtra("INTENT_DATA", 0));
        assertEquals("https://app.example/go?p=x1", result.getStringExtra("INTENT_DATA_ONE"));
        assertEquals("机锋 X1", result.getStringExtra("INTENT_DATA_TWO"));
        assertTrue(activity.isFinishing());
    }
}
