/*
 * Central page navigation for the app, held as a lazily created singleton. Most methods build an
 * ARouter postcard from a route constant, attach the extras the target page reads under fixed key
 * names, and navigate. Links enter through intentPage: it can demand login, decrypts links that
 * carry the in-app prefix, and hands the plain address to dispatch. dispatch reads the page query
 * parameter and either calls a typed method below, routes the page name as a path, or opens the
 * web view. MainActivity tabs and the user center are started with plain Intents, and several
 * publishing screens return results under the request codes declared first.
 */
package cn.net.vellazo.world.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.common.ARouterConstants;
import cn.net.vellazo.world.common.ThirdContacts;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.UserMainPageActivity;
import cn.net.vellazo.world.module.publish.PublishSource;
import cn.net.vellazo.world.module.start.MainActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面跳转：按 ARouterConstants 中的路由地址打开页面，参数名与目标页面注入的字段一致
 */
public class RouterUtils {

    /**
     * startActivityForResult 的请求码，与各发帖页 onActivityResult 中的分支对应
     */
    public static final int REQUEST_SELECT_CIRCLE = 90;
    /**
     * The request codes are distinct values, except that launchSelectCircle(Context, …) and
     * launchSelectGame both use REQUEST_SELECT_CIRCLE, so results from either arrive under the
     * same code.
     */
    public static final int REQUEST_POST_ABOUT = 93;
    public static final int REQUEST_POST_LINK = 94;
    public static final int REQUEST_TOPIC_SEARCH = 95;
    public static final int REQUEST_PUBLISH_LINK = 1002;
    public static final int REQUEST_ATTENTION_LIST = 1003;
    /**
     * Unlike the other codes, this one comes back to a Fragment's onActivityResult, through
     * launchSelectCity.
     */
    public static final int REQUEST_SELECT_CITY = 1001;
    /**
     * Used by launchVideoPlay; the caller must be an Activity to receive it.
     */
    public static final int REQUEST_VIDEO_PLAY = 89;

    /**
     * 站内路由链接：固定 25 个字符的前缀，后面是加密的页面地址（见 MineBottomMyOrderAdapter）
     */
    public static final String ROUTER_URL_PREFIX = "https://app.example/go?p=";

    /**
     * 解密后的页面地址中，page 参数指定页面，其余参数为页面所需的 id
     */
    private static final String PAGE = "page";

    /**
     * MainActivity 中“我的”TAB 的下标
     */
    private static final int TAB_MINE = 4;
    /**
     * Used by intentMainGroupChat; the circle tab index comes from MainActivity.TAB_CIRCLE instead
     * of a constant here.
     */
    private static final int TAB_MESSAGE = 3;

    /**
     * Holder is only loaded when getInstance first touches it, and the JVM initializes a class
     * once, so exactly one instance is created lazily without any locking.
     */
    private static final class Holder {
        private static final RouterUtils INSTANCE = new RouterUtils();
    }

    public static RouterUtils getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Private, so Holder is the only place an instance is created.
     */
    private RouterUtils() {
    }

    /**
     * Every route-based method goes through here, so ARouter has to be initialized before any of
     * them is called.
     */
    private Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    // ------------------------------------------------------------------ 链接分发

    /**
     * 站内路由链接先解密再按 page 分发；其余 http 链接用应用内浏览器打开
     */
    public void intentPage(String url) {
        // No extras and no login check.
        intentPage(url, null, false);
    }

    /**
     * needLogin 为 true 时未登录先去登录，不打开链接
     */
    public void intentPage(String url, boolean needLogin) {
        // The same as the three-argument form with no extras.
        intentPage(url, null, needLogin);
    }

    /**
     * extras 随路由交给目标页面
     */
    public void intentPage(String url, Bundle extras, boolean needLogin) {
        // A null or empty link does nothing, and it does not trigger the login prompt either.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The login check comes before any decryption. A logged-out user with needLogin set only
        // gets the login page, and this code does not reopen the link after login.
        if (needLogin && !UserInfoControl.isLogin()) {
            launchLogin();
            return;
        }
        // Only links that start with exactly this prefix are decrypted; other web links and plain
        // addresses that already carry a page parameter go to dispatch unchanged.
        if (url.startsWith(ROUTER_URL_PREFIX)) {
            // Everything after the prefix is the cipher text. Spaces are turned back into '+'
            // first so that text whose '+' signs became spaces still decrypts. If decryption gives
            // null or an empty string, dispatch returns without navigating.
            String encrypted = url.substring(ROUTER_URL_PREFIX.length()).replaceAll(" ", "+");
            dispatch(SecretUtil.ase_decrypt(encrypted, ThirdContacts.AES_KEY), extras);
        } else {
            // Plain web links reach dispatch and, having no page parameter, open in the web view
            // with extras attached.
            dispatch(url, extras);
        }
    }

    /**
     * 未加密的页面地址：带 page 参数的按页面分发，否则当作网页打开
     */
    public void intentNoEncryptionPage(String url) {
        // Skips the login check and decryption. A link starting with ROUTER_URL_PREFIX passed here
        // carries its data under p, not page, so it opens in the web view as it is.
        dispatch(url, null);
    }

