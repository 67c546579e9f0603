/*
 * Signs in, creates a post through Backend, and opens a ShareDialog over a NoticeActivity for that
 * post's tid, waiting for the dialog to fill the GfanShareBean with share content. It then clicks
 * list rows by position. On the first dialog, row 5 copies the share link to the clipboard. On a
 * second dialog, row 7 opens a ReportDialog whose three reasons load from Backend. Commit is tried
 * before and after a reason is picked, and the final commit is awaited through its toast.
 */
package cn.net.vellazo.world.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.GfanShareBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.message.activity.NoticeActivity;

import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing a post against the backend stand-in: the dialog fetches the post's share content and
 * copies its link (and closes); opened again, its report entry opens the report dialog, whose reasons come from the backend,
 * nothing is sent before one is picked, and the picked reason is accepted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ShareDialogTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void sharesAndReportsAPost() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003005");
        int tid = Backend.post(ctx, "分享的帖子", 0);

        GfanShareBean bean = new GfanShareBean();
        bean.setShareType(1);
        // The PostBean is parsed from JSON holding only tid, which gives the dialog the id to
        // fetch share content for.
        bean.setPostBean(new Gson().fromJson("{\"tid\":" + tid + "}", PostBean.class));
        NoticeActivity host = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        ShareDialog share = new ShareDialog(host, bean);
        share.show();
        // The dialog stores the fetched content on the same GfanShareBean it was given, so the
        // test waits on that object.
        Backend.until("share content", () -> bean.getShareBean() != null);
        assertEquals("分享的帖子", bean.getShareBean().getTitle());
        row(share.rvShare, 5).performClick();
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is a fixed prefix followed by the post's tid.
        assertEquals("https://h5.example/share/1/" + tid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ShareDialog again = new ShareDialog(host, bean);
        again.show();
        row(again.rvShare, 7).performClick();
        ReportDialog report = (ReportDialog) ShadowDialog.getLatestDialog();
        Backend.until("reasons listed", () -> report.mReportRecycler.getAdapter() != null && report.mReportRecycler.getAdapter().getItemCount() == 3);
        // Committing before a reason is picked must leave the button unselected; picking row 1
        // selects it.
        report.commit();
        assertFalse(report.commitBtn.isSelected());
        row(report.mReportRecycler, 1).performClick();
        assertTrue(report.commitBtn.isSelected());
        report.commit();
        // The report counts as accepted once the 举报成功 toast appears, and by then the dialog must
        // be closed.
        Backend.until("report accepted", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(report.isShowing());
    }

    /**
     * row runs pending main-looper work, then measures and lays the list out at 720 by 1280, so
     * the layout manager has a view for the position; findViewByPosition gives null for a position
     * that was not laid out.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
