/*
 * Registers the "app" route group with the ARouter library by writing one RouteMeta per path into
 * a map that the caller supplies. Each entry pairs a path key with five things: a route type
 * (activity or fragment), a destination class, the path and group strings, an optional map from
 * extra names to numeric type codes, and fixed priority and extra values. The class holds no
 * fields. Every call to loadInto builds new meta objects and parameter maps and writes them into
 * the caller's map, so the caller owns the atlas and decides when the group is loaded and how
 * often.
 */
package com.alibaba.android.arouter.routes;

import cn.google.zxing.activity.CaptureActivity;
import cn.net.vellazo.world.faceverification.FaceVerifyActivity;
import cn.net.vellazo.world.login.activity.AccountLoginNewActivity;
import cn.net.vellazo.world.login.activity.BindPhoneGetCodeActivity;
import cn.net.vellazo.world.login.activity.BindPhoneNewActivity;
import cn.net.vellazo.world.login.activity.BindPhoneReultActivity;
import cn.net.vellazo.world.login.activity.ChangePwdActivity;
import cn.net.vellazo.world.login.activity.ChangePwdNoOldNoPhoneActivity;
import cn.net.vellazo.world.login.activity.ChangePwdPhoneActivity;
import cn.net.vellazo.world.login.activity.LoginNewActivity;
import cn.net.vellazo.world.login.activity.PhoneLoginActivity;
import cn.net.vellazo.world.login.activity.ResetPwdActivity;
import cn.net.vellazo.world.login.activity.RetrievePasswordActivity;
import cn.net.vellazo.world.login.activity.RetrievePwdActivity;
import cn.net.vellazo.world.login.activity.WechatLoginActivity;
import cn.net.vellazo.world.module.Ouendan.fragment.OuendanFragment;
import cn.net.vellazo.world.module.circle.activity.ALittleInfomationActivity;
import cn.net.vellazo.world.module.circle.activity.CategoryActivity;
import cn.net.vellazo.world.module.circle.activity.CategoryListActivity;
import cn.net.vellazo.world.module.circle.activity.CategoryListOnSetActivity;
import cn.net.vellazo.world.module.circle.activity.CircleBaseInfoActivity;
import cn.net.vellazo.world.module.circle.activity.CircleCreateActivity;
import cn.net.vellazo.world.module.circle.activity.CircleDetailActivity;
import cn.net.vellazo.world.module.circle.activity.CircleDetailReplyActivity;
import cn.net.vellazo.world.module.circle.activity.CircleJointypeActivity;
import cn.net.vellazo.world.module.circle.activity.CircleManageMainActivity;
import cn.net.vellazo.world.module.circle.activity.CircleManageSetActivity;
import cn.net.vellazo.world.module.circle.activity.CircleMyContentActivity;
import cn.net.vellazo.world.module.circle.activity.CircleNoticeActivity;
import cn.net.vellazo.world.module.circle.activity.CircleNoticeEditActivity;
import cn.net.vellazo.world.module.circle.activity.CircleSelectRoleActivity;
import cn.net.vellazo.world.module.circle.activity.CommentActivity;
import cn.net.vellazo.world.module.circle.activity.DownloadActivity;
import cn.net.vellazo.world.module.circle.activity.EditCircleDescActivity;
import cn.net.vellazo.world.module.circle.activity.EditCircleNameActivity;
import cn.net.vellazo.world.module.circle.activity.EditGroupNameActivity;
import cn.net.vellazo.world.module.circle.activity.EditJoinCircleMessageActivity;
import cn.net.vellazo.world.module.circle.activity.EditRoleNameActivity;
import cn.net.vellazo.world.module.circle.activity.GroupActivity;
import cn.net.vellazo.world.module.circle.activity.GroupManageActivity;
import cn.net.vellazo.world.module.circle.activity.GroupSelectUserNumActivity;
import cn.net.vellazo.world.module.circle.activity.GroupUserActivity;
import cn.net.vellazo.world.module.circle.activity.InteractManageActivity;
import cn.net.vellazo.world.module.circle.activity.PersonalizeActivity;
import cn.net.vellazo.world.module.circle.activity.PersonalizeSortActivity;
import cn.net.vellazo.world.module.circle.activity.PhotoTextDetailActivity;
import cn.net.vellazo.world.module.circle.activity.ProductCircleActivity;
import cn.net.vellazo.world.module.circle.activity.ProductCircleCommentActivity;
import cn.net.vellazo.world.module.circle.activity.ProductPublishActivity;
import cn.net.vellazo.world.module.circle.activity.PublicCircleApplyActivity;
import cn.net.vellazo.world.module.circle.activity.PublicCircleApplyStatusActivity;
import cn.net.vellazo.world.module.circle.activity.PublicCircleCommitApplyActivity;
import cn.net.vellazo.world.module.circle.activity.RealnameVerifyActivity;
import cn.net.vellazo.world.module.circle.activity.RichTextDetailActivity;
import cn.net.vellazo.world.module.circle.activity.RoleActivity;
import cn.net.vellazo.world.module.circle.activity.RoleListActivity;
import cn.net.vellazo.world.module.circle.activity.RoleListOnSetActivity;
import cn.net.vellazo.world.module.circle.activity.RolePermissListActivity;
import cn.net.vellazo.world.module.circle.activity.TipOffUserActivity;
import cn.net.vellazo.world.module.circle.activity.TopicListActivity;
import cn.net.vellazo.world.module.circle.activity.TopicListOnSetActivity;
import cn.net.vellazo.world.module.circle.activity.VideoDetailActivity;
import cn.net.vellazo.world.module.circle.search.CircleSearchActivity;
import cn.net.vellazo.world.module.circle.search.CircleSearchResultActivity;
import cn.net.vellazo.world.module.createAGuild.activity.CreateAGuildActivity;
import cn.net.vellazo.world.module.createAGuild.activity.SelectCityActivity;
import cn.net.vellazo.world.module.detail.PictureActivity;
import cn.net.vellazo.world.module.detail.SingleVideoActivity;
import cn.net.vellazo.world.module.game.activity.GameAllActivity;
import cn.net.vellazo.world.module.game.activity.GameDetailActivity;
import cn.net.vellazo.world.module.game.activity.PhotoPreActivity;
import cn.net.vellazo.world.module.game.fragment.GameFragment;
import cn.net.vellazo.world.module.gameTag.activity.GameTagActivity;
import cn.net.vellazo.world.module.home.activity.ChangeChannelOrderActivity;
import cn.net.vellazo.world.module.home.activity.HomeTopicSquareActivity;
import cn.net.vellazo.world.module.home.activity.MyCircleActivity;
import cn.net.vellazo.world.module.home.activity.MyConcernActivity;
import cn.net.vellazo.world.module.home.activity.RecommendUserActivity;
import cn.net.vellazo.world.module.home.recommend.child.HomeChildLinkFragment;
import cn.net.vellazo.world.module.home.recommend.child.HomeChildLinkUnScrollFragment;
import cn.net.vellazo.world.module.live.VideoLiveActivity;
import cn.net.vellazo.world.module.main.circle.MainCircleNewFragment;
import cn.net.vellazo.world.module.main.circle.activity.MainCircleJoinedActivity;
import cn.net.vellazo.world.module.message.activity.LikeAndCollectionActivity;
import cn.net.vellazo.world.module.message.activity.MallMessageActivity;
import cn.net.vellazo.world.module.message.activity.NoticeActivity;
import cn.net.vellazo.world.module.message.activity.NoticeDetailActivity;
import cn.net.vellazo.world.module.message.activity.ReceiptActivity;
import cn.net.vellazo.world.module.message.activity.WriteAddressActivity;
import cn.net.vellazo.world.module.message.fragment.MessageFragment;
import cn.net.vellazo.world.module.mine.activity.AboutAppActivity;
import cn.net.vellazo.world.module.mine.activity.EachOtherActivity;
import cn.net.vellazo.world.module.mine.activity.ExtractActivity;
import cn.net.vellazo.world.module.mine.activity.GCoinChangeActivity;
import cn.net.vellazo.world.module.mine.activity.GbConvertActivity;
import cn.net.vellazo.world.module.mine.activity.HisConcernOrFansActivity;
import cn.net.vellazo.world.module.mine.activity.HisConcernOrFansMoreActivity;
import cn.net.vellazo.world.module.mine.activity.IDVerifiedActivity;
import cn.net.vellazo.world.module.mine.activity.IncomDetailActivity;
import cn.net.vellazo.world.module.mine.activity.JewelRankingNewActivity;
import cn.net.vellazo.world.module.mine.activity.MessageActivity;
import cn.net.vellazo.world.module.mine.activity.MineIssueActivity;
import cn.net.vellazo.world.module.mine.activity.MineMyPhoneTypeActivity;
import cn.net.vellazo.world.module.mine.activity.MineTaskCenterActivity;
import cn.net.vellazo.world.module.mine.activity.MineUpdateUserNameActivity;
import cn.net.vellazo.world.module.mine.activity.MineUpdateUserSingActivity;
import cn.net.vellazo.world.module.mine.activity.MineUserMessageActivity;
import cn.net.vellazo.world.module.mine.activity.MineWalletActivity;
import cn.net.vellazo.world.module.mine.activity.MyAllConcernActivity;
import cn.net.vellazo.world.module.mine.activity.MyFansActivity;
import cn.net.vellazo.world.module.mine.activity.MyGcoinActivity;
import cn.net.vellazo.world.module.mine.activity.MyOrderActivity;
import cn.net.vellazo.world.module.mine.activity.MyPhoneEditActivity;
import cn.net.vellazo.world.module.mine.activity.MyProductLibraryActivity;
import cn.net.vellazo.world.module.mine.activity.MyTeamActivity;
import cn.net.vellazo.world.module.mine.activity.MyWalletNewActivity;
import cn.net.vellazo.world.module.mine.activity.OtherCollectActivity;
import cn.net.vellazo.world.module.mine.activity.OtherMineCircleMoreActivity;
import cn.net.vellazo.world.module.mine.activity.PrivacySetActivity;
import cn.net.vellazo.world.module.mine.activity.PushAndMsgActivity;
import cn.net.vellazo.world.module.mine.activity.RaffleActivity;
import cn.net.vellazo.world.module.mine.activity.RecentIncomeActivity;
import cn.net.vellazo.world.module.mine.activity.SafetyActivity;
import cn.net.vellazo.world.module.mine.activity.SettingActivity;
import cn.net.vellazo.world.module.mine.activity.SettingAdviseActivity;
import cn.net.vellazo.world.module.mine.activity.SettingUserCircleActivity;
import cn.net.vellazo.world.module.mine.activity.UserCircleActivity;
import cn.net.vellazo.world.module.mine.activity.VerifiedSuccessActivity;
import cn.net.vellazo.world.module.mine.activity.WithdrawRecordActivity;
import cn.net.vellazo.world.module.mine.activity.YouzanWebViewActivity;
import cn.net.vellazo.world.module.mine.award.activity.MyAwardActivity;
import cn.net.vellazo.world.module.mine.fragment.GroupOrderFragment;
import cn.net.vellazo.world.module.mine.fragment.MineFragment;
import cn.net.vellazo.world.module.mine.game.activity.MyGameNewActivity;
import cn.net.vellazo.world.module.mine.myys.activity.MyYsActivity1;
import cn.net.vellazo.world.module.mine.otherCenter.activity.OtherCenterActvity;
import cn.net.vellazo.world.module.newcircle.NewCircleActivity;
import cn.net.vellazo.world.module.newcircle.NewCircleModuleActivity;
import cn.net.vellazo.world.module.newcircle.PostingActivity;
import cn.net.vellazo.world.module.newcircle.UnionNewCircleActivity;
import cn.net.vellazo.world.module.newcircle.activity.UnionCircleManageMainActivity;
import cn.net.vellazo.world.module.newcircle.activity.UnionHbRecordActivity;
import cn.net.vellazo.world.module.newcircle.manager.GroupListActivity;
import cn.net.vellazo.world.module.newsearch.activity.CommoditySearchMainActivity;
import cn.net.vellazo.world.module.newsearch.activity.NewSearchMainActivity;
import cn.net.vellazo.world.module.newsearch.activity.NewSearchResultActivity;
import cn.net.vellazo.world.module.newsearch.activity.kt.ShopSearchActivity;
import cn.net.vellazo.world.module.occupation.activity.MyOccupationActivity;
import cn.net.vellazo.world.module.play.PlayVideoActivity;
import cn.net.vellazo.world.module.play.ShowPictureActivity;
import cn.net.vellazo.world.module.playphone.fragment.MainCircleFragment;
import cn.net.vellazo.world.module.post.activity.AboutActivity;
import cn.net.vellazo.world.module.post.activity.ClipboardActivity;
import cn.net.vellazo.world.module.post.activity.MediaPlayActivity;
import cn.net.vellazo.world.module.post.activity.MediaShootActivity;
import cn.net.vellazo.world.module.post.activity.NewSelectCircleActivity;
import cn.net.vellazo.world.module.post.activity.ReplyActivity;
import cn.net.vellazo.world.module.post.edit.PostEditActivity;
import cn.net.vellazo.world.module.post.edit.PostEditDraftActivity;
import cn.net.vellazo.world.module.post.edit.PostEditRichTextActivity;
import cn.net.vellazo.world.module.post.edit.PostLongEditActivity;
import cn.net.vellazo.world.module.publish.AttentionListActivity;
import cn.net.vellazo.world.module.publish.PublishActivity;
import cn.net.vellazo.world.module.publish.PublishLinkActivity;
import cn.net.vellazo.world.module.publish.SelectGameActivity;
import cn.net.vellazo.world.module.richness.MainRichnessFragment;
import cn.net.vellazo.world.module.searchnew.activity.SearchActivity;
import cn.net.vellazo.world.module.searchnew.activity.SearchResultActivity;
import cn.net.vellazo.world.module.shop.activity.ShopCommodityListActivity;
import cn.net.vellazo.world.module.shop.activity.ShopJdListActivity;
import cn.net.vellazo.world.module.shop.activity.ShopListActivity;
import cn.net.vellazo.world.module.shop.activity.ShopShareImageActivity;
import cn.net.vellazo.world.module.shop.activity.ShopTaoBaoKeOrderDetailActivity;
import cn.net.vellazo.world.module.shop.activity.ShopTaoBaoKeShareActivity;
import cn.net.vellazo.world.module.shop.activity.kt.ShopCommodityCollectListActivity;
import cn.net.vellazo.world.module.shop.fragment.MainShopCommodityListFragment;
import cn.net.vellazo.world.module.shop.fragment.MainShopJdListFragment;
import cn.net.vellazo.world.module.shop.fragment.MainShopTaobaoKeFragment;
import cn.net.vellazo.world.module.shop.fragment.MainShopTaobaoKeYouLikeFragment;
import cn.net.vellazo.world.module.shop.fragment.YouzanFragment;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.topic.activity.CreateTopicActivity;
import cn.net.vellazo.world.module.topic.activity.HandpickedAppActivity;
import cn.net.vellazo.world.module.topic.activity.HotRecommendActivity;
import cn.net.vellazo.world.module.topic.activity.NewTopicActivity;
import cn.net.vellazo.world.module.topic.activity.TopicMediaActivity;
import cn.net.vellazo.world.module.topic.activity.TopicRelatedCircleActivity;
import cn.net.vellazo.world.module.topic.activity.TopicSearchActivity;
import cn.net.vellazo.world.module.topic.activity.TopicSquareActivity;
import cn.net.vellazo.world.module.union.activity.OtherUnionActivity;
import cn.net.vellazo.world.module.union.activity.UserListActivity;
import cn.net.vellazo.world.module.union.fragment.UnionFragment;
import cn.net.vellazo.world.module.unionGift.activity.UnionGiftActivity;
import cn.net.vellazo.world.module.unionGift.activity.UnionGiftDetailActivity;
import cn.net.vellazo.world.module.unionGift.activity.UnionGiftShareActiviy;
import cn.net.vellazo.world.module.wakuang.activity.YuanLiGcActivity;
import cn.net.vellazo.world.module.wakuang.activity.YuanLiRecordActivity;
import cn.net.vellazo.world.module.wakuang.fragment.WaKuangNewFragment;
import cn.net.vellazo.world.module.wallet.gc.activity.GcIncomeDetailActivity;
import cn.net.vellazo.world.module.wallet.gc.activity.GcReceiveMoneyActivity;
import cn.net.vellazo.world.module.wallet.gc.activity.GcReceiveMoneyShareImgActivity;
import cn.net.vellazo.world.module.wallet.yuanli.activity.TaskDetailActivity;
import cn.net.vellazo.world.module.webview.PublicWebViewActivity;
import cn.net.vellazo.world.module.webview.PublicWebViewFragment;
import cn.net.vellazo.world.module.webview.ShopWebViewActivity;
import cn.net.vellazo.world.module.welfare.activity.WebviewActivity;
import cn.net.vellazo.world.share.ShareImageActivity;
import cn.net.vellazo.world.share.activity.NewShareImageActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Route group for paths under "/app/", implementing the library's IRouteGroup contract. Its group
 * string is "app" on every entry, matching the first path segment. Moving a route to another group
 * would mean changing both the path prefix and that string. Because the class has no state, one
 * instance can fill any number of maps, and calling loadInto twice on the same map leaves the same
 * entries.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Makes 210 put calls into atlas, one per route, and returns nothing, so the caller reads the
   * result from its own map. Each put replaces any meta already stored under an equal key, so a
   * route with the same key written earlier by other code is overwritten. A null atlas fails at
   * the first put, before any route is stored. The calls follow ascending character-code order of
   * the keys, which is why the upper-case keys come first. That order has no effect on lookups.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first four keys are upper-case, while the path string passed to RouteMeta.build is the
    // lower-case form. Map lookups use String.equals, which is case-sensitive, so a caller must
    // use the key spelling exactly as written here; the lower-case path only lives inside the
    // meta. A null parameter map means no extra names or codes are recorded for this route. Every
    // entry in the method ends with the same priority of -1 and extra of Integer.MIN_VALUE, which
    // has only the sign bit set.
    atlas.put("/app/GFAN_QR_CODE", RouteMeta.build(RouteType.ACTIVITY, CaptureActivity.class, "/app/gfan_qr_code", "app", null, -1, Integer.MIN_VALUE));
    // The parameter map uses double-brace initialisation: an anonymous HashMap subclass whose
    // instance initialiser performs the inner puts. It is declared inside an instance method, so
    // each such map keeps a reference to the enclosing group object. Each call builds a new map,
    // so routes never share one parameter map. Here "shopBean" gets code 10 and "tkl" gets code 8.
    atlas.put("/app/GFAN_TAOBAOKE_SHARE", RouteMeta.build(RouteType.ACTIVITY, ShopTaoBaoKeShareActivity.class, "/app/gfan_taobaoke_share", "app", new HashMap<String, Integer>() {{put("shopBean", 10); put("tkl", 8); }}, -1, Integer.MIN_VALUE));
    // Repeats "shopBean" with code 10, as on the previous route, and adds "imageUrl" and "width".
    // Codes are stored separately in each route's own map, so changing a code here leaves the
    // other routes that use the same key name unchanged. When a route is opened from a URI, the
    // library reads this map to decide how each named query value is converted, so the code must
    // match how the destination reads that extra.
    atlas.put("/app/GFAN_TAOBAOKE_SHARE_IMAGE", RouteMeta.build(RouteType.ACTIVITY, ShopShareImageActivity.class, "/app/gfan_taobaoke_share_image", "app", new HashMap<String, Integer>() {{put("shopBean", 10); put("imageUrl", 8); put("width", 3); }}, -1, Integer.MIN_VALUE));
    // A single-entry map for the key "eachOtherNum". Keys are matched by exact spelling, so a
    // value supplied under a differently cased name such as "eachothernum" would not be found
    // under this code.
    atlas.put("/app/MINE_EACH_OTHER", RouteMeta.build(RouteType.ACTIVITY, EachOtherActivity.class, "/app/mine_each_other", "app", new HashMap<String, Integer>() {{put("eachOtherNum", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/a_little_infomation", RouteMeta.build(RouteType.ACTIVITY, ALittleInfomationActivity.class, "/app/a_little_infomation", "app", new HashMap<String, Integer>() {{put("tid", 3); }}, -1, Integer.MIN_VALUE));
    // One of several separate login destinations: "account_login", "login", "phone_login" and
    // "wechat_login" each map to their own class. No entry points at another entry's meta, so
    // changing one login route's class or extras does not change the others.
    atlas.put("/app/account_login", RouteMeta.build(RouteType.ACTIVITY, AccountLoginNewActivity.class, "/app/account_login", "app", null, -1, Integer.MIN_VALUE));
    // Code 0 is given to "jumpUserCenter" here, and also to "isCircleManager", "editable",
    // "isOnlyEditCover", "isJumpToCircle", "taobaokeAuth", "isShowRecord", "needReload", and to
    // "flag" on the recommend-user route. To add a route whose extra is read the same way as
    // these, copy the same code.
    atlas.put("/app/attention_list", RouteMeta.build(RouteType.ACTIVITY, AttentionListActivity.class, "/app/attention_list", "app", new HashMap<String, Integer>() {{put("jumpUserCenter", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/bind_phone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneNewActivity.class, "/app/bind_phone", "app", null, -1, Integer.MIN_VALUE));
    // Records "mobile" with code 8. The key name and code recur on the wechat bind-phone route
    // further down, but each route still carries its own map.
    atlas.put("/app/bind_phone_result", RouteMeta.build(RouteType.ACTIVITY, BindPhoneReultActivity.class, "/app/bind_phone_result", "app", new HashMap<String, Integer>() {{put("mobile", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/change_channel_order", RouteMeta.build(RouteType.ACTIVITY, ChangeChannelOrderActivity.class, "/app/change_channel_order", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/change_psd_no_phone", RouteMeta.build(RouteType.ACTIVITY, ChangePwdNoOldNoPhoneActivity.class, "/app/change_psd_no_phone", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/change_pwd", RouteMeta.build(RouteType.ACTIVITY, ChangePwdActivity.class, "/app/change_pwd", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/change_pwd_phone", RouteMeta.build(RouteType.ACTIVITY, ChangePwdPhoneActivity.class, "/app/change_pwd_phone", "app", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, Integer.MIN_VALUE));
    // "circleId" with code 3 is the most common pairing in this group. The same key carries code 4
    // on the "/app/group" route, so the code must be checked per route rather than assumed from
    // the name.
    atlas.put("/app/circle_category_list", RouteMeta.build(RouteType.ACTIVITY, CategoryListActivity.class, "/app/circle_category_list", "app", new HashMap<String, Integer>() {{put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/circle_category_list_onset", RouteMeta.build(RouteType.ACTIVITY, CategoryListOnSetActivity.class, "/app/circle_category_list_onset", "app", new HashMap<String, Integer>() {{put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/circle_create", RouteMeta.build(RouteType.ACTIVITY, CircleCreateActivity.class, "/app/circle_create", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/circle_detail", RouteMeta.build(RouteType.ACTIVITY, CircleDetailActivity.class, "/app/circle_detail", "app", new HashMap<String, Integer>() {{put("circle_detail_id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/circle_edit", RouteMeta.build(RouteType.ACTIVITY, CircleNoticeEditActivity.class, "/app/circle_edit", "app", new HashMap<String, Integer>() {{put("circleId", 3); put("notice", 8); }}, -1, Integer.MIN_VALUE));
    // Shows that a name prefix does not fix the code. "isUnion" is coded 3 while "isCircleManager"
    // on the same route is coded 0. Each key's code is set on its own, so a maintainer must follow
    // the number written here and not infer it from the name.
    atlas.put("/app/circle_edit_baseinfo", RouteMeta.build(RouteType.ACTIVITY, CircleBaseInfoActivity.class, "/app/circle_edit_baseinfo", "app", new HashMap<String, Integer>() {{put("isUnion", 3); put("circleId", 3); put("isCircleManager", 0); }}, -1, Integer.MIN_VALUE));
    // Holds three keys: "circleId" and "categoryId" with code 3 and "categoryName" with code 8.
    // "categoryId" is coded 4 on the "/app/shop_list" route, so the same name is read differently
    // depending on which route is opened.
    atlas.put("/app/circle_edit_category", RouteMeta.build(RouteType.ACTIVITY, CategoryActivity.class, "/app/circle_edit_category", "app", new HashMap<String, Integer>() {{put("circleId", 3); put("categoryName", 8); put("categoryId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/circle_edit_role", RouteMeta.build(RouteType.ACTIVITY, RoleActivity.class, "/app/circle_edit_role", "app", new HashMap<String, Integer>() {{put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/circle_jointype", RouteMeta.build(RouteType.ACTIVITY, CircleJointypeActivity.class, "/app/circle_jointype", "app", new HashMap<String, Integer>() {{put("joinType", 3); put("joinNotice", 8); }}, -1, Integer.MIN_VALUE));
    // The "circle_main" key points at NewCircleActivity, while "union_main" below points at
    // UnionNewCircleActivity. Both declare "circleId" with code 3. The destination is whatever
    // class is passed here, whatever the key suggests.
    atlas.put("/app/circle_main", RouteMeta.build(RouteType.ACTIVITY, NewCircleActivity.class, "/app/circle_main", "app", new HashMap<String, Integer>() {{put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    // Declares "topicModuleId" and "circleId", both with code 3. The "circle_topic_list" and
    // "interact_manage" routes below declare the same pair with the same codes, each in its own
    // map.
    atlas.put("/app/circle_manage_set", RouteMeta.build(RouteType.ACTIVITY, CircleManageSetActivity.class, "/app/circle_manage_set", "app", new HashMap<String, Integer>() {{put("topicModuleId", 3); put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/circle_manager_main", RouteMeta.build(RouteType.ACTIVITY, CircleManageMainActivity.class, "/app/circle_manager_main", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/circle_my_context", RouteMeta.build(RouteType.ACTIVITY, CircleMyContentActivity.class, "/app/circle_my_context", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/circle_notice", RouteMeta.build(RouteType.ACTIVITY, CircleNoticeActivity.class, "/app/circle_notice", "app", new HashMap<String, Integer>() {{put("circleId", 3); put("poweStatus", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/circle_role_list", RouteMeta.build(RouteType.ACTIVITY, RoleListActivity.class, "/app/circle_role_list", "app", new HashMap<String, Integer>() {{put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/circle_role_list_onset", RouteMeta.build(RouteType.ACTIVITY, RoleListOnSetActivity.class, "/app/circle_role_list_onset", "app", new HashMap<String, Integer>() {{put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    // Three keys. Because the parameter map is a HashMap, its iteration order need not follow the
    // order of the inner puts. Nothing about the route depends on that order.
    atlas.put("/app/circle_role_permiss_list", RouteMeta.build(RouteType.ACTIVITY, RolePermissListActivity.class, "/app/circle_role_permiss_list", "app", new HashMap<String, Integer>() {{put("roleId", 3); put("editable", 0); put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/circle_search", RouteMeta.build(RouteType.ACTIVITY, CircleSearchActivity.class, "/app/circle_search", "app", new HashMap<String, Integer>() {{put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/circle_search_result", RouteMeta.build(RouteType.ACTIVITY, CircleSearchResultActivity.class, "/app/circle_search_result", "app", new HashMap<String, Integer>() {{put("circleId", 3); put("keyWord", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/circle_select_role", RouteMeta.build(RouteType.ACTIVITY, CircleSelectRoleActivity.class, "/app/circle_select_role", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/circle_topic_list", RouteMeta.build(RouteType.ACTIVITY, TopicListActivity.class, "/app/circle_topic_list", "app", new HashMap<String, Integer>() {{put("topicModuleId", 3); put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/circle_topic_list_onset", RouteMeta.build(RouteType.ACTIVITY, TopicListOnSetActivity.class, "/app/circle_topic_list_onset", "app", new HashMap<String, Integer>() {{put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/comment_detail_page", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/app/comment_detail_page", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/commodity_search_main", RouteMeta.build(RouteType.ACTIVITY, CommoditySearchMainActivity.class, "/app/commodity_search_main", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/create_topic", RouteMeta.build(RouteType.ACTIVITY, CreateTopicActivity.class, "/app/create_topic", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/diamond_withdraw", RouteMeta.build(RouteType.ACTIVITY, ExtractActivity.class, "/app/diamond_withdraw", "app", null, -1, Integer.MIN_VALUE));
    // "fileSize" has code 4, unlike most numeric-sounding keys here, which use 3. "fileName" and
    // "fileUrl" both use code 8. A caller sending the size must match code 4 for this route.
    atlas.put("/app/download_file", RouteMeta.build(RouteType.ACTIVITY, DownloadActivity.class, "/app/download_file", "app", new HashMap<String, Integer>() {{put("fileName", 8); put("fileSize", 4); put("fileUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/edit_circle_desc", RouteMeta.build(RouteType.ACTIVITY, EditCircleDescActivity.class, "/app/edit_circle_desc", "app", new HashMap<String, Integer>() {{put("circleDesc", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/edit_circle_name", RouteMeta.build(RouteType.ACTIVITY, EditCircleNameActivity.class, "/app/edit_circle_name", "app", new HashMap<String, Integer>() {{put("circleName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/edit_groupname", RouteMeta.build(RouteType.ACTIVITY, EditGroupNameActivity.class, "/app/edit_groupname", "app", new HashMap<String, Integer>() {{put("groupName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/edit_joincircle_message", RouteMeta.build(RouteType.ACTIVITY, EditJoinCircleMessageActivity.class, "/app/edit_joincircle_message", "app", new HashMap<String, Integer>() {{put("message", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/edit_role_name", RouteMeta.build(RouteType.ACTIVITY, EditRoleNameActivity.class, "/app/edit_role_name", "app", new HashMap<String, Integer>() {{put("roleName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/face_verify_activity", RouteMeta.build(RouteType.ACTIVITY, FaceVerifyActivity.class, "/app/face_verify_activity", "app", null, -1, Integer.MIN_VALUE));
    // The first entry with RouteType.FRAGMENT. In this library, navigating to a fragment route
    // gives back an instance of the destination class instead of starting a screen. Code that
    // expects a fragment must therefore use one of these FRAGMENT keys and not an ACTIVITY key.
    atlas.put("/app/fragment_h5", RouteMeta.build(RouteType.FRAGMENT, HomeChildLinkFragment.class, "/app/fragment_h5", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment_h5_unscroll", RouteMeta.build(RouteType.FRAGMENT, HomeChildLinkUnScrollFragment.class, "/app/fragment_h5_unscroll", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment_jd_commodity_list", RouteMeta.build(RouteType.FRAGMENT, MainShopJdListFragment.class, "/app/fragment_jd_commodity_list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment_order_group_list", RouteMeta.build(RouteType.FRAGMENT, GroupOrderFragment.class, "/app/fragment_order_group_list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment_taobaoke", RouteMeta.build(RouteType.FRAGMENT, MainShopTaobaoKeFragment.class, "/app/fragment_taobaoke", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment_taobaoke_commodity_list", RouteMeta.build(RouteType.FRAGMENT, MainShopCommodityListFragment.class, "/app/fragment_taobaoke_commodity_list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment_taobaoke_like_list", RouteMeta.build(RouteType.FRAGMENT, MainShopTaobaoKeYouLikeFragment.class, "/app/fragment_taobaoke_like_list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment_youzan_list", RouteMeta.build(RouteType.FRAGMENT, YouzanFragment.class, "/app/fragment_youzan_list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/g_coin_change", RouteMeta.build(RouteType.ACTIVITY, GCoinChangeActivity.class, "/app/g_coin_change", "app", null, -1, Integer.MIN_VALUE));
    // A single "data" key with code 10. The same name and code appear on the union gift detail and
    // share routes and alongside "id" on "hb_record_activity".
    atlas.put("/app/game_all", RouteMeta.build(RouteType.ACTIVITY, GameAllActivity.class, "/app/game_all", "app", new HashMap<String, Integer>() {{put("data", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/game_fragment", RouteMeta.build(RouteType.FRAGMENT, GameFragment.class, "/app/game_fragment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/game_tag", RouteMeta.build(RouteType.ACTIVITY, GameTagActivity.class, "/app/game_tag", "app", new HashMap<String, Integer>() {{put("tagId", 8); put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/gf_gb_list", RouteMeta.build(RouteType.ACTIVITY, GbConvertActivity.class, "/app/gf_gb_list", "app", new HashMap<String, Integer>() {{put("gbPosition", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/gf_gb_phone_edit", RouteMeta.build(RouteType.ACTIVITY, MyPhoneEditActivity.class, "/app/gf_gb_phone_edit", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/gf_gb_update_user_name", RouteMeta.build(RouteType.ACTIVITY, MineUpdateUserNameActivity.class, "/app/gf_gb_update_user_name", "app", new HashMap<String, Integer>() {{put("nickName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/gf_gb_update_user_sign", RouteMeta.build(RouteType.ACTIVITY, MineUpdateUserSingActivity.class, "/app/gf_gb_update_user_sign", "app", new HashMap<String, Integer>() {{put("userSign", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/gfan_circle_detail_reply_list", RouteMeta.build(RouteType.ACTIVITY, CircleDetailReplyActivity.class, "/app/gfan_circle_detail_reply_list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/gfan_create_union", RouteMeta.build(RouteType.ACTIVITY, CreateAGuildActivity.class, "/app/gfan_create_union", "app", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/gfan_game_detail_activity", RouteMeta.build(RouteType.ACTIVITY, GameDetailActivity.class, "/app/gfan_game_detail_activity", "app", new HashMap<String, Integer>() {{put("gameId", 3); put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/gfan_gc_income_detail", RouteMeta.build(RouteType.ACTIVITY, GcIncomeDetailActivity.class, "/app/gfan_gc_income_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/gfan_gc_receive_money", RouteMeta.build(RouteType.ACTIVITY, GcReceiveMoneyActivity.class, "/app/gfan_gc_receive_money", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/gfan_gc_receive_money_share_img", RouteMeta.build(RouteType.ACTIVITY, GcReceiveMoneyShareImgActivity.class, "/app/gfan_gc_receive_money_share_img", "app", null, -1, Integer.MIN_VALUE));
    // "gfan_main_circle" is registered as FRAGMENT, while most other "gfan_" keys are activities.
    // The route type is chosen entry by entry and is never derived from the key.
    atlas.put("/app/gfan_main_circle", RouteMeta.build(RouteType.FRAGMENT, MainCircleFragment.class, "/app/gfan_main_circle", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/gfan_mine_id_verified", RouteMeta.build(RouteType.ACTIVITY, IDVerifiedActivity.class, "/app/gfan_mine_id_verified", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/gfan_my_rough", RouteMeta.build(RouteType.ACTIVITY, MyYsActivity1.class, "/app/gfan_my_rough", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/gfan_new_share_image", RouteMeta.build(RouteType.ACTIVITY, NewShareImageActivity.class, "/app/gfan_new_share_image", "app", null, -1, Integer.MIN_VALUE));
    // Holds "socailtyName" with code 8 and "socailtyId" with code 3, spelled exactly as shown. The
    // union gift route below uses a different key, "sociatyId", with code 8. Callers must use each
    // route's own spelling and code.
    atlas.put("/app/gfan_other_union", RouteMeta.build(RouteType.ACTIVITY, OtherUnionActivity.class, "/app/gfan_other_union", "app", new HashMap<String, Integer>() {{put("socailtyName", 8); put("socailtyId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/gfan_play_video", RouteMeta.build(RouteType.ACTIVITY, PlayVideoActivity.class, "/app/gfan_play_video", "app", new HashMap<String, Integer>() {{put("urlVideo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/gfan_search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/app/gfan_search", "app", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/gfan_search_result", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/app/gfan_search_result", "app", new HashMap<String, Integer>() {{put("keywords", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/gfan_show_image", RouteMeta.build(RouteType.ACTIVITY, ShowPictureActivity.class, "/app/gfan_show_image", "app", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/gfan_task_detail", RouteMeta.build(RouteType.ACTIVITY, TaskDetailActivity.class, "/app/gfan_task_detail", "app", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // With seven keys, this is one of the larger parameter maps. "groupId" and "circleId" both
    // carry code 4 here, while "circleId" is code 3 on most other routes. "userMax" and
    // "userNumber" use code 3, "groupName" and "groupUrl" use code 8, and "isOnlyEditCover" uses
    // code 0.
    atlas.put("/app/group", RouteMeta.build(RouteType.ACTIVITY, GroupActivity.class, "/app/group", "app", new HashMap<String, Integer>() {{put("groupName", 8); put("userMax", 3); put("isOnlyEditCover", 0); put("groupId", 4); put("circleId", 4); put("userNumber", 3); put("groupUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/group_list", RouteMeta.build(RouteType.ACTIVITY, GroupListActivity.class, "/app/group_list", "app", new HashMap<String, Integer>() {{put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/group_manage", RouteMeta.build(RouteType.ACTIVITY, GroupManageActivity.class, "/app/group_manage", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/group_select_user_num", RouteMeta.build(RouteType.ACTIVITY, GroupSelectUserNumActivity.class, "/app/group_select_user_num", "app", new HashMap<String, Integer>() {{put("userNum", 3); }}, -1, Integer.MIN_VALUE));
    // "groupId" has code 4, the same as on "/app/group" above, so a group id passed between these
    // two routes is declared the same way on both.
    atlas.put("/app/group_user", RouteMeta.build(RouteType.ACTIVITY, GroupUserActivity.class, "/app/group_user", "app", new HashMap<String, Integer>() {{put("groupId", 4); }}, -1, Integer.MIN_VALUE));
    // Pairs "data" with code 10 and "id" with code 8, so on this route the id is declared under
    // the same code used for the text-like keys.
    atlas.put("/app/hb_record_activity", RouteMeta.build(RouteType.ACTIVITY, UnionHbRecordActivity.class, "/app/hb_record_activity", "app", new HashMap<String, Integer>() {{put("data", 10); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/home_circle_fragment", RouteMeta.build(RouteType.FRAGMENT, MainCircleNewFragment.class, "/app/home_circle_fragment", "app", null, -1, Integer.MIN_VALUE));
    // Although its key ends in "fragment", this route is of type ACTIVITY and points at
    // MainActivity. Navigation treats it as a screen to start, not as a fragment instance, because
    // the route type alone decides this.
    atlas.put("/app/home_fragment", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/home_fragment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/home_topic_square", RouteMeta.build(RouteType.ACTIVITY, HomeTopicSquareActivity.class, "/app/home_topic_square", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/home_webview_fragment", RouteMeta.build(RouteType.FRAGMENT, PublicWebViewFragment.class, "/app/home_webview_fragment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/income_detail", RouteMeta.build(RouteType.ACTIVITY, IncomDetailActivity.class, "/app/income_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/interact_manage", RouteMeta.build(RouteType.ACTIVITY, InteractManageActivity.class, "/app/interact_manage", "app", new HashMap<String, Integer>() {{put("topicModuleId", 3); put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    // All four keys ("eliteId", "sortName", "sort", "title") carry code 8, including the two that
    // sound numeric. A caller converting values for this route must follow code 8 for each.
    atlas.put("/app/jd_commodity_list", RouteMeta.build(RouteType.ACTIVITY, ShopJdListActivity.class, "/app/jd_commodity_list", "app", new HashMap<String, Integer>() {{put("eliteId", 8); put("sortName", 8); put("sort", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/jewel_ranking", RouteMeta.build(RouteType.ACTIVITY, JewelRankingNewActivity.class, "/app/jewel_ranking", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginNewActivity.class, "/app/login", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/main_circle_joined", RouteMeta.build(RouteType.ACTIVITY, MainCircleJoinedActivity.class, "/app/main_circle_joined", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/app/message", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine_fragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/app/mine_fragment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine_game", RouteMeta.build(RouteType.ACTIVITY, MyGameNewActivity.class, "/app/mine_game", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine_gold_diamond", RouteMeta.build(RouteType.ACTIVITY, MyWalletNewActivity.class, "/app/mine_gold_diamond", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine_info_circle", RouteMeta.build(RouteType.ACTIVITY, UserCircleActivity.class, "/app/mine_info_circle", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine_issue", RouteMeta.build(RouteType.ACTIVITY, MineIssueActivity.class, "/app/mine_issue", "app", new HashMap<String, Integer>() {{put("tabPosition", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine_my_gcoin", RouteMeta.build(RouteType.ACTIVITY, MyGcoinActivity.class, "/app/mine_my_gcoin", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine_occupation", RouteMeta.build(RouteType.ACTIVITY, MyOccupationActivity.class, "/app/mine_occupation", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine_reward", RouteMeta.build(RouteType.ACTIVITY, MyAwardActivity.class, "/app/mine_reward", "app", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // "mDiamond" keeps its "m" prefix as part of the key, so extras must be supplied under that
    // exact name with code 3. "mReceiveStrangeMsg" on the privacy route follows the same pattern.
    atlas.put("/app/mine_task_center", RouteMeta.build(RouteType.ACTIVITY, MineTaskCenterActivity.class, "/app/mine_task_center", "app", new HashMap<String, Integer>() {{put("mDiamond", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine_user_attention", RouteMeta.build(RouteType.ACTIVITY, MyAllConcernActivity.class, "/app/mine_user_attention", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/msg_fragment", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/app/msg_fragment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/msg_like_collection", RouteMeta.build(RouteType.ACTIVITY, LikeAndCollectionActivity.class, "/app/msg_like_collection", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/msg_mall_msg", RouteMeta.build(RouteType.ACTIVITY, MallMessageActivity.class, "/app/msg_mall_msg", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/msg_notice", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/app/msg_notice", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/msg_notice_detail", RouteMeta.build(RouteType.ACTIVITY, NoticeDetailActivity.class, "/app/msg_notice_detail", "app", new HashMap<String, Integer>() {{put("circleId", 3); put("circleName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/my_circle", RouteMeta.build(RouteType.ACTIVITY, MyCircleActivity.class, "/app/my_circle", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/my_concerned", RouteMeta.build(RouteType.ACTIVITY, MyConcernActivity.class, "/app/my_concerned", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/my_fans", RouteMeta.build(RouteType.ACTIVITY, MyFansActivity.class, "/app/my_fans", "app", null, -1, Integer.MIN_VALUE));
    // "list" has code 9. The same code appears on "pathUri" and "category_ids" in the publish and
    // edit routes. "currentPosition" and "index" use code 3.
    atlas.put("/app/my_order", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/app/my_order", "app", new HashMap<String, Integer>() {{put("currentPosition", 3); put("index", 3); put("list", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/my_phone_type", RouteMeta.build(RouteType.ACTIVITY, MineMyPhoneTypeActivity.class, "/app/my_phone_type", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/my_product_library", RouteMeta.build(RouteType.ACTIVITY, MyProductLibraryActivity.class, "/app/my_product_library", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/my_team", RouteMeta.build(RouteType.ACTIVITY, MyTeamActivity.class, "/app/my_team", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/new_circle_module_list", RouteMeta.build(RouteType.ACTIVITY, NewCircleModuleActivity.class, "/app/new_circle_module_list", "app", new HashMap<String, Integer>() {{put("moduleType", 8); put("moduleId", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/new_picture", RouteMeta.build(RouteType.ACTIVITY, PictureActivity.class, "/app/new_picture", "app", new HashMap<String, Integer>() {{put("postInfo", 10); put("currentSize", 3); }}, -1, Integer.MIN_VALUE));
    // The largest parameter map in the group, with nine keys. "circle_id" here has code 8 and is a
    // different key from "circleId", which uses code 3 elsewhere; the two spellings never match
    // each other. "topicTagBean" and "postEditBean" use code 10, and "pathUri" and "category_ids"
    // use code 9.
    atlas.put("/app/new_publish", RouteMeta.build(RouteType.ACTIVITY, PublishActivity.class, "/app/new_publish", "app", new HashMap<String, Integer>() {{put("code", 8); put("circle_id", 8); put("pathUri", 9); put("createTime", 8); put("topicTagBean", 10); put("linkUrl", 8); put("postEditBean", 10); put("category_ids", 9); put("sourceFrom", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/new_publish_link", RouteMeta.build(RouteType.ACTIVITY, PublishLinkActivity.class, "/app/new_publish_link", "app", null, -1, Integer.MIN_VALUE));
    // "isJumpToCircle" has code 0. It is the only extra declared for the select-circle route, so
    // no other names on this route get a recorded code.
    atlas.put("/app/new_publish_select_circle", RouteMeta.build(RouteType.ACTIVITY, NewSelectCircleActivity.class, "/app/new_publish_select_circle", "app", new HashMap<String, Integer>() {{put("isJumpToCircle", 0); }}, -1, Integer.MIN_VALUE));
    // "contentId" with code 3 and "source" with code 8. The search-result route below adds
    // "keyword" with code 8 and keeps the other two codes the same.
    atlas.put("/app/new_search_main", RouteMeta.build(RouteType.ACTIVITY, NewSearchMainActivity.class, "/app/new_search_main", "app", new HashMap<String, Integer>() {{put("contentId", 3); put("source", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/new_search_result", RouteMeta.build(RouteType.ACTIVITY, NewSearchResultActivity.class, "/app/new_search_result", "app", new HashMap<String, Integer>() {{put("contentId", 3); put("source", 8); put("keyword", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/nim_user_list", RouteMeta.build(RouteType.ACTIVITY, UserListActivity.class, "/app/nim_user_list", "app", new HashMap<String, Integer>() {{put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    // "uid" has code 4 on this route but code 3 on the other-person, concern-more, circle-more,
    // reset-password and tip-off routes. A user id passed here must be supplied to match code 4.
    atlas.put("/app/other_collect", RouteMeta.build(RouteType.ACTIVITY, OtherCollectActivity.class, "/app/other_collect", "app", new HashMap<String, Integer>() {{put("uid", 4); }}, -1, Integer.MIN_VALUE));
    // Uses the key "concernOrFans". The route below uses "conncernOrFans", a different string, so
    // the two routes expect differently spelled extras even though both use code 3.
    atlas.put("/app/other_his_concern_more", RouteMeta.build(RouteType.ACTIVITY, HisConcernOrFansMoreActivity.class, "/app/other_his_concern_more", "app", new HashMap<String, Integer>() {{put("uid", 3); put("concernOrFans", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/other_mine_circle_more", RouteMeta.build(RouteType.ACTIVITY, OtherMineCircleMoreActivity.class, "/app/other_mine_circle_more", "app", new HashMap<String, Integer>() {{put("uid", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/other_people", RouteMeta.build(RouteType.ACTIVITY, OtherCenterActvity.class, "/app/other_people", "app", new HashMap<String, Integer>() {{put("uid", 3); }}, -1, Integer.MIN_VALUE));
    // Three keys: "conncernOrFans" and "otherUserId" with code 3 and "sexString" with code 8. The
    // double "n" is part of the key and must be matched exactly.
    atlas.put("/app/other_people_concern", RouteMeta.build(RouteType.ACTIVITY, HisConcernOrFansActivity.class, "/app/other_people_concern", "app", new HashMap<String, Integer>() {{put("conncernOrFans", 3); put("otherUserId", 3); put("sexString", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ouendan_fragment", RouteMeta.build(RouteType.FRAGMENT, OuendanFragment.class, "/app/ouendan_fragment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/personalize", RouteMeta.build(RouteType.ACTIVITY, PersonalizeActivity.class, "/app/personalize", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/personalize_sort", RouteMeta.build(RouteType.ACTIVITY, PersonalizeSortActivity.class, "/app/personalize_sort", "app", new HashMap<String, Integer>() {{put("leaguerId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/phone_login", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/app/phone_login", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/photo_pre_activity", RouteMeta.build(RouteType.ACTIVITY, PhotoPreActivity.class, "/app/photo_pre_activity", "app", new HashMap<String, Integer>() {{put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/photo_text_detail", RouteMeta.build(RouteType.ACTIVITY, PhotoTextDetailActivity.class, "/app/photo_text_detail", "app", new HashMap<String, Integer>() {{put("thread_id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/post_about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/app/post_about", "app", new HashMap<String, Integer>() {{put("tabIndex", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/post_draft", RouteMeta.build(RouteType.ACTIVITY, PostEditDraftActivity.class, "/app/post_draft", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/post_link", RouteMeta.build(RouteType.ACTIVITY, ClipboardActivity.class, "/app/post_link", "app", null, -1, Integer.MIN_VALUE));
    // Declares five of the nine keys found on "/app/new_publish", with the same codes. "pathUri",
    // "createTime", "linkUrl" and "sourceFrom" have no recorded code on this route.
    atlas.put("/app/post_long_edit", RouteMeta.build(RouteType.ACTIVITY, PostLongEditActivity.class, "/app/post_long_edit", "app", new HashMap<String, Integer>() {{put("code", 8); put("circle_id", 8); put("topicTagBean", 10); put("postEditBean", 10); put("category_ids", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/post_reply", RouteMeta.build(RouteType.ACTIVITY, ReplyActivity.class, "/app/post_reply", "app", new HashMap<String, Integer>() {{put("code", 8); }}, -1, Integer.MIN_VALUE));
    // Six keys. Compared with "/app/new_publish", this route drops "pathUri", "linkUrl" and
    // "sourceFrom", and the codes it keeps are unchanged.
    atlas.put("/app/post_rich_edit", RouteMeta.build(RouteType.ACTIVITY, PostEditRichTextActivity.class, "/app/post_rich_edit", "app", new HashMap<String, Integer>() {{put("code", 8); put("circle_id", 8); put("createTime", 8); put("topicTagBean", 10); put("postEditBean", 10); put("category_ids", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/posting", RouteMeta.build(RouteType.ACTIVITY, PostingActivity.class, "/app/posting", "app", new HashMap<String, Integer>() {{put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/product_circle", RouteMeta.build(RouteType.ACTIVITY, ProductCircleActivity.class, "/app/product_circle", "app", new HashMap<String, Integer>() {{put("product_id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/product_circle_comment", RouteMeta.build(RouteType.ACTIVITY, ProductCircleCommentActivity.class, "/app/product_circle_comment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/product_circle_publish", RouteMeta.build(RouteType.ACTIVITY, ProductPublishActivity.class, "/app/product_circle_publish", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/public_circle_apply", RouteMeta.build(RouteType.ACTIVITY, PublicCircleApplyActivity.class, "/app/public_circle_apply", "app", new HashMap<String, Integer>() {{put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    // "status" has code 8, while "feedbackId" and "circleId" use 3. The commit-apply route that
    // follows records "type" with code 3 alongside "applyId" and "circleId".
    atlas.put("/app/public_circle_apply_status", RouteMeta.build(RouteType.ACTIVITY, PublicCircleApplyStatusActivity.class, "/app/public_circle_apply_status", "app", new HashMap<String, Integer>() {{put("feedbackId", 3); put("circleId", 3); put("status", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/public_circle_commit_apply", RouteMeta.build(RouteType.ACTIVITY, PublicCircleCommitApplyActivity.class, "/app/public_circle_commit_apply", "app", new HashMap<String, Integer>() {{put("applyId", 3); put("circleId", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/publish_gfan_select_game", RouteMeta.build(RouteType.ACTIVITY, SelectGameActivity.class, "/app/publish_gfan_select_game", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/raffle_activity", RouteMeta.build(RouteType.ACTIVITY, RaffleActivity.class, "/app/raffle_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/realname_verify", RouteMeta.build(RouteType.ACTIVITY, RealnameVerifyActivity.class, "/app/realname_verify", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/receipt_address", RouteMeta.build(RouteType.ACTIVITY, ReceiptActivity.class, "/app/receipt_address", "app", new HashMap<String, Integer>() {{put("detailAddress", 8); put("phoneNum", 8); put("remark", 8); put("receipter", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/recent_income", RouteMeta.build(RouteType.ACTIVITY, RecentIncomeActivity.class, "/app/recent_income", "app", null, -1, Integer.MIN_VALUE));
    // Here "flag" has code 0. The wallet route gives "flag" code 3 and the wechat bind-phone route
    // gives it code 8, so the meaning of "flag" is set separately for each route.
    atlas.put("/app/recommend_user", RouteMeta.build(RouteType.ACTIVITY, RecommendUserActivity.class, "/app/recommend_user", "app", new HashMap<String, Integer>() {{put("flag", 0); put("pageTitle", 8); }}, -1, Integer.MIN_VALUE));
    // Three keys: "uid" with code 3 and "authCode" and "userName" with code 8. The same "uid" name
    // carries code 4 on the "/app/other_collect" route.
    atlas.put("/app/reset_pwd", RouteMeta.build(RouteType.ACTIVITY, ResetPwdActivity.class, "/app/reset_pwd", "app", new HashMap<String, Integer>() {{put("uid", 3); put("authCode", 8); put("userName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/retrieve_password", RouteMeta.build(RouteType.ACTIVITY, RetrievePasswordActivity.class, "/app/retrieve_password", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/retrieve_pwd", RouteMeta.build(RouteType.ACTIVITY, RetrievePwdActivity.class, "/app/retrieve_pwd", "app", new HashMap<String, Integer>() {{put("content", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/rich_text_detail", RouteMeta.build(RouteType.ACTIVITY, RichTextDetailActivity.class, "/app/rich_text_detail", "app", new HashMap<String, Integer>() {{put("thread_id", 3); }}, -1, Integer.MIN_VALUE));
    // The class is written with its full package name because the simple name SearchActivity is
    // already bound by import to the searchnew package, which the "/app/gfan_search" route uses.
    // The next route does the same for SearchResultActivity, so the two search paths open
    // different classes that share a simple name.
    atlas.put("/app/search_page", RouteMeta.build(RouteType.ACTIVITY, cn.net.vellazo.world.module.search.activity.SearchActivity.class, "/app/search_page", "app", new HashMap<String, Integer>() {{put("hintKey", 8); put("keyWord", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/search_result_page", RouteMeta.build(RouteType.ACTIVITY, cn.net.vellazo.world.module.search.activity.SearchResultActivity.class, "/app/search_result_page", "app", new HashMap<String, Integer>() {{put("position", 3); put("keyWord", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/select_city", RouteMeta.build(RouteType.ACTIVITY, SelectCityActivity.class, "/app/select_city", "app", null, -1, Integer.MIN_VALUE));
    // "profile" has code 10, the same code used for "shopBean", "postBean", "walletsBean",
    // "codebean" and the other bean-named keys.
    atlas.put("/app/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/setting", "app", new HashMap<String, Integer>() {{put("profile", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/setting_advise", RouteMeta.build(RouteType.ACTIVITY, SettingAdviseActivity.class, "/app/setting_advise", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/setting_as_gf_app", RouteMeta.build(RouteType.ACTIVITY, AboutAppActivity.class, "/app/setting_as_gf_app", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/setting_privacy", RouteMeta.build(RouteType.ACTIVITY, PrivacySetActivity.class, "/app/setting_privacy", "app", new HashMap<String, Integer>() {{put("mReceiveStrangeMsg", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/setting_push_msg", RouteMeta.build(RouteType.ACTIVITY, PushAndMsgActivity.class, "/app/setting_push_msg", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/setting_safety", RouteMeta.build(RouteType.ACTIVITY, SafetyActivity.class, "/app/setting_safety", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/setting_user_circle", RouteMeta.build(RouteType.ACTIVITY, SettingUserCircleActivity.class, "/app/setting_user_circle", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/share_image", RouteMeta.build(RouteType.ACTIVITY, ShareImageActivity.class, "/app/share_image", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/shoot", RouteMeta.build(RouteType.ACTIVITY, MediaShootActivity.class, "/app/shoot", "app", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/shop_collect_list", RouteMeta.build(RouteType.ACTIVITY, ShopCommodityCollectListActivity.class, "/app/shop_collect_list", "app", null, -1, Integer.MIN_VALUE));
    // "categoryId" has code 4 here but code 3 on the circle category-edit route, and "title" uses
    // code 8. Callers reusing a category id across these routes must supply it in the form each
    // code expects.
    atlas.put("/app/shop_list", RouteMeta.build(RouteType.ACTIVITY, ShopListActivity.class, "/app/shop_list", "app", new HashMap<String, Integer>() {{put("title", 8); put("categoryId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/shop_search", RouteMeta.build(RouteType.ACTIVITY, ShopSearchActivity.class, "/app/shop_search", "app", null, -1, Integer.MIN_VALUE));
    // Four keys: "shopBean" with code 10, "title" and "url" with code 8, and "taobaokeAuth" with
    // code 0. "taobaokeAuth" is the only code-0 key on the shop web-view route.
    atlas.put("/app/shop_web_view", RouteMeta.build(RouteType.ACTIVITY, ShopWebViewActivity.class, "/app/shop_web_view", "app", new HashMap<String, Integer>() {{put("shopBean", 10); put("title", 8); put("taobaokeAuth", 0); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/single_video_detail", RouteMeta.build(RouteType.ACTIVITY, SingleVideoActivity.class, "/app/single_video_detail", "app", new HashMap<String, Integer>() {{put("postBean", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/taobaoke_commodity_list", RouteMeta.build(RouteType.ACTIVITY, ShopCommodityListActivity.class, "/app/taobaoke_commodity_list", "app", new HashMap<String, Integer>() {{put("material_id", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/taobaoke_order_detail", RouteMeta.build(RouteType.ACTIVITY, ShopTaoBaoKeOrderDetailActivity.class, "/app/taobaoke_order_detail", "app", new HashMap<String, Integer>() {{put("orderId", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/tipoff_user", RouteMeta.build(RouteType.ACTIVITY, TipOffUserActivity.class, "/app/tipoff_user", "app", new HashMap<String, Integer>() {{put("uid", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/topic_handpicked_app", RouteMeta.build(RouteType.ACTIVITY, HandpickedAppActivity.class, "/app/topic_handpicked_app", "app", new HashMap<String, Integer>() {{put("dataId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/topic_hot_recommend", RouteMeta.build(RouteType.ACTIVITY, HotRecommendActivity.class, "/app/topic_hot_recommend", "app", new HashMap<String, Integer>() {{put("dataId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/topic_main", RouteMeta.build(RouteType.ACTIVITY, NewTopicActivity.class, "/app/topic_main", "app", new HashMap<String, Integer>() {{put("topic_id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/topic_media", RouteMeta.build(RouteType.ACTIVITY, TopicMediaActivity.class, "/app/topic_media", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/topic_related_circle", RouteMeta.build(RouteType.ACTIVITY, TopicRelatedCircleActivity.class, "/app/topic_related_circle", "app", new HashMap<String, Integer>() {{put("dataId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/topic_search", RouteMeta.build(RouteType.ACTIVITY, TopicSearchActivity.class, "/app/topic_search", "app", new HashMap<String, Integer>() {{put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/topic_square", RouteMeta.build(RouteType.ACTIVITY, TopicSquareActivity.class, "/app/topic_square", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/union_fragment", RouteMeta.build(RouteType.FRAGMENT, UnionFragment.class, "/app/union_fragment", "app", null, -1, Integer.MIN_VALUE));
    // "sociatyId" has code 8, while the similar-looking "socailtyId" on the other-union route uses
    // code 3. The two keys differ in spelling as well as code.
    atlas.put("/app/union_gift_activity", RouteMeta.build(RouteType.ACTIVITY, UnionGiftActivity.class, "/app/union_gift_activity", "app", new HashMap<String, Integer>() {{put("sociatyId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/union_gift_detail_activity", RouteMeta.build(RouteType.ACTIVITY, UnionGiftDetailActivity.class, "/app/union_gift_detail_activity", "app", new HashMap<String, Integer>() {{put("data", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/union_gift_share_activity", RouteMeta.build(RouteType.ACTIVITY, UnionGiftShareActiviy.class, "/app/union_gift_share_activity", "app", new HashMap<String, Integer>() {{put("data", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/union_main", RouteMeta.build(RouteType.ACTIVITY, UnionNewCircleActivity.class, "/app/union_main", "app", new HashMap<String, Integer>() {{put("circleId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/union_manager_main", RouteMeta.build(RouteType.ACTIVITY, UnionCircleManageMainActivity.class, "/app/union_manager_main", "app", null, -1, Integer.MIN_VALUE));
    // Eight keys: code 8 on the text-like fields, code 3 on "sex" and code 4 on "reTime". This is
    // the second-largest map in the group after "/app/new_publish".
    atlas.put("/app/user_message", RouteMeta.build(RouteType.ACTIVITY, MineUserMessageActivity.class, "/app/user_message", "app", new HashMap<String, Integer>() {{put("birthDay", 8); put("sex", 3); put("sign", 8); put("gfID", 8); put("location", 8); put("headPortrait", 8); put("userName", 8); put("reTime", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/verify_success_activity", RouteMeta.build(RouteType.ACTIVITY, VerifiedSuccessActivity.class, "/app/verify_success_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/video_detail_page", RouteMeta.build(RouteType.ACTIVITY, VideoDetailActivity.class, "/app/video_detail_page", "app", new HashMap<String, Integer>() {{put("imageOrVideoBean", 10); put("tag", 8); put("tid", 3); }}, -1, Integer.MIN_VALUE));
    // Has seven of the nine "/app/new_publish" keys with the same codes, leaving out "linkUrl" and
    // "sourceFrom". Despite the "video_edit" key, the destination is PostEditActivity.
    atlas.put("/app/video_edit", RouteMeta.build(RouteType.ACTIVITY, PostEditActivity.class, "/app/video_edit", "app", new HashMap<String, Integer>() {{put("code", 8); put("circle_id", 8); put("pathUri", 9); put("createTime", 8); put("topicTagBean", 10); put("postEditBean", 10); put("category_ids", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/video_live", RouteMeta.build(RouteType.ACTIVITY, VideoLiveActivity.class, "/app/video_live", "app", new HashMap<String, Integer>() {{put("liveId", 3); }}, -1, Integer.MIN_VALUE));
    // "path" with code 8 and "isShowRecord" with code 0. This key "video_play" is separate from
    // "gfan_play_video", which points at a different class and uses "urlVideo".
    atlas.put("/app/video_play", RouteMeta.build(RouteType.ACTIVITY, MediaPlayActivity.class, "/app/video_play", "app", new HashMap<String, Integer>() {{put("path", 8); put("isShowRecord", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/wakuang_fragment", RouteMeta.build(RouteType.FRAGMENT, WaKuangNewFragment.class, "/app/wakuang_fragment", "app", null, -1, Integer.MIN_VALUE));
    // "flag" has code 3 here, unlike the code-0 and code-8 "flag" keys on other routes. The
    // fragment route right after registers MainRichnessFragment under "wallet_fragment".
    atlas.put("/app/wallet_activity", RouteMeta.build(RouteType.ACTIVITY, MineWalletActivity.class, "/app/wallet_activity", "app", new HashMap<String, Integer>() {{put("flag", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/wallet_fragment", RouteMeta.build(RouteType.FRAGMENT, MainRichnessFragment.class, "/app/wallet_fragment", "app", null, -1, Integer.MIN_VALUE));
    // Five keys: "walletsBean" with code 10, "title" and "url" with code 8, "needReload" with code
    // 0 and "goneTitleBar" with code 3. "goneTitleBar" reads like a yes/no flag but is recorded
    // under code 3, not 0.
    atlas.put("/app/web_view", RouteMeta.build(RouteType.ACTIVITY, PublicWebViewActivity.class, "/app/web_view", "app", new HashMap<String, Integer>() {{put("walletsBean", 10); put("title", 8); put("needReload", 0); put("url", 8); put("goneTitleBar", 3); }}, -1, Integer.MIN_VALUE));
    // Four keys. "flag" has code 8 here, and "codebean" is written all in lower case with code 10,
    // so extras must use that exact spelling.
    atlas.put("/app/wechat_bind_phone_get_code", RouteMeta.build(RouteType.ACTIVITY, BindPhoneGetCodeActivity.class, "/app/wechat_bind_phone_get_code", "app", new HashMap<String, Integer>() {{put("flag", 8); put("codebean", 10); put("mobile", 8); put("recommend_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/wechat_login", RouteMeta.build(RouteType.ACTIVITY, WechatLoginActivity.class, "/app/wechat_login", "app", null, -1, Integer.MIN_VALUE));
    // "url" has code 8, as it also does on "/app/youzan", "/app/web_view" and
    // "/app/shop_web_view". Each of those keys leads to a different destination class.
    atlas.put("/app/wel_webview", RouteMeta.build(RouteType.ACTIVITY, WebviewActivity.class, "/app/wel_webview", "app", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/withdraw_record", RouteMeta.build(RouteType.ACTIVITY, WithdrawRecordActivity.class, "/app/withdraw_record", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/write_address", RouteMeta.build(RouteType.ACTIVITY, WriteAddressActivity.class, "/app/write_address", "app", new HashMap<String, Integer>() {{put("eventId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/youzan", RouteMeta.build(RouteType.ACTIVITY, YouzanWebViewActivity.class, "/app/youzan", "app", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/yuanli_gc_activity", RouteMeta.build(RouteType.ACTIVITY, YuanLiGcActivity.class, "/app/yuanli_gc_activity", "app", null, -1, Integer.MIN_VALUE));
    // The last put. Once it runs, the caller's atlas holds every key written in this method, and
    // any equal key that was already present has been replaced.
    atlas.put("/app/yuanli_record_activity", RouteMeta.build(RouteType.ACTIVITY, YuanLiRecordActivity.class, "/app/yuanli_record_activity", "app", null, -1, Integer.MIN_VALUE));
  }
}
