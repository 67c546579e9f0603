package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CategoryBean;
import cn.net.vellazo.world.module.circle.mvp.CircleCreateContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleCreatePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A circle's theme categories against the backend stand-in: one added on the category screen is
 * listed, and deleted from the settings list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CategoryListOnSetActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** Makes a circle as CircleCreateActivity does, owned by the signed-in user; returns its id. */
    public static int newCircle(Context ctx, String name) {
        Backend.View<CircleCreateContacts.IView> view = new Backend.View<>(CircleCreateContacts.IView.class);
        CircleCreatePresenter presenter = new CircleCreatePresenter(ctx);
        presenter.attachView(view.view);
        Map<String, Object> circle = new HashMap<>();
        circle.put("circleName", name);
        circle.put("circleAbstract", "简介");
        circle.put("circleLogo", "https://img.example/logo.png");
        presenter.circleToCreate(circle);
        BaseResponse<Long> created = view.await("onOkCircleCreate");
        return created.getResult().intValue();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void addsListsAndDeletesACategory() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003006");
        int circleId = newCircle(ctx, "攻略圈");
        Intent add = new Intent(ctx, CategoryActivity.class).putExtra("circleId", circleId);
        CategoryActivity edit = Robolectric.buildActivity(CategoryActivity.class, add).setup().get();
        Backend.until("styles and roles", () -> edit.permissRV.getAdapter() != null);
        edit.categoryNameET.setText("攻略");
        edit.categoryNavView.findViewById(R.id.rightTv).performClick();
        Backend.until("saved", edit::isFinishing);

        Intent list = new Intent(ctx, CategoryListActivity.class).putExtra("circleId", circleId);
        CategoryListActivity shown = Robolectric.buildActivity(CategoryListActivity.class, list).setup().get();
        Backend.until("listed", () -> shown.categoryListRV.getAdapter() != null);
        shown.categoryListRV.measure(0, 0);
        shown.categoryListRV.layout(0, 0, 720, 1280);
        assertEquals("攻略", ((TextView) shown.categoryListRV.getChildAt(0).findViewById(R.id.leftCenterTV)).getText().toString());

        ArrayList<CategoryBean> categories = new ArrayList<>(((BaseQuickAdapter<CategoryBean, ?>) shown.categoryListRV.getAdapter()).getData());
        Intent set = new Intent(ctx, CategoryListOnSetActivity.class).putExtra("circleId", circleId)
                .putParcelableArrayListExtra("categoryList", categories);
        CategoryListOnSetActivity onSet = Robolectric.buildActivity(CategoryListOnSetActivity.class, set).setup().get();
        HashMap<String, Object> delete = new HashMap<>();
        delete.put("themeId", categories.get(0).getId());
        onSet.mPresenter.deleteCategory(0, delete);
        Backend.until("deleted", () -> onSet.categoryListRV.getAdapter().getItemCount() == 0);
    }
}
