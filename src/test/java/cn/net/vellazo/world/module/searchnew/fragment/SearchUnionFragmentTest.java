/*
 * Runs one scenario under Robolectric against the test backend. Two users each create a guild
 * whose name contains 溪谷, and only the first guild gets two posts; a third user then reads the
 * guilds page card, searches for 溪谷 from that page, joins the first guild from its search row and
 * searches again. Followers and posts must agree between the search row, the 全部公会 card and the
 * guild's own page. The backend runs for the whole class, and the auth status the test raises is
 * reset before the backend stops. The two helpers read text from the card and from a search row.
 */
package cn.net.vellazo.world.module.searchnew.fragment;

import static cn.net.vellazo.world.Finger.row;
import static cn.net.vellazo.world.Finger.scrollTo;
import static cn.net.vellazo.world.Finger.tap;
import static cn.net.vellazo.world.Finger.until;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.createAGuild.mvp.CreateAGuildPresenterTest;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.newcircle.UnionNewCircleActivity;
import cn.net.vellazo.world.module.search.activity.SearchResultActivityTest;
import cn.net.vellazo.world.module.searchnew.activity.SearchActivity;
import cn.net.vellazo.world.module.searchnew.activity.SearchResultActivity;
import cn.net.vellazo.world.module.union.activity.OtherUnionActivity;
import cn.net.vellazo.world.module.union.fragment.UnionFragment;
import cn.net.vellazo.world.module.union.fragment.UnionFragmentTest;
import cn.net.vellazo.world.utils.RouterUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A guild search from the guilds page's search: each guild's row reads its followers and its posts, a user who joins
 * one from its row counts there on the next search, and the 全部公会 card and the guild's page read the same counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class SearchUnionFragmentTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before the test, so the sign-ins, posts and searches below reach a running
        // backend.
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        // Puts back the auth status the test set to 1, so it is not left verified for what runs
        // after this class.
        UserInfoControl.setUserAuthStatus(0);
        Backend.stop();
    }

    @Test
    public void eachFoundGuildReadsItsFollowersAndPostsAsItsCardAndPageDo() throws Exception {
        // Called first because every page below is reached through routing: the search icon, a
        // search row and a router link.
        SettingScreensTest.readyToRoute();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700004911");
        // brook keeps the new guild's id; the two posts go into it, and the same id opens its page
        // by link at the end.
        int brook = CreateAGuildPresenterTest.create(ctx, "溪谷公会");
        Backend.post(ctx, "溯溪路线", brook);
        Backend.post(ctx, "瀑布合影", brook);
        Backend.signIn(ctx, "13700004912"); // one guild a user
        // Shares the search term 溪谷 but gets no posts, so it gives the 0个动态 row that must stay
        // unchanged.
        CreateAGuildPresenterTest.create(ctx, "溪谷远征团");
        Backend.signIn(ctx, "13700004913");
        // This third user owns no guild and is the one who searches and joins. At the start each
        // guild shows 1人关注, the count with only its creator.
        UserInfoControl.setUserAuthStatus(1); // identity verified, as joining asks
        UnionFragment guilds = UnionFragmentTest.shown();

        RecyclerView list = guilds.getView().findViewById(R.id.mRecyclerView);
        // card reads the list's first child, so the test waits until at least one child is laid
        // out.
        Backend.until("the 全部公会 card, headed by the first guild", () -> list.getChildCount() > 0);
        assertEquals("溪谷公会", card(list, R.id.mUnionNameTv));
        assertEquals("1人关注", card(list, R.id.mUnionAttentionTv));
        assertEquals("2个动态", card(list, R.id.mUnionArticleTv));

        // Robolectric does not launch a started activity, so the Intent caught from the tap is
        // built into SearchActivity by hand.
        Intent search = Backend.opened(() -> tap(guilds.getView().findViewById(R.id.iv_main_search)));
        SearchActivity box = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        box.searchEt.setText("溪谷");
        // Sending the IME search action on the box is what starts the result page; its Intent
        // builds it.
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class,
                Backend.opened(() -> box.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH))).setup().get();
        RecyclerView found = SearchResultActivityTest.list(page, SearchUnionFragment.class);
        until("both guilds", () -> row(found, "溪谷公会") != null && row(found, "溪谷远征团") != null);
        // One field holds both counts, separated by four spaces, so the whole text is compared.
        assertEquals("1人关注    2个动态", counts(row(found, "溪谷公会")));
        assertEquals("1人关注    0个动态", counts(row(found, "溪谷远征团")));

        Intent opened = Backend.opened(() -> tap(row(found, "溪谷公会")));
        UnionNewCircleActivity joining = Robolectric.buildActivity(UnionNewCircleActivity.class, opened).setup().get();
        TextView join = joining.findViewById(R.id.tv_add_circle), members = joining.findViewById(R.id.tv_number);
        // The button is tapped only once it is visible and shows the join label.
        Backend.until("join button", () -> "加入公会".equals(join.getText().toString()) && join.isShown());
        tap(join);
        // The member count going from 1 to 2 of 50 marks the join as done before the search runs
        // again.
        Backend.until("joined", () -> "2/50成员 >".equals(members.getText().toString()));
        // Searches again on the same result page, so found is the same RecyclerView, refilled in
        // place.
        page.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Polls because the new rows arrive later. Only the followers of the joined guild go to 2;
        // its posts stay at 2.
        until("the joined guild's followers", () -> row(found, "溪谷公会") != null && "2人关注    2个动态".equals(counts(row(found, "溪谷公会"))));
        assertEquals("1人关注    0个动态", counts(row(found, "溪谷远征团")));

        // The guilds fragment shown before the search is reused, so its card must reach 2人关注
        // without being reopened.
        Backend.until("the card's followers", () -> "2人关注".equals(card(list, R.id.mUnionAttentionTv)));
        assertEquals("2个动态", card(list, R.id.mUnionArticleTv));
        scrollTo(list.getChildAt(0).findViewById(R.id.mUnionAttentionTv));
        scrollTo(list.getChildAt(0).findViewById(R.id.mUnionArticleTv));

        // Opens the guild's own page by a router link, with brook as socailtyId.
        Intent other = Backend.opened(() -> RouterUtils.getInstance().intentNoEncryptionPage("gfan://app?page=gfan_other_union&socailtyId=" + brook));
        OtherUnionActivity guildPage = Robolectric.buildActivity(OtherUnionActivity.class, other).setup().get();
        TextView pagePosts = guildPage.findViewById(R.id.mUnionArticleTv);
        Backend.until("the guild's page", () -> "2个动态".equals(pagePosts.getText().toString()));
        scrollTo(pagePosts);
    }

    // Reads a view from the list's first child, the 全部公会 card; with an empty list getChildAt
    // returns null and this throws, so callers wait for children first.
    private static String card(RecyclerView guilds, int id) {
        return ((TextView) guilds.getChildAt(0).findViewById(id)).getText().toString();
    }

    // In a search row, gameTimeTv holds the combined followers-and-posts text.
    private static String counts(View row) {
        return ((TextView) row.findViewById(R.id.gameTimeTv)).getText().toString();
    }
}
