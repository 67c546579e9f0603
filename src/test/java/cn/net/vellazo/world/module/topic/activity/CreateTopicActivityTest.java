package cn.net.vellazo.world.module.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;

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
 * A new topic, its fields filled by the words they show, is sent and the screen closes; the same name
 * again is refused; choosing a topic for a post lists it among the hot topics, a search finds it and
 * the chosen topic goes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CreateTopicActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        UserInfoControl.logout();
        Backend.stop();
    }

    @Test
    public void createsATopicThenChoosesIt() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003015");
        CreateTopicActivity create = create();
        Backend.until("created", create::isFinishing);
        CreateTopicActivity twice = create();
        Backend.until("refused", () -> "话题已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, twice.isFinishing());

        TopicSearchActivity choose = Robolectric.buildActivity(TopicSearchActivity.class).setup().get();
        RecyclerView list = choose.recyclerView;
        Backend.until("hot topics", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        list.scrollToPosition(5);
        Backend.until("the last one shown", () -> list.getLayoutManager().findViewByPosition(5) != null);
        assertEquals("长续航", ((TextView) list.getLayoutManager().findViewByPosition(5).findViewById(R.id.item_topic_search_tv_title)).getText().toString());
        shadowOf(choose).setCurrentFocus(choose.editText); // the field the user typed in
        choose.editText.setText("续航");
        choose.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.until("found", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        TopicTagBean topic = shadowOf(choose).getResultIntent().getBundleExtra("bundle").getParcelable("topic");
        assertEquals("长续航", topic.getTopic_name());
    }

    private static CreateTopicActivity create() {
        CreateTopicActivity activity = Robolectric.buildActivity(CreateTopicActivity.class).setup().get();
        View page = activity.getWindow().getDecorView();
        type(page, "话题名称", "长续航");
        type(page, "话题简介", "一天一充的手机");
        type(page, "短评", "续航最重要");
        Finger.tap(activity.navView.getRightTv());
        return activity;
    }

    /** A finger's tap on the field shown whole with this hint, which takes the focus, and the words typed into it. */
    public static void type(View page, String hint, String words) {
        EditText field = field(page, hint);
        assertNotNull("a field that says " + hint, field);
        assertTrue(hint + " shown whole", Finger.shownWhole(field));
        Finger.tap(field);
        assertTrue(hint + " takes the typing", field.hasFocus());
        field.setText(words);
    }

    private static EditText field(View view, String hint) {
        if (view instanceof EditText && view.isShown() && ((EditText) view).getHint() != null
                && hint.equals(((EditText) view).getHint().toString())) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText field = field(((ViewGroup) view).getChildAt(i), hint);
            if (field != null) return field;
        }
        return null;
    }
}
