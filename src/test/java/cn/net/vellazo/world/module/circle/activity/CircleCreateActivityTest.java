package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.module.circle.mvp.CircleCreatePresenter;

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
 * Creating a circle: nothing is sent without a logo; after the logo upload the circle is created
 * with its name, description and logo address, then the new circle's id goes on to the title step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CircleCreateActivityTest {

    @Test
    public void createsTheCircleWithTheUploadedLogoThenCommitsItsTitle() {
        CircleCreateActivity activity = Robolectric.buildActivity(CircleCreateActivity.class).setup().get();
        final List<Object> calls = new ArrayList<>();
        activity.mPresenter = new CircleCreatePresenter(activity) {
            @Override
            public void compress(List<String> compreList, String outFilePath) {
                calls.add("compress");
            }

            @Override
            public void circleToCreate(Map<String, Object> map) {
                calls.add(map);
            }

            @Override
            public void commitRoleInfo(Map<String, Object> params) {
                calls.add(params);
            }
        };
        ((EditText) activity.findViewById(R.id.et_circle_create_name)).setText("机友圈");
        ((EditText) activity.findViewById(R.id.et_circle_create_desc)).setText("聊聊手机");

        activity.findViewById(R.id.tv_circle_create_submit).performClick();
        assertTrue("no logo chosen, nothing sent", calls.isEmpty());

        Gson gson = new Gson();
        BaseResponse<UploadBean> upload = gson.fromJson("{\"status\":{\"statusCode\":\"0000000\"},\"result\":{\"url\":\"https://img.example/logo.png\"}}",
                new TypeToken<BaseResponse<UploadBean>>() {}.getType());
        activity.onOkUploadLogo(upload);
        Map<?, ?> create = (Map<?, ?>) calls.get(0);
        assertEquals("机友圈", create.get("circleName"));
        assertEquals("聊聊手机", create.get("circleAbstract"));
        assertEquals("https://img.example/logo.png", create.get("circleLogo"));

        BaseResponse<Long> created = gson.fromJson("{\"status\":{\"statusCode\":\"0000000\"},\"result\":88}",
                new TypeToken<BaseResponse<Long>>() {}.getType());
        activity.onOkCircleCreate(created);
        assertEquals(88L, ((Map<?, ?>) calls.get(1)).get("circleId"));
    }
}
