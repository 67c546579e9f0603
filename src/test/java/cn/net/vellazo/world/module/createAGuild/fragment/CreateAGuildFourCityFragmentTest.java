package cn.net.vellazo.world.module.createAGuild.fragment;

import static cn.net.vellazo.world.Finger.assertShowsRows;
import static cn.net.vellazo.world.Finger.shownWhole;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.createAGuild.activity.CreateAGuildActivity;
import cn.net.vellazo.world.module.createAGuild.activity.SelectCityActivity;
import cn.net.vellazo.world.module.createAGuild.dialog.GuildDialog;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.wallet.gc.WalletGCFragment;
import cn.net.vellazo.world.module.wallet.gc.WalletGCFragmentTest;
import cn.net.vellazo.world.module.wallet.gc.fragment.GcIncomeAllFragment;
import cn.net.vellazo.world.widget.cropperHeader.CropHeaderActivity;
import cn.net.vellazo.world.widget.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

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
 * The guild wizard's steps through the stand-in, as a user fills them: name and cropped logo, then
 * description, WeChat group and a photo, then the cropped WeChat group image, then a city found by
 * its name in the city list; then the games, searched by name from the keyboard's search key, one bound by a tap;
 * then the confirm pop, its price paid from the user's GC.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CreateAGuildFourCityFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /**
     * A guild made through the wizard by touch: its price, named by the confirm pop, leaves his GC wallet as a 创建公会 row;
     * holding less than the price then (a second guild), he is refused with 当前GC不足: nothing taken, the name still free.
     */
    @Test
    public void passesTheStepsAndPaysTheGuildsPrice() throws Exception {
        SettingScreensTest.clickable();
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700008882");
        View pop = confirm("远山公会");
        assertEquals("创建公会需消耗1.5GC", ((TextView) pop.findViewById(R.id.descHintTv)).getText().toString());
        tap(pop.findViewById(R.id.mDiamondSureTV));
        Backend.until("the guild made", () -> ShadowDialog.getLatestDialog() instanceof GuildDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1.02 创建公会 -1.50", gcWallet());

        tap(confirm("近山公会").findViewById(R.id.mDiamondSureTV));
        Backend.until("refused", () -> "当前GC不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1.02 创建公会 -1.50", gcWallet());
        step(named("近山公会"), CreateAGuildTwoFragment.class);
    }

    /** A new wizard's first step given this name and a cropped logo, sent by 下一步. */
    private static CreateAGuildActivity named(String name) throws Exception {
        CreateAGuildActivity wizard = Robolectric.buildActivity(CreateAGuildActivity.class).setup().get();
        CreateAGuildOneFragment one = step(wizard, CreateAGuildOneFragment.class);
        one.nameEt.setText(name);
        crop(one, image());
        Backend.until("logo uploaded", () -> !one.results.isEmpty());
        one.nextBtn.performClick();
        return wizard;
    }

    /** The wizard's steps filled under this name (the city one found by its name, a game searched from the keyboard's search key and bound by a tap), 下一步 touched: the confirm pop's content. */
    private static View confirm(String name) throws Exception {
        CreateAGuildActivity wizard = named(name);
        File image = image();
        CreateAGuildTwoFragment two = step(wizard, CreateAGuildTwoFragment.class);
        two.onActivityResult(91, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Collections.singletonList(image.getPath()))));
        two.nameEt.setText("每周爬山");
        two.weChatEt.setText("yuanshan");
        two.nextBtn.performClick();

        CreateAGuildThreeFragment three = step(wizard, CreateAGuildThreeFragment.class);
        crop(three, image);
        Backend.until("WeChat group image uploaded", three.nextBtn::isSelected);
        three.nextBtn.performClick();

        CreateAGuildFourCityFragment four = step(wizard, CreateAGuildFourCityFragment.class);
        Backend.until("cities", () -> four.mCityAdapter.getData().size() > 2);
        four.searchEt.setText("杭州");
        shadowOf(Looper.getMainLooper()).idle();
        four.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        four.recyclerView.layout(0, 0, 720, 1280);
        four.recyclerView.getLayoutManager().findViewByPosition(2).findViewById(R.id.titleTv).performClick();
        assertEquals("杭州", four.bindCityTv.getText().toString());
        ((TextView) wizard.findViewById(R.id.rightTv)).performClick();

        // the games: a name typed in the one-line search field, the keyboard's search key lists the games it names
        CreateAGuildFiveGameFragment five = step(wizard, CreateAGuildFiveGameFragment.class);
        Backend.until("hot games", () -> five.gameBindAdapter.getData().size() > 1);
        assertEquals("搜索游戏名称", five.searchEt.getHint().toString());
        assertEquals(0, five.searchEt.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        five.searchEt.setText("远航");
        five.searchEt.onEditorAction(five.searchEt.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        Backend.until("the games named", () -> five.gameBindAdapter.getData().size() == 1);
        assertEquals("远航", five.gameBindAdapter.getData().get(0).getGame_name());
        tap(five.recyclerView.getChildAt(0));
        assertEquals(1, five.gameUnBindAdapter.getIds().size());
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(five.rightTv);
        Backend.until("the confirm pop", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The signed-in user's GC wallet as it shows: his usable GC, and his ledger's top row (what for, and the GC). */
    private static String gcWallet() {
        WalletGCFragment wallet = WalletGCFragmentTest.shown();
        TextView usable = wallet.getView().findViewById(R.id.mTodayUsableGCTv);
        RecyclerView ledger = wallet.getChildFragmentManager().getFragments().stream()
                .filter(GcIncomeAllFragment.class::isInstance).findFirst().get().getView().findViewById(R.id.mRecyclerView);
        Backend.until("the wallet", () -> usable.getText().length() > 0 && ledger.getChildCount() > 0);
        View row = ledger.getChildAt(0);
        return usable.getText() + " " + ((TextView) row.findViewById(R.id.mContentTv)).getText() + " " + ((TextView) row.findViewById(R.id.mPayCountTv)).getText();
    }

    /**
     * The city page a guild list's city opens: its cities lie in a list with the page's height, a tap on one
     * chooses it and 完成 hands it back.
     */
    @Test
    public void aCityIsChosenByTouchOnTheCityPage() throws Exception {
        SettingScreensTest.clickable();
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700008883");
        SelectCityActivity page = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        CreateAGuildFourCityFragment cities = step(page, CreateAGuildFourCityFragment.class);
        Backend.until("cities", () -> cities.mCityAdapter.getData().size() > 2);
        RecyclerView list = cities.recyclerView;
        assertShowsRows(list);
        View city = null;
        for (int i = 0; i < list.getChildCount() && city == null; i++) {
            View row = list.getChildAt(i);
            if (list.getChildAdapterPosition(row) >= 2 && shownWhole(row)) city = row.findViewById(R.id.titleTv);
        }
        assertTrue("a city row shown whole", city != null);
        String name = ((TextView) city).getText().toString();
        tap(city);
        assertEquals(name, cities.bindCityTv.getText().toString());
        TextView done = page.findViewById(R.id.rightTv);
        assertEquals("完成", done.getText().toString());
        tap(done);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(name, shadowOf(page).getResultIntent().getStringExtra("area"));
    }

    /** A name and a description pasted longer than their steps take are cut, and their counters show the length kept. */
    @Test
    public void aLongNameAndDescriptionAreCountedAsKept() throws Exception {
        SettingScreensTest.clickable();
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700008884");
        CreateAGuildActivity wizard = Robolectric.buildActivity(CreateAGuildActivity.class).setup().get();
        CreateAGuildOneFragment one = step(wizard, CreateAGuildOneFragment.class);
        one.nameEt.setText("长河公会长河公会长河公会长河公会长河公会长河公会长");
        assertEquals("20 / 20", one.numTv.getText().toString());

        CreateAGuildTwoFragment two = step(named("长河公会"), CreateAGuildTwoFragment.class);
        StringBuilder text = new StringBuilder();
        while (text.length() < 205) text.append("每周爬山");
        two.nameEt.setText(text);
        assertEquals("200 / 200", two.numTv.getText().toString());
    }

    /** The shown step, once it is of the given class. */
    private static <T extends Fragment> T step(FragmentActivity wizard, Class<T> type) {
        Fragment[] shown = new Fragment[1];
        Backend.until(type.getSimpleName(), () -> (shown[0] = wizard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && !f.isHidden() && f.getView() != null).findFirst().orElse(null)) != null);
        return type.cast(shown[0]);
    }

    /** The image picked for a step goes through the crop page, whose result the step gets back. */
    private static void crop(Fragment step, File image) {
        step.onActivityResult(91, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION,
                new ArrayList<>(Collections.singletonList(Uri.fromFile(image)))));
        Intent cropping = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CropHeaderActivity page = Robolectric.buildActivity(CropHeaderActivity.class, cropping).setup().get();
        page.findViewById(R.id.cropConfirmTv).performClick();
        step.onActivityResult(203, Activity.RESULT_OK, shadowOf(page).getResultIntent());
    }

    private static File image() throws Exception {
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
