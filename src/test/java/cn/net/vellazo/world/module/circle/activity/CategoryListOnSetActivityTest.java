package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.CategoryBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The theme category settings list shows each category with its delete button and drops the row
 * the server confirmed deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CategoryListOnSetActivityTest {

    @Test
    public void listsCategoriesWithDeleteAndRemovesADeletedOne() {
        ArrayList<CategoryBean> categories = new Gson().fromJson("[{\"id\":\"11\",\"themeName\":\"攻略\"},{\"id\":\"12\",\"themeName\":\"晒图\"}]",
                new TypeToken<ArrayList<CategoryBean>>() {}.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryListOnSetActivity.class)
                .putExtra("circleId", 7).putParcelableArrayListExtra("categoryList", categories);
        CategoryListOnSetActivity activity = Robolectric.buildActivity(CategoryListOnSetActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View first = activity.categoryListRV.getChildAt(0);
        assertEquals("攻略", ((TextView) first.findViewById(R.id.leftCenterTV)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.rightMinus).getVisibility());
        assertEquals(2, activity.categoryListRV.getAdapter().getItemCount());

        activity.onOkDeleteCategory(0);
        assertEquals(1, activity.categoryListRV.getAdapter().getItemCount());
    }
}
