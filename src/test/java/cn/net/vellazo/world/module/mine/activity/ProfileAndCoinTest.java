package cn.net.vellazo.world.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ModifyUserInformationBean;
import cn.net.vellazo.world.bean.UserGBDataBean;
import cn.net.vellazo.world.module.mine.mvp.GChangePresenter;
import cn.net.vellazo.world.module.mine.mvp.MineUserMessagePresenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing the nickname sends the old and new name and closes on success; the G-coin exchange
 * refuses more than the balance and sends a valid amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ProfileAndCoinTest {

    @Test
    public void renamesAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineUpdateUserNameActivity.class).putExtra("nickName", "旧名");
        MineUpdateUserNameActivity activity = Robolectric.buildActivity(MineUpdateUserNameActivity.class, intent).setup().get();
        Map<String, String> sent = new HashMap<>();
        activity.mPresenter = new MineUserMessagePresenter(activity) {
            @Override
            public void modifyUserInformation(Map<String, String> map) {
                sent.putAll(map);
            }
        };
        EditText name = activity.findViewById(R.id.et_update_content);
        assertEquals("旧名", name.getText().toString());

        name.setText("新名");
        activity.findViewById(R.id.tv_update_save).performClick();
        assertEquals("新名", sent.get("afterModifyValue"));
        assertEquals("旧名", sent.get("beforeModifyValue"));
        assertEquals("nickName", sent.get("modifyName"));

        BaseResponse<ModifyUserInformationBean> ok = new Gson().fromJson("{\"status\":{\"statusCode\":\"0\"}}",
                new TypeToken<BaseResponse<ModifyUserInformationBean>>() {}.getType());
        activity.onSuccessModifyUserInformation(ok);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exchangesNoMoreThanTheBalance() {
        GCoinChangeActivity activity = Robolectric.buildActivity(GCoinChangeActivity.class).setup().get();
        Map<String, Object> sent = new HashMap<>();
        activity.mPresenter = new GChangePresenter(activity) {
            @Override
            public void getGBChange(Map<String, Object> params) {
                sent.putAll(params);
            }
        };
        BaseResponse<UserGBDataBean> balance = new Gson().fromJson("{\"status\":{\"statusCode\":\"0\"},\"result\":{\"gcoin\":100}}",
                new TypeToken<BaseResponse<UserGBDataBean>>() {}.getType());
        activity.onSuccessGetUserGBData(balance);
        assertEquals("100", ((TextView) activity.findViewById(R.id.tv_g_coin_num)).getText().toString());

        EditText amount = activity.findViewById(R.id.et_g_coin);
        amount.setText("200");
        activity.findViewById(R.id.tv_g_coin_change).performClick();
        assertEquals("G币余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());

        amount.setText("50");
        activity.findViewById(R.id.tv_g_coin_change).performClick();
        assertEquals(50, sent.get("gcoin"));
    }
}
