/*
 * Runs Robolectric tests of the follow, fan and jewel-ranking screens against one backend started
 * for the whole class. The user helper signs a phone number in and follows the given ids, so each
 * test first builds a small follow graph from its own numbers and is left signed in as whoever
 * user last touched. Screens are mostly reached the way a person would: a tap on a control returns
 * the intent it started, and the activity is built from that intent. Finger and Backend.until poll
 * the views and the backend, and the private helpers read follow controls, open the unfollow
 * prompt and exchange gcoins for jewels.
 */
package cn.net.vellazo.world.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.HisConcernBottomBean;
import cn.net.vellazo.world.bean.HisConcernTopBean;
import cn.net.vellazo.world.bean.GfanShareBean;
import cn.net.vellazo.world.bean.JewelRankingNewBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.dialog.RaffleDialog;
import cn.net.vellazo.world.module.mine.fragment.MineCentreTest;
import cn.net.vellazo.world.module.mine.mvp.GChangeContacts;
import cn.net.vellazo.world.module.mine.mvp.GChangePresenter;
import cn.net.vellazo.world.module.webview.PublicWebViewActivity;
import cn.net.vellazo.world.share.ShareDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import org.robolectric.util.ReflectionHelpers;

/**
 * Through the stand-in: another user's follows, the ones we share above all of his, one unfollowed there by its
 * prompt's 确定 (not by its 取消); my follows, a mutual one and a one-way one, each showing and doing what its control says; his page's
 * back and more; my fans' header counts, named; the jewel
 * ranking orders users by the jewels they got and shows my place, each row whole, its 详情 taken by a touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class FollowsAndRankingTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    private static int user(String phone, int... follows) {
        // Every call signs this phone in and leaves it signed in, so the follows are made by this
        // user and later calls run as this user; the id is narrowed to int for the follow calls
        // and comparisons.
        int id = (int) Backend.signIn(RuntimeEnvironment.getApplication(), phone).getId();
        for (int f : follows) MineCentreTest.follow(f);
        return id;
    }

    @Test
    public void showsCommonAndAllFollows() {
        // other follows a, b and c, while the last user signed in follows a and b; seen by that
        // user, the common section holds a and b, a first, and his full follows hold all three.
        int a = user("13800000021"), b = user("13800000022"), c = user("13800000023");
        int other = user("13800000024", a, b, c);
        user("13800000025", a, b);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisConcernOrFansActivity.class)
                .putExtra("conncernOrFans", 1).putExtra("otherUserId", other).putExtra("sexString", "他");
        HisConcernOrFansActivity activity = Robolectric.buildActivity(HisConcernOrFansActivity.class, intent).setup().get();
        List<?> sections = ((JacenRecyclerViewAdapter<?>) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).getList();
        Backend.until("both sections", () -> sections.size() == 2);
        HisConcernTopBean common = (HisConcernTopBean) sections.get(0);
        assertEquals(2, common.getConcernNum());
        assertEquals(a, common.getUserList().get(0).getUserId());
        assertEquals(other, common.getUserId());
        assertEquals(3, ((HisConcernBottomBean) sections.get(1)).getUserList().size());
    }

    @Test
    public void unfollowsACommonFollowOnlyByThePromptsConfirm() {
        int a = user("13800000026");
        // a is the only follow that other and the signed-in user share, so the page starts with
        // two sections.
        int other = user("13800000027", a);
        user("13800000028", a);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisConcernOrFansActivity.class)
                .putExtra("conncernOrFans", 1).putExtra("otherUserId", other).putExtra("sexString", "他");
        HisConcernOrFansActivity activity = Robolectric.buildActivity(HisConcernOrFansActivity.class, intent).setup().get();
        RecyclerView sections = activity.findViewById(R.id.recyclerView);
        List<?> items = ((JacenRecyclerViewAdapter<?>) sections.getAdapter()).getList();
        TextView[] followed = new TextView[1];
        Finger.until("the common follow's row", () -> {
            View common = sections.getChildCount() == 2 ? sections.getChildAt(0).findViewById(R.id.rv_common_concern) : null;
            return common != null && ((RecyclerView) common).getChildCount() == 1
                    && (followed[0] = ((RecyclerView) common).getChildAt(0).findViewById(R.id.adapter_aa_tv_no_attention)) != null;
        });
        assertEquals("已关注", followed[0].getText().toString());

        // 取消 closes the prompt and keeps the follow; 确定 unfollows, and the page, asked again, has nothing in common
        Finger.scrollTo(followed[0]);
        // The row is scrolled into view first so the tap lands on the 已关注 control itself.
        Dialog kept = unfollowPrompt(followed[0]);
        Finger.tap(kept.findViewById(R.id.cancel));
        assertFalse(kept.isShowing());
        Backend.until("nothing asked", () -> true);
        // After 取消 both sections remain, so the follow is still in place.
        assertEquals(2, items.size());
        Dialog confirm = unfollowPrompt(followed[0]);
        Finger.tap(confirm.findViewById(R.id.submit));
        // Unfollowing a removes the only common follow, and the page, asked again, keeps a single
        // section.
        Backend.until("unfollowed: the page asked again shares nothing", () -> items.size() == 1);
        assertFalse(confirm.isShowing());
    }

    /**
     * My follows list: a mutual follow shows 互相关注 and a one-way one 已关注, each unfollowing by its prompt's 确定; 关注 follows again.
     * His 我的粉丝, its page of me kept from before: left by me, 暂无数据 lies over the kept row (a touch there opens nothing); followed again, me under 全部粉丝(1).
     */
    @Test
    public void myFollowsShowMutualAndOneWayFollowsEachDoingWhatItSays() throws Exception {
        int me = user("13800000041"), a = user("13800000042", me), b = user("13800000043");
        user("13800000041", a, b);
        RecyclerView before = myFans("13800000042").findViewById(R.id.recyclerView);
        Finger.until("his one fan", () -> Finger.row(before, "u" + me) != null);
        Intent opened = MineCentreTest.tap(MineCentreTest.mineTabOfMain("13800000041").findViewById(R.id.ll_concern_num));
        RecyclerView list = Robolectric.buildActivity(MyAllConcernActivity.class, opened).setup().get().findViewById(R.id.recyclerView);
        Finger.until("both follows", () -> Finger.row(list, "u" + a) != null && Finger.row(list, "u" + b) != null);
        assertEquals("互相关注", control(list, a).getText().toString());
        assertEquals("已关注", control(list, b).getText().toString());
        // For a and for b in turn: scroll the control into view, confirm 确定 in the prompt and wait
        // until that row's control reads 关注.
        for (int followed : new int[] {a, b}) {
            Finger.scrollTo(control(list, followed));
            Finger.tap(unfollowPrompt(control(list, followed)).findViewById(R.id.submit));
            Backend.until("unfollowed", () -> "关注".equals(control(list, followed).getText().toString()));
        }
        // a now has no fans; the page shows 暂无数据, yet the row of me is still found in the list,
        // and a touch on its name must start nothing.
        MyFansActivity none = myFans("13800000042");
        TextView empty = none.findViewById(R.id.promptText);
        Finger.until("暂无数据", () -> empty.isShown() && "暂无数据".equals(empty.getText().toString()));
        View kept = Finger.row(none.findViewById(R.id.recyclerView), "u" + me);
        SettingScreensTest.readyToRoute();
        Finger.tap(kept.findViewById(R.id.adapter_aa_tv_user_name));
        assertNull("a touch reached the row under 暂无数据", SettingScreensTest.nextStarted());
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000041");
        Finger.tap(control(list, a));
        Backend.until("followed again", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // A list rebuilt from the same intent shows a again and no b; a still follows me, so his
        // control is 互相关注 again.
        RecyclerView again = Robolectric.buildActivity(MyAllConcernActivity.class, opened).setup().get().findViewById(R.id.recyclerView);
        Finger.until("my one follow", () -> Finger.row(again, "u" + a) != null && Finger.row(again, "u" + b) == null);
        assertEquals("互相关注", control(again, a).getText().toString());
        MyFansActivity back = myFans("13800000042");
        // The header count is read from the parent of the number view, so its label and number are
        // read together as one string.
        View all = (View) back.findViewById(R.id.adapter_bean_vermicelli_tv_all_num).getParent(), cover = back.findViewById(R.id.low_cover);
        RecyclerView rows = back.findViewById(R.id.recyclerView);
        Finger.until("me under 全部粉丝(1)", () -> "全部粉丝(1)".equals(MineCentreTest.words(all)) && !cover.isShown()
                && rows.getChildCount() == 2 && MineCentreTest.words(rows.getChildAt(1)).startsWith("u" + me));
    }

    /** From my follows, two users' pages, each one's 关注 and 粉丝: one I follow reads 已关注 (in both sections), one I don't 关注, my own row nothing. */
    @Test
    public void hisFollowsAndFansShowWhomIFollow() throws Exception {
        int me = user("13800000101"), x = user("13800000102"), y = user("13800000103");
        // a follows x, y and me; b follows x, y, me and a; the lines below add a→b, x→a, x→b, y→a,
        // y→b and me→a, b, x, so both of a's lists and both of b's lists contain x, y, me and the
        // partner.
        int a = user("13800000104", x, y, me), b = user("13800000105", x, y, me, a);
        user("13800000104", b);
        user("13800000102", a, b);
        user("13800000103", a, b);
        user("13800000101", a, b, x);
        Intent opened = MineCentreTest.tap(MineCentreTest.mineTabOfMain("13800000101").findViewById(R.id.ll_concern_num));
        RecyclerView mine = Robolectric.buildActivity(MyAllConcernActivity.class, opened).setup().get().findViewById(R.id.recyclerView);
        for (int other : new int[] {a, b}) {
            int partner = other == a ? b : a;
            Finger.until("his row", () -> Finger.row(mine, "u" + other) != null);
            UserMainPageActivity page = Robolectric.buildActivity(UserMainPageActivity.class,
                    MineCentreTest.tap(Finger.row(mine, "u" + other).findViewById(R.id.adapter_aa_tv_user_name))).setup().get();
            Backend.until("his page", () -> ("u" + other).equals(((TextView) page.findViewById(R.id.other_people_user_name)).getText().toString()));
            for (int list : new int[] {R.id.other_people_user_gb, R.id.mine_yes_logon_bean_vermicelli}) {
                assertEquals(list == R.id.other_people_user_gb ? "关注" : "粉丝", ((TextView) page.findViewById(list)).getText().toString());
                RecyclerView sections = Robolectric.buildActivity(HisConcernOrFansActivity.class, MineCentreTest.tap(page.findViewById(list)))
                        .setup().get().findViewById(R.id.recyclerView);
                // The partner appearing in the first section, the common one, shows the page has
                // loaded.
                Finger.until("his first rows", () -> sections.getChildCount() > 0
                        && Finger.row(sections.getChildAt(0).findViewById(R.id.rv_common_concern), "u" + partner) != null);
                Map<Integer, List<String>> read = controls(sections, x, partner, y, me);
                assertEquals(Arrays.asList("已关注", "已关注"), read.get(x));
                assertEquals(Arrays.asList("已关注", "已关注"), read.get(partner));
                assertEquals(Arrays.asList("关注"), read.get(y));
                assertEquals(Arrays.asList(""), read.get(me));
            }
        }
    }

    /** From my follows, two users' pages: back and more show their pictures; more opens the share dialog with his link, back closes the page. */
    @Test
    public void hisPagesBackAndMoreShowPicturesAndWork() throws Exception {
        int a = user("13800000141"), b = user("13800000142");
        // 13800000143 follows a and b and stays signed in for the screens below.
        user("13800000143", a, b);
        UserInfoControl.setUserAuthStatus(1); // identity verified: more shares
        RecyclerView mine = Robolectric.buildActivity(MyAllConcernActivity.class, MineCentreTest.tap(MineCentreTest.mineTabOfMain("13800000143")
                .findViewById(R.id.ll_concern_num))).setup().get().findViewById(R.id.recyclerView);
        for (int other : new int[] {a, b}) {
            Finger.until("his row", () -> Finger.row(mine, "u" + other) != null);
            UserMainPageActivity page = Robolectric.buildActivity(UserMainPageActivity.class,
                    MineCentreTest.tap(Finger.row(mine, "u" + other).findViewById(R.id.adapter_aa_tv_user_name))).setup().get();
            Backend.until("his page", () -> ("u" + other).equals(((TextView) page.findViewById(R.id.other_people_user_name)).getText().toString()));
            ImageView back = page.findViewById(R.id.iv_back), more = page.findViewById(R.id.iv_more);
            Finger.assertShownApart(back, more);
            assertTrue("their pictures", back.getDrawable() != null && more.getDrawable() != null);
            Finger.tap(more);
            ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
            // mShareBean is read by reflection and then polled until its share bean has arrived
            // from the backend.
            GfanShareBean shared = ReflectionHelpers.getField(share, "mShareBean");
            Backend.until("his share link", () -> shared.getShareBean() != null);
            // The shared link ends with the visited user's id.
            assertEquals("https://h5.example/share/3/" + other, shared.getShareBean().getUrl());
            Finger.tap(share.findViewById(R.id.tv_share_cancel));
            Finger.tap(back);
            assertTrue("the page closed", page.isFinishing());
        }
    }

    /** My fans, for two users: the header names its counts, 互相关注 (the fans I follow back) and 全部粉丝; of four mutual fans it lists three, 查看更多 all four. */
    @Test
    public void myFansHeaderNamesItsCounts() throws Exception {
        int p = user("13800000151"), q = user("13800000152");
        // x and y follow p and q, r and s follow q; then p follows x back and q follows all four,
        // giving p 2 fans with 1 mutual and q 4 fans with 4 mutual.
        int x = user("13800000153", p, q), y = user("13800000154", p, q), r = user("13800000155", q), s = user("13800000156", q);
        user("13800000151", x);
        user("13800000152", x, y, r, s);
        MyFansActivity fans = null;
        for (String[] me : new String[][] {{"13800000151", "全部粉丝(2)", "互相关注(1)"}, {"13800000152", "全部粉丝(4)", "互相关注(4)"}}) {
            fans = myFans(me[0]);
            View all = (View) fans.findViewById(R.id.adapter_bean_vermicelli_tv_all_num).getParent();
            View mutual = (View) fans.findViewById(R.id.user_all_attention_tv_num).getParent();
            Finger.until("the header's counts", () -> me[1].equals(MineCentreTest.words(all)) && me[2].equals(MineCentreTest.words(mutual)));
            Finger.scrollTo(mutual); // each whole on the screen
            Finger.scrollTo(all);
        }
        // After the loop, fans is q's page: its mutual section lists three of q's four mutual
        // fans, and 查看更多 opens all four.
        assertEquals(3, ((RecyclerView) fans.findViewById(R.id.adapter_bean_vermicelli_rv_each_other)).getChildCount());
        RecyclerView more = Robolectric.buildActivity(EachOtherActivity.class, MineCentreTest.tap(fans.findViewById(R.id.adapter_bean_vermicelli_tv_look_more)))
                .setup().get().findViewById(R.id.recyclerView);
        Finger.until("all four", () -> ((BaseQuickAdapter<?, ?>) more.getAdapter()).getData().size() == 4);
    }

    /** 我的粉丝 of this user, opened by a touch on the mine tab's 粉丝. */
    private static MyFansActivity myFans(String phone) throws Exception {
        return Robolectric.buildActivity(MyFansActivity.class, MineCentreTest.tap(MineCentreTest.mineTabOfMain(phone).findViewById(R.id.ll_fans_num))).setup().get();
    }

    /** What the follow controls read on each row of these users, section by section, as a finger scrolls down his follows or fans. */
    private static Map<Integer, List<String>> controls(RecyclerView sections, int... users) {
        // Each section child holds its own nested list; a row is read once per section, keyed by
        // adapter position and user, so rows seen again after a drag are not counted twice.
        // Visible control texts are joined, giving an empty string when none shows. The scan stops
        // once the list can't scroll further down, and fails after 40 drags of 100.
        Map<Integer, List<String>> read = new HashMap<>();
        Set<String> rows = new HashSet<>();
        for (int drags = 0; ; drags++) {
            for (int i = 0; i < sections.getChildCount(); i++)
                for (int user : users) {
                    View row = Finger.row(sections.getChildAt(i).findViewById(R.id.rv_common_concern), "u" + user);
                    if (row == null || !rows.add(sections.getChildAdapterPosition(sections.getChildAt(i)) + ":" + user)) continue;
                    String shown = "";
                    for (int id : new int[] {R.id.adapter_aa_tv_each_other_attention, R.id.adapter_aa_tv_no_attention, R.id.adapter_aa_tv_attention})
                        if (row.findViewById(id).getVisibility() == View.VISIBLE) shown += ((TextView) row.findViewById(id)).getText();
                    read.computeIfAbsent(user, k -> new ArrayList<>()).add(shown);
                }
            if (!sections.canScrollVertically(1)) return read;
            assertTrue("his list never ends", drags < 40);
            Finger.drag(sections, -100);
        }
    }

    /** The one control the row of this user shows: 互相关注, 已关注 or 关注. */
    private static TextView control(RecyclerView list, int user) {
        // Checks the three controls in a fixed order and returns the first visible one, or null
        // when none is visible; the user's row must already be laid out.
        View row = Finger.row(list, "u" + user);
        for (int id : new int[] {R.id.adapter_aa_tv_each_other_attention, R.id.adapter_aa_tv_no_attention, R.id.adapter_aa_tv_attention})
            if (row.findViewById(id).getVisibility() == View.VISIBLE) return row.findViewById(id);
        return null;
    }

    /** The prompt a touch on 已关注 shows, its question and its 确定 and 取消 apart on the screen. */
    private static Dialog unfollowPrompt(View followed) {
        Finger.tap(followed);
        // Of the dialogs shown, the last RaffleDialog is taken as the prompt.
        Dialog prompt = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof RaffleDialog) prompt = shown; // a page's pop-up ad may show after it
        TextView question = prompt.findViewById(R.id.title), ok = prompt.findViewById(R.id.submit), cancel = prompt.findViewById(R.id.cancel);
        Finger.assertShownApart(question, cancel, ok);
        assertEquals("确定不再关注?", question.getText().toString());
        assertEquals("确定", ok.getText().toString());
        assertEquals("取消", cancel.getText().toString());
        return prompt;
    }

    private static void exchange(int gcoin) {
        // A GChangePresenter on a recorded IView exchanges this many gcoins for the user currently
        // signed in and waits for onSuccessGetGBChange before returning.
        Backend.View<GChangeContacts.IView> change = new Backend.View<>(GChangeContacts.IView.class);
        GChangePresenter presenter = new GChangePresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(change.view);
        Map<String, Object> params = new HashMap<>();
        params.put("gcoin", gcoin);
        presenter.getGBChange(params);
        change.await("onSuccessGetGBChange");
    }

    @Test
    public void ranksUsersByTheirJewels() throws Exception {
        // 13800000031 exchanges 10 gcoins and 13800000032 exchanges 1; the page is opened as the
        // second user, whose place is 2 behind the first.
        user("13800000031");
        exchange(10);
        user("13800000032");
        exchange(1);
        JewelRankingNewActivity activity = Robolectric.buildActivity(JewelRankingNewActivity.class).setup().get();
        TextView mine = activity.findViewById(R.id.jewel_ranking_tv_my_ranking);
        Backend.until("my place", () -> "我的排名：2".equals(mine.getText().toString()));
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        JewelRankingNewBean.RankingVOListBean first = (JewelRankingNewBean.RankingVOListBean) ((JacenRecyclerViewAdapter<?>) rows.getAdapter()).getList().get(0);
        // The top row holds 100 jewels, the amount the test expects for the 10-gcoin exchange.
        assertEquals(100, first.getJewel());
        assertEquals(0, first.getIViewItemType());
        for (int i = 0; i < 2; i++) Finger.scrollTo(rows.getLayoutManager().findViewByPosition(i)); // each row whole
        TextView detail = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_goto_detail);
        assertEquals("详情", detail.getText().toString());
        SettingScreensTest.readyToRoute();
        // A touch on 详情 must start PublicWebViewActivity.
        assertEquals(PublicWebViewActivity.class.getName(), Backend.opened(() -> Finger.tap(detail)).getComponent().getClassName());
    }

    /** On a small screen, from the mine tab: my follow's page, his 关注, 共同关注's 更多: each row whole with only 已关注, which unfollows by
     * 确定; then 关注 follows again. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void commonFollowsMoreRowsShowOnlyFollowed() throws Exception {
        int[] common = {user("13800000131"), user("13800000132"), user("13800000133"), user("13800000134")};
        int other = user("13800000135", common);
        user("13800000136", other);
        for (int c : common) MineCentreTest.follow(c);
        RecyclerView mine = Robolectric.buildActivity(MyAllConcernActivity.class, MineCentreTest.tap(MineCentreTest.mineTabOfMain("13800000136")
                .findViewById(R.id.ll_concern_num))).setup().get().findViewById(R.id.recyclerView);
        Finger.until("my follow", () -> Finger.row(mine, "u" + other) != null);
        UserMainPageActivity page = Robolectric.buildActivity(UserMainPageActivity.class, MineCentreTest.tap(Finger.row(mine, "u" + other))).setup().get();
        // The follow count reading 4 shows his page has loaded.
        Backend.until("his page", () -> "4".equals(((TextView) page.findViewById(R.id.other_people_user_gb_num)).getText().toString()));
        RecyclerView sections = Robolectric.buildActivity(HisConcernOrFansActivity.class, MineCentreTest.tap(page.findViewById(R.id.other_people_user_gb_num)))
                .setup().get().findViewById(R.id.recyclerView);
        Finger.until("查看更多", () -> sections.getChildCount() > 0 && sections.getChildAt(0).findViewById(R.id.tv_look_more).isShown());
        assertEquals("查看更多", ((TextView) sections.getChildAt(0).findViewById(R.id.tv_look_more)).getText().toString());
        RecyclerView rows = Robolectric.buildActivity(HisConcernOrFansMoreActivity.class, MineCentreTest.tap(sections.getChildAt(0).findViewById(R.id.tv_look_more)))
                .setup().get().findViewById(R.id.recyclerView);
        Finger.until("the four common follows", () -> rows.getAdapter().getItemCount() == 4);
        for (int c : common) { // the rows in his order, each scrolled to whole: its name, its fans, 已关注 alone
            // Drags up to 20 times by 100 until the row appears, failing otherwise.
            for (int drags = 0; Finger.row(rows, "u" + c) == null; drags++) {
                assertTrue("not reached: u" + c, drags < 20);
                Finger.drag(rows, -100);
            }
            Finger.scrollTo(Finger.row(rows, "u" + c));
            // The row's words join name, fan count and control, so u plus the id, then 2粉丝, then
            // 已关注, with no other control shown.
            assertEquals("u" + c + "2粉丝已关注", MineCentreTest.words(Finger.row(rows, "u" + c)));
        }
        // common[3] is unfollowed through the prompt's 确定, then followed again by tapping the same
        // control once it reads 关注.
        Finger.tap(unfollowPrompt(control(rows, common[3])).findViewById(R.id.submit));
        Backend.until("unfollowed", () -> "关注".equals(control(rows, common[3]).getText().toString()));
        Finger.tap(control(rows, common[3]));
        Backend.until("followed again", () -> "已关注".equals(control(rows, common[3]).getText().toString()));
    }
}
