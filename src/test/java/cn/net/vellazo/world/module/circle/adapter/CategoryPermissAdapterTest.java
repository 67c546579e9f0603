package cn.net.vellazo.world.module.circle.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.CECategoryInitBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A theme category's per-role permissions: posting or commenting needs visibility, and the
 * "all roles" row hears when a column becomes fully ticked or not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CategoryPermissAdapterTest {

    private static CECategoryInitBean.PowersBean role(String name) {
        CECategoryInitBean.PowersBean bean = new CECategoryInitBean.PowersBean();
        bean.setRoleName(name);
        bean.setVisible("0");
        bean.setAllowWords("0");
        bean.setForbiddenWords("1");
        return bean;
    }

    @Test
    public void postNeedsVisibilityAndFullColumnsAreReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CECategoryInitBean.PowersBean> roles = new ArrayList<>();
        roles.add(role("圈主"));
        roles.add(role("成员"));
        final List<String> reported = new ArrayList<>();
        CategoryPermissAdapter adapter = new CategoryPermissAdapter(activity, roles, false, new EditText(activity),
                new CategoryPermissAdapter.SelectLi() {
                    @Override
                    public void selectCt(int ct) {
                        reported.add("all" + ct);
                    }

                    @Override
                    public void unSelectCt(int ct) {
                        reported.add("not" + ct);
                    }
                });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        // "All roles may post" ticks posting and, with it, visibility for every role.
        adapter.selectAllH(1);
        assertEquals("1", roles.get(1).getAllowWords());
        assertEquals("1", roles.get(1).getVisible());

        // Taking visibility from one role on its row takes its posting and commenting too.
        list.getChildAt(0).findViewById(R.id.visibleL).performClick();
        assertEquals("0", roles.get(0).getVisible());
        assertEquals("0", roles.get(0).getAllowWords());
        assertEquals("1", roles.get(0).getForbiddenWords());
        assertEquals(false, ((CheckBox) list.getChildAt(0).findViewById(R.id.permiPostCB)).isChecked());
        assertEquals("not0", reported.get(0));
        assertEquals("not1", reported.get(1));

        // Commenting ticked again on that row makes it visible; the column is full only for role 0.
        list.getChildAt(0).findViewById(R.id.commentL).performClick();
        assertEquals("1", roles.get(0).getVisible());
        assertEquals("0", roles.get(0).getForbiddenWords());
        assertEquals("all0", reported.get(3));
        assertEquals(roles, adapter.getSelectPermission());
    }
}
