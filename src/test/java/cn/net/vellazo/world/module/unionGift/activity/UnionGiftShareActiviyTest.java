/*
 * Builds the share activity straight from an Intent that carries a hand-filled gift under "data".
 * No backend is needed, and the test checks that three labels show the gift's game, name and
 * summary.
 */
package cn.net.vellazo.world.module.unionGift.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A union gift's share image: the gift handed over as "data" shows its game, name and summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class UnionGiftShareActiviyTest {

    @Test
    public void showsTheGiftOnTheShareCard() {
        // The fields are set directly, and putExtra accepts the bean only because it is
        // Serializable or Parcelable.
        UnionGiftBean.GiftBean gift = new UnionGiftBean.GiftBean();
        gift.game_name = "星海远征";
        gift.gift_name = "新手礼包";
        gift.gift_summary = "金币x100";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnionGiftShareActiviy.class).putExtra("data", gift);
        UnionGiftShareActiviy activity = Robolectric.buildActivity(UnionGiftShareActiviy.class, intent).setup().get();

        assertEquals("星海远征", ((TextView) activity.findViewById(R.id.nameTv)).getText().toString());
        assertEquals("新手礼包", ((TextView) activity.findViewById(R.id.giftNameTv)).getText().toString());
        // The summary is shown after the 礼包简介： prefix, so the label differs from the raw field.
        assertEquals("礼包简介：金币x100", ((TextView) activity.findViewById(R.id.introTv)).getText().toString());
    }
}
