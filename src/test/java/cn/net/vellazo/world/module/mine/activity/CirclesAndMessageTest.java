/*
 * Runs one Robolectric test of OtherMineCircleMoreActivity without a backend: the activity is
 * built from an intent carrying a uid and a title. A two-circle response parsed with Gson is
 * handed straight to onSuccessCircleData, the list is laid out by hand, launches left over from
 * opening the page are drained, and a click on the second row must start something.
 */
package cn.net.vellazo.world.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Another user's circles are listed and a row opens its circle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CirclesAndMessageTest {

    @Test
    public void listsAnotherUsersCircles() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherMineCircleMoreActivity.class)
                .putExtra("uid", 7).putExtra("title", "Ta的圈子");
        OtherMineCircleMoreActivity activity = Robolectric.buildActivity(OtherMineCircleMoreActivity.class, intent).setup().get();
        // The TypeToken keeps the generic list type, so the result parses into
        // CircleOtherPeopleCircleDataBean objects; statusCode "0" and two circles, ids 11 and 12,
        // make up the whole response.
        BaseResponse<List<CircleOtherPeopleCircleDataBean>> circles = new Gson().fromJson("{\"status\":{\"statusCode\":\"0\"},\"result\":["
                        + "{\"id\":11,\"circleName\":\"摄影\"},{\"id\":12,\"circleName\":\"数码\"}]}",
                new TypeToken<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>() {}.getType());
        activity.onSuccessCircleData(circles);
        assertEquals(2, activity.mAdapter.getData().size());

        // Measuring and laying out at exactly 720 by 1280 creates the row views, which
        // findViewByPosition below needs.
        activity.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        activity.mRecyclerView.layout(0, 0, 720, 1280);
        // Each getNextStartedActivity call removes one intent, so emptying the queue keeps an
        // earlier launch from satisfying the check after the click.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what opening the page started
        }
        SettingScreensTest.readyToRoute();
        // Position 1 is the second circle, 数码.
        activity.mRecyclerView.getLayoutManager().findViewByPosition(1).performClick();
        assertNotNull("a circle row opened nothing", SettingScreensTest.nextStarted());
    }
}