    /**
     * Takes a decrypted or plain address and chooses one of three outcomes: no page parameter
     * opens a browser, a known page value calls a typed method, and any other page value is routed
     * by path.
     */
    private void dispatch(String url, Bundle extras) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        // getQueryParameter throws UnsupportedOperationException on opaque URIs such as mailto:
        // links, so those are treated as having no page and open in the web view.
        String page = uri.isHierarchical() ? uri.getQueryParameter(PAGE) : null;
        if (TextUtils.isEmpty(page)) {
            // 带商品的链接在商城浏览器中打开
            boolean shop = extras != null && extras.containsKey("shopBean");
            // The shop browser is chosen only when extras contain a shopBean key; otherwise the
            // general web view opens.
            Postcard postcard = build(shop ? ARouterConstants.GFAN_SHOP_WEB_VIEW : ARouterConstants.GFAN_WEB_VIEW);
            if (extras != null) {
                // Extras go on first and the url string after, so a url key inside extras is
                // replaced by the link itself.
                postcard.with(extras);
            }
            postcard.withString("url", url).navigation();
            return;
        }
        // Example: a query of page=thread&id=12&link_mode=m calls
        // ThreadDetailUtils.gotoThreadDetail("m", 12, false, false), and page=main&tab=4 opens
        // MainActivity on the tab with index 4.
        switch (page) {
            case "circle":
                // Every id here comes from intParam, so a missing or non-numeric id opens the page
                // for id 0 rather than failing.
                circleMain(intParam(uri, "id"));
                break;
            case "union":
                unionDetailMain(intParam(uri, "id"));
                break;
            case "thread":
                ThreadDetailUtils.gotoThreadDetail(uri.getQueryParameter("link_mode"), intParam(uri, "id"), false, false);
                break;
            case "topic":
                gotoTopicMainPage(intParam(uri, "id"));
                break;
            case "user":
                otherPeople(intParam(uri, "id"));
                break;
            case "game":
                // A game opened from a link always gets position 0.
                launchGameDetail(intParam(uri, "id"), 0);
                break;
            case "main":
                // A missing tab becomes 0, which opens the tab with index 0.
                intentMainPage(intParam(uri, "tab"));
                break;
            default:
                // An unknown page value is treated as a route name. Every query value except page
                // goes in as a String, and extras added afterwards replace query values under the
                // same key. The link keeps its scheme, host and query, but its path becomes
                // ARouterConstants.GFAN followed by the page value.
                Bundle bundle = queryToBundle(uri);
                if (extras != null) {
                    bundle.putAll(extras);
                }
                // 以路由地址为路径的链接：ARouter 按目标页面的参数类型放入链接中的参数
                ARouter.getInstance().build(uri.buildUpon().path(ARouterConstants.GFAN + page).build()).with(bundle).navigation();
                break;
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for bad text, so "12"
     * gives 12, while a missing parameter, "12a" or "99999999999" (beyond int range) all give 0.
     */
    private static int intParam(Uri uri, String name) {
        try {
            return Integer.parseInt(uri.getQueryParameter(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Collects the query into a Bundle of strings for the route. A name repeated in the query
     * keeps only its first decoded value, so a=1&a=2 gives a = "1".
     */
    private static Bundle queryToBundle(Uri uri) {
        Bundle bundle = new Bundle();
        // getQueryParameterNames yields each name once, so no key is written twice.
        for (String name : uri.getQueryParameterNames()) {
            if (!PAGE.equals(name)) {
                bundle.putString(name, uri.getQueryParameter(name));
            }
        }
        return bundle;
    }

    /**
     * 打开主页并选中指定 TAB
     */
    public void intentMainPage(int tabIndex) {
        // Starts from the application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is needed.
        Context context = GfanApplication.getApp();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_TAB_INDEX, tabIndex);
        // CLEAR_TOP with SINGLE_TOP finishes any activities above an existing MainActivity and
        // hands this intent to that instance instead of creating a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 自己的个人中心：主页的“我的”TAB
     */
    public void intentSelf(Context context) {
        // TAB_MINE is 4.
        intentSelf(context, TAB_MINE);
    }

    /**
     * 回到本应用的主页并选中指定 TAB
     */
    public void intentSelf(Context context, int tabIndex) {
        // Opens MainActivity with a plain Intent rather than a route, so the tab index travels
        // under MainActivity.EXTRA_TAB_INDEX.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_TAB_INDEX, tabIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A non-Activity context, such as a service or the application, cannot start an activity
        // without FLAG_ACTIVITY_NEW_TASK, so the flag is added only then.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, so the context is expected to be an Activity.
     */
    public void intentMainCircle(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_TAB_INDEX, MainActivity.TAB_CIRCLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 群聊在“消息”TAB 中
     */
    public void intentMainGroupChat(Context context) {
        // Like intentMainCircle, this adds no FLAG_ACTIVITY_NEW_TASK and expects an Activity
        // context.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_TAB_INDEX, TAB_MESSAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 按路由地址取 Fragment，不是 Fragment 的地址返回 null
     */
    public Object getFragmentByUrl(String url, Bundle bundle) {
        // A null or empty address returns null without building a postcard.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The address is used as the route path itself, not as a link, so no decryption or page
        // dispatch happens here.
        Postcard postcard = build(url);
        if (bundle != null) {
            postcard.with(bundle);
        }
        // Whatever the postcard's navigation returns is passed back untyped, and callers cast it
        // to their Fragment type.
        return postcard.navigation();
    }

    // ------------------------------------------------------------------ 需要额外处理的页面

    public void gotoUserCenter(Context context, int uid) {
        // Opens UserMainPageActivity directly with an int uid extra rather than through a route.
        Intent intent = new Intent(context, UserMainPageActivity.class);
        intent.putExtra("uid", uid);
        // Same rule as intentSelf: FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity
        // context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 未实名(0 未认证, 2 审核中)先去实名认证
     */
    public void launchMineRough() {
        // Reads the stored auth status on each call, so the choice follows the current login
        // state.
        int status = UserInfoControl.getUserAuthStatus();
        // Example: a status of 2 sends the user to the verification page, while a status of 1, or
        // any value other than 0 and 2, opens the rough page. launchNoIdVerifiedMineRough skips
        // this check.
        if (status == 0 || status == 2) {
            launchMineIdVerified();
        } else {
            build(ARouterConstants.GFAN_MINE_ROUGH).navigation();
        }
    }

    public void gotoCommmentPage(int tid, int size, boolean autoFocus) {
        // The size extra travels with the tid, and auto_focus tells the comment page whether to
        // focus input on arrival.
        build(ARouterConstants.COMMENT_DETAIL_PAGE).withInt("tid", tid).withInt("size", size)
                .withBoolean("auto_focus", autoFocus).navigation();
    }

    public void gotoCircleDetail(int tid, int pid, boolean isTopic, boolean isAttention) {
        // The tid goes under circle_detail_id; the one-argument gotoCircleDetail sends only that
        // key, without pid or the two flags.
        build(ARouterConstants.GFAN_CIRCLE_DETAIL).withInt("circle_detail_id", tid).withInt("pid", pid)
                .withBoolean("is_topic", isTopic).withBoolean("is_attention", isAttention).navigation();
    }

    public void gotoPhotoTextDetailPage(int tid, boolean isTopic, boolean isAttention) {
        // The photo-text and rich-text detail pages take the same keys: thread_id plus the
        // is_topic and is_attention flags.
        build(ARouterConstants.GFAN_PHOTO_TEXT_DETAIL).withInt("thread_id", tid)
                .withBoolean("is_topic", isTopic).withBoolean("is_attention", isAttention).navigation();
    }

    public void gotoRichTextDetailPage(int tid, boolean isTopic, boolean isAttention) {
        build(ARouterConstants.GFAN_RICH_TEXT_DETAIL).withInt("thread_id", tid)
                .withBoolean("is_topic", isTopic).withBoolean("is_attention", isAttention).navigation();
    }

    /**
     * 带共享元素动画进入视频详情
     */
    public void gotoVideoDetailPage(Activity activity, int tid, Parcelable bean, String tag, View shareView, String shareName) {
        // The transition pairs shareView with shareName. navigation(activity) starts from the
        // Activity that owns the view, which a scene transition needs; the one-argument
        // gotoVideoDetailPage opens the same route without a transition or bean.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, shareView, shareName);
        build(ARouterConstants.VIDEO_DETAIL_PAGE).withInt("tid", tid).withParcelable("imageOrVideoBean", bean)
                .withString("tag", tag).withOptionsCompat(options).navigation(activity);
    }

    public void gotoTaoBaoKeShareImageUI(Activity activity, Parcelable shopBean, String imageUrl, int width, View shareView, String shareName) {
        // Built the same way as gotoVideoDetailPage: the shared view animates into the share-image
        // page, and navigation starts from the given Activity.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, shareView, shareName);
        build(ARouterConstants.GFAN_TAOBAOKE_SHARE_IMAGE).withParcelable("shopBean", shopBean).withString("imageUrl", imageUrl)
                .withInt("width", width).withOptionsCompat(options).navigation(activity);
    }

    /**
     * 由帖子创建话题（CreateTopicActivity 的 type 2）：帖子标题、摘要、所在圈子和话题带入
     */
    public void launchCreateTopic(PostBean bean) {
        // Uses the post's own circle; call the three-argument form to attach a different circle.
        launchCreateTopic(bean, bean.getCircle_name(), bean.getCircle_id());
    }

    public void launchCreateTopic(PostBean bean, String circleName, int circleId) {
        // Each of the post's topics is copied into a TopicTagBean with only its id and name. A
        // null topic list leaves this empty, so the topics extra is never null.
        ArrayList<TopicTagBean> topics = new ArrayList<>();
        // bean itself must be non-null, since its getters are called without a check.
        if (bean.getTopic_list() != null) {
            for (PostBean.TopicListBeanX topic : bean.getTopic_list()) {
                TopicTagBean tagBean = new TopicTagBean();
                tagBean.setTopic_id(topic.getTopic_id());
                tagBean.setTopic_name(topic.getTopic_name());
                topics.add(tagBean);
            }
        }
        // The post title becomes name, its short content becomes desc, and its tid becomes
        // related_tid for the new topic.
        build(ARouterConstants.GFAN_CREATE_TOPIC).withInt("type", 2).withString("name", bean.getTitle())
                .withString("desc", bean.getShort_content()).withInt("related_tid", bean.getTid())
                .withInt("circle_id", circleId).withString("circleName", circleName).withString("url", bean.getUrl())
                .withParcelableArrayList("topics", topics).navigation();
    }

    public void gotoEditJoinCircleRole(int circleId, Parcelable joinRole) {
        // Opens the same route as gotoEditManageRole; only the extra name differs, so the page
        // receives the role under circleJoinRole here.
        build(ARouterConstants.GFAN_CIRCLE_EDIT_ROLE).withInt("circleId", circleId).withParcelable("circleJoinRole", joinRole).navigation();
    }

    public void gotoEditManageRole(int circleId, Parcelable managerRole) {
        // The same route as gotoEditJoinCircleRole, with the role under managerRole instead.
        build(ARouterConstants.GFAN_CIRCLE_EDIT_ROLE).withInt("circleId", circleId).withParcelable("managerRole", managerRole).navigation();
    }

    public void launchTaoBaoKeWebView(String url, Parcelable shopBean) {
        // The shop web view that dispatch also chooses when extras contain shopBean.
        build(ARouterConstants.GFAN_SHOP_WEB_VIEW).withString("url", url).withParcelable("shopBean", shopBean).navigation();
    }

    public void launchTaoBaoKeWebView(String title, String url) {
        // The title and url overloads open the shop web view without a shopBean; the
        // three-argument form also passes the taobaokeAuth flag.
        build(ARouterConstants.GFAN_SHOP_WEB_VIEW).withString("title", title).withString("url", url).navigation();
    }

    public void launchTaoBaoKeWebView(String title, String url, boolean taobaokeAuth) {
        build(ARouterConstants.GFAN_SHOP_WEB_VIEW).withString("title", title).withString("url", url)
                .withBoolean("taobaokeAuth", taobaokeAuth).navigation();
    }

    public void launchSearchResult(Context context, String keywords, int type) {
        // Same keys as launchSearchResult(int, String); this overload starts from the given
        // context.
        build(ARouterConstants.GFAN_SEARCH_RESULT).withString("keywords", keywords).withInt("type", type).navigation(context);
    }

    // ------------------------------------------------------------------ 发帖相关（返回结果）

    public void launchPublishUI(String circleId, Serializable categoryIds, Parcelable postEditBean, Serializable pathUri,
                                String code, String createTime, Parcelable topicTagBean, PublishSource source) {
        // A null source sends a null sourceFrom; otherwise the source's tab string is sent. The
        // remaining arguments pass through unchanged under the keys the publish page reads.
        build(ARouterConstants.GFAN_NEW_PUBLISH).withString("circle_id", circleId).withSerializable("category_ids", categoryIds)
                .withParcelable("postEditBean", postEditBean).withSerializable("pathUri", pathUri).withString("code", code)
                .withString("createTime", createTime).withParcelable("topicTagBean", topicTagBean)
                .withString("sourceFrom", source == null ? null : source.getTab()).navigation();
    }

    public void launchRichEdit(Context context, String circleId, Serializable categoryIds, Parcelable postEditBean,
                               String code, Parcelable topicTagBean) {
        // Delegates with a null createTime.
        launchRichEdit(context, circleId, categoryIds, postEditBean, code, topicTagBean, null);
    }

    public void launchRichEdit(Context context, String circleId, Serializable categoryIds, Parcelable postEditBean,
                               String code, Parcelable topicTagBean, String createTime) {
        // Starts from the given context, unlike launchPublishUI.
        build(ARouterConstants.GFAN_POST_RICH_EDIT).withString("circle_id", circleId).withSerializable("category_ids", categoryIds)
                .withParcelable("postEditBean", postEditBean).withString("code", code)
                .withParcelable("topicTagBean", topicTagBean).withString("createTime", createTime).navigation(context);
    }

    public void launchSelectCircle(Context context, Parcelable circleBean, String code) {
        // The context is cast to Activity, so it must be one or a ClassCastException is thrown;
        // the chosen circle returns to it under REQUEST_SELECT_CIRCLE.
        build(ARouterConstants.GFAN_NEW_PUBLISH_SELECT_CIRCLE).withParcelable("INTENT_SLECT_DATA", circleBean)
                .withString("code", code).navigation((Activity) context, REQUEST_SELECT_CIRCLE);
    }

    public void launchSelectCircle(Activity activity, boolean isJumpToCircle) {
        // No request code is given, so nothing is returned to the caller.
        build(ARouterConstants.GFAN_NEW_PUBLISH_SELECT_CIRCLE).withBoolean("isJumpToCircle", isJumpToCircle).navigation(activity);
    }

    public void launchSelectGame(Activity activity, boolean isJumpToCircle) {
        // Returns its result under REQUEST_SELECT_CIRCLE, the same code as
        // launchSelectCircle(Context, …).
        build(ARouterConstants.GFAN_PUBLISH_SELECT_GAME).withBoolean("isJumpToCircle", isJumpToCircle)
                .navigation(activity, REQUEST_SELECT_CIRCLE);
    }

    public void launchAttentionListUI(Activity activity, boolean jumpUserCenter) {
        // The result comes back under REQUEST_ATTENTION_LIST.
        build(ARouterConstants.GFAN_ATTENTION_LIST).withBoolean("jumpUserCenter", jumpUserCenter)
                .navigation(activity, REQUEST_ATTENTION_LIST);
    }

    public void launchPostAbout(Context context) {
        // As with the other result launchers below, the context must be an Activity because it is
        // cast before navigation.
        build(ARouterConstants.GFAN_POST_ABOUT).navigation((Activity) context, REQUEST_POST_ABOUT);
    }

    public void launchPostLink(Context context) {
        // The result comes back under REQUEST_POST_LINK.
        build(ARouterConstants.GFAN_POST_LINK).navigation((Activity) context, REQUEST_POST_LINK);
    }

    public void launchPublishLinkUI(Activity activity) {
        // The result comes back under REQUEST_PUBLISH_LINK.
        build(ARouterConstants.GFAN_NEW_PUBLISH_LINK).navigation(activity, REQUEST_PUBLISH_LINK);
    }

    public void gotoTopicSearch(Context context) {
        // The result comes back under REQUEST_TOPIC_SEARCH; the overload below also narrows the
        // search to circleId.
        build(ARouterConstants.GFAN_TOPIC_SEARCH).navigation((Activity) context, REQUEST_TOPIC_SEARCH);
    }

    public void gotoTopicSearch(Context context, int circleId) {
        build(ARouterConstants.GFAN_TOPIC_SEARCH).withInt("circleId", circleId).navigation((Activity) context, REQUEST_TOPIC_SEARCH);
    }

    public void launchVideoPlay(Context context, String path, boolean isShowRecord) {
        // The result comes back under REQUEST_VIDEO_PLAY.
        build(ARouterConstants.GFAN_VIDEO_PLAY).withString("path", path).withBoolean("isShowRecord", isShowRecord)
                .navigation((Activity) context, REQUEST_VIDEO_PLAY);
    }

    /**
     * 城市选择的结果回到 fragment 的 onActivityResult
     */
    public void launchSelectCity(Fragment fragment) {
        // ARouter starts activities for a result only from an Activity, so the route is resolved
        // by hand and started from the fragment.
        Postcard postcard = build(ARouterConstants.GFAN_SELECT_CITY);
        // completion fills in the destination class and the extras; without it getDestination
        // would be null and the Intent would have no target.
        LogisticsCenter.completion(postcard);
        // The fragment has to be attached, because its Activity is the Intent's context.
        Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        // Starting through the fragment sends the result to the fragment's own onActivityResult
        // under REQUEST_SELECT_CITY.
        fragment.startActivityForResult(intent, REQUEST_SELECT_CITY);
    }

    /**
     * 接口返回的 id 有的是字符串
     */
    private static int toInt(String id) {
        // Null, empty, non-numeric or out-of-range text all give 0, so "35" gives 35 and "3a"
        // gives 0.
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void circleMain(String circleId) {
        // The String overloads convert the id with toInt and call the int form, so circleMain("x")
        // opens circle 0.
        circleMain(toInt(circleId));
    }

    public void gotoProductCircle(String productId) {
        // A product id that is not a number opens product 0.
        gotoProductCircle(toInt(productId));
    }

    public void gotoTopicMainPage(String topicId) {
        gotoTopicMainPage(toInt(topicId));
    }

    public void gotoVideoLivePage(String liveId) {
        gotoVideoLivePage(toInt(liveId));
    }

    public void launchGameDetail(String gameId, int position) {
        launchGameDetail(toInt(gameId), position);
    }

    public void gotoEditCategory(int circleId, String categoryName, String categoryId) {
        // The category id is converted with toInt; the name is passed through unchanged.
        gotoEditCategory(circleId, categoryName, toInt(categoryId));
    }

    public void gotoShopList(String categoryId, String title) {
        // Parsed as a long because the shop list reads categoryId as a long. Example:
        // "12345678901" stays 12345678901 here, where toInt would give 0.
        long id;
        try {
            // Long.parseLong also throws NumberFormatException for null, so a null id gives 0.
            id = Long.parseLong(categoryId);
        } catch (NumberFormatException e) {
            id = 0;
        }
        gotoShopList(id, title);
    }

    public void launchResetPwd(String userName, String authCode, String uid) {
        // The uid is converted with toInt before the int overload sends it.
        launchResetPwd(userName, authCode, toInt(uid));
    }

    public void launchWebView(String title, String url, Parcelable walletsBean) {
        // Opens the general web view with a walletsBean extra; the four-argument form adds
        // goneTitleBar as an int.
        build(ARouterConstants.GFAN_WEB_VIEW).withString("title", title).withString("url", url)
                .withParcelable("walletsBean", walletsBean).navigation();
    }

    public void launchWebView(String title, String url, int goneTitleBar, Parcelable walletsBean) {
        // goneTitleBar is passed through as given.
        build(ARouterConstants.GFAN_WEB_VIEW).withString("title", title).withString("url", url)
                .withInt("goneTitleBar", goneTitleBar).withParcelable("walletsBean", walletsBean).navigation();
    }

    // ------------------------------------------------------------------ 直接跳转

    public void circleCreate() {
        // Each method from here on only builds its route, attaches its arguments under fixed keys,
        // and navigates without a context.
        build(ARouterConstants.GFAN_CIRCLE_CREATE).navigation();
    }

    public void circleEditBaseInfo(int circleId, boolean isCircleManager, int isUnion) {
        // isCircleManager is a boolean, while isUnion travels as an int.
        build(ARouterConstants.GFAN_CIRCLE_EDIT_BASEINFO).withInt("circleId", circleId).withBoolean("isCircleManager", isCircleManager).withInt("isUnion", isUnion).navigation();
    }

    public void circleMain(int circleId) {
        // dispatch calls this for page=circle.
        build(ARouterConstants.GFAN_CIRCLE_MAIN).withInt("circleId", circleId).navigation();
    }

    public void circleMyContext(Parcelable circleBaseBean) {
        build(ARouterConstants.GFAN_CIRCLE_MY_CONTEXT).withParcelable("circleBaseBean", circleBaseBean).navigation();
    }

    public void circleNotice(int circleId, String poweStatus) {
        build(ARouterConstants.GFAN_CIRCLE_NOTICE).withInt("circleId", circleId).withString("poweStatus", poweStatus).navigation();
    }

    public void circleNoticeEdit(int circleId, String notice) {
        build(ARouterConstants.GFAN_CIRCLE_NOTICE_EDIT).withInt("circleId", circleId).withString("notice", notice).navigation();
    }

    public void commentReply(Parcelable reply, int tid) {
        build(ARouterConstants.GFAN_CIRCLE_DETAIL_REPLY_LIST).withParcelable("reply", reply).withInt("tid", tid).navigation();
    }

    public void goMineIssueActivity(int tabPosition) {
        // tabPosition chooses the tab the page opens on.
        build(ARouterConstants.GFAN_MINE_ISSUE).withInt("tabPosition", tabPosition).navigation();
    }

    public void goMineWallet(int flag) {
        build(ARouterConstants.GFAN_WALLET_ACTIVITY).withInt("flag", flag).navigation();
    }

    public void goOtherCollectActivity(long uid) {
        // Sends uid as a long, whereas otherPeople and gotoUserCenter send it as an int.
        build(ARouterConstants.GFAN_OTHER_COLLECT).withLong("uid", uid).navigation();
    }

    public void goPhoneEdit(int appraiseTagIds) {
        build(ARouterConstants.GFAN_GF_PHONE_EDIT).withInt("appraiseTagIds", appraiseTagIds).navigation();
    }

    public void goSetting(Parcelable profile) {
        build(ARouterConstants.GFAN_SETTING).withParcelable("profile", profile).navigation();
    }

    public void goToUserGbList(int gbPosition) {
        build(ARouterConstants.GFAN_GF_GB_LIST).withInt("gbPosition", gbPosition).navigation();
    }

    public void goYuanliGc() {
        build(ARouterConstants.GFAN_YUANLI_GC_ACTIVITY).navigation();
    }

    public void goYuanliRecord() {
        build(ARouterConstants.GFAN_YUANLI_RECORD_ACTIVITY).navigation();
    }

    public void gotoBeInterestedTag() {
        build(ARouterConstants.GFAN_BE_INTERESTED_TAG).navigation();
    }

    public void gotoCircleCategoryList(int circleId) {
        build(ARouterConstants.GFAN_CIRCLE_CATEGORY_LIST).withInt("circleId", circleId).navigation();
    }

    public void gotoCircleCategoryListOnSet(int circleId, List<? extends Parcelable> categoryList) {
        // The list is copied into a new ArrayList because withParcelableArrayList takes an
        // ArrayList; a null list throws NullPointerException.
        build(ARouterConstants.GFAN_CIRCLE_CATEGORY_LIST_ONSET).withInt("circleId", circleId).withParcelableArrayList("categoryList", new ArrayList<Parcelable>(categoryList)).navigation();
    }

    public void gotoCircleDetail(int tid) {
        // Opens the same page as the four-argument gotoCircleDetail, with only circle_detail_id.
        build(ARouterConstants.GFAN_CIRCLE_DETAIL).withInt("circle_detail_id", tid).navigation();
    }

    public void gotoCircleEditCircleName(String circleName) {
        build(ARouterConstants.GFAN_EDIT_CIRCLE_NAME).withString("circleName", circleName).navigation();
    }

    public void gotoCircleJoinType(int joinType, int circleId, String joinNotice) {
        build(ARouterConstants.GFAN_CIRCLE_JOINTYPE).withInt("joinType", joinType).withInt("circleId", circleId).withString("joinNotice", joinNotice).navigation();
    }

    public void gotoCircleManageSet(int circleId, int topicModuleId) {
        build(ARouterConstants.GFAN_CIRCLE_MANAGE_SET).withInt("circleId", circleId).withInt("topicModuleId", topicModuleId).navigation();
    }

    public void gotoCircleManagerMain(Parcelable circleManagerBean) {
        build(ARouterConstants.GFAN_CIRCLE_MANAGER_MAIN).withParcelable("circlemanageBean", circleManagerBean).navigation();
    }

    public void gotoCircleRoleList(int circleId) {
        build(ARouterConstants.GFAN_CIRCLE_ROLE_LIST).withInt("circleId", circleId).navigation();
    }

    public void gotoCircleRoleListOnSet(int circleId, Parcelable roleBean) {
        build(ARouterConstants.GFAN_CIRCLE_ROLE_LIST_ONSET).withInt("circleId", circleId).withParcelable("roleBean", roleBean).navigation();
    }

    public void gotoCircleSearchResultPage(String keyWord, int circleId) {
        build(ARouterConstants.CIRCLE_SEARCH_RESULT).withString("keyWord", keyWord).withInt("circleId", circleId).navigation();
    }

    public void gotoCircleTopicList(int circleId, int topicModuleId) {
        build(ARouterConstants.GFAN_CIRCLE_TOPIC_LIST).withInt("circleId", circleId).withInt("topicModuleId", topicModuleId).navigation();
    }

    public void gotoCircleTopicListOnSet(int circleId, List<? extends Parcelable> topicList) {
        // Copied into an ArrayList like gotoCircleCategoryListOnSet, so topicList must be
        // non-null.
        build(ARouterConstants.GFAN_CIRCLE_TOPIC_LIST_ONSET).withInt("circleId", circleId).withParcelableArrayList("topicList", new ArrayList<Parcelable>(topicList)).navigation();
    }

    public void gotoCommonConcernMore(int uid, int concernOrFans) {
        build(ARouterConstants.GFAN_HIS_COMMON_CONCERN_MORE).withInt("uid", uid).withInt("concernOrFans", concernOrFans).navigation();
    }

    public void gotoEachOther(int eachOtherNum) {
        build(ARouterConstants.GFAN_MINE_EACH_OTHER).withInt("eachOtherNum", eachOtherNum).navigation();
    }

    public void gotoEditCategory(int circleId, String categoryName, int categoryId) {
        build(ARouterConstants.GFAN_CIRCLE_EDIT_CATEGORY).withInt("circleId", circleId).withString("categoryName", categoryName).withInt("categoryId", categoryId).navigation();
    }

    public void gotoEditCircleDesc(String circleDesc) {
        build(ARouterConstants.GFAN_EDIT_CIRCLE_DESC).withString("circleDesc", circleDesc).navigation();
    }

    public void gotoEditGroup(long circleId, String groupName, int userNumber, String groupUrl, long groupId, int userMax, boolean isOnlyEditCover) {
        // circleId and groupId travel as longs, and the counts as ints.
        build(ARouterConstants.GFAN_GROUP).withLong("circleId", circleId).withString("groupName", groupName).withInt("userNumber", userNumber).withString("groupUrl", groupUrl).withLong("groupId", groupId).withInt("userMax", userMax).withBoolean("isOnlyEditCover", isOnlyEditCover).navigation();
    }

    public void gotoEditGroupName(String groupName) {
        build(ARouterConstants.GFAN_EDIT_GROUPNAME).withString("groupName", groupName).navigation();
    }

    public void gotoEditJoinCircleMessage(String message) {
        build(ARouterConstants.GFAN_EDIT_JOINCIRCLE_MESSAGE).withString("message", message).navigation();
    }

    public void gotoGroupChatListPage(int circleId) {
        build(ARouterConstants.GFAN_GROUP_LIST).withInt("circleId", circleId).navigation();
    }

    public void gotoHandpickedApp(int dataId) {
        build(ARouterConstants.GFAN_TOPIC_HANDPICKED_APP).withInt("dataId", dataId).navigation();
    }

    public void gotoHomeTopicSquare() {
        build(ARouterConstants.GFAN_HOME_TOPIC_SQUARE).navigation();
    }

    public void gotoInteractManage(int circleId, int topicModuleId) {
        build(ARouterConstants.GFAN_INTERACT_MANAGE).withInt("circleId", circleId).withInt("topicModuleId", topicModuleId).navigation();
    }

    public void gotoLettlePage(int tid) {
        build(ARouterConstants.A_LITTLE_INFOMATION).withInt("tid", tid).navigation();
    }

    public void gotoMessage() {
        build(ARouterConstants.GFAN_MESSAGE).navigation();
    }

    public void gotoMyAllConcerns() {
        build(ARouterConstants.GFAN_MINE_USER_ATTENTION).navigation();
    }

    public void gotoMyFans() {
        build(ARouterConstants.GFAN_MY_FANS).navigation();
    }

    public void gotoNewCircleModulepage(int moduleId, String moduleType, String title) {
        build(ARouterConstants.GFAN_NEW_CIRCLE_MODULE_LIST).withInt("moduleId", moduleId).withString("moduleType", moduleType).withString("title", title).navigation();
    }

    public void gotoNewPicturePage(Parcelable postInfo, int currentSize) {
        build(ARouterConstants.GFAN_NEW_PICTURE).withParcelable("postInfo", postInfo).withInt("currentSize", currentSize).navigation();
    }

    public void gotoNewSearchMain(String source, int contentId) {
        build(ARouterConstants.GFAN_NEW_SEARCH_MAIN).withString("source", source).withInt("contentId", contentId).navigation();
    }

    public void gotoNewSearchResultPage(String keyword, String source, int contentId) {
        build(ARouterConstants.GFAN_NEW_SEARCH_RESULT).withString("keyword", keyword).withString("source", source).withInt("contentId", contentId).navigation();
    }

    public void gotoNewTopicPage(int topicId) {
        // The same route and key as gotoTopicMainPage(int).
        build(ARouterConstants.GFAN_TOPIC_MAIN).withInt("topic_id", topicId).navigation();
    }

    public void gotoOtherPeopleConcernOrFans(int otherUserId, String sexString, int conncernOrFans) {
        build(ARouterConstants.GFAN_OTHER_PEOPLE_CONCERN).withInt("otherUserId", otherUserId).withString("sexString", sexString).withInt("conncernOrFans", conncernOrFans).navigation();
    }

    public void gotoPlayVideo(String urlVideo) {
        build(ARouterConstants.GFAN_PLAY_VIDEO).withString("urlVideo", urlVideo).navigation();
    }

    public void gotoPostingPage(int circleId) {
        build(ARouterConstants.GFAN_POSTING).withInt("circleId", circleId).navigation();
    }

    public void gotoProductCircle(int productId) {
        build(ARouterConstants.GFAN_PRODUCT_CIRCLE).withInt("product_id", productId).navigation();
    }

    public void gotoProductCircleComment(int productId) {
        build(ARouterConstants.GFAN_PRODUCT_CIRCLE_COMMENT).withInt("product_id", productId).navigation();
    }

    public void gotoProductPublishPage(int productId, List<? extends Parcelable> tags) {
        // tags must be non-null, since they are copied into a new ArrayList.
        build(ARouterConstants.GFAN_PRODUCT_CIRCLE_PUBLISH).withInt("product_id", productId).withParcelableArrayList("tags", new ArrayList<Parcelable>(tags)).navigation();
    }

    public void gotoPublicCircleApplyPage(int type, int applyId, int circleId) {
        build(ARouterConstants.GFAN_PUBLIC_CIRCLE_COMMIT_APPLY).withInt("type", type).withInt("applyId", applyId).withInt("circleId", circleId).navigation();
    }

    public void gotoRealnameVerify() {
        build(ARouterConstants.GFAN_REALNAME_VERIFY).navigation();
    }

    public void gotoRecommendUser(boolean flag, String pageTitle) {
        build(ARouterConstants.GFAN_RECOMMEND_USER).withBoolean("flag", flag).withString("pageTitle", pageTitle).navigation();
    }

    public void gotoSelectRoleActivity(int leaguerId, int circleId, boolean isOnlyShow) {
        build(ARouterConstants.GFAN_CIRCLE_SELECT_ROLE).withInt("leaguerId", leaguerId).withInt("circleId", circleId).withBoolean("isOnlyShow", isOnlyShow).navigation();
    }

    public void gotoSelectUserNum(int userNum) {
        build(ARouterConstants.GFAN_SELECT_USER_NUM).withInt("userNum", userNum).navigation();
    }

    public void gotoShareImagePage(Parcelable shareBean) {
        build(ARouterConstants.GFAN_SHARE_IMAGE).withParcelable("share_bean", shareBean).navigation();
    }

    public void gotoShopList(long categoryId, String title) {
        // categoryId travels as a long; the String overload parses it first.
        build(ARouterConstants.GFAN_SHOP_LIST).withLong("categoryId", categoryId).withString("title", title).navigation();
    }

    public void gotoShopSearch() {
        build(ARouterConstants.GFAN_SHOP_SEARCH).navigation();
    }

    public void gotoSpecialSort(int leaguerId) {
        build(ARouterConstants.GFAN_PERSONALIZE_SORT).withInt("leaguerId", leaguerId).navigation();
    }

    public void gotoTaoBaoKeShareUI(Parcelable shopBean) {
        build(ARouterConstants.GFAN_TAOBAOKE_SHARE).withParcelable("shopBean", shopBean).navigation();
    }

    public void gotoTaobaokeOrderDetail(String orderId, int type) {
        build(ARouterConstants.GFAN_TAOBAOKE_ORDER_DETAIL).withString("orderId", orderId).withInt("type", type).navigation();
    }

    public void gotoTopicHotRecommend(int dataId) {
        build(ARouterConstants.GFAN_TOPIC_HOT_RECOMMEND).withInt("dataId", dataId).navigation();
    }

    public void gotoTopicMainPage(int topicId) {
        // dispatch calls this for page=topic.
        build(ARouterConstants.GFAN_TOPIC_MAIN).withInt("topic_id", topicId).navigation();
    }

    public void gotoTopicMediaPage(int mtId, String title) {
        build(ARouterConstants.GFAN_TOPIC_MEDIA).withInt("mt_id", mtId).withString("title", title).navigation();
    }

    public void gotoTopicRelatedCircle(int dataId) {
        build(ARouterConstants.GFAN_TOPIC_RELATED_CIRCLE).withInt("dataId", dataId).navigation();
    }

    public void gotoTopicSquare() {
        build(ARouterConstants.GFAN_TOPIC_SQUARE).navigation();
    }

    public void gotoUnionManagerMain(Parcelable circleManagerBean) {
        build(ARouterConstants.GFAN_UNION_MANAGER_MAIN).withParcelable("circlemanageBean", circleManagerBean).navigation();
    }

    public void gotoVideoDetailPage(int tid) {
        // Opens the video detail page without the shared-element transition or bean.
        build(ARouterConstants.VIDEO_DETAIL_PAGE).withInt("tid", tid).navigation();
    }

    public void gotoVideoLivePage(int liveId) {
        // The String overload converts liveId with toInt first.
        build(ARouterConstants.GFAN_VIDEO_LIVE).withInt("liveId", liveId).navigation();
    }

    public void gotoYouzan(String url) {
        build(ARouterConstants.GFAN_YOUZAN).withString("url", url).navigation();
    }

    public void launchAccountLogin() {
        build(ARouterConstants.GFAN_ACCOUNT_LOGIN).navigation();
    }

    public void launchBindPhone() {
        build(ARouterConstants.GFAN_BIND_PHONE).navigation();
    }

    public void launchBindPhoneResult(String mobile) {
        build(ARouterConstants.GFAN_BIND_PHONE_RESULT).withString("mobile", mobile).navigation();
    }

    public void launchChangeChannelOrder() {
        build(ARouterConstants.CHANGE_CHANNEL_ORDER).navigation();
    }

    public void launchCreateUnion() {
        build(ARouterConstants.GFAN_CREATE_UNION).navigation();
    }

    public void launchDiamondWithdraw() {
        build(ARouterConstants.GFAN_DIAMOND_WITHDRAW).navigation();
    }

    public void launchDownloadFile(String fileUrl, String fileName, long fileSize) {
        build(ARouterConstants.GFAN_DOWNLOAD_FILE).withString("fileUrl", fileUrl).withString("fileName", fileName).withLong("fileSize", fileSize).navigation();
    }

    public void launchFaceVerify() {
        build(ARouterConstants.GFAN_FACE_VERIFY_ACTIVITY).navigation();
    }

    public void launchGameAll(Parcelable data) {
        build(ARouterConstants.GFAN_GAME_ALL).withParcelable("data", data).navigation();
    }

    public void launchGameDetail(int gameId, int position) {
        // dispatch calls this for page=game with position 0.
        build(ARouterConstants.GFAN_GAME_DETAIL_ACTIVITY).withInt("gameId", gameId).withInt("position", position).navigation();
    }

    public void launchGcIncomeDetail() {
        build(ARouterConstants.GFAN_GC_INCOME_DETAIL).navigation();
    }

    public void launchGcReceiveMoney() {
        build(ARouterConstants.GFAN_GC_RECEIVE_MONEY).navigation();
    }

    public void launchGcReceiveMoneyShareImg(Parcelable data) {
        build(ARouterConstants.GFAN_GC_RECEIVE_MONEY_SHARE_IMG).withParcelable("data", data).navigation();
    }

    public void launchGoldDiamond() {
        build(ARouterConstants.GFAN_MINE_GOLD_DIAMOND).navigation();
    }

    public void launchHbRecord(Parcelable data, String id) {
        build(ARouterConstants.GFAN_HB_RECORD_ACTIVITY).withParcelable("data", data).withString("id", id).navigation();
    }

    public void launchIncomeDetail() {
        build(ARouterConstants.GFAN_INCOMDE_DETAIL).navigation();
    }

    public void launchLogin() {
        // intentPage opens this when needLogin is set and the user is not logged in.
        build(ARouterConstants.GFAN_LOGIN).navigation();
    }

    public void launchLogin(int circleId) {
        // Carries circleId to the login page.
        build(ARouterConstants.GFAN_LOGIN).withInt("circleId", circleId).navigation();
    }

    public void launchMainCircleJoined() {
        build(ARouterConstants.GFAN_MAIN_CIRCLE_JOINED).navigation();
    }

    public void launchMallMessage() {
        build(ARouterConstants.GFAN_MSG_MALL_MSG).navigation();
    }

    public void launchMineIdVerified() {
        build(ARouterConstants.GFAN_MINE_ID_VERIFIED).navigation();
    }

    public void launchMsgLikeCollection() {
        build(ARouterConstants.GFAN_MSG_LIKE_COLLECTION).navigation();
    }

    public void launchMyConcerned() {
        build(ARouterConstants.GFAN_MY_CONCERNED).navigation();
    }

    public void launchMyOccupation() {
        build(ARouterConstants.GFAN_MINE_OCCUPATION).navigation();
    }

    public void launchMyReward(int type) {
        build(ARouterConstants.GFAN_MINE_REWARD).withInt("type", type).navigation();
    }

    public void launchMyTeam() {
        build(ARouterConstants.GFAN_MY_TEAM).navigation();
    }

    public void launchNimShare(int type, Parcelable shareBean, int contentType) {
        build(ARouterConstants.GFAN_NIM_SHARE).withInt("type", type).withParcelable("shareBean", shareBean).withInt("contentType", contentType).navigation();
    }

    public void launchNimUserList(int circleId) {
        build(ARouterConstants.GFAN_NIM_USER_LIST).withInt("circleId", circleId).navigation();
    }

    public void launchNoIdVerifiedMineRough() {
        // Opens the rough page without launchMineRough's auth status check.
        build(ARouterConstants.GFAN_MINE_ROUGH).navigation();
    }

    public void launchNotice() {
        build(ARouterConstants.GFAN_MSG_NOTICE).navigation();
    }

    public void launchPhoneLogin() {
        build(ARouterConstants.GFAN_PHONE_LOGIN).navigation();
    }

    public void launchPhotoPre(List<? extends Parcelable> viewList, int position, List<String> datas) {
        // Both lists are copied into new ArrayLists, so neither may be null.
        build(ARouterConstants.GFAN_PHOTO_PRE_ACTIVITY).withParcelableArrayList("mViewList", new ArrayList<Parcelable>(viewList)).withInt("position", position).withStringArrayList("datas", new ArrayList<>(datas)).navigation();
    }

    public void launchPostDraft(Context context) {
        build(ARouterConstants.GFAN_POST_DRAFT).navigation();
    }

    public void launchQrCode(Context context) {
        build(ARouterConstants.GFAN_QR_CODE).navigation();
    }

    public void launchReceiptAddress(String receipter, String phoneNum, String detailAddress, String remark) {
        build(ARouterConstants.GFAN_RECEIPT_ADDRESS).withString("receipter", receipter).withString("phoneNum", phoneNum).withString("detailAddress", detailAddress).withString("remark", remark).navigation();
    }

    public void launchResetPwd(String userName, String authCode, int uid) {
        // uid travels as an int; the String overload converts it with toInt.
        build(ARouterConstants.GFAN_RESET_PWD).withString("userName", userName).withString("authCode", authCode).withInt("uid", uid).navigation();
    }

    public void launchRetrievePwd(String content) {
        build(ARouterConstants.GFAN_RETRIEVE_PWD).withString("content", content).navigation();
    }

    public void launchSearch(int type) {
        build(ARouterConstants.GFAN_SEARCH).withInt("type", type).navigation();
    }

    public void launchSearchResult(int type, String keywords) {
        // Same keys as the context overload, but navigates without a context.
        build(ARouterConstants.GFAN_SEARCH_RESULT).withInt("type", type).withString("keywords", keywords).navigation();
    }

    public void launchTags(String tagId, int position) {
        // tagId travels as a String, unlike most ids here.
        build(ARouterConstants.GFAN_GAME_TAG).withString("tagId", tagId).withInt("position", position).navigation();
    }

    public void launchTaskCenter(int mDiamond) {
        build(ARouterConstants.GFAN_MINE_TASK_CENTER).withInt("mDiamond", mDiamond).navigation();
    }

    public void launchTaskDetail(int type) {
        build(ARouterConstants.GFAN_TASK_DETAIL).withInt("type", type).navigation();
    }

    public void launchUnionGift(String sociatyId) {
        build(ARouterConstants.GFAN_UNION_GIFT_ACTIVITY).withString("sociatyId", sociatyId).navigation();
    }

    public void launchUnionGiftDetail(Parcelable data) {
        build(ARouterConstants.GFAN_UNION_GIFT_DETAIL_ACTIVITY).withParcelable("data", data).navigation();
    }

    public void launchUnionGiftShare(Parcelable data) {
        build(ARouterConstants.GFAN_UNION_GIFT_SHARE_ACTIVITY).withParcelable("data", data).navigation();
    }

    public void launchWebView(String title, String url) {
        build(ARouterConstants.GFAN_WEB_VIEW).withString("title", title).withString("url", url).navigation();
    }

    public void launchWechatLogin() {
        build(ARouterConstants.GFAN_WECHAT_LOGIN).navigation();
    }

    public void launchWithdrawRecord() {
        build(ARouterConstants.GFAN_WITHDRAW_RECORD).navigation();
    }

    public void otherPeople(int uid) {
        // dispatch calls this for page=user.
        build(ARouterConstants.GFAN_OTHER_PEOPLE).withInt("uid", uid).navigation();
    }

    public void settingSafety() {
        build(ARouterConstants.GFAN_SETTING_SAFETY).navigation();
    }

    public void transCircle(int circleId) {
        build(ARouterConstants.GFAN_TRANS_CIRCLE_TO_USER).withInt("circleId", circleId).navigation();
    }

    public void unionDetailMain(int circleId) {
        // dispatch calls this for page=union.
        build(ARouterConstants.GFAN_CIRCLE_UNION_MAIN).withInt("circleId", circleId).navigation();
    }

    public void updateUserName(String nickName) {
        build(ARouterConstants.GFAN_GF_UPDATE_USER_NAME).withString("nickName", nickName).navigation();
    }

    public void updateUserSign(String userSign) {
        build(ARouterConstants.GFAN_GF_UPDATE_USER_SIGN).withString("userSign", userSign).navigation();
    }
}
