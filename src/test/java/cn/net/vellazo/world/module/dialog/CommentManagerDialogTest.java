package cn.net.vellazo.world.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;

import com.google.gson.Gson;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The comment manager dialog offers the actions the comment's op string allows and hands a reply
 * to the screen with the comment's author, text and id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CommentManagerDialogTest {

    /** ButterKnife re-enables clicks by a post; a looper reset between earlier tests can drop it and leave clicks off. */
    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void showsAllowedActionsAndPassesReplyToTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReplyCircleDetailBean comment = new Gson().fromJson(
                "{\"nickname\":\"阿明\",\"content\":\"说得好\",\"pid\":9,\"op\":\"24\"}", ReplyCircleDetailBean.class);
        final Object[] reply = new Object[3];
        OnCommentManagerListener listener = new OnCommentManagerListener() {
            @Override
            public void onDialogReplyClickListener(String name, String content, int pid) {
                reply[0] = name;
                reply[1] = content;
                reply[2] = pid;
            }

            @Override
            public void onDialogDeleteSuccessListener(int pid) {
            }

            @Override
            public void onShowLoadingDialog() {
            }

            @Override
            public void onDismissLoadingDialog() {
            }
        };
        CommentManagerDialog dialog = new CommentManagerDialog(activity, listener, comment, 100);
        dialog.show();

        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_dialog_comment_manager_copy).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_dialog_comment_manager_report).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_dialog_comment_manager_delete).getVisibility());

        dialog.findViewById(R.id.tv_dialog_comment_manager_reply).performClick();
        assertEquals("阿明", reply[0]);
        assertEquals("说得好", reply[1]);
        assertEquals(9, reply[2]);
        assertFalse(dialog.isShowing());
    }
}
