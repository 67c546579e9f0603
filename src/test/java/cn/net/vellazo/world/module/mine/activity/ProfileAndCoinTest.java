/*
 * Drives the profile screen and the G-coin exchange screen under Robolectric. A backend is started
 * once for the class and stopped after it. Each test signs in its own phone number and builds
 * activities from the intents that earlier screens started. It then acts on their views and uses
 * Backend.until to wait until asynchronous replies show on the screen or on the server. The
 * helpers read the personal centre through MinePresenter with a capturing view, read private int
 * fields by reflection, compare view positions in window coordinates, and search a view tree for a
 * TextView with an exact text.
 */
package cn.net.vellazo.world.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.PersonalCenterBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.fragment.MineCentreTest;
import cn.net.vellazo.world.module.mine.mvp.MineContacts;
import cn.net.vellazo.world.module.mine.mvp.MinePresenter;
import cn.net.vellazo.world.module.start.MainActivity;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Through the stand-in: the profile screen, opened from the settings with the personal centre's values, shows each
 * row's word beside its value; touched at their places, the rows open their editors: it changes the name and signature
 * (their pages save and close), opens the birthday's and location's pickers, changes the sex (once) and the avatar (picked,
 * cropped, uploaded and set), and the personal centre reads them back (the profile opened again shows the
 * sex), and opened again from the same 设置 page shows a saved birthday and city; the G-coin exchange refuses more than the balance and shows the balance left after an exchange.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ProfileAndCoinTest {

    @BeforeClass
    public static void startBackend() {
        // One backend serves every test in the class, so server state carries over between them.
        // Each test signs in a different phone number, which keeps their accounts apart.
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /**
     * Builds the editor activity named by the intent, types the value into its content field and
     * touches save. It returns only once the editor is finishing, so a caller that reads the
     * profile next already sees the saved value.
     */
    @SuppressWarnings("unchecked")
    private static void edit(Intent opened, String value) throws Exception {
        // The class is loaded from the intent's component name, so the same helper serves both the
        // name editor and the signature editor. The unchecked cast is what buildActivity needs for
        // a class found by name.
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(opened.getComponent().getClassName()), opened).setup().get();
        ((EditText) activity.findViewById(R.id.et_update_content)).setText(value);
        activity.findViewById(R.id.tv_update_save).performClick();
        Backend.until(activity.getClass().getSimpleName() + " saved", activity::isFinishing);
    }

    /**
     * Reads the personal centre without any screen. The Backend.View implements IView, and await
     * blocks until onOkGetBaseData arrives, then yields the bean that callback received.
     */
    private static PersonalCenterBean centre(Context ctx) {
        Backend.View<MineContacts.IView> centre = new Backend.View<>(MineContacts.IView.class);
        MinePresenter mine = new MinePresenter(ctx);
        mine.attachView(centre.view);
        mine.getBaseData(Backend.map());
        return centre.await("onOkGetBaseData");
    }

    /**
     * Reads a private int field declared on the target's own class; getDeclaredField does not
     * search superclasses. A missing or unreadable field fails the test with an AssertionError
     * rather than a checked exception.
     */
    private static int field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.getInt(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Vertical centre in window coordinates is the top from getLocationInWindow plus half the
     * height. For example, top 300 and height 60 give 330, so two views centred on one row compare
     * equal.
     */
    private static int centreY(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return xy[1] + view.getHeight() / 2;
    }

    private static int left(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return xy[0];
    }

    /**
     * Right edge is the left edge plus the width; for example, left 40 and width 120 give 160.
     */
    private static int right(View view) {
        return left(view) + view.getWidth();
    }

    /**
     * Depth-first search that checks root itself first, then its children in index order,
     * returning the first TextView whose whole text equals the given string. Button-like
     * subclasses of TextView match too. It returns null when nothing matches.
     */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        // The instanceof test in the loop condition ends the loop at once for a leaf view, so only
        // ViewGroups are descended into.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Records the centre's values, opens the profile from the settings page and edits each field
     * in turn. At the end it reads the centre again and reopens the profile to check that the
     * changes were stored.
     */
    @Test
    public void editsNameSignatureSexAndAvatarFromSettings() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13800000011");
        PersonalCenterBean before = centre(ctx);
        // Routing from the settings click needs ARouter pointed at this test's application, and
        // enough time since any earlier route; otherwise nextStarted finds nothing.
        SettingScreensTest.readyToRoute();
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.set_tv_user_message).performClick();
        Intent opened = SettingScreensTest.nextStarted();
        assertNotNull("个人资料 opened nothing", opened);
        MineUserMessageActivity profile = Robolectric.buildActivity(MineUserMessageActivity.class, opened).setup().get();
        assertEquals(before.getNickName(), profile.mUserName.getText().toString());
        // The edit quotas load asynchronously. The name and sex editors are used only after both
        // statuses read 1, and the sex status is expected to drop to 0 after the single sex change
        // below.
        Backend.until("the edit quotas", () -> field(profile, "mNickNameStatus") == 1 && field(profile, "mSexStatus") == 1);

        // each row: its word, its value beside it (the label's touch opens the field's editor)
        int[][] rows = {{R.id.user_msg_iv_update_tv_user_name, R.id.user_msg_iv_update_tv_user_name_name},
                {R.id.user_msg_tv_update_port, R.id.user_msg_head_portrait}, {R.id.user_msg_iv_update_tv_birthday, R.id.user_msg_iv_update_tv_birthday_birthday},
                {R.id.user_msg_iv_update_tv_sex, R.id.user_msg_iv_update_tv_sex_sex}, {R.id.user_msg_iv_update_tv_location, R.id.user_msg_iv_update_tv_location_location}};
        // words[i] is the label expected for rows[i], so the two arrays must stay in the same
        // order.
        String[] words = {"昵称", "头像", "生日", "性别", "所在地"};
        for (int i = 0; i < rows.length; i++) {
            TextView label = profile.findViewById(rows[i][0]);
            View value = profile.findViewById(rows[i][1]);
            assertEquals(words[i], label.getText().toString());
            // A label counts as beside its value when both are fully shown, their vertical centres
            // are equal and the label ends at or before the value's left edge.
            assertTrue(words[i] + " beside its value", Finger.shownWhole(label) && Finger.shownWhole(value)
                    && centreY(label) == centreY(value) && right(label) <= left(value));
        }
        assertEquals("个性签名", ((TextView) profile.findViewById(R.id.user_msg_iv_update_tv_sign)).getText().toString());

        // MineCentreTest.tap returns the intent the touch started, and edit saves through that
        // editor. Once it returns, the profile should already show the new name.
        edit(MineCentreTest.tap(profile.findViewById(R.id.user_msg_iv_update_tv_user_name)), "新名");
        assertEquals("新名", profile.mUserName.getText().toString());
        edit(MineCentreTest.tap(profile.findViewById(R.id.user_msg_iv_update_tv_sign)), "今天也要开心");

        // Birthday and location only open their pickers here. Each picker is cancelled, so nothing
        // is saved in this test.
        for (int picker : new int[]{R.id.user_msg_iv_update_tv_birthday, R.id.user_msg_iv_update_tv_location}) {
            // A previous click leaves ButterKnife's static debounce flag cleared, so it is
            // re-enabled before each tap.
            SettingScreensTest.clickable();
            Finger.tap(profile.findViewById(picker));
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue("its picker", shown.isShowing() && text(shown.getWindow().getDecorView(), "确定") != null);
            text(shown.getWindow().getDecorView(), "取消").performClick();
        }
        SettingScreensTest.clickable();
        Finger.tap(profile.findViewById(R.id.user_msg_iv_update_tv_sex));
        // The sex dialog is confirmed as it opens, and the wait below expects it to store 女.
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Backend.until("the sex saved", () -> "女".equals(profile.mSex.getText().toString()) && field(profile, "mSexStatus") == 0);

        // Storage permissions are granted first so that the avatar flow can go on to its 从相册选择
        // menu.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingScreensTest.clickable();
        Finger.tap(profile.findViewById(R.id.user_msg_tv_update_port));
        text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择").performClick();
        ShadowActivity.IntentForResult album = shadowOf(profile).getNextStartedActivityForResult();
        // The album pick is answered with a content Uri, which leads the profile to start a crop
        // request next.
        shadowOf(profile).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        // The crop's output goes to the EXTRA_OUTPUT Uri the profile chose. Writing a 181x180 JPEG
        // there gives the profile an image to upload when the crop result arrives.
        Uri cut = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(cut.getPath())) {
            Bitmap.createBitmap(181, 180, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Old toasts are cleared so that the wait matches only the toast from the avatar upload.
        ShadowToast.reset();
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, null);
        Backend.until("the avatar saved", () -> "修改成功~".equals(ShadowToast.getTextOfLatestToast()));

        PersonalCenterBean me = centre(ctx);
        assertEquals("新名", me.getNickName());
        assertEquals("今天也要开心", me.getAutograph());
        assertTrue(me.getPortrait(), me.getPortrait().startsWith("https://img.example/"));
        // The portrait from the server must also be cached in UserInfoControl, where other screens
        // read it.
        assertEquals("the uploaded avatar kept for the other screens", me.getPortrait(), UserInfoControl.getPortrait());

        SettingScreensTest.readyToRoute(); // opened again after the centre was read anew: the sex stored
        View message = Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.set_tv_user_message);
        // Backend.opened returns the intent that the click started.
        MineUserMessageActivity again = Robolectric.buildActivity(MineUserMessageActivity.class, Backend.opened(message::performClick))
                .setup().get();
        assertEquals("女", again.mSex.getText().toString());
    }

    /**
     * Runs the same flow for two accounts. Birthday and city are saved through their pickers, then
     * the profile is reopened from the same settings activity. It must show those values, today's
     * date as the registration day and the wallet's uid code as the GF id.
     */
    @Test
    public void theProfileOpenedAgainFromTheSameSettingsShowsTheSavedBirthdayAndCityTheRegistrationDayAndTheGfId() throws Exception {
        for (String phone : new String[]{"13800000013", "13800000014"}) {
            UserBean me = Backend.signIn(RuntimeEnvironment.getApplication(), phone);
            View page = MineCentreTest.tab(Robolectric.buildActivity(MainActivity.class).setup().get(), MainActivity.TAB_MINE);
            RecyclerView menu = page.findViewById(R.id.rv_functions);
            // The mine tab is ready once its menu holds three rows and shows this user's name. Row
            // 2 is the one that opens the settings.
            Backend.until("the centre", () -> menu.getChildCount() == 3 && me.getUsername().equals(((TextView) page.findViewById(R.id.tv_user_name)).getText().toString()));
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, MineCentreTest.tap(menu.getChildAt(2))).setup().get();
            MineUserMessageActivity profile = Robolectric.buildActivity(MineUserMessageActivity.class,
                    MineCentreTest.tap(settings.findViewById(R.id.set_tv_user_message))).setup().get();

            SettingScreensTest.clickable();
            Finger.tap(profile.findViewById(R.id.user_msg_iv_update_tv_birthday));
            View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The year wheel is reached by position: the dialog's content view, its first child,
            // then that child's second child, whose first child is the wheel. Any change to the
            // picker's layout breaks this path.
            ViewGroup wheels = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
            Finger.drag(wheels.getChildAt(0), 300); // the years' wheel turned back
            ShadowToast.reset();
            Finger.tap(text(picker, "确定"));
            Backend.until("the birthday saved", () -> "修改成功~".equals(ShadowToast.getTextOfLatestToast()));
            String birthday = profile.mBirthday.getText().toString();
            // Dates in yyyy-MM-dd form compare in date order as strings, so a result below today's
            // string shows the wheel moved the date back.
            assertTrue(birthday, birthday.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0);
            SettingScreensTest.clickable();
            Finger.tap(profile.findViewById(R.id.user_msg_iv_update_tv_location));
            ShadowToast.reset();
            Finger.tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            Backend.until("the city saved", () -> "修改成功~".equals(ShadowToast.getTextOfLatestToast()));
            String city = profile.mLocation.getText().toString();
            profile.finish(); // back on the same 设置 page

            MineUserMessageActivity again = Robolectric.buildActivity(MineUserMessageActivity.class,
                    MineCentreTest.tap(settings.findViewById(R.id.set_tv_user_message))).setup().get();
            assertEquals(birthday, again.mBirthday.getText().toString());
            // The city is shown as two parts joined by a hyphen, and it must read the same after
            // reopening.
            assertTrue(city, city.contains("-") && city.equals(again.mLocation.getText().toString()));
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), again.mReTime.getText().toString());
            assertTrue(me.getWallets().getUid_code(), !me.getWallets().getUid_code().isEmpty() && me.getWallets().getUid_code().equals(again.mGfId.getText().toString()));
        }
    }

    /**
     * The balance starts at 100. An amount of 200 is refused with a toast, and the balance stays
     * as it is. An amount of 30 leaves 70, shows 兑换成功 and empties the field.
     */
    @Test
    public void exchangesNoMoreThanTheBalance() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000012");
        GCoinChangeActivity activity = Robolectric.buildActivity(GCoinChangeActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.tv_g_coin_num);
        Backend.until("the balance", () -> "100".equals(balance.getText().toString()));

        EditText amount = activity.findViewById(R.id.et_g_coin);
        amount.setText("200");
        activity.findViewById(R.id.tv_g_coin_change).performClick();
        // This is asserted straight after the click with no wait, so the refusal must come without
        // any server round trip.
        assertEquals("G币余额不足", ShadowToast.getTextOfLatestToast());

        amount.setText("30");
        activity.findViewById(R.id.tv_g_coin_change).performClick();
        // 100 minus 30 gives the 70 that the balance must reach.
        Backend.until("the balance left", () -> "70".equals(balance.getText().toString()));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(amount.getText().toString().isEmpty());
    }
}
