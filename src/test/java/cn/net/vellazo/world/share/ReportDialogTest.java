package cn.net.vellazo.world.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.share.bean.ReportTypeBean;
import cn.net.vellazo.world.share.mvp.ReportDialogPresenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Reporting content: the reasons for its type are asked for, nothing is sent before one is picked,
 * and the picked reason goes out with the content's type and id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ReportDialogTest {

    @Test
    public void sendsThePickedReasonForTheContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Map<?, ?>[] asked = new Map<?, ?>[1];
        final Map<?, ?>[] sent = new Map<?, ?>[1];
        ReportDialog dialog = new ReportDialog(activity, 1, 77) {
            @Override
            protected ReportDialogPresenter initPresenter() {
                return new ReportDialogPresenter(activity) {
                    @Override
                    public void getReoprtInfo(Map<String, Object> map) {
                        asked[0] = map;
                    }

                    @Override
                    public void postReport(Map<String, Object> map) {
                        sent[0] = map;
                    }
                };
            }
        };
        dialog.show();
        assertEquals(1, asked[0].get("content_type"));

        BaseResponse<List<ReportTypeBean>> reasons = new Gson().fromJson(
                "{\"status\":{\"statusCode\":\"0\"},\"result\":[{\"type_id\":3,\"type_name\":\"广告\"},{\"type_id\":5,\"type_name\":\"色情低俗\"}]}",
                new TypeToken<BaseResponse<List<ReportTypeBean>>>() {}.getType());
        dialog.onGetReportInfoSuccess(reasons);
        dialog.commit();
        assertNull("sent before a reason was picked", sent[0]);

        dialog.mReportRecycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        dialog.mReportRecycler.layout(0, 0, 720, 1280);
        View second = dialog.mReportRecycler.getLayoutManager().findViewByPosition(1);
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.commitBtn.isSelected());
        dialog.commit();

        assertEquals(1, sent[0].get("content_type"));
        assertEquals(77, sent[0].get("content_id"));
        assertEquals(5, sent[0].get("report_type_id"));
        assertEquals("色情低俗", sent[0].get("reason"));
    }
}
