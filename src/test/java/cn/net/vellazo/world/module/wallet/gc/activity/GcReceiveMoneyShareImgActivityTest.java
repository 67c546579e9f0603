package cn.net.vellazo.world.module.wallet.gc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.GcReceiveMoneyShareImageBean;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The share image of a receiving address: the address handed over as "data" shows as text and QR code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class GcReceiveMoneyShareImgActivityTest {

    @Test
    public void showsTheAddressAndItsQrCode() {
        GcReceiveMoneyShareImageBean bean = new Gson().fromJson("{\"address\":\"GC9f3a77c1\"}", GcReceiveMoneyShareImageBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GcReceiveMoneyShareImgActivity.class).putExtra("data", bean);
        GcReceiveMoneyShareImgActivity activity = Robolectric.buildActivity(GcReceiveMoneyShareImgActivity.class, intent).setup().get();

        assertEquals("GC9f3a77c1", ((TextView) activity.findViewById(R.id.mTvAddress)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.mIvAddressQrCode)).getDrawable());
    }
}
