/*
 * Opens the older search's result page from a page link, with MainActivity built first, and builds
 * each captured intent into the next activity by hand. The helpers do the shared work: opened
 * turns a link into a live page, list waits for a tab's fragment to have a view, and width reads a
 * star bar's set width. The product test goes in a fixed order. One user sends a review through
 * the presenter, and a second user finds the product and opens its circle and rating page. That
 * user then writes a review on the publish page, and the rating page is checked for the combined
 * results.
 */
package cn.net.vellazo.world.module.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.module.circle.activity.CircleDetailActivity;
import cn.net.vellazo.world.module.circle.activity.ProductCircleActivity;
import cn.net.vellazo.world.module.circle.activity.ProductCircleCommentActivity;
import cn.net.vellazo.world.module.circle.activity.ProductPublishActivity;
import cn.net.vellazo.world.module.circle.mvp.ProductPublishContentContacts;
import cn.net.vellazo.world.module.circle.mvp.ProductPublishPresenter;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.search.fragment.SearchArticleFragment;
import cn.net.vellazo.world.module.search.fragment.SearchProductFragment;
import cn.net.vellazo.world.module.search.fragment.SearchSynFragment;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The older search's result page (opened by its page link; no screen opens it) against the backend stand-in: a found
 * post opens its page from 综合 and from 文章; 产品 finds the products by name, one opens its product circle, whose rating
 * page shows the grade, star bars and tags of the reviews two users sent, and the user's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class SearchResultActivityTest {

    // Backend runs once for the whole class and is stopped after all tests, so data created in one
    // test stays for the next.
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** ARouter pointed at this test's application, ButterKnife's clicks on, the last route 500 ms ago. */
    @Before
    public void readyToRoute() throws Exception {
        SettingScreensTest.readyToRoute();
    }

    /** From MainActivity, signed in: the result page its page link opens. */
    private static SearchResultActivity opened(String link) throws Exception {
        // A main activity is created first, so routing starts from a running app screen.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Backend.opened returns the Intent that routing starts, rather than a running activity.
        Intent page = Backend.opened(() -> RouterUtils.getInstance().intentNoEncryptionPage(link));
        // Robolectric does not create the started activity itself, so the captured intent is built
        // into the page here.
        return Robolectric.buildActivity(SearchResultActivity.class, page).setup().get();
    }

    /** The list of a result page's tab of this kind, once shown. */
    public static RecyclerView list(FragmentActivity page, Class<? extends Fragment> tab) {
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the found fragment back out.
        Fragment[] shown = new Fragment[1];
        // Only a fragment of the given class that already has a view counts. One that has been
        // added but not yet given a view is skipped.
        Backend.until(tab.getSimpleName(), () -> (shown[0] = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> tab.isInstance(f) && f.getView() != null).findFirst().orElse(null)) != null);
        // The cast assumes the tab class extends BaseRecycleViewFragment. Any other class would
        // throw ClassCastException here.
        return ((BaseRecycleViewFragment<?, ?, ?, ?>) shown[0]).mRecyclerView;
    }

    @Test
    public void aFoundPostOpensItsPageFromTheAllAndArticleTabs() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700004801");
        int first = Backend.post(ctx, "旧搜索之一", 5);
        int second = Backend.post(ctx, "旧搜索之二", 6);
        // The keyword 旧搜索 is the shared prefix of both post titles, so both posts should appear in
        // each tab.
        SearchResultActivity page = opened("gfan://app?page=search_result_page&keyWord=旧搜索");

        RecyclerView all = list(page, SearchSynFragment.class);
        Finger.until("综合's posts", () -> Finger.row(all, "旧搜索之一") != null && Finger.row(all, "旧搜索之二") != null);
        // The default of 0 makes a missing circle_detail_id extra fail the comparison with the
        // first post's id.
        Intent post = Backend.opened(() -> Finger.tap(Finger.row(all, "旧搜索之一")));
        assertEquals(CircleDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(first, post.getIntExtra("circle_detail_id", 0));

        Finger.frames(page.getWindow().getDecorView(), 1000); // the tab strip's scroll moves on as it is drawn
        // The tab layout's first child is the row of tab views, and the 文章 tab is found in it by
        // its text.
        Finger.tap(Finger.row((ViewGroup) ((ViewGroup) page.findViewById(R.id.xTabLayout)).getChildAt(0), "文章"));
        RecyclerView articles = list(page, SearchArticleFragment.class);
        Finger.until("文章's posts", () -> Finger.row(articles, "旧搜索之一") != null && Finger.row(articles, "旧搜索之二") != null);
        Finger.frames(page.getWindow().getDecorView(), 1000); // the pager's page slides in as it is drawn
        post = Backend.opened(() -> Finger.tap(Finger.row(articles, "旧搜索之二")));
        assertEquals(CircleDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(second, post.getIntExtra("circle_detail_id", 0));
    }

    @Test
    public void aFoundProductOpensItsCircleWhoseRatingPageShowsTheReviewsSent() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700004802"); // another user's review: 5 stars, 流畅 and 续航久
        // The first review goes straight through the presenter with a mocked view, not through
        // screens. It waits for onPublishSuccess before the next sign-in, so the review is
        // recorded under the first user.
        Backend.View<ProductPublishContentContacts.IView> sent = new Backend.View<>(ProductPublishContentContacts.IView.class);
        ProductPublishPresenter review = new ProductPublishPresenter(ctx);
        review.attachView(sent.view);
        Map<String, Object> five = new HashMap<>();
        five.put("product_id", 1);
        five.put("grade", 10);
        five.put("content", "很好用的手机");
        five.put("appraise_tag_ids", Arrays.asList(11, 12));
        review.publishContent(five);
        sent.await("onPublishSuccess");

        Backend.signIn(ctx, "13700004803");
        // The link carries position=1, and unlike the first test no tab is tapped before the
        // product list is looked up.
        SearchResultActivity page = opened("gfan://app?page=search_result_page&keyWord=星河&position=1");
        RecyclerView products = list(page, SearchProductFragment.class);
        Finger.until("产品's products", () -> Finger.row(products, "星河手机") != null && Finger.row(products, "星河平板") != null);
        Intent circle = Backend.opened(() -> Finger.tap(Finger.row(products, "星河手机")));
        assertEquals(ProductCircleActivity.class.getName(), circle.getComponent().getClassName());
        ProductCircleActivity product = Robolectric.buildActivity(ProductCircleActivity.class, circle).setup().get();
        ViewPager categories = product.findViewById(R.id.circle_main_view_pager);
        // The circle's category pager gets its adapter only after loading, so the first tab title
        // is read only once an adapter exists.
        Backend.until("its circle's tabs", () -> categories.getAdapter() != null);
        assertEquals("开箱", categories.getAdapter().getPageTitle(0).toString());

        Intent rating = Backend.opened(() -> Finger.tap(product.findViewById(R.id.product_circle_rl_rate)));
        ActivityController<ProductCircleCommentActivity> c = Robolectric.buildActivity(ProductCircleCommentActivity.class, rating).setup();
        ProductCircleCommentActivity grades = c.get();
        TextView grade = grades.findViewById(R.id.product_circle_comment_tv_rate);
        Backend.until("the grade of one review", () -> "10.0".equals(grade.getText().toString()));
        // this user's review, by touches on 写点评's page: 3 stars and 流畅
        Intent write = Backend.opened(() -> Finger.tap(grades.findViewById(R.id.product_circle_comment_rl_comment)));
        // Pause and resume bracket the publish page as they would when one activity covers
        // another, so anything the rating page does on resume runs before the new grade is
        // awaited.
        c.pause();
        ProductPublishActivity publish = Robolectric.buildActivity(ProductPublishActivity.class, write).setup().get();
        RecyclerView tags = publish.findViewById(R.id.product_publish_rv);
        Finger.until("the tags offered", () -> Finger.row(tags, "流畅") != null);
        Finger.tap(Finger.row(tags, "流畅"));
        ((RatingBar) publish.findViewById(R.id.product_publish_rating_bar)).setRating(3);
        ((EditText) publish.findViewById(R.id.product_publish_et)).setText("续航一般般");
        Finger.tap(publish.findViewById(R.id.product_publish_btn));
        // The publish page finishing marks the review as sent.
        Backend.until("the review sent", publish::isFinishing);
        c.resume();

        // 8.0 is the mean of the two grades. The 5 stars counted as 10 and the 3 stars as 6, and
        // (10 + 6) / 2 = 8.0.
        Backend.until("the grade of both reviews", () -> "8.0".equals(grade.getText().toString()));
        // Each bar's width is its share of the track. One of two reviews gives half, so at a
        // density of 1 the track is 150 and the five- and three-star bars are each 75.
        int track = ScreenTools.dip2px(grades, 150); // the star bars: one review of 5 stars, one of 3
        assertEquals(Arrays.asList(track / 2, 0, track / 2, 0, 0), Arrays.asList(width(grades, R.id.product_circle_comment_view_five),
                width(grades, R.id.product_circle_comment_view_four), width(grades, R.id.product_circle_comment_view_three),
                width(grades, R.id.product_circle_comment_view_two), width(grades, R.id.product_circle_comment_view_one)));
        RecyclerView named = grades.findViewById(R.id.product_circle_comment_rv);
        // 流畅 was picked in both reviews and 续航久 in one. 拍照清晰, picked in neither, is matched
        // without a count.
        Finger.until("the tags", () -> Finger.row(named, "流畅(2)") != null && Finger.row(named, "续航久(1)") != null
                && Finger.row(named, "拍照清晰") != null);
        assertEquals("续航一般般", ((TextView) grades.findViewById(R.id.product_circle_comment_tv_desc)).getText().toString());
        // The user's own review was just sent, so its time reads as 刚刚.
        assertEquals("刚刚", ((TextView) grades.findViewById(R.id.product_circle_comment_tv_time)).getText().toString());
        Finger.scrollTo(grades.findViewById(R.id.product_circle_comment_tv_desc));
        assertFalse(grades.findViewById(R.id.product_circle_comment_rl_comment).isShown()); // reviewed: no 写点评
    }

    // Reads the width set in the layout params, so the bar check needs no measure or layout pass.
    private static int width(ProductCircleCommentActivity page, int bar) {
        return page.findViewById(bar).getLayoutParams().width;
    }
}
