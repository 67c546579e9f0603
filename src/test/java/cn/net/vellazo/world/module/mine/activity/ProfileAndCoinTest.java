package cn.net.vellazo.world.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PersonalCenterBean;
import cn.net.vellazo.world.bean.UpLoadPhotoAsAvatarBean;
import cn.net.vellazo.world.module.mine.mvp.MineContacts;
import cn.net.vellazo.world.module.mine.mvp.MinePresenter;
import cn.net.vellazo.world.module.mine.mvp.MineUserMessageContacts;
import cn.net.vellazo.world.module.mine.mvp.MineUserMessagePresenter;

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
 * Through the stand-in: the name and signature pages save and close, the avatar is uploaded and set,
 * and the personal centre reads all three back; the G-coin exchange refuses more than the balance and
 * shows the balance left after an exchange.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ProfileAndCoinTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    private static void edit(Class<? extends android.app.Activity> page, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra(extra, "旧的");
        android.app.Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_update_content)).setText(value);
        activity.findViewById(R.id.tv_update_save).performClick();
        Backend.until(page.getSimpleName() + " saved", activity::isFinishing);
    }

    @Test
    public void editsNameSignatureAndAvatar() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13800000011");
        edit(MineUpdateUserNameActivity.class, "nickName", "新名");
        edit(MineUpdateUserSingActivity.class, "userSign", "今天也要开心");

        Backend.View<MineUserMessageContacts.IView> profile = new Backend.View<>(MineUserMessageContacts.IView.class);
        MineUserMessagePresenter presenter = new MineUserMessagePresenter(ctx);
        presenter.attachView(profile.view);
        presenter.uploadPhotoAsAvatar(Backend.map("extName", "jpg", "fileData", "aGVsbG8="));
        String url = profile.<BaseResponse<UpLoadPhotoAsAvatarBean>>await("onSuccessUpLoadPhotoAsAvatar").getResult().getUrl();
        presenter.modifyUserInformation(Backend.map("afterModifyValue", url, "beforeModifyValue", "", "modifyName", "portrait"));
        profile.await("onSuccessModifyUserInformation");

        Backend.View<MineContacts.IView> centre = new Backend.View<>(MineContacts.IView.class);
        MinePresenter mine = new MinePresenter(ctx);
        mine.attachView(centre.view);
        mine.getBaseData(Backend.map());
        PersonalCenterBean me = centre.await("onOkGetBaseData");
        assertEquals("新名", me.getNickName());
        assertEquals("今天也要开心", me.getAutograph());
        assertEquals(url, me.getPortrait());
    }

    @Test
    public void exchangesNoMoreThanTheBalance() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000012");
        GCoinChangeActivity activity = Robolectric.buildActivity(GCoinChangeActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.tv_g_coin_num);
        Backend.until("the balance", () -> "100".equals(balance.getText().toString()));

        EditText amount = activity.findViewById(R.id.et_g_coin);
        amount.setText("200");
        activity.findViewById(R.id.tv_g_coin_change).performClick();
        assertEquals("G币余额不足", ShadowToast.getTextOfLatestToast());

        amount.setText("30");
        activity.findViewById(R.id.tv_g_coin_change).performClick();
        Backend.until("the balance left", () -> "70".equals(balance.getText().toString()));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(amount.getText().toString().isEmpty());
    }
}
