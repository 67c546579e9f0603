/*
 * Drives the topic creation and topic chooser screens under Robolectric against a backend started
 * once for the class, so a topic made by one test is there for the others. The type helper finds a
 * field by its hint through the recursive field search, checks it is shown and focused by a tap,
 * then sets its text. The create helper fills three fields that way and taps the nav bar's right
 * text to publish. Success is seen as the screen finishing and refusal as a toast. The chosen
 * helper drives a search on the chooser and reads back the topic it returns.
 */
package cn.net.vellazo.world.module.topic.activity;

import static cn.net.vellazo.world.Finger.row;
import static cn.net.vellazo.world.Finger.scrollTo;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.utils.RouterUtils;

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
 * the chosen topic goes back. Opened from the signed-in MainActivity, 所属圈子 lists the circles whose name holds what
 * was typed, and the circle and two related topics chosen by touch show whole, are sent and show on the topic's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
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
        // Publishing succeeded once the activity is finishing; create itself returns without
        // waiting.
        Backend.until("created", create::isFinishing);
        CreateTopicActivity twice = create();
        Backend.until("refused", () -> "话题已存在".equals(ShadowToast.getTextOfLatestToast()));
        // The duplicate's screen must stay open after the refusal toast.
        assertEquals(false, twice.isFinishing());

        TopicSearchActivity choose = Robolectric.buildActivity(TopicSearchActivity.class).setup().get();
        RecyclerView list = choose.recyclerView;
        Backend.until("hot topics", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 6); // and the other test's topic
        // The topic just created is expected as the list's last row; findViewByPosition answers
        // null until that position is laid out, hence the wait after scrolling.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        Backend.until("the last one shown", () -> list.getLayoutManager().findViewByPosition(last) != null);
        assertEquals("长续航", ((TextView) list.getLayoutManager().findViewByPosition(last).findViewById(R.id.item_topic_search_tv_title)).getText().toString());
        assertEquals("长续航", chosen(choose, "长续航").getTopic_name());
    }

    @Test
    public void keepsTheCircleAndTheRelatedTopicsChosenByTouch() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003016");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The creation screen is built from the Intent returned by Backend.opened for the
        // create_topic route.
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class,
                Backend.opened(() -> RouterUtils.getInstance().intentNoEncryptionPage("gfan://app?page=create_topic"))).setup().get();
        View page = create.getWindow().getDecorView();
        type(page, "话题名称", "夜景拍摄");
        type(page, "话题简介", "手机拍夜景");
        type(page, "所属圈子", "数码");
        // Typing 数码 should list exactly two circles, 数码 and 数码控.
        Backend.until("the circles so named", () -> create.mRvCircle.getChildCount() == 2);
        for (String circle : new String[]{"数码", "数码控"}) scrollTo(row(create.mRvCircle, circle));
        // Only 数码控 is tapped; the check on the topic's page at the end looks for this circle.
        tap(row(create.mRvCircle, "数码控"));
        for (String topic : new String[]{"折叠屏", "快充"}) {
            View add = create.findViewById(R.id.tv_add_related_topic);
            scrollTo(add);
            // The add button's tap yields the chooser's request Intent, which builds the chooser
            // and later pairs its result with this request.
            Intent asked = Backend.opened(() -> tap(add));
            TopicSearchActivity choose = Robolectric.buildActivity(TopicSearchActivity.class, asked).setup().get();
            chosen(choose, topic);
            // Activities built apart are not linked, so the chooser's result code and Intent are
            // delivered to the creator by hand.
            shadowOf(create).receiveResult(asked, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        }
        Backend.until("two related topics", () -> create.mRvRelatedTopic.getChildCount() == 2);
        for (String topic : new String[]{"#折叠屏#", "#快充#"}) scrollTo(row(create.mRvRelatedTopic, topic));
        tap(create.navView.getRightTv());
        Backend.until("created", create::isFinishing);

        // The new topic's id is not known here, so it is read from the bean the chooser returns
        // when searched by name.
        int id = chosen(Robolectric.buildActivity(TopicSearchActivity.class).setup().get(), "夜景拍摄").getTopic_id();
        NewTopicActivity topic = Robolectric.buildActivity(NewTopicActivity.class,
                Backend.opened(() -> RouterUtils.getInstance().intentNoEncryptionPage("gfan://app?page=topic&id=" + id))).setup().get();
        // All three rows must be present in the topic page's list at once.
        Backend.until("its circle and related topics", () -> row(topic.mRecyclerView, "数码控") != null
                && row(topic.mRecyclerView, "折叠屏") != null && row(topic.mRecyclerView, "快充") != null);
    }

    @Test
    public void aCircleTypedAfterOneWasChosenListsTheCirclesToChooseAgain() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003017");
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class).setup().get();
        View page = create.getWindow().getDecorView();
        type(page, "所属圈子", "数码");
        Backend.until("the circles so named", () -> create.mRvCircle.getChildCount() == 2);
        scrollTo(row(create.mRvCircle, "数码控"));
        tap(row(create.mRvCircle, "数码控"));
        // Typing again after a circle was chosen must make the circle list visible again with the
        // same two rows, which isShown checks beyond the child count.
        type(page, "所属圈子", "数码");
        Backend.until("the circles so named, listed again", () -> create.mRvCircle.isShown() && create.mRvCircle.getChildCount() == 2);
    }

    /** On the topic chooser: the topic searched by its name and touched; answers the topic chosen. */
    public static TopicTagBean chosen(TopicSearchActivity choose, String name) {
        RecyclerView list = choose.recyclerView;
        // Only an adapter is awaited here; the count is checked after the search.
        Backend.until("hot topics", () -> list.getAdapter() != null);
        shadowOf(choose).setCurrentFocus(choose.editText); // the field the user typed in
        choose.editText.setText(name);
        // Sends the keyboard's search action to the field, as the search key would.
        choose.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both counts are 1 only when the name matches a single topic and its row is laid out, so
        // the tap below hits that row.
        Backend.until("found", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        tap(list.getChildAt(0));
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The chosen topic travels as the parcelable "topic" inside the result Intent's "bundle"
        // extra.
        return shadowOf(choose).getResultIntent().getBundleExtra("bundle").getParcelable("topic");
    }

    /** A topic typed in and published by 发布, without a cover: 长续航. */
    public static CreateTopicActivity create() {
        CreateTopicActivity activity = Robolectric.buildActivity(CreateTopicActivity.class).setup().get();
        View page = activity.getWindow().getDecorView();
        type(page, "话题名称", "长续航");
        type(page, "话题简介", "一天一充的手机");
        type(page, "短评", "续航最重要");
        // Taps the nav bar's right text to publish; callers then wait for finishing or a toast.
        Finger.tap(activity.navView.getRightTv());
        return activity;
    }

    /** A finger's tap on the field shown whole with this hint, which takes the focus, and the words typed into it. */
    public static void type(View page, String hint, String words) {
        EditText field = field(page, hint);
        assertNotNull("a field that says " + hint, field);
        // A field that is hidden or cut off fails here rather than being typed into unseen.
        assertTrue(hint + " shown whole", Finger.shownWhole(field));
        // Typing follows a real tap, so the focus assertion proves the tap reached the field.
        Finger.tap(field);
        assertTrue(hint + " takes the typing", field.hasFocus());
        field.setText(words);
    }

    // Depth-first search from the given view: it answers the first shown EditText whose hint
    // equals the text exactly, or null when none matches; an EditText with no hint is passed over.
    private static EditText field(View view, String hint) {
        if (view instanceof EditText && view.isShown() && ((EditText) view).getHint() != null
                && hint.equals(((EditText) view).getHint().toString())) {
            return (EditText) view;
        }
        // The loop condition also covers views that are not groups, which end with no children
        // searched.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText field = field(((ViewGroup) view).getChildAt(i), hint);
            if (field != null) return field;
        }
        return null;
    }
}
