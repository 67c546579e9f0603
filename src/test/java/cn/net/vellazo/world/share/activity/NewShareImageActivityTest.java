/*
 * Builds NewShareImageActivity and passes the card's five views and the five bottom choices to
 * Finger.assertApart, then taps the cancel view with Finger.tap and expects the activity to be
 * finishing.
 */
package cn.net.vellazo.world.share.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The share image page shows its card and its five share choices apart on a phone's screen; 取消 closes it. */
@RunWith(RobolectricTestRunner.class)
public class NewShareImageActivityTest {

    @Test
    public void showsTheCardAndTheChoicesApart() {
        NewShareImageActivity activity = Robolectric.buildActivity(NewShareImageActivity.class).setup().get();
        View cancel = activity.findViewById(R.id.tv_share_image_cancel);
        Finger.assertApart(activity.findViewById(R.id.iv_bg), activity.findViewById(R.id.iv_user_icon),
                activity.findViewById(R.id.tv_name), activity.findViewById(R.id.tv_share_image_tips), activity.findViewById(R.id.iv_qr),
                cancel, activity.findViewById(R.id.tv_share_image_save), activity.findViewById(R.id.tv_share_image_qq),
                activity.findViewById(R.id.tv_share_image_circle), activity.findViewById(R.id.tv_share_image_we_chat));
        // The tap on cancel must finish the activity.
        Finger.tap(cancel);
        assertTrue(activity.isFinishing());
    }
}
