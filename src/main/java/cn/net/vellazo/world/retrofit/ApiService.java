/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each method call turns its annotations into a request wrapped in an RxJava 2
 * Observable that sends it only when subscribed. Most methods take a RequestBody the caller has
 * already built and post it unchanged, so the fields and encoding of each request are set by the
 * caller, not here. Results are decoded into BaseResponse around a bean, a list of beans or a
 * boxed scalar; a few methods use multipart parts, a form field map, query strings or a
 * caller-supplied URL, or return the raw ResponseBody. The methods share no state and need no call
 * order, but paths with and without a leading slash resolve differently against the base URL.
 */
package cn.net.vellazo.world.retrofit;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AboutBean;
import cn.net.vellazo.world.bean.ActListInfoBean;
import cn.net.vellazo.world.bean.AddressBean;
import cn.net.vellazo.world.bean.ArticleReadBean;
import cn.net.vellazo.world.bean.AttentionResponseBean;
import cn.net.vellazo.world.bean.AutoReplyBean;
import cn.net.vellazo.world.bean.AwardGameBagBean;
import cn.net.vellazo.world.bean.AwardGcBean;
import cn.net.vellazo.world.bean.AwardYlBean;
import cn.net.vellazo.world.bean.BaseResults;
import cn.net.vellazo.world.bean.BeanVermicelliBean;
import cn.net.vellazo.world.bean.BindMobileCheckBean;
import cn.net.vellazo.world.bean.BindPhoneGetCodeBean;
import cn.net.vellazo.world.bean.BindThirdBean;
import cn.net.vellazo.world.bean.CEBaseinfoBean;
import cn.net.vellazo.world.bean.CECategoryInitBean;
import cn.net.vellazo.world.bean.CMSettingBean;
import cn.net.vellazo.world.bean.CheckGuildNameBean;
import cn.net.vellazo.world.bean.CheckIsBindSocialBean;
import cn.net.vellazo.world.bean.CircleBackgroundBean;
import cn.net.vellazo.world.bean.CircleBaseBean;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.bean.CircleHotRecommendBean;
import cn.net.vellazo.world.bean.CircleModuleitemBen;
import cn.net.vellazo.world.bean.CircleMyContextBean;
import cn.net.vellazo.world.bean.CircleNoticeBean;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.CircleOtherPeppleFmPostBean;
import cn.net.vellazo.world.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.world.bean.CircleSortDetailBean;
import cn.net.vellazo.world.bean.CircleUserBean;
import cn.net.vellazo.world.bean.CommentReplyBean;
import cn.net.vellazo.world.bean.CommodityInfo;
import cn.net.vellazo.world.bean.CommonConcernMoreBean;
import cn.net.vellazo.world.bean.ConInsCircleBean;
import cn.net.vellazo.world.bean.ConcernListBean;
import cn.net.vellazo.world.bean.DataTabBean;
import cn.net.vellazo.world.bean.DiamondsDataBean;
import cn.net.vellazo.world.bean.EachOtherBean;
import cn.net.vellazo.world.bean.ExtractDataBean;
import cn.net.vellazo.world.bean.FirstFrameBean;
import cn.net.vellazo.world.bean.GainTaskResultBean;
import cn.net.vellazo.world.bean.GameMainBean;
import cn.net.vellazo.world.bean.GbMyGbBean;
import cn.net.vellazo.world.bean.GbMyPrizeBean;
import cn.net.vellazo.world.bean.GbMyRecordBean;
import cn.net.vellazo.world.bean.GcIncomeDetailAllBean;
import cn.net.vellazo.world.bean.GcReceiveMoneyShareImageBean;
import cn.net.vellazo.world.bean.GenerateImageBean;
import cn.net.vellazo.world.bean.GfanCarefullyChosenBean;
import cn.net.vellazo.world.bean.GroupCoverBean;
import cn.net.vellazo.world.bean.GroupIdBean;
import cn.net.vellazo.world.bean.GroupManageBean;
import cn.net.vellazo.world.bean.GroupPicBean;
import cn.net.vellazo.world.bean.GroupRoonBean;
import cn.net.vellazo.world.bean.H5UrlListBean;
import cn.net.vellazo.world.bean.HandpickedAppBean;
import cn.net.vellazo.world.bean.HisConcernBean;
import cn.net.vellazo.world.bean.HisFansBean;
import cn.net.vellazo.world.bean.HobbyBean;
import cn.net.vellazo.world.bean.HomeChannelBean;
import cn.net.vellazo.world.bean.HomeChildContentBean;
import cn.net.vellazo.world.bean.HomeConcernBean;
import cn.net.vellazo.world.bean.HomeConcernBean2;
import cn.net.vellazo.world.bean.HomeConcernHasNewBean;
import cn.net.vellazo.world.bean.HomeGfRecommendBean;
import cn.net.vellazo.world.bean.HomeHotTopicBean;
import cn.net.vellazo.world.bean.HomeNewRecommendTopBean;
import cn.net.vellazo.world.bean.HomeRaffleBean;
import cn.net.vellazo.world.bean.HomeTopSearchBean;
import cn.net.vellazo.world.bean.HomeUserLabelBean;
import cn.net.vellazo.world.bean.HotRecommendBean;
import cn.net.vellazo.world.bean.ImLoginBean;
import cn.net.vellazo.world.bean.ImageOrVideoBean;
import cn.net.vellazo.world.bean.IncomeDetailBean;
import cn.net.vellazo.world.bean.IndexChannelIcon;
import cn.net.vellazo.world.bean.IssueCollectBean;
import cn.net.vellazo.world.bean.JewelRankingBean;
import cn.net.vellazo.world.bean.JewelRankingNewBean;
import cn.net.vellazo.world.bean.JoinCircleStatusBean;
import cn.net.vellazo.world.bean.JoinRecordBean;
import cn.net.vellazo.world.bean.LabelHomePopBean;
import cn.net.vellazo.world.bean.LeagureBean;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.bean.LoginYouzanBean;
import cn.net.vellazo.world.bean.LookSignInBean;
import cn.net.vellazo.world.bean.MainAdBean;
import cn.net.vellazo.world.bean.MainCircleAttentionBean;
import cn.net.vellazo.world.bean.MainCircleBean;
import cn.net.vellazo.world.bean.MainCircleJoinBean;
import cn.net.vellazo.world.bean.MainListRewardBean;
import cn.net.vellazo.world.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.world.bean.MemberPayBean;
import cn.net.vellazo.world.bean.MineBottomBean;
import cn.net.vellazo.world.bean.MineIssueTopicBean;
import cn.net.vellazo.world.bean.MineIssueUpdatePostPubOrPriBean;
import cn.net.vellazo.world.bean.MineMyPhoneTypeBean;
import cn.net.vellazo.world.bean.MineUserMessageInitBean;
import cn.net.vellazo.world.bean.ModifyUserInformationBean;
import cn.net.vellazo.world.bean.MsgCountBean;
import cn.net.vellazo.world.bean.MyCircleBean;
import cn.net.vellazo.world.bean.MyContextFragmentBean;
import cn.net.vellazo.world.bean.MyOrderNumBean;
import cn.net.vellazo.world.bean.MyPhoneEditInitBean;
import cn.net.vellazo.world.bean.MyTeamBean;
import cn.net.vellazo.world.bean.MyTeamBeanInfo;
import cn.net.vellazo.world.bean.MyWalletBean;
import cn.net.vellazo.world.bean.NewCircleBean;
import cn.net.vellazo.world.bean.NewCircleModuleBean;
import cn.net.vellazo.world.bean.NewCountBean;
import cn.net.vellazo.world.bean.NewHomeCircleTopBean;
import cn.net.vellazo.world.bean.NewHomeRecommendChannelBean;
import cn.net.vellazo.world.bean.NewHomeRecommondBean;
import cn.net.vellazo.world.bean.NewNoticeListBean;
import cn.net.vellazo.world.bean.NewSearchMainBean;
import cn.net.vellazo.world.bean.NewSearchMainFuzzyBean;
import cn.net.vellazo.world.bean.NewSearchResultBean;
import cn.net.vellazo.world.bean.NewShareImageBean;
import cn.net.vellazo.world.bean.NewTopicBean;
import cn.net.vellazo.world.bean.NimKeyWordsBean;
import cn.net.vellazo.world.bean.OrderBean;
import cn.net.vellazo.world.bean.OtherPeopleBean;
import cn.net.vellazo.world.bean.OtherUnionDetailBean;
import cn.net.vellazo.world.bean.PersonalCenterBean;
import cn.net.vellazo.world.bean.PersonalCenterNewBean;
import cn.net.vellazo.world.bean.PhoneBean;
import cn.net.vellazo.world.bean.PhoneDetailDataBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.bean.PostMainBean;
import cn.net.vellazo.world.bean.PostManagerResultBean;
import cn.net.vellazo.world.bean.PraiseAFragmentBean;
import cn.net.vellazo.world.bean.PrivateProtoBean;
import cn.net.vellazo.world.bean.ProductCircleBean;
import cn.net.vellazo.world.bean.ProductCircleCommentBean;
import cn.net.vellazo.world.bean.ProductDataBean;
import cn.net.vellazo.world.bean.PublicCircleReplyBean;
import cn.net.vellazo.world.bean.PublishLinkBean;
import cn.net.vellazo.world.bean.RaffleBean;
import cn.net.vellazo.world.bean.RafflePopWindowPresenterBean;
import cn.net.vellazo.world.bean.ReceiveBean;
import cn.net.vellazo.world.bean.RecentIncomesBean;
import cn.net.vellazo.world.bean.RecommendBean;
import cn.net.vellazo.world.bean.RecommendHeaderBean;
import cn.net.vellazo.world.bean.RecommendNewBean;
import cn.net.vellazo.world.bean.RecommendUserBean;
import cn.net.vellazo.world.bean.RedPointMsgBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.bean.RetrievePwdBean;
import cn.net.vellazo.world.bean.RoleBean;
import cn.net.vellazo.world.bean.RolePermiss;
import cn.net.vellazo.world.bean.RoleUsersBean;
import cn.net.vellazo.world.bean.SearchBean;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.bean.SelectCirBean;
import cn.net.vellazo.world.bean.SelectCircleBean;
import cn.net.vellazo.world.bean.SettingCircleNoticeBean;
import cn.net.vellazo.world.bean.SettingLookBean;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.bean.ShopInfoBean;
import cn.net.vellazo.world.bean.ShopOrderDetailBean;
import cn.net.vellazo.world.bean.ShopSearchResultBean;
import cn.net.vellazo.world.bean.SignInfoBean;
import cn.net.vellazo.world.bean.SortCircleBean;
import cn.net.vellazo.world.bean.SortCircleDetailBean;
import cn.net.vellazo.world.bean.SpcialSortBean;
import cn.net.vellazo.world.bean.SpecialRoleBean;
import cn.net.vellazo.world.bean.SplashAdBean;
import cn.net.vellazo.world.bean.SplashLabelBean;
import cn.net.vellazo.world.bean.StyleTopicBean;
import cn.net.vellazo.world.bean.TaskListBean;
import cn.net.vellazo.world.bean.TaskListPopBean;
import cn.net.vellazo.world.bean.TaskSignInBean;
import cn.net.vellazo.world.bean.TkDataBean;
import cn.net.vellazo.world.bean.TklResponse;
import cn.net.vellazo.world.bean.TopicBean;
import cn.net.vellazo.world.bean.TopicDetailBean;
import cn.net.vellazo.world.bean.TopicHotDiscussionBean;
import cn.net.vellazo.world.bean.TopicMediaBean;
import cn.net.vellazo.world.bean.TopicRelatedCircleBean;
import cn.net.vellazo.world.bean.TopicSearchBean;
import cn.net.vellazo.world.bean.TopicSearchCircleBean;
import cn.net.vellazo.world.bean.TopicSquareItemBean;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.bean.UnLoginActivityBean;
import cn.net.vellazo.world.bean.UpLoadPhotoAsAvatarBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.bean.UrlCovertBean;
import cn.net.vellazo.world.bean.UserAllAttentionBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.bean.UserGBDataBean;
import cn.net.vellazo.world.bean.UserInfoBean;
import cn.net.vellazo.world.bean.UserListBean;
import cn.net.vellazo.world.bean.UserPermissBean;
import cn.net.vellazo.world.bean.UserPhoneTypeBean;
import cn.net.vellazo.world.bean.UserTipOffInfoBean;
import cn.net.vellazo.world.bean.VerUpdateBean;
import cn.net.vellazo.world.bean.VerifySuccessBean;
import cn.net.vellazo.world.bean.VideoLiveBean;
import cn.net.vellazo.world.bean.VipMemberPackageBean;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.bean.WelfareBean;
import cn.net.vellazo.world.bean.WelfareDataBean;
import cn.net.vellazo.world.bean.WelfareLableBean;
import cn.net.vellazo.world.bean.WithdrawRecordBean;
import cn.net.vellazo.world.bean.YouzanListBean;
import cn.net.vellazo.world.module.circle.dialog.bean.EditSortBean;
import cn.net.vellazo.world.module.createAGuild.bean.AGuildInitBean;
import cn.net.vellazo.world.module.createAGuild.bean.CityBean;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.module.gameTag.bean.GameTagBean;
import cn.net.vellazo.world.module.mine.myys.bean.MyYsResultBean;
import cn.net.vellazo.world.module.newcircle.bean.ContributeBean;
import cn.net.vellazo.world.module.newcircle.bean.HbBean;
import cn.net.vellazo.world.module.newcircle.bean.HbRecordBean;
import cn.net.vellazo.world.module.occupation.bean.MyOccupationResponseBean;
import cn.net.vellazo.world.module.searchnew.bean.SearchUserBean;
import cn.net.vellazo.world.module.union.bean.UnionAllBean;
import cn.net.vellazo.world.module.unionGift.bean.CategoryBean;
import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;
import cn.net.vellazo.world.module.wallet.kejin.bean.WalletKeJinPayBean;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLi2GcBean;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRankingBean;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRecordBean;
import cn.net.vellazo.world.share.bean.ReportTypeBean;
import cn.net.vellazo.world.share.bean.ShareBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit can return Observable here only when an RxJava 2 call adapter is registered on the
 * instance that creates this interface. Each subscription runs a new HTTP call, so a retry
 * operator sends a POST again, and disposing the subscription cancels the call in flight. A
 * non-2xx status reaches onError as an HttpException, a transport failure as an IOException, and a
 * 2xx body the converter cannot map also ends the stream with an error.
 */
public interface ApiService {

    /**
     * Uses the raw BaseResponse type, so no payload type is passed to the converter; the same
     * holds for every raw BaseResponse method below. The RequestBody goes out as given: Retrofit
     * runs no converter on it, and the body's own media type becomes the request's Content-Type.
     */
    @POST("/user/check_in")
    Observable<BaseResponse> requestSign(@Body RequestBody body);

    /**
     * The path is the outline endpoint, not a collection one, and the reply decodes into
     * ArticleReadBean; adding and removing a collection use their own paths after the history
     * call.
     */
    @POST("/index/info_outline")
    Observable<BaseResponse<ArticleReadBean>> requestCollection(@Body RequestBody body);

    /**
     * A leading slash makes Retrofit resolve the path against the host of the base URL and drop
     * any path the base URL has. For example, with a base URL whose path is /api/, this request
     * goes to /browse_history/info/add_history, not to /api/browse_history/info/add_history.
     */
    @POST("/browse_history/info/add_history")
    Observable<BaseResponse> requestAddHistory(@Body RequestBody body);

    /**
     * Adding and removing a collection are two separate paths, not one toggle, so the caller
     * chooses the call from the item's current state.
     */
    @POST("/collection/info/add_collection")
    Observable<BaseResponse> addCollection(@Body RequestBody body);

    @POST("/collection/info/del_collection")
    Observable<BaseResponse> delCollection(@Body RequestBody body);

    /**
     * This call and the next two post under /gfan at the host root rather than under the
     * gfan-app-web prefix, so they reach a different route on the same host.
     */
    @POST("/gfan/user/use/time")
    Observable<BaseResponse> requestUseTime(@Body RequestBody body);

    @POST("/gfan/page/info/count")
    Observable<BaseResponse> requestPvUv(@Body RequestBody body);

    /**
     * The trailing slash is kept in the request path, so the server receives /gfan/request/
     * exactly as written here.
     */
    @POST("/gfan/request/")
    Observable<BaseResponse> requestAddActive(@Body RequestBody body);

    /**
     * The leading slash puts this at the host root followed by gfan-app-web. Entries further down
     * that are written without the slash reach the same server path only when the base URL's path
     * is exactly /.
     */
    @POST("/gfan-app-web/duiba/autologin")
    Observable<BaseResponse> getDuiBaAutoLogin(@Body RequestBody body);

    /**
     * No leading slash, so Retrofit appends this to the base URL's path. With a base path of /api/
     * the request goes to /api/gfan-app-web/home/page/tab/list. Retrofit rejects a base URL that
     * does not end in a slash, which keeps this joining predictable.
     */
    @POST("gfan-app-web/home/page/tab/list")
    Observable<BaseResponse<List<HomeChannelBean>>> getNewHomeRecommendChannel(@Body RequestBody body);


    /**
     * Decodes into the same list element type as the indexPage1 call below, but from a separate
     * path, so one bean class serves the results of both.
     */
    @POST("gfan-app-web/home/index/page")
    Observable<BaseResponse<List<NewHomeRecommondBean>>> getNewHomeRecommendData(@Body RequestBody body);

    @POST("gfan-app-web/home/indexPage1")
    Observable<BaseResponse<List<NewHomeRecommondBean>>> getNewHomeRecommendDataFirst(@Body RequestBody body);

    /**
     * Returns a list, so an empty result arrives as an empty list inside the wrapper, not as a
     * separate case.
     */
    @POST("gfan-app-web/home/gfanMoreRecommendThreadList")
    Observable<BaseResponse<List<HomeGfRecommendBean>>> getHomeGfRecommendData(@Body RequestBody body);

    @POST("gfan-app-web/topic/index_hot_topic_list")
    Observable<BaseResponse<List<HomeHotTopicBean>>> getHomeHotTopicData(@Body RequestBody body);

    /**
     * The count result is a single RedPointMsgBean, not a list; every caller reads the counts from
     * that one object.
     */
    @POST("gfan-app-web/user/userRedMark")
    Observable<BaseResponse<RedPointMsgBean>> getNewMsgCounts(@Body RequestBody body);

    /**
     * deleteReport further down posts to this same path, so only the body the caller builds tells
     * the two requests apart.
     */
    @POST("gfan-app-web/report/submit_report_simple")
    Observable<BaseResponse> submitReport(@Body RequestBody body);


    /**
     * Posts the click event and declares no payload type.
     */
    @POST("gfan-app-web/ad/content_ad_click")
    Observable<BaseResponse> adClickPost(@Body RequestBody body);

    /**
     * The list of report types is a separate request from submitting the report; the caller
     * fetches the types first to fill in its choices.
     */
    @POST("gfan-app-web/report/report_type_list")
    Observable<BaseResponse<List<ReportTypeBean>>> getReportTypeList(@Body RequestBody body);

    /**
     * Decodes into ShareBean, which comes from the share package, not the shared bean package.
     */
    @POST("gfan-app-web/report/share_content")
    Observable<BaseResponse<ShareBean>> getShareContentById(@Body RequestBody body);

    /**
     * Unlike the jewel calls further down, this one has no leading slash, so the base URL's path
     * comes before it.
     */
    @POST("gfan-app-web/jewel/getJewel")
    Observable<BaseResponse<DiamondsDataBean>> getJewelData(@Body RequestBody body);

    /**
     * The leading slash resolves this against the host root; the reply is a list of
     * GenerateImageBean, so several images can come back from one request.
     */
    @POST("/gfan-app-web/report/build_share_images")
    Observable<BaseResponse<List<GenerateImageBean>>> getGenerateImageList(@Body RequestBody body);

    @POST("/gfan-app-web/user/getPhoneModel")
    Observable<BaseResponse<MineMyPhoneTypeBean>> getUserMyPhoneTypeData(@Body RequestBody body);

    /**
     * The same follow_topic_list route is bound again under getIssueTopic, there with a leading
     * slash and with MineIssueTopicBean as the element type, so the declared bean decides which
     * fields each caller gets.
     */
    @POST("gfan-app-web/topic/my/follow_topic_list")
    Observable<BaseResponse<List<TopicDetailBean>>> getAttentionTopic(@Body RequestBody body);

    /**
     * getCircleOtherPepPostData posts to this same publish_thread_list path but decodes each
     * element as CircleOtherPeppleFmPostBean instead of PostBean.
     */
    @POST("/gfan-app-web/thread/my/publish_thread_list")
    Observable<BaseResponse<List<PostBean>>> getMyPostData(@Body RequestBody body);

    /**
     * The category_thread_list path under thread/my is bound three times: here, in the next method
     * with MyContextFragmentBean, and in getMyContentList with PostBean. The converter fills
     * whichever element type the method declares.
     */
    @POST("/gfan-app-web/thread/my/category_thread_list")
    Observable<BaseResponse<List<CircleMyContextBean>>> getMyContextData(@Body RequestBody body);

    /**
     * Same path and body shape as getMyContextData, decoded into MyContextFragmentBean instead, so
     * the two callers can rely on different fields of the same reply.
     */
    @POST("/gfan-app-web/thread/my/category_thread_list")
    Observable<BaseResponse<List<MyContextFragmentBean>>> getMyContextFragmentData(@Body RequestBody body);

    /**
     * getOtherIssueCollectData decodes into the same IssueCollectBean from the thread/other
     * variant of this path.
     */
    @POST("/gfan-app-web/thread/my/collect_thread_list")
    Observable<BaseResponse<List<IssueCollectBean>>> getIssueCollectData(@Body RequestBody body);

    /**
     * getCirclePepReplyList uses the thread/other form of this path with the same element type, so
     * one bean covers replies for both the current user and another user.
     */
    @POST("/gfan-app-web/thread/my/reply_thread_list")
    Observable<BaseResponse<List<CircleOtherPeppleFmReplyBean>>> getCircleOtherPepReplyData(@Body RequestBody body);

    /**
     * Same route as getAttentionTopic, written with a leading slash; the two resolve to the same
     * URL only when the base URL's path is /.
     */
    @POST("/gfan-app-web/topic/my/follow_topic_list")
    Observable<BaseResponse<List<MineIssueTopicBean>>> getIssueTopic(@Body RequestBody body);

    //  我的游戏依赖的
    @POST("gfan-app-web/game/user_game_list")
    Observable<BaseResponse<List<GameDetailBean>>> getMyGameHeader(@Body RequestBody map);

    /**
     * Returns the same List<GameDetailBean> as getMyGameHeader from a separate filter path. The
     * parameter is named map but it is a finished RequestBody that Retrofit posts unchanged, as in
     * every method that uses that name.
     */
    @POST("gfan-app-web/game/game_package_names_filter")
    Observable<BaseResponse<List<GameDetailBean>>> getMyGameHeaderNew(@Body RequestBody map);

    @POST("gfan-app-web/home/channelContentList")
    Observable<BaseResponse<List<PostBean>>> getChannelPostInfo(@Body RequestBody body);

    /**
     * The V1 ranking returns a bare list, while getJewelRankingV2 below returns a single
     * JewelRankingNewBean, so moving a caller between them changes how it reads the result.
     */
    @POST("gfan-app-web/jewel/jewelRanking")
    Observable<BaseResponse<List<JewelRankingBean>>> jewelRanking(@Body RequestBody body);

    @POST("gfan-app-web/jewel/jewelRankingV2")
    Observable<BaseResponse<JewelRankingNewBean>> getJewelRankingV2(@Body RequestBody body);

    /**
     * Mutual fans come back as EachOtherBean elements; getInterConcernMore and
     * getCommonConcernMore return the other user's equivalents as CommonConcernMoreBean.
     */
    @POST("/gfan-app-web/user/mutualFans")
    Observable<BaseResponse<List<EachOtherBean>>> getEachOtherListData(@Body RequestBody body);

    /**
     * This call and getGbExchangeJewel are writes that declare no payload, so the caller can judge
     * the outcome only from the wrapper.
     */
    @POST("gfan-app-web/jewel/toExtract")
    Observable<BaseResponse> getToExtract(@Body RequestBody body);

    @POST("gfan-app-web/jewel/getUserGB")
    Observable<BaseResponse<UserGBDataBean>> getUserGB(@Body RequestBody body);

    /**
     * This call and the next two each return a list from a separate user path, each with its own
     * element type.
     */
    @POST("/gfan-app-web/user/getGcoinLogList")
    Observable<BaseResponse<List<GbMyGbBean>>> getGbMyGbData(@Body RequestBody body);

    @POST("/gfan-app-web/user/getWinningOrderList")
    Observable<BaseResponse<List<GbMyPrizeBean>>> getGbMyPrizeBeanData(@Body RequestBody body);


    @POST("/gfan-app-web/user/getExchangeLogList")
    Observable<BaseResponse<List<GbMyRecordBean>>> getGbMyResponseData(@Body RequestBody body);

    /**
     * Declares no payload type, so the caller must request getUserGB or getJewelData again to see
     * updated balances.
     */
    @POST("gfan-app-web/jewel/gbExchangeJewel")
    Observable<BaseResponse> getGbExchangeJewel(@Body RequestBody body);

    /**
     * The update returns the resulting channel list, so the caller can refresh from this reply
     * without a second request.
     */
    @POST("gfan-app-web/home/label/updateIndexChannel")
    Observable<BaseResponse<List<HomeChannelBean>>> updateIndexChannel(@Body RequestBody body);

    /**
     * Returns one HomeChildContentBean rather than a list, unlike most other channel content calls
     * in this interface.
     */
    @POST("/gfan-app-web/home/page/tab/content/list")
    Observable<BaseResponse<HomeChildContentBean>> getHomeChannelContent(@Body RequestBody body);

    /**
     * upLoadLabelData posts to this same label/user/relation path; both methods declare no payload
     * type, and only the caller-built body sets what is saved.
     */
    @POST("/gfan-app-web/home/label/user/relation")
    Observable<BaseResponse> saveSplashLabelData(@Body RequestBody body);

    /**
     * The leading slash resolves this against the host root; the result is one SplashLabelBean,
     * not a list.
     */
    @POST("/gfan-app-web/home/label/list")
    Observable<BaseResponse<SplashLabelBean>> selectSplashLabelData(@Body RequestBody body);

    /**
     * The same route, written with a leading slash, is bound as selectLabelData and decoded into
     * LabelHomePopBean, so each screen reads its own bean from one reply.
     */
    @POST("gfan-app-web/home/label/user/relation/list")
    Observable<BaseResponse<HomeUserLabelBean>> getUserLableInfo(@Body RequestBody body);

    @POST("/gfan-app-web/home/label/user/relation/list")
    Observable<BaseResponse<LabelHomePopBean>> selectLabelData(@Body RequestBody body);

    /**
     * Identical route and return type to saveSplashLabelData; the two differ only in name and in
     * where they are called.
     */
    @POST("/gfan-app-web/home/label/user/relation")
    Observable<BaseResponse> upLoadLabelData(@Body RequestBody body);

    /**
     * The sign-in state comes from this read, while toSignIn below performs the action and returns
     * a list of TaskSignInBean.
     */
    @POST("/gfan-app-web/jewel/getSignInDate")
    Observable<BaseResponse<LookSignInBean>> getSignInDate(@Body RequestBody map);

    /**
     * The reply is a list, so one sign-in can return several TaskSignInBean entries.
     */
    @POST("/gfan-app-web/jewel/signIn")
    Observable<BaseResponse<List<TaskSignInBean>>> toSignIn(@Body RequestBody map); //签到

    /**
     * Each element is a TaskListBean; gainTask below takes a caller-built body and returns a
     * GainTaskResultBean for one task.
     */
    @POST("/gfan-app-web/jewel/taskList")
    Observable<BaseResponse<List<TaskListBean>>> getTaskList(@Body RequestBody map);

    @POST("/gfan-app-web/jewel/firstFrame")
    Observable<BaseResponse<FirstFrameBean>> getFirstFrame(@Body RequestBody map);

    /**
     * The result bean is distinct from the task list element, so the caller updates its list from
     * this reply itself.
     */
    @POST("/gfan-app-web/jewel/gainJewel")
    Observable<BaseResponse<GainTaskResultBean>> gainTask(@Body RequestBody map);

    /**
     * A write with no payload type; only the wrapper tells the caller whether the server accepted
     * it.
     */
    @POST("/gfan-app-web/jewel/useTimefinish")
    Observable<BaseResponse> getUseTimeFinish(@Body RequestBody map);

    /**
     * No leading slash, unlike the neighbouring jewel calls, so this path is appended to the base
     * URL's path.
     */
    @POST("gfan-app-web/jewel/myWallet")
    Observable<BaseResponse<MyWalletBean>> getMyWallet(@Body RequestBody map);

    /**
     * /task/report sits at the host root; getTaskReport further down posts to
     * gfan-app-web/task/report, a different path, and decodes a list of TkDataBean.
     */
    @POST("/task/report")
    Observable<BaseResponse> getHomeReport(@Body RequestBody map);

    //搜索
    @POST("gfan-app-web/search/gfanx/hot_keywords")
    Observable<BaseResponse<List<cn.net.vellazo.world.module.searchnew.bean.SearchBean>>> getSearchNew(@Body RequestBody map);

    /**
     * These search calls share the search/gfanx prefix without a leading slash. The hot keyword
     * call above names the searchnew SearchBean in full because the imported SearchBean is a
     * different class, the one getSearch uses.
     */
    @POST("gfan-app-web/search/gfanx/game_list")
    Observable<BaseResponse<List<GameDetailBean>>> getSearchNewGame(@Body RequestBody map);

    @POST("gfan-app-web/search/gfanx/thread_list")
    Observable<BaseResponse<List<PostBean>>> getSearchNewPost(@Body RequestBody map);

    /**
     * The element type is a class nested two levels inside UnionAllBean; getGameTagsUnion and
     * getUnionForCity return the same nested type.
     */
    @POST("gfan-app-web/search/gfanx/sociaty_list")
    Observable<BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>>> getSearchNewUnion(@Body RequestBody map);

    @POST("gfan-app-web/search/gfanx/user_list")
    Observable<BaseResponse<List<SearchUserBean>>> getSearchNewUser(@Body RequestBody map);

    //游戏
    @POST("gfan-app-web/game/game_index")
    Observable<BaseResponse<GameMainBean>> getGameMain(@Body RequestBody map);

    /**
     * getGroupImg posts to this same circle/getGroupImg path but decodes into GroupPicBean, so the
     * declared bean, not the path, decides the fields the caller gets.
     */
    @POST("gfan-app-web/circle/getGroupImg")
    Observable<BaseResponse<List<GroupCoverBean>>> getDefaultCovers(@Body RequestBody map);

    /**
     * This call and getRafflePopWinBean use different turntable paths with different beans: this
     * one reads the pop-up data and that one posts the join request.
     */
    @POST("/gfan-app-web/jewel/jewelTurntable")
    Observable<BaseResponse<HomeRaffleBean>> getHomeRafflePop(@Body RequestBody map);

    @POST("/gfan-app-web/appUserLottery/getLotteryList")
    Observable<BaseResponse<List<RaffleBean>>> getGfRaffleData(@Body RequestBody map);

    /**
     * fansV2 and followV2 return wrapper beans, while the V3 versions below return HisFansBean and
     * HisConcernBean for another user's lists.
     */
    @POST("/gfan-app-web/user/fansV2")
    Observable<BaseResponse<BeanVermicelliBean>> getBeanVermicelliListData(@Body RequestBody map);

    @POST("/gfan-app-web/user/followV2")
    Observable<BaseResponse<UserAllAttentionBean>> getAttentionListData(@Body RequestBody map);

    /**
     * The v2 suffix makes this a different path from the one addCircle1 posts to, though both
     * declare no payload type.
     */
    @POST("/gfan-app-web/circle/attentionCircleDoNotAddGroupChatSender/v2")
    Observable<BaseResponse> getAttentionUnion(@Body RequestBody map);

    @POST("/gfan-app-web/user/fansV3")
    Observable<BaseResponse<HisFansBean>> getHisFansData(@Body RequestBody map);

    @POST("/gfan-app-web/user/followV3")
    Observable<BaseResponse<HisConcernBean>> getOtherPeopleConncernData(@Body RequestBody map);

    /**
     * The reply is one ExtractDataBean; the withdrawal records come from the separate
     * extractRecord list call below.
     */
    @POST("gfan-app-web/jewel/withdrawalPackageV2")
    Observable<BaseResponse<ExtractDataBean>> getWithdrawalPackage(@Body RequestBody map);

    @POST("gfan-app-web/jewel/extractRecord")
    Observable<BaseResponse<List<WithdrawRecordBean>>> getExtractRecord(@Body RequestBody map);

    /**
     * Each element is an IncomeDetailBean; getProfitRecord returns RecentIncomesBean from another
     * path.
     */
    @POST("gfan-app-web/jewel/expensesDetail")
    Observable<BaseResponse<List<IncomeDetailBean>>> getExpensesDetail(@Body RequestBody map);

    @POST("gfan-app-web/jewel/h5finishTask")
    Observable<BaseResponse> finishTaskCenterTask(@Body RequestBody map);

    /**
     * The same sociaty_detail route is bound again as getSociatyDetail, with a leading slash and
     * OtherUnionDetailBean as the result type.
     */
    @POST("gfan-app-web/sociaty/sociaty_detail")
    Observable<BaseResponse<NewCircleBean>> getDetailUnion(@Body RequestBody map);

    /**
     * The ad reply is a list, so several pop-up ads can come from one request.
     */
    @POST("gfan-app-web/ad/pop_window_ad")
    Observable<BaseResponse<List<MainAdBean>>> getMainAdInfo(@Body RequestBody map);

    /**
     * Starts with a slash, unlike most jewel calls, so it resolves from the host root.
     */
    @POST("/gfan-app-web/jewel/joinJewelTurntable")
    Observable<BaseResponse<RafflePopWindowPresenterBean>> getRafflePopWinBean(@Body RequestBody map);

    /**
     * The leading slash resolves this against the host root; each element is a TopicMediaBean.
     */
    @POST("/gfan-app-web/topic/media_track_content_list")
    Observable<BaseResponse<List<TopicMediaBean>>> getTopicMediaListInfo(@Body RequestBody map);

    @POST("gfan-app-web/circleIndexChange/getCircleIndexChange")
   Observable<BaseResponse<NewCircleBean>> getNewCircleInfo(@Body RequestBody map);

    /**
     * Returns one VideoLiveBean; the online count and the online and offline reports below are
     * separate requests for the same live session.
     */
    @POST("/gfan-app-web/topic/live_telecast/detail")
    Observable<BaseResponse<VideoLiveBean>> getVideoLiveInfo(@Body RequestBody map);

    /**
     * Returns a list of module beans; getModuleItemList returns the items inside a module, page by
     * page.
     */
    @POST("gfan-app-web/circleIndexChange/getModuleInfo")
    Observable<BaseResponse<List<NewCircleModuleBean>>> getNewCircleModuleInfo(@Body RequestBody map);
    /**
     * The count arrives as a boxed Integer, so a caller that unboxes it must first handle a null
     * value.
     */
    @POST("gfan-app-web/topic/live_telecast/online_count")
    Observable<BaseResponse<Integer>> videoLiveOnlineCount(@Body RequestBody map);

    /**
     * The online and offline reports are two paths that declare no payload type; the caller sends
     * each one at the moment it applies.
     */
    @POST("gfan-app-web/topic/live_telecast/online_report")
    Observable<BaseResponse> videoLiveOnlineReport(@Body RequestBody map);

    @POST("gfan-app-web/topic/live_telecast/offline_report")
    Observable<BaseResponse> videoLiveOfflineReport(@Body RequestBody map);

    /**
     * This call and the next two share the circleNewNeed prefix; getRed decodes into
     * MainCircleBean's nested ImgListBean, not the outer bean.
     */
    @POST("gfan-app-web/circleNewNeed/getCircleIndex")
    Observable<BaseResponse<MainCircleBean>> getCircleIndex(@Body RequestBody map);

    /**
     * A write with no payload type; the caller reloads getCircleIndex to see the change.
     */
    @POST("gfan-app-web/circleNewNeed/delCircle")
    Observable<BaseResponse> delCircle(@Body RequestBody map);

    @POST("gfan-app-web/circleNewNeed/getRed")
    Observable<BaseResponse<MainCircleBean.ImgListBean>> getRed(@Body RequestBody map);

    /**
     * 商城
     */
    @POST("gfan-app-web/ecommerce/commodity/list")
    Observable<BaseResponse<List<ShopBean>>> getShopList(@Body RequestBody map);

    /**
     * Reuses HomeChannelBean, the element type of the home channel lists, for the commerce channel
     * list.
     */
    @POST("gfan-app-web/ecommerce/channel/list")
    Observable<BaseResponse<List<HomeChannelBean>>> getECommerceChannelList(@Body RequestBody map);

    /**
     * Returns one MainShopTaobaoKeTabBean, not a list, unlike getShopList above.
     */
    @POST("gfan-app-web/ecommerce/static/data")
    Observable<BaseResponse<MainShopTaobaoKeTabBean>> getShopBannerTab(@Body RequestBody map);

    //视频
    @POST("gfan-app-web/thread/thread_video_detail")
    Observable<BaseResponse<PostBean>> getVideoDetailInfo(@Body RequestBody map);
    /**
     * Thread lists for topics and for live sessions both come back as PostBean elements.
     */
    @POST("gfan-app-web/topic/common_thread_list_v2")
    Observable<BaseResponse<List<PostBean>>> getLiveRelatedThread(@Body RequestBody map);

    /**
     * Elements are SelectCircleBean.CircleListBean.CategoryListBean, two levels inside
     * SelectCircleBean, which getPublishCircleInfo returns whole.
     */
    @POST("gfan-app-web/publish/thread_category_list")
    Observable<BaseResponse<List<SelectCircleBean.CircleListBean.CategoryListBean>>> getCircleCategory(@Body RequestBody map);

    /**
     * Returns ImageOrVideoBean, while the video detail call above returns PostBean.
     */
    @POST("gfan-app-web/thread/thread_pictures_detail")
    Observable<BaseResponse<ImageOrVideoBean>> getPicturesDetailInfo(@Body RequestBody map);

    /**
     * getGameDetail, the tag game list and several other game calls all decode into
     * GameDetailBean.
     */
    @POST("/gfan-app-web/game/game_detail")
    Observable<BaseResponse<GameDetailBean>> getGameDetail(@Body RequestBody map);

    /**
     * The tag call returns one GameTagBean; the tag's games, threads and union lists come from the
     * three calls that follow.
     */
    @POST("gfan-app-web/tags/tag_info")
    Observable<BaseResponse<GameTagBean>> getGameTags(@Body RequestBody map);

    @POST("gfan-app-web/tags/game_list")
    Observable<BaseResponse<List<GameDetailBean>>> getGameTagsGame(@Body RequestBody map);

    @POST("gfan-app-web/tags/thread_list")
    Observable<BaseResponse<List<PostBean>>> getGameTagPost(@Body RequestBody map);

    @POST("gfan-app-web/tags/sociaty_list")
    Observable<BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>>> getGameTagsUnion(@Body RequestBody map);

    /**
     * Elements are CircleBean, the same type getPostCircle returns from the publish path.
     */
    @POST("gfan-app-web/publish/game_circle_list")
    Observable<BaseResponse<List<CircleBean>>> getGamePublishList(@Body RequestBody map);

    /**
     * Reply beans of type ReplyCircleDetailBean are shared with the thread reply list, the live
     * comments and replyInfo.
     */
    @POST("/gfan-app-web/game/game_appraise_list")
    Observable<BaseResponse<List<ReplyCircleDetailBean>>> getgameCommentList(@Body RequestBody map);

    /**
     * getGameGiftNew posts to this same receive_giftbag path but decodes into a nested
     * GiftListBean instead of a String.
     */
    @POST("/gfan-app-web/game/giftbag/receive_giftbag")
    Observable<BaseResponse<String>> getGameGift(@Body RequestBody map);

    /**
     * The categories, the gift list and the gift result come from three sociaty/giftbag paths that
     * the caller uses in turn.
     */
    @POST("gfan-app-web/sociaty/giftbag/gift_category_list")
    Observable<BaseResponse<List<CategoryBean>>> getUnionCategory(@Body RequestBody map);

    @POST("gfan-app-web/sociaty/giftbag/game_gift_list")
    Observable<BaseResponse<List<UnionGiftBean>>> getUnionGift(@Body RequestBody map);

    /**
     * Returns the UnionGiftBean that was received, so the caller can update that one item in
     * place.
     */
    @POST("gfan-app-web/sociaty/giftbag/receive_game_gift/common")
    Observable<BaseResponse<UnionGiftBean>> getUnionGiftResult(@Body RequestBody map);

    @POST("gfan-app-web/game/random_hot_game_list")
    Observable<BaseResponse<List<GameDetailBean>>> getBindGameInfo(@Body RequestBody map);

    /**
     * Download and install reports use separate game paths and declare no payload type.
     */
    @POST("/gfan-app-web/game/game_download_report")
    Observable<BaseResponse> updateDownloadDetail(@Body RequestBody map);

    /**
     * Same path as getGameGift, with the payload typed as the nested GiftListBean.
     */
    @POST("/gfan-app-web/game/giftbag/receive_giftbag")
    Observable<BaseResponse<GameDetailBean.TopListBean.GiftListBean>> getGameGiftNew(@Body RequestBody map);

    /**
     * /api/v1/gc_list is also bound as getGclist and getGcIncomeDetailList, each with its own
     * result type, so one reply is read through three different beans.
     */
    @POST("/api/v1/gc_list")
    Observable<BaseResponse<BaseResults<AwardGcBean>>> getAwardGc(@Body RequestBody body);

    @POST("/gfan-app-web/game/giftbag/user_gift_record_list")
    Observable<BaseResponse<List<AwardGameBagBean>>> getAwardGame(@Body RequestBody body);

    /**
     * /api/v1/cp/list is also bound as getCpList, which decodes into WalletYuanLiRecordBean
     * instead of BaseResults.
     */
    @POST("/api/v1/cp/list")
    Observable<BaseResponse<BaseResults<AwardYlBean>>> getAwardYl(@Body RequestBody body);
    /**
     * /api/v1/stones is also bound as getUserStone with MyYsResultBean; here the payload is
     * BaseResults of WalletsBean's nested UserStoneBean.
     */
    @POST("/api/v1/stones")
    Observable<BaseResponse<BaseResults<WalletsBean.UserStoneBean>>> getAwardStone(@Body RequestBody body);

    /**
     * Returns one WalletsBean; the stones call above uses the nested bean from that class.
     */
    @POST("/api/v1/wallets")
    Observable<BaseResponse<WalletsBean>> getWallets(@Body RequestBody body);

    /**
     * The fixed Content-Type header makes Retrofit send the body as text/plain whatever media type
     * the RequestBody carries. The raw ResponseBody is not decoded, so the caller must read it and
     * close it to release the connection.
     */
    @Headers("Content-Type:text/plain")
    @POST("sdk/v1/exchange/exchange")
    Observable<ResponseBody> getGamePayPost(@Body RequestBody body);

   /**
    * The order counts are one MyOrderNumBean; the orders themselves come from getOrderGroup as a
    * list.
    */
   @POST("gfan-app-web/order/orderStatusNum")
    Observable<BaseResponse<MyOrderNumBean>> getMyOrderNum(@Body RequestBody body);

   /**
    * /user/personalCenter is bound twice, here with PersonalCenterBean and next with
    * PersonalCenterNewBean, so each caller gets the fields of its own bean from one reply.
    */
   @POST("/gfan-app-web/user/personalCenter")
    Observable<BaseResponse<PersonalCenterBean>> getPersonalCenterData(@Body RequestBody body);

    @POST("/gfan-app-web/user/personalCenter")
    Observable<BaseResponse<PersonalCenterNewBean>> getPersonalCenter(@Body RequestBody body);

   /**
    * The profile change returns ModifyUserInformationBean; the judgeModifyProfile check at the end
    * of this interface returns a different bean from its own path.
    */
   @POST("/gfan-app-web/user/modifyProfile")
    Observable<BaseResponse<ModifyUserInformationBean>> getModifyUserInformationData(@Body RequestBody body);

   /**
    * Unlike the multipart upload methods, this portrait upload posts a single caller-built
    * RequestBody, so the caller chooses the encoding.
    */
   @POST("/gfan-app-web/user/uploadPortrait")
    Observable<BaseResponse<UpLoadPhotoAsAvatarBean>> getUpLoadPhotoAsAvatarData(@Body RequestBody body);

    @POST("gfan-app-web/order/listV2")
    Observable<BaseResponse<List<OrderBean>>> getOrderGroup(@Body RequestBody body);

    //个人中心
    @POST("/gfan-app-web/user/commonFunctionv2")
    Observable<BaseResponse<List<MineBottomBean>>> getMineBottomData(@Body RequestBody body);

    /**
     * The result is a boxed Integer, so it must be checked for null before unboxing.
     */
    @POST("gfan-app-web/order/orderGainJewel")
    Observable<BaseResponse<Integer>> receiveGold(@Body RequestBody body);

    /**
     * Mall data and mall search decode into the same YouzanListBean, so one list handler can serve
     * both.
     */
    @POST("gfan-app-web/mall/mallData")
    Observable<BaseResponse<YouzanListBean>> getYouzanShopList(@Body RequestBody body);

    @POST("gfan-app-web/mall/mallSearch")
    Observable<BaseResponse<YouzanListBean>> searchYouzan(@Body RequestBody body);


    /*特权*/
    @POST("gfan-app-web/member/memberPackage")
    Observable<BaseResponse<List<VipMemberPackageBean>>> getVipMemberPackage(@Body RequestBody body);

    /**
     * Payment setup returns MemberPayBean, and getOrderInfo, which shares the memberPay prefix,
     * declares no payload type.
     */
    @POST("gfan-app-web/memberPay/order")
    Observable<BaseResponse<MemberPayBean>> getMemberPay(@Body RequestBody body);

    /**
     * The leading slash sends this to the host root; the identity submission under
     * realNameAuthentication further down uses a different path.
     */
    @POST("/gfan-app-web/user/gfanx_user_realname_auth_submit")
    Observable<BaseResponse> getUserRealnameAuthSubmit(@Body RequestBody body);

    @POST("gfan-app-web/ecommerce/commodity/tbkshop/sharelink/info")
    Observable<BaseResponse<ShopInfoBean>> getTaobaokeShopInfoBySellerId(@Body RequestBody body);

    @POST("gfan-app-web/ecommerce/order/detail")
    Observable<BaseResponse<ShopOrderDetailBean>> getTaobaokeOrderDetail(@Body RequestBody body);

    /**
     * Elements are EditSortBean from the circle dialog package, not the shared bean package.
     */
    @POST("/gfan-app-web/publish/thread_modify_category_init")
    Observable<BaseResponse<List<EditSortBean>>> getCircleSortByCircleAndThread(@Body RequestBody body);

    /**
     * publishProductContent posts to the same product/pub_content route without the leading slash;
     * both declare no payload type.
     */
    @POST("/gfan-app-web/product/pub_content")
    Observable<BaseResponse> setPhoneIssueData(@Body RequestBody body);

    /**
     * Rank lists and product lists both decode into PhoneDetailDataBean elements.
     */
    @POST("/gfan-app-web/product/product_rank_list")
    Observable<BaseResponse<List<PhoneDetailDataBean>>> getPhoneBrandData(@Body RequestBody body);

    @POST("/gfan-app-web/product/product_list")
    Observable<BaseResponse<List<PhoneDetailDataBean>>> getPhoneDetailData(@Body RequestBody body);

    /**
     * The init call returns the form data that the pub_content submission above relies on.
     */
    @POST("/gfan-app-web/product/pub_content_init")
    Observable<BaseResponse<MyPhoneEditInitBean>> getPhoneEditInitData(@Body RequestBody body);

    @POST("gfan-app-web/topic/topic_modify")
    Observable<BaseResponse> changeTopic(@Body RequestBody body);

    /**
     * submit_vote_v2 is a different path from the submit_vote used by vote below; both declare no
     * payload type.
     */
    @POST("gfan-app-web/topic/submit_vote_v2")
    Observable<BaseResponse> newTopicVote(@Body RequestBody body);

    /**
     * The same reply_topic route is bound as getReplyTopicInfo with a leading slash and the same
     * TopicHotDiscussionBean payload.
     */
    @POST("gfan-app-web/topic/reply_topic")
    Observable<BaseResponse<TopicHotDiscussionBean>> newTopicReply(@Body RequestBody body);

    @POST("/gfan-app-web/publish/topic_publish")
    Observable<BaseResponse> TopicCreate(@Body RequestBody body);

    /**
     * Sorting posts the new order and declares no payload type, so the caller keeps its own order
     * after success.
     */
    @POST("gfan-app-web/circle/topicSort")
    Observable<BaseResponse> sortTopic(@Body RequestBody body);

    /**
     * Returns one SplashAdBean for the cover.
     */
    @POST("/gfan-app-web/ad/home_cover")
    Observable<BaseResponse<SplashAdBean>> requestAd(@Body RequestBody body);

    /**
     * This call and the two after it post under /gfan/user at the host root and declare no payload
     * type.
     */
    @POST("/gfan/user/info")
    Observable<BaseResponse> requestLogin(@Body RequestBody body);

    @POST("/gfan/user/source")
    Observable<BaseResponse> requestScan(@Body RequestBody body);

    @POST("/gfan/user/source/url")
    Observable<BaseResponse> requestRegisterOrigin(@Body RequestBody body);

    /**
     * Product info returns one ProductCircleBean, while product_index returns a list of
     * ProductDataBean.
     */
    @POST("gfan-app-web/product/product_info")
    Observable<BaseResponse<ProductCircleBean>> getProductCircleInfo(@Body RequestBody body);

    @POST("/gfan-app-web/product/product_index")
    Observable<BaseResponse<List<ProductDataBean>>> getProductData(@Body RequestBody body);

    /**
     * The notice list and read-all calls both decode into List<NewNoticeListBean>, so the read-all
     * reply can replace the shown list directly.
     */
    @POST("/gfan-app-web/message/getGfanNoticeListV3")
    Observable<BaseResponse<List<NewNoticeListBean>>> getNoticeList(@Body RequestBody body);

    @POST("/gfan-app-web/message/readAllMessages")
    Observable<BaseResponse<List<NewNoticeListBean>>> readAllNotice(@Body RequestBody body);

    /**
     * circleForbiddenWords and circleForbiddenWords1, used by cancelForbbiden, are two paths for
     * setting and lifting the mute.
     */
    @POST("/gfan-app-web/circle/circleForbiddenWords")
    Observable<BaseResponse> requestForbidden(@Body RequestBody body);

    /**
     * The result is a boxed Boolean, so the caller must handle null before using it as a
     * condition.
     */
    @POST("/gfan-app-web/yunxin/team/muteTlistAll")
    Observable<BaseResponse<Boolean>> forbiddenOrCancelGroup(@Body RequestBody body);

    @POST("/gfan-app-web/yunxin/team/remove")
    Observable<BaseResponse<Boolean>> deleteGroup(@Body RequestBody body);

    /**
     * dissolutionGroup further down binds the same route without the leading slash.
     */
    @POST("/gfan-app-web/circle/dissolutionGroup")
    Observable<BaseResponse> deleteGroupInCircle(@Body RequestBody body);

    /**
     * Same path as submitReport; the caller's body alone decides what the server does.
     */
    @POST("gfan-app-web/report/submit_report_simple")
    Observable<BaseResponse> deleteReport(@Body RequestBody body);

    /**
     * The info and launch statistics are two paths that declare no payload type.
     */
    @POST("/gfan-app-web/statistics/collect/info")
    Observable<BaseResponse> statisticsData(@Body RequestBody body);

    @POST("/gfan-app-web/statistics/collect/launch")
    Observable<BaseResponse> getDataStatistics(@Body RequestBody body);
    /**
     * 圈子
     */

    @POST("gfan-app-web/circle/showTitleName")
    Observable<BaseResponse<Boolean>> checkRoleName(@Body RequestBody body);

    /**
     * Returns one CircleBaseBean; getThreeCircleTopList decodes its nested ToppingBean as a list.
     */
    @POST("/gfan-app-web/circle/showContent")
    Observable<BaseResponse<CircleBaseBean>> getCircleBaseInfo(@Body RequestBody body);

    @POST("/gfan-app-web/circle/circleForbiddenWords1")
    Observable<BaseResponse> cancelForbbiden(@Body RequestBody body);

    /**
     * Returns LeagureBean from its own circle path.
     */
    @POST("/gfan-app-web/circle/queryLeaguerIdAndIsCircle")
    Observable<BaseResponse<LeagureBean>> getLeagureId(@Body RequestBody body);

    /**
     * All roles come back in one RoleBean; getAllRolePermisses returns a list of RolePermiss from
     * circle/showTitle.
     */
    @POST("/gfan-app-web/circle/allCircleRoleAndPowerGroupBy")
    Observable<BaseResponse<RoleBean>> getAllRoles(@Body RequestBody body);

    /**
     * Like checkRoleName, the answer is a boxed Boolean that must be null-checked before unboxing.
     */
    @POST("gfan-app-web/circle/showClassifyName")
    Observable<BaseResponse<Boolean>> checkCategoryName(@Body RequestBody body);

    @POST("/gfan-app-web/circle/showClassify")
    Observable<BaseResponse<CECategoryInitBean>> getCategoryInit(@Body RequestBody body);

    /**
     * Backgrounds come back as one CircleBackgroundBean rather than a list.
     */
    @POST("/gfan-app-web/circle/listBackground")
    Observable<BaseResponse<CircleBackgroundBean>> getCircleBackgrounds(@Body RequestBody body);

    /**
     * getSearchUserList and getUserList also decode into UserListBean from their own paths.
     */
    @POST("/gfan-app-web/circle/userList")
    Observable<BaseResponse<UserListBean>> getCircleUserList(@Body RequestBody body);

    @POST("/gfan-app-web/circle/listLeaguerMessageStatus")
    Observable<BaseResponse<List<SettingCircleNoticeBean>>> getUserCircleInfoSet(@Body RequestBody body);

    /**
     * changeCircleManagerMainStatus posts to this same messageSettings path; both declare no
     * payload type.
     */
    @POST("/gfan-app-web/circle/messageSettings")
    Observable<BaseResponse> getUserCircleInfoStatus(@Body RequestBody body);

    @POST("/gfan-app-web/circle/messageSettings")
    Observable<BaseResponse> changeCircleManagerMainStatus(@Body RequestBody body);

    /**
     * Description and join-notice updates are two separate paths.
     */
    @POST("/gfan-app-web/circle/updateSocialCircleAbstract")
    Observable<BaseResponse> updateCircleDesc(@Body RequestBody body);

    @POST("/gfan-app-web/circle/updateSocialCircleAndJoinNotice")
    Observable<BaseResponse> updateCircleInfo(@Body RequestBody body);

    /**
     * exitCircle differs from exitCircle1, which leaveUnion and deleteCircleUser both post to
     * further down.
     */
    @POST("/gfan-app-web/circle/exitCircle")
    Observable<BaseResponse> getExitCircle(@Body RequestBody body);

    /**
     * No gfan-app-web subfolder after the prefix: the path sits directly under /gfan-app-web, as
     * does the delete call that follows.
     */
    @POST("/gfan-app-web/selIndexCircle")
    Observable<BaseResponse<List<MyCircleBean>>> getMyCircle(@Body RequestBody body);

    @POST("/gfan-app-web/delIndexCircle")
    Observable<BaseResponse> delIndexCircle(@Body RequestBody body);

    /**
     * Topics for a circle come back as StyleTopicBean elements.
     */
    @POST("gfan-app-web/topic/topic_list")
    Observable<BaseResponse<List<StyleTopicBean>>> getTopicListByCircleId(@Body RequestBody body);

    /**
     * ---圈子编辑
     */
    @POST("/gfan-app-web/circle/selectSocialCircle")
    Observable<BaseResponse<CEBaseinfoBean>> getCircleEditBaseInfo(@Body RequestBody body);

    /**
     * CMSettingBean is the result of three circle paths: this one, querySocialCircleById and
     * circleManagement.
     */
    @POST("/gfan-app-web/circle/queryRoleAndPower")
    Observable<BaseResponse<CMSettingBean>> getCategorys(@Body RequestBody body);

    @POST("gfan-app-web/circle/deleteTheme")
    Observable<BaseResponse> deleteCategory(@Body RequestBody body);

    /**
     * Swapping positions declares no payload type, so the caller keeps its own reordered list
     * after success.
     */
    @POST("/gfan-app-web/circle/exchangeThemePosition")
    Observable<BaseResponse> sortCategory(@Body RequestBody body);

    /**
     * The element type is the CategoryBean of the shared bean package, named in full because the
     * imported CategoryBean is the union gift class.
     */
    @POST("gfan-app-web/circle/queryRoleAndPowerAddicon")
    Observable<BaseResponse<List<cn.net.vellazo.world.bean.CategoryBean>>> queryRoleAndPowerAddicon(@Body RequestBody body);

    @POST("/gfan-app-web/circle/listUserUDThemeByLeaguerId")
    Observable<BaseResponse<List<SpcialSortBean>>> getMyCategory(@Body RequestBody body);

    /**
     * The user's order is posted as a whole and the reply has no payload type.
     */
    @POST("/gfan-app-web/circle/themeOrderUDWeb")
    Observable<BaseResponse> specialSort(@Body RequestBody body);

    /**
     * Elements are CircleBaseBean.ToppingBean, nested in the bean that getCircleBaseInfo returns.
     */
    @POST("gfan-app-web/circle/getThreadTopList")
    Observable<BaseResponse<List<CircleBaseBean.ToppingBean>>> getThreeCircleTopList(@Body RequestBody body);

    /**
     * Same thread/my category path as getMyContextData, read here as PostBean.
     */
    @POST("/gfan-app-web/thread/my/category_thread_list")
    Observable<BaseResponse<List<PostBean>>> getMyContentList(@Body RequestBody body);

    /**
     * getCircleDynamicInfo, next, binds the identical path and type, so the two differ only in
     * name and caller.
     */
    @POST("/gfan-app-web/thread/category_thread_list")
    Observable<BaseResponse<List<PostBean>>> getCircleCategoryInfo(@Body RequestBody body);

    @POST("/gfan-app-web/thread/category_thread_list")
    Observable<BaseResponse<List<PostBean>>> getCircleDynamicInfo(@Body RequestBody body);

    /**
     * Pinned threads come back as PostBean, the same element type as the category lists.
     */
    @POST("/gfan-app-web/thread/thread_top_detail_list")
    Observable<BaseResponse<List<PostBean>>> getCircleTopList(@Body RequestBody body);

    /**
     * topic_detail returns TopicBean and topic_detail_v2 returns NewTopicBean, so the two versions
     * cannot share result handling.
     */
    @POST("/gfan-app-web/topic/topic_detail")
    Observable<BaseResponse<TopicBean>> getTopicMainInfo(@Body RequestBody body);

    @POST("gfan-app-web/topic/submit_vote")
    Observable<BaseResponse> vote(@Body RequestBody body);

    @POST("gfan-app-web/topic/topic_detail_v2")
    Observable<BaseResponse<NewTopicBean>> getNewTopicDetail(@Body RequestBody body);

    /**
     * The follow state is a boxed Integer; a caller that unboxes it must handle null first.
     */
    @POST("gfan-app-web/topic/follow_topic")
    Observable<BaseResponse<Integer>> followOrUnfollowTopic(@Body RequestBody body);

    @POST("/gfan-app-web/topic/thread_list")
    Observable<BaseResponse<List<PostBean>>> getTopicThreadList(@Body RequestBody body);

    /**
     * Elements are TopicHotDiscussionBean, the same type the reply_topic calls return for a single
     * reply.
     */
    @POST("/gfan-app-web/topic/reply_list")
    Observable<BaseResponse<List<TopicHotDiscussionBean>>> getTopicHotDisList(@Body RequestBody body);

    @POST("/gfan-app-web/topic/reply_topic")
    Observable<BaseResponse<TopicHotDiscussionBean>> getReplyTopicInfo(@Body RequestBody body);

    /**
     * Another host-root /task path; the status is a boxed Integer.
     */
    @POST("/task/task_complete_status")
    Observable<BaseResponse<Integer>> getTaskStatus(@Body RequestBody body);

    /**
     * Multipart: each MultipartBody.Part carries its own name and headers, so the caller sets them
     * when building the list. The fixed rc header is added to this request alongside any headers
     * the client adds itself.
     */
    @Headers("rc: common")
    @Multipart
    @POST("/gfan-app-web/publish/submit_publish")
    Observable<BaseResponse> submitEdit(@Part List<MultipartBody.Part> parts);

    /**
     * Role members come back as RoleUsersBean elements.
     */
    @POST("/gfan-app-web/circle/listLeaguerByRoleId")
    Observable<BaseResponse<List<RoleUsersBean>>> getRoleUsers(@Body RequestBody body);

    @POST("/gfan-app-web/circle/selectUserByUsernameAndPower")
    Observable<BaseResponse<UserListBean>> getSearchUserList(@Body RequestBody body);

    /**
     * Group creation returns GroupIdBean; the id of the new group is read from that bean.
     */
    @POST("gfan-app-web/circle/createGroupAddPeopleNumber")
    Observable<BaseResponse<GroupIdBean>> createGroup(@Body RequestBody body);

    /**
     * A boxed Integer count that must be null-checked before unboxing.
     */
    @POST("gfan-app-web/circle/getUserCircleThreadCount")
    Observable<BaseResponse<Integer>> getUserCircleCount(@Body RequestBody body);

    /**
     * Same circle/getGroupImg path as getDefaultCovers, decoded into GroupPicBean elements.
     */
    @POST("gfan-app-web/circle/getGroupImg")
    Observable<BaseResponse<List<GroupPicBean>>> getGroupImg(@Body RequestBody body);

    @POST("gfan-app-web/circle/getGroupList")
    Observable<BaseResponse<List<GroupRoonBean>>> getGroupRoomList(@Body RequestBody body);

    /**
     * The path names group and circle images, but elements decode into UserInfoBean.
     */
    @POST("/gfan-app-web/circle/getGroupImgAndCircleImg")
    Observable<BaseResponse<List<UserInfoBean>>> getCircleUserInfoList(@Body RequestBody body);

    /**
     * getSortCircleData binds the same contentLabelListExceptZero route with a leading slash and
     * decodes SortCircleBean elements.
     */
    @POST("gfan-app-web/circle/contentLabelListExceptZero")
    Observable<BaseResponse<List<HobbyBean>>> getFirstLaunchHobby(@Body RequestBody body);

    @POST("gfan-app-web/startup/phoneModel")
    Observable<BaseResponse<PhoneBean>> getFirstLaunchPhoneInfo(@Body RequestBody body);

    /**
     * Index channels and circle channels both return HomeChannelBean lists from sibling label
     * paths.
     */
    @POST("gfan-app-web/home/label/getIndexChannelList")
    Observable<BaseResponse<List<HomeChannelBean>>> getChangeChannelList(@Body RequestBody body);

    @POST("gfan-app-web/home/label/getCircleChannelList")
    Observable<BaseResponse<List<HomeChannelBean>>> getCircleChannelList(@Body RequestBody body);

    /**
     * This path uses the gfan-user-service prefix, not gfan-app-web, and has no leading slash, so
     * it is appended to the base URL's path.
     */
    @POST("gfan-user-service/startup/gender")
    Observable<BaseResponse> commitSex(@Body RequestBody body);

    /**
     * Common follows and mutual fans decode into the same CommonConcernMoreBean, so one list view
     * can show either.
     */
    @POST("gfan-app-web/user/alikeUserFollow")
    Observable<BaseResponse<List<CommonConcernMoreBean>>> getCommonConcernMore(@Body RequestBody body);

    @POST("gfan-app-web/user/otherUserMutualFans")
    Observable<BaseResponse<List<CommonConcernMoreBean>>> getInterConcernMore(@Body RequestBody body);

    /**
     * Reading settings returns SettingLookBean; writing them goes to /setup/set through
     * getSettingSet with no payload type.
     */
    @POST("/gfan-app-web/setup/get")
    Observable<BaseResponse<SettingLookBean>> getSettingLookData(@Body RequestBody body);

    /**
     * 帖子
     */
    @POST("gfan-app-web/publish/check_media_link")
    Observable<BaseResponse<PublishLinkBean>> checkMediaLink(@Body RequestBody body);

    /**
     * Same product/pub_content route as setPhoneIssueData, without the leading slash.
     */
    @POST("gfan-app-web/product/pub_content")
    Observable<BaseResponse> publishProductContent(@Body RequestBody body);

    @POST("/gfan-app-web/thread/reply_admire_status")
    Observable<BaseResponse> checkLikeStatus(@Body RequestBody body);

    /**
     * Adding and cancelling a digest are two paths; the caller picks one from the thread's current
     * state.
     */
    @POST("gfan-app-web/thread/thread_digest")
    Observable<BaseResponse> getAddSelectResult(@Body RequestBody body);

    @POST("gfan-app-web/thread/thread_digest_cancel")
    Observable<BaseResponse> getCancelSelectResult(@Body RequestBody body);

    /**
     * The upload, the info read and the feedback call share the MessageCommomCircle naming; only
     * the read returns a bean.
     */
    @POST("gfan-app-web/circle/updateMessageCommomCircleUpload")
    Observable<BaseResponse> pubCircleApply(@Body RequestBody body);

    @POST("gfan-app-web/circle/getMessageCommomCircle")
    Observable<BaseResponse<PublicCircleReplyBean>> getPublicCircleInfo(@Body RequestBody body);

    @POST("gfan-app-web/circle/updateMessageCommomCircleUploadAddnotes")
    Observable<BaseResponse> publicCircleApplyFeedback(@Body RequestBody body);

    /**
     * Liked threads come back as PraiseAFragmentBean elements.
     */
    @POST("/gfan-app-web/thread/my/admire_thread_list")
    Observable<BaseResponse<List<PraiseAFragmentBean>>> getPraiseAData(@Body RequestBody body);

    @POST("gfan-app-web/product/product_appraise_info")
    Observable<BaseResponse<ProductCircleCommentBean>> getProductCircleCommentInfo(@Body RequestBody body);

    /**
     * The visibility change returns MineIssueUpdatePostPubOrPriBean, so the caller reads the new
     * state from the reply.
     */
    @POST("/gfan-app-web/thread/modify_thread_power")
    Observable<BaseResponse<MineIssueUpdatePostPubOrPriBean>> updateIssuePostPubOrPri(@Body RequestBody body);

    @POST("/gfan-app-web/thread/remove_thread")
    Observable<BaseResponse> deleteIssuePost(@Body RequestBody body);

    /**
     * Collect, like, trample and reply-like each post to their own path and declare no payload
     * type.
     */
    @POST("/gfan-app-web/thread/thread_collect")
    Observable<BaseResponse> collectThread(@Body RequestBody body);

    @POST("/gfan-app-web/thread/thread_admire")
    Observable<BaseResponse> likeThread(@Body RequestBody body);

    @POST("/gfan-app-web/thread/thread_trample")
    Observable<BaseResponse> unLikeThread(@Body RequestBody body);

    @POST("/gfan-app-web/thread/reply_admire")
    Observable<BaseResponse> likeReply(@Body RequestBody body);

    /**
     * Replies to a comment come back as CommentReplyBean elements.
     */
    @POST("/gfan-app-web/thread/post_reply_detail/reply_list")
    Observable<BaseResponse<List<CommentReplyBean>>> getCommentReplyList(@Body RequestBody body);

    /**
     * Elements are PostBean.RelatedThreadListBean, nested in PostBean.
     */
    @POST("/gfan-app-web/thread/detail/related_thread_list")
    Observable<BaseResponse<List<PostBean.RelatedThreadListBean>>> getMoreCircleDetail(@Body RequestBody body);

    /**
     * This call and the next two prepare publishing: data_init, the user's circles and
     * common_pub_init each return their own bean.
     */
    @POST("/gfan-app-web/publish/data_init")
    Observable<BaseResponse<PostMainBean>> getPostMain(@Body RequestBody body);

    @POST("/gfan-app-web/publish/user_circle_thread_category_list")
    Observable<BaseResponse<List<CircleBean>>> getPostCircle(@Body RequestBody body);

    @POST("/gfan-app-web/publish/common_pub_init")
    Observable<BaseResponse<PostEditBean>> getPostInitData(@Body RequestBody body);

    /**
     * 登录注册
     */
    @POST("/dxt-customer-service/user/userLogin")
    Observable<BaseResponse<UserBean>> getLoginAccount(@Body RequestBody body);

    /**
     * The dxt-customer-service calls start with a slash, so they resolve from the host root like
     * the other absolute paths.
     */
    @POST("/dxt-customer-service/user/checkUserMobile")
    Observable<BaseResponse> getIsBindPhone(@Body RequestBody body);

    @POST("/dxt-customer-service/user/bindMobileCheck")
    Observable<BaseResponse<BindMobileCheckBean>> getBindMobileCheck(@Body RequestBody body);

    @POST("/dxt-customer-service/user/bindMobile")
    Observable<BaseResponse> getBindPhone(@Body RequestBody body);

    /**
     * The v2 code request returns BindPhoneGetCodeBean, while mobileAuthCode without v2, used by
     * getVerity, declares no payload type.
     */
    @POST("/dxt-customer-service/user/mobileAuthCode/v2")
    Observable<BaseResponse<BindPhoneGetCodeBean>> getVerityCode(@Body RequestBody body);

    /**
     * bindMobile/v2 is a separate path from the bindMobile used by getBindPhone.
     */
    @POST("/dxt-customer-service/user/bindMobile/v2")
    Observable<BaseResponse> getBindPhoneResult(@Body RequestBody body);

    @POST("/dxt-customer-service/user/mobileAuthCode")
    Observable<BaseResponse> getVerity(@Body RequestBody body);

    @POST("/dxt-customer-service/user/password/modify")
    Observable<BaseResponse> getChangePsd(@Body RequestBody body);

    @POST("/dxt-customer-service/user/password/modifyByAuthCode")
    Observable<BaseResponse> getChangePsdNoPhone(@Body RequestBody body);

    /**
     * This call and the next three social and SMS logins all decode into UserBean, so one success
     * handler can serve every login path.
     */
    @POST("/dxt-customer-service/user/qq/login")
    Observable<BaseResponse<UserBean>> getLoginQQ(@Body RequestBody body);

    @POST("/dxt-customer-service/user/weibo/login")
    Observable<BaseResponse<UserBean>> getLoginSinaWeibo(@Body RequestBody body);

    @POST("/dxt-customer-service/user/weixin/login")
    Observable<BaseResponse<UserBean>> getLoginWechat(@Body RequestBody body);

    @POST("/dxt-customer-service/user/mobileSms/login")
    Observable<BaseResponse<UserBean>> getLoginPhone(@Body RequestBody body);

    @POST("/dxt-customer-service/user/password/reset")
    Observable<BaseResponse> getRetrieve(@Body RequestBody body);

    /**
     * Code checking returns RetrievePwdBean, and the password update that follows returns
     * UserBean.
     */
    @POST("/dxt-customer-service/user/password/find/checkAuthCode")
    Observable<BaseResponse<RetrievePwdBean>> getPwdCheckVerity(@Body RequestBody body);

    @POST("/dxt-customer-service/user/password/update")
    Observable<BaseResponse<UserBean>> getResetPwd(@Body RequestBody body);

    /**
     * The bind check returns CheckIsBindSocialBean, and binding and unbinding both return
     * BindThirdBean.
     */
    @POST("/dxt-customer-service/user/bindSocialLoginCheck")
    Observable<BaseResponse<CheckIsBindSocialBean>> getBindThirdCheck(@Body RequestBody body);

    @POST("/dxt-customer-service/user/bindSocialLogin")
    Observable<BaseResponse<BindThirdBean>> getBindThird(@Body RequestBody body);

    @POST("/dxt-customer-service/user/unbindSocialLogin")
    Observable<BaseResponse<BindThirdBean>> getUnBindThird(@Body RequestBody body);

    @POST("/dxt-customer-service/user/password/find")
    Observable<BaseResponse> getPwdVerity(@Body RequestBody body);

    /**
     * The marketApi login paths also return UserBean, so they share handling with the
     * customer-service logins.
     */
    @POST("/marketApi/login/user_login")
    Observable<BaseResponse<UserBean>> login(@Body RequestBody body);

    @POST("/marketApi/login/social_login_v2")
    Observable<BaseResponse<UserBean>> loginThird(@Body RequestBody body);

    /**
     * api/v1 without a leading slash is appended to the base URL's path, unlike the /api/v1
     * entries, which resolve from the host root.
     */
    @POST("api/v1/task/receive")
    Observable<BaseResponse<List<MainListRewardBean>>> getReceive(@Body RequestBody body);

    @POST("api/v1/task/receive_list")
    Observable<BaseResponse<List<ReceiveBean>>> getReceiveList(@Body RequestBody body);

    /**
     * The ranking is one WalletYuanLiRankingBean, not a list.
     */
    @POST("/api/v1/cp/ranklist")
    Observable<BaseResponse<WalletYuanLiRankingBean>> getRanklist(@Body RequestBody body);

    @POST("api/v1/user/popup")
    Observable<BaseResponse<TaskListPopBean>> getTaskListPop(@Body RequestBody body);

    /**
     * Returns the same List<MainListRewardBean> as getReceive, from a host-root path.
     */
    @POST("/api/v1/receive/all")
    Observable<BaseResponse<List<MainListRewardBean>>> getTaskReceive(@Body RequestBody body);

    @POST("api/v1/sign")
    Observable<BaseResponse<SignInfoBean>> getSign(@Body RequestBody body);

    /**
     * Returns one H5UrlListBean with the routes.
     */
    @POST("api/v1/route/list")
    Observable<BaseResponse<H5UrlListBean>> getH5Url(@Body RequestBody body);

    /**
     * Same /api/v1/cp/list route as getAwardYl, here decoded straight into WalletYuanLiRecordBean
     * without BaseResults.
     */
    @POST("/api/v1/cp/list")
    Observable<BaseResponse<WalletYuanLiRecordBean>> getCpList(@Body RequestBody body);

    /**
     * Same /api/v1/gc_list route as getAwardGc and getGcIncomeDetailList, with a third result
     * type.
     */
    @POST("/api/v1/gc_list")
    Observable<BaseResponse<WalletYuanLi2GcBean>> getGclist(@Body RequestBody body);

    /**
     * Starting a class and starting a stone both post to /api/v1 paths and declare no payload
     * type.
     */
    @POST("/api/v1/class/start")
    Observable<BaseResponse> goTranster(@Body RequestBody body);

    @POST("/api/v1/classes")
    Observable<BaseResponse<MyOccupationResponseBean>> getMyOccupation(@Body RequestBody body);

    @POST("/api/v1/share/mini")
    Observable<BaseResponse<NewShareImageBean>> getNewShareImageInfo(@Body RequestBody body);

    @POST("/api/v1/stone/start")
    Observable<BaseResponse> startStone(@Body RequestBody body);

    /**
     * The union statistics, contribute and receive-list calls have no leading slash and use beans
     * from the newcircle package.
     */
    @POST("api/v1/union/statis")
    Observable<BaseResponse<HbBean>> getUnionStatis(@Body RequestBody body);

    @POST("api/v1/union/contribute")
    Observable<BaseResponse<ContributeBean>> contribute(@Body RequestBody body);

    @POST("api/v1/union/receive_list")
    Observable<BaseResponse<HbRecordBean>> getUnionHbRecord(@Body RequestBody body);

    /**
     * Same /api/v1/stones route as getAwardStone, decoded into MyYsResultBean.
     */
    @POST("/api/v1/stones")
    Observable<BaseResponse<MyYsResultBean>> getUserStone(@Body RequestBody body);

    @POST("gfan-app-web/youzan/login")
    Observable<BaseResponse<LoginYouzanBean>> loginYouzan(@Body RequestBody body);

    /**
     * The logout result is a boxed Boolean, so it must be null-checked before unboxing.
     */
    @POST("gfan-app-web/youzan/logout")
    Observable<BaseResponse<Boolean>> logoutYouzan(@Body RequestBody body);

    /**
     * The first call returns the whole HomeTopSearchBean, and later pages come back as a list of
     * its nested TopicListBean type.
     */
    @POST("/gfan-app-web/topic/index_hot_search_topic_info")
    Observable<BaseResponse<HomeTopSearchBean>> initTopSearchData(@Body RequestBody body);

    @POST("/gfan-app-web/topic/index_hot_search_topic_list")
    Observable<BaseResponse<List<HomeTopSearchBean.TopicListBean>>> loadMoreTopSearchData(@Body RequestBody body);

    /**
     * Form-encoded: Retrofit writes each map entry as a percent-encoded form field, and a null key
     * or value in the map makes it throw before sending.
     */
    @POST("/im/getToken")
    @FormUrlEncoded
    Observable<BaseResponse<ImLoginBean>> loginIm(@FieldMap Map<String, String> map);

    /**
     * Token refresh uses the dxt-message-service prefix and declares no payload type.
     */
    @POST("/dxt-message-service/yunxin/user/refreshToken")
    Observable<BaseResponse> getLoginNIM(@Body RequestBody body);

    //首页
    @POST("/index/index_channel_list")
    Observable<BaseResponse<List<DataTabBean>>> getHomeTab(@Body RequestBody base);

    /**
     * The new-content flag is one HomeConcernHasNewBean, read before the concern list is loaded.
     */
    @POST("gfan-app-web/home/page/follow/new/count")
    Observable<BaseResponse<HomeConcernHasNewBean>> getHomeConcernHasNew(@Body RequestBody base);

    @POST("/gfan-app-web/home/page/no/attention/user/list")
    Observable<BaseResponse<List<RecommendUserBean>>> getNotConcernUser(@Body RequestBody base);

    /**
     * The logged-in concern data decodes into HomeConcernBean2 from its own path, and the next
     * call decodes into HomeConcernBean.
     */
    @POST("/gfan-app-web/home/page/attention/tab/login/data")
    Observable<BaseResponse<HomeConcernBean2>> getOnlyWatchSeetingDataMore(@Body RequestBody base);

    @POST("/gfan-app-web/home/page/attention/tab/data")
    Observable<BaseResponse<HomeConcernBean>> getHomeConcernData(@Body RequestBody base);

    /**
     * Not-followed users and recommended users both decode into RecommendUserBean.
     */
    @POST("gfan-app-web/home/page/attention/user/list")
    Observable<BaseResponse<List<RecommendUserBean>>> getRecommendUser(@Body RequestBody base);

    /**
     * Search and guess-you-like both return ShopBean lists, the same element type as getShopList.
     */
    @POST("gfan-app-web/ecommerce/commodity/jd/goods/search")
    Observable<BaseResponse<List<ShopBean>>> getJDSearchResult(@Body RequestBody base);

    @POST("gfan-app-web/ecommerce/commodity/tbk/guess/you/like/list")
    Observable<BaseResponse<List<ShopBean>>> getShopYouLikeList(@Body RequestBody base);

    @POST("/gfan-app-web/game/game_install_report")
    Observable<BaseResponse> updateGameInstall(@Body RequestBody base);

    //圈子
    @POST("/gfan-app-web/circle/listSocialCircle")
    Observable<BaseResponse<List<CircleOtherPeopleCircleDataBean>>> getCircleListData(@Body RequestBody base);

    /**
     * The same CircleOtherPeopleCircleDataBean element type as getCircleListData, here for another
     * user's circles.
     */
    @POST("/gfan-app-web/circle/listSocialCircleByUIdAndOtherUid")
    Observable<BaseResponse<List<CircleOtherPeopleCircleDataBean>>> getOtherCircleListData(@Body RequestBody base);

    /**
     * Another user's published threads come back as PostBean.
     */
    @POST("/gfan-app-web/thread/other/publish_thread_list")
    Observable<BaseResponse<List<PostBean>>> getOtherCircleIssue(@Body RequestBody base);

    @POST("/gfan-app-web/thread/other/reply_thread_list")
    Observable<BaseResponse<List<CircleOtherPeppleFmReplyBean>>> getCirclePepReplyList(@Body RequestBody base);

    @POST("/gfan-app-web/thread/other/collect_thread_list")
    Observable<BaseResponse<List<IssueCollectBean>>> getOtherIssueCollectData(@Body RequestBody base);

    /**
     * Posts the advice and declares no payload type.
     */
    @POST("/gfan-app-web/setup/proposal")
    Observable<BaseResponse> getAdviseData(@Body RequestBody base);

    @POST("/gfan-app-web/jewel/getProfitRecord")
    Observable<BaseResponse<List<RecentIncomesBean>>> getProfitRecord(@Body RequestBody base);

    /**
     * The new circle's id is a boxed Long and must be null-checked before unboxing.
     */
    @POST("gfan-app-web/circle/createCircle")
    Observable<BaseResponse<Long>> circleCreate(@Body RequestBody base);

    /**
     * Returns one PrivateProtoBean with the privacy settings.
     */
    @POST("gfan-app-web/circle/selectPrivacyRights")
    Observable<BaseResponse<PrivateProtoBean>> getPrivateProto(@Body RequestBody base);

    /**
     * This path is gfan-app-web/task/report, separate from the host-root /task/report used by
     * getHomeReport.
     */
    @POST("gfan-app-web/task/report")
    Observable<BaseResponse<List<TkDataBean>>> getTaskReport(@Body RequestBody base);

    /**
     * The result is a String payload, not a bean.
     */
    @POST("/gfan-app-web/RobotReply/checkRobot")
    Observable<BaseResponse<String>> checkRobot(@Body RequestBody base);

    /**
     * Saving returns a boxed Integer; deleting, sorting and reading use separate RobotReply paths.
     */
    @POST("gfan-app-web/RobotReply/addRobotMessage")
    Observable<BaseResponse<Integer>> saveAutoReply(@Body RequestBody base);

    @POST("gfan-app-web/RobotReply/deleteRobotMessage")
    Observable<BaseResponse> deleteAutoReplyById(@Body RequestBody base);

    /**
     * Keywords come back as NimKeyWordsBean elements, and the saved replies as AutoReplyBean
     * elements.
     */
    @POST("/gfan-app-web/RobotReply/getKeywords")
    Observable<BaseResponse<List<NimKeyWordsBean>>> getKeywords(@Body RequestBody base);

    @POST("gfan-app-web/RobotReply/getRobotMessage")
    Observable<BaseResponse<List<AutoReplyBean>>> getAutoReply(@Body RequestBody base);

    @POST("gfan-app-web/RobotReply/robotMessageSort")
    Observable<BaseResponse> sortAutoReply(@Body RequestBody base);


    /**
     * GET with query parameters: Retrofit percent-encodes each value and leaves out a parameter
     * whose value is null, so a null token sends only simpletype.
     */
    @GET("/api/token/get.php")
    Observable<BaseResponse> getCookies(@Query("token") String memberAccount,
                                        @Query("simpletype") String simpletype);


    /**
     * The fixed rc header is sent with the multipart upload. The QueryMap entries become URL query
     * parameters, not form parts, and a null key or value in the map makes Retrofit throw before
     * sending.
     */
    @Headers("rc: common")
    @Multipart
    @POST("/gfan-attachment-web/attacment/upload_attachment")
    Observable<BaseResponse<UploadBean>> upload(
            @Part MultipartBody.Part file,
            @QueryMap Map<String, String> map
    );

    /**
     * Java overload of the single-part upload: same path and header, but every part in the list is
     * added to one multipart body, so several files go in one request.
     */
    @Headers("rc: common")
    @Multipart
    @POST("/gfan-attachment-web/attacment/upload_attachment")
    Observable<BaseResponse<UploadBean>> upload(
            @Part List<MultipartBody.Part> files,
            @QueryMap Map<String, String> map
    );

    /**
     * The registration call declares no payload type; the real-name call that follows returns
     * VerifySuccessBean.
     */
    @POST("api/v1/bface/register")
    Observable<BaseResponse> getFaceResult(@Body RequestBody base);

    @POST("api/v1/user/realname")
    Observable<BaseResponse<VerifySuccessBean>> getFaceSuccessResult(@Body RequestBody base);

    @POST("gfan-app-web//topic/recommend/follow_topic_list")
    Observable<BaseResponse<List<TopicDetailBean>>> getRecommendTopic(@Body RequestBody base);

    /**
     * The square list returns TopicSquareItemBean elements.
     */
    @POST("gfan-app-web/topic/square/get_topicSquareList")
    Observable<BaseResponse<List<TopicSquareItemBean>>> getTopicSquareList(@Body RequestBody base);

    /**
     * Search, detail and material list use the ecommerce/commodity prefix; only the detail call
     * returns a single CommodityInfo.
     */
    @POST("gfan-app-web/ecommerce/commodity/search")
    Observable<BaseResponse<List<ShopBean>>> getTBSearchResult(@Body RequestBody base);

    @POST("gfan-app-web/ecommerce/commodity/detail")
    Observable<BaseResponse<CommodityInfo>> getCommodityInfo(@Body RequestBody base);


    @POST("gfan-app-web/ecommerce/commodity/tbk/item/material/list")
    Observable<BaseResponse<List<ShopBean>>> getCommodityList(@Body RequestBody base);

    //商品收藏
    @POST("gfan-app-web/ecommerce/commodity/collect/list")
    Observable<BaseResponse<List<ShopBean>>> getCommodityCollectList(@Body RequestBody base);

    //商品取消收藏
    @POST("gfan-app-web/ecommerce/commodity/cancel/collect/batch")
    Observable<BaseResponse<List<ShopBean>>> getCommodityCollectCancelList(@Body RequestBody base);

    /**
     * recommendToCircleMain posts to this same addTopicToInteraction path; the delete call uses
     * its own path.
     */
    @POST("gfan-app-web/circleIndexChange/addTopicToInteraction")
    Observable<BaseResponse> addMark(@Body RequestBody body);

    @POST("gfan-app-web/circleIndexChange/delTopicToInteraction")
    Observable<BaseResponse> deleteMark(@Body RequestBody body);

    /**
     * Adding a thread to and removing it from the hot recommendations are two paths with no
     * payload type.
     */
    @POST("gfan-app-web/circleIndexChange/addThreadToHotRemmond")
    Observable<BaseResponse> recommmendToCircleMainPost(@Body RequestBody body);

    @POST("gfan-app-web/circleIndexChange/delThreadToHotRemmond")
    Observable<BaseResponse> deleteThreadFromCircleMainPost(@Body RequestBody body);

    /*
        社交设置页
     */
    @POST("/gfan-app-web/circle/querySocialCircleById")
    Observable<BaseResponse<CMSettingBean>> getForbidden(@Body RequestBody base);

    /**
     * leaguerForbiddenWords and leaguerForbiddenWords1 are two paths for setting and lifting a
     * member mute.
     */
    @POST("gfan-app-web/circle/leaguerForbiddenWords")
    Observable<BaseResponse> leaguerForbiddenWords(@Body RequestBody base);

    /**
     * Deleting a reply declares no payload type, so the caller removes the reply from its own list
     * after success.
     */
    @POST("gfan-app-web/thread/del_reply")
    Observable<BaseResponse> deleteComment(@Body RequestBody base);

    /**
     * Elements are the nested CircleLeaguerListBean of GroupManageBean, which getGroupManageInfo
     * returns whole.
     */
    @POST("gfan-app-web/circle/getGroupLeaguerListByPage")
    Observable<BaseResponse<List<GroupManageBean.CircleLeaguerListBean>>> getGroupUsers(@Body RequestBody base);

    @POST("gfan-app-web/circle/leaguerForbiddenWords1")
    Observable<BaseResponse> leaguerForbiddenWords1(@Body RequestBody base);

    /**
     * Same dissolutionGroup route as deleteGroupInCircle, written without the leading slash.
     */
    @POST("gfan-app-web/circle/dissolutionGroup")
    Observable<BaseResponse> dissolutionGroup(@Body RequestBody base);

    /**
     * Swapping circle positions declares no payload type.
     */
    @POST("/gfan-app-web/circle/exchangeCirclePosition")
    Observable<BaseResponse> getCircleSort(@Body RequestBody base);

    /*
        社交角色管理页
     */
    @POST("/gfan-app-web/circle/allChooseCircleRole")
    Observable<BaseResponse<List<SpecialRoleBean>>> getRolesByCircleId(@Body RequestBody base);

    /**
     * Roles by circle and roles by member both decode into SpecialRoleBean elements.
     */
    @POST("/gfan-app-web/circle/queryGoodLeaguerByCircleId")
    Observable<BaseResponse<List<SpecialRoleBean>>> getRolesByLeaguerId(@Body RequestBody base);

    /**
     * circleRoleToLeaguerOnleOne and circleRoleToLeaguer, used by commitSelectRoles, are two
     * separate paths.
     */
    @POST("/gfan-app-web/circle/circleRoleToLeaguerOnleOne")
    Observable<BaseResponse> roleAddUsers(@Body RequestBody base);

    /**
     * Deleting a role, removing a role member and updating members each post to their own path
     * with no payload type.
     */
    @POST("gfan-app-web/circle/deleteRole")
    Observable<BaseResponse> deleteRole(@Body RequestBody base);

    @POST("/gfan-app-web/circle/delLeaguerRole")
    Observable<BaseResponse> deleteRoleUser(@Body RequestBody base);

    @POST("gfan-app-web/circle/circleRoleToDelLeaguer")
    Observable<BaseResponse> updateRoleUsers(@Body RequestBody base);

    @POST("/gfan-app-web/circle/circleRoleToLeaguer")
    Observable<BaseResponse> commitSelectRoles(@Body RequestBody base);

    /**
     * The users of a group come back as UserListBean, the same type as the circle user list.
     */
    @POST("/gfan-app-web/circle/selectUserListByGroupId")
    Observable<BaseResponse<UserListBean>> getUserList(@Body RequestBody base);

    @POST("gfan-app-web/circle/updateTitle")
    Observable<BaseResponse> commitRoleInfo(@Body RequestBody base);

    /**
     * deleteCircleUser posts to the same exitCircle1 path; only the caller's body separates
     * leaving from removing another member.
     */
    @POST("gfan-app-web/circle/exitCircle1")
    Observable<BaseResponse> leaveUnion(@Body RequestBody base);

    /**
     * transUnionToUser further down binds the same replaceCircleManager route.
     */
    @POST("gfan-app-web/circle/replaceCircleManager")
    Observable<BaseResponse> transCircleToUser(@Body RequestBody base);

    @POST("gfan-app-web/circle/exitCircle1")
    Observable<BaseResponse> deleteCircleUser(@Body RequestBody base);

    @POST("/gfan-app-web/circle/ChooseRole")
    Observable<BaseResponse> setSelectRolePermission(@Body RequestBody base);

    /**
     * The path sits directly under /gfan-app-web, and the result is one UserPermissBean.
     */
    @POST("/gfan-app-web/getUserPower")
    Observable<BaseResponse<UserPermissBean>> getUserPermisses(@Body RequestBody base);

    /*
        社交实名认证
     */
    @POST("/gfan-app-web/realNameAuthentication/setUserAuthorize")
    Observable<BaseResponse> commitRealnameInfo(@Body RequestBody base);

    /*
       社交创建圈子
    */

    @POST("/gfan-app-web/sociaty/check_usable_sociaty_name")
    Observable<BaseResponse<CheckGuildNameBean>> checkGuildName(@Body RequestBody base);

    /**
     * The index returns the whole UnionAllBean, whose nested SociatyListBean is the element type
     * of the union list calls.
     */
    @POST("/gfan-app-web/sociaty/sociaty_index")
    Observable<BaseResponse<UnionAllBean>> getSociatyIndex(@Body RequestBody base);

    /**
     * The create config returns AGuildInitBean, and the create call after it declares no payload
     * type.
     */
    @POST("gfan-app-web/sociaty/create_sociaty_config")
    Observable<BaseResponse<AGuildInitBean>> getGuildInitData(@Body RequestBody base);

    @POST("/gfan-app-web/sociaty/create_sociaty")
    Observable<BaseResponse> createAGuild(@Body RequestBody base);

    /**
     * Hot cities and the full city list both return CityBean elements.
     */
    @POST("gfan-app-web/common/hot_city_list")
    Observable<BaseResponse<List<CityBean>>> getHotCity(@Body RequestBody base);


    @POST("gfan-app-web/common/all_city_list")
    Observable<BaseResponse<List<CityBean>>> getCityList(@Body RequestBody base);

    @POST("/gfan-app-web/sociaty/sociaty_list")
    Observable<BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>>> getUnionForCity(@Body RequestBody base);

    /**
     * This call, addGroupChat and addCircle return JoinCircleStatusBean, while addCircle1 declares
     * no payload type.
     */
    @POST("/gfan-app-web/circle/attentionCircle")
    Observable<BaseResponse<JoinCircleStatusBean>> addCircleAndGroup(@Body RequestBody base);

    //加入群聊 addGroupChatByLeaguerId
    @POST("/gfan-app-web/circle/addGroupChatByLeaguerId")
    Observable<BaseResponse<JoinCircleStatusBean>> addGroupChat(@Body RequestBody base);

    @POST("/gfan-app-web/circle/attentionCircleDoNotAddGroupChat")
    Observable<BaseResponse<JoinCircleStatusBean>> addCircle(@Body RequestBody base);

    /**
     * The path has no v2 suffix, unlike the one getAttentionUnion posts to.
     */
    @POST("/gfan-app-web/circle/attentionCircleDoNotAddGroupChatSender")
    Observable<BaseResponse> addCircle1(@Body RequestBody base);

    /**
     * Approving a join request declares no payload type.
     */
    @POST("/gfan-app-web/circle/circleLeaguerAuthorizeDoNotAddGroupChat")
    Observable<BaseResponse> verifyCircle(@Body RequestBody base);

    @POST("/gfan-app-web/circle/updateSocialCircleJoinType")
    Observable<BaseResponse> setJoinCircleVerify(@Body RequestBody body);

    /**
     * Pinning and unpinning a member are two circleNewNeed paths.
     */
    @POST("gfan-app-web/circleNewNeed/setLeaguerTop")
    Observable<BaseResponse> setLeaguerTop(@Body RequestBody body);

    @POST("gfan-app-web/circleNewNeed/setLeaguerTopOut")
    Observable<BaseResponse> setLeaguerTopOut(@Body RequestBody body);

    /**
     * The leaguer list comes back as one CircleUserBean, not a list.
     */
    @POST("gfan-app-web/circle/getGroupLeaguerList")
    Observable<BaseResponse<CircleUserBean>> getGroupLeaguerList(@Body RequestBody body);

    @POST("gfan-app-web/circle/updateClassify")
    Observable<BaseResponse> commitCategoryInfo(@Body RequestBody base);

    /**
     * Returns one VerUpdateBean describing the version check.
     */
    @POST("/gfan-app-web/version/update")
    Observable<BaseResponse<VerUpdateBean>> getUpdateVer(@Body RequestBody base);

    /**
     * Returns one CircleHotRecommendBean.
     */
    @POST("/gfan-app-web/circleNewNeed/getHotRecommendList")
    Observable<BaseResponse<CircleHotRecommendBean>> getCircleHotRecommendBeanData(@Body RequestBody base);

    @POST("gfan-app-web/circle/joinGroup")
    Observable<BaseResponse> joinGroup(@Body RequestBody base);

    /**
     * Despite the method name, the path is circle/circleLeaguerLists and the elements are
     * SelectCirBean.
     */
    @POST("gfan-app-web/circle/circleLeaguerLists")
    Observable<BaseResponse<List<SelectCirBean>>> commitHobbies(@Body RequestBody base);

    @POST("gfan-app-web/home/interestLabel")
    Observable<BaseResponse> commitSelectCircle(@Body RequestBody base);

    /**
     * Updating a group declares no payload type; getGroupManageInfo reads it back as
     * GroupManageBean.
     */
    @POST("gfan-app-web/circle/updateGroupInfo")
    Observable<BaseResponse> updateGroup(@Body RequestBody base);

    @POST("/gfan-app-web/circle/getGroupLeaguerListInfo")
    Observable<BaseResponse<GroupManageBean>> getGroupManageInfo(@Body RequestBody base);

    @POST("/gfan-app-web/circle/circleManagement")
    Observable<BaseResponse<CMSettingBean>> getCMSetting(@Body RequestBody base);

    /**
     * Global pinning, category moves and category pinning, and their cancels, all return
     * PostManagerResultBean, so one handler can serve every thread management action.
     */
    @POST("/gfan-app-web/thread/thread_global_placement")
    Observable<BaseResponse<PostManagerResultBean>> postGlobalTop(@Body RequestBody base);

    @POST("/gfan-app-web/thread/modifyCategory")
    Observable<BaseResponse<PostManagerResultBean>> modifyPostCategory(@Body RequestBody base);

    @POST("/gfan-app-web/thread/thread_modify_category")
    Observable<BaseResponse<PostManagerResultBean>> changeCategory(@Body RequestBody base);

    @POST("/gfan-app-web/thread/thread_categoryPlacement")
    Observable<BaseResponse<PostManagerResultBean>> postSortTop(@Body RequestBody base);

    @POST("/gfan-app-web/thread/cancel_thread_global_placement")
    Observable<BaseResponse<PostManagerResultBean>> cancelPostGlobalTop(@Body RequestBody base);

    @POST("/gfan-app-web/thread/cancel_thread_category_placement")
    Observable<BaseResponse<PostManagerResultBean>> cancelPostSortTop(@Body RequestBody base);

    /**
     * Module items come back as CircleModuleitemBen elements.
     */
    @POST("gfan-app-web/circleIndexChange/getListByPage")
    Observable<BaseResponse<List<CircleModuleitemBen>>> getModuleItemList(@Body RequestBody base);

    /**
     * Adding the address declares no payload type; getAddressData reads it back as AddressBean.
     */
    @POST("/gfan-app-web/appUserLottery/addAddress")
    Observable<BaseResponse> addAddressData(@Body RequestBody body);

    /**
     * Updating the circle card declares no payload type.
     */
    @POST("/gfan-app-web/circle/updateCircleLeaguer")
    Observable<BaseResponse> changeCircleCard(@Body RequestBody body);

    @POST("gfan-app-web/user/bindTaobao")
    Observable<BaseResponse> commitTaobaoAuth(@Body RequestBody body);

    /**
     * This call and the next two delete a circle, a notice and a topic, each on its own path with
     * no payload type.
     */
    @POST("gfan-app-web/circle/delCircleByCircleId")
    Observable<BaseResponse> deleteCircle(@Body RequestBody body);

    @POST("/gfan-app-web/message/deleteMessage")
    Observable<BaseResponse> deleteOneNotice(@Body RequestBody body);

    @POST("gfan-app-web/topic/remove_topic")
    Observable<BaseResponse> deleteTopic(@Body RequestBody body);

    /**
     * The lottery entries come back as ActListInfoBean elements.
     */
    @POST("/gfan-app-web/appUserLottery/lotteryEntrance")
    Observable<BaseResponse<List<ActListInfoBean>>> getActListInfoData(@Body RequestBody body);

    @POST("/gfan-app-web/appUserLottery/getAddress")
    Observable<BaseResponse<AddressBean>> getAddressData(@Body RequestBody body);

    /**
     * Elements are RolePermiss, the type getUserPermisses does not use.
     */
    @POST("gfan-app-web/circle/showTitle")
    Observable<BaseResponse<List<RolePermiss>>> getAllRolePermisses(@Body RequestBody body);

    /**
     * Returns one WalletKeJinPayBean for the balance list.
     */
    @POST("/api/v1/balance/list")
    Observable<BaseResponse<WalletKeJinPayBean>> getBalanceList(@Body RequestBody body);

    /**
     * Returns one PostBean; its replies come from the reply_list call that follows.
     */
    @POST("/gfan-app-web/thread/detail")
    Observable<BaseResponse<PostBean>> getCircleDetailData(@Body RequestBody body);

    @POST("/gfan-app-web/thread/reply_detail/reply_list")
    Observable<BaseResponse<List<ReplyCircleDetailBean>>> getCircleDetailReplyList(@Body RequestBody body);

    /**
     * Circle notices, the message list and read-all all decode into LikeAndCollectionBean
     * elements.
     */
    @POST("/gfan-app-web/message/getCircleNoticeList")
    Observable<BaseResponse<List<LikeAndCollectionBean>>> getCircleNoticeList(@Body RequestBody body);

    /**
     * Same publish_thread_list path as getMyPostData, decoded into CircleOtherPeppleFmPostBean.
     */
    @POST("/gfan-app-web/thread/my/publish_thread_list")
    Observable<BaseResponse<List<CircleOtherPeppleFmPostBean>>> getCircleOtherPepPostData(@Body RequestBody body);

    /**
     * Elements are CircleSortDetailBean from the circleNewNeed path.
     */
    @POST("/gfan-app-web/circleNewNeed/getSocialCirleList")
    Observable<BaseResponse<List<CircleSortDetailBean>>> getCircleSortDetailData(@Body RequestBody body);

    /**
     * The trailing slash makes this a different literal path from the listSocialCircle used by
     * getCircleListData.
     */
    @POST("/gfan-app-web/circle/listSocialCircle/")
    Observable<BaseResponse<List<ConInsCircleBean>>> getConMyCircle(@Body RequestBody body);

    /**
     * The trailing slash separates this from the listRecommendSocialCircle path used by
     * getRecommendData, which returns MyCircleBean.
     */
    @POST("/gfan-app-web/home/listRecommendSocialCircle/")
    Observable<BaseResponse<List<ConInsCircleBean>>> getConMyInsCircle(@Body RequestBody body);

    /**
     * Both paths sit under /home; each returns its own list element type.
     */
    @POST("/gfan-app-web/home/listHomeSocialCircle/")
    Observable<BaseResponse<List<RecommendBean>>> getConRecommendList(@Body RequestBody body);

    @POST("/gfan-app-web/home/listThreadByCircleIds")
    Observable<BaseResponse<List<ConcernListBean>>> getConcernListBean(@Body RequestBody body);

    /**
     * Returns one GcReceiveMoneyShareImageBean.
     */
    @POST("/api/v1/user/getDepositAddress")
    Observable<BaseResponse<GcReceiveMoneyShareImageBean>> getDepositAddress(@Body RequestBody body);

    /**
     * No leading slash; returns one AttentionResponseBean.
     */
    @POST("gfan-app-web/user/followList")
    Observable<BaseResponse<AttentionResponseBean>> getFollowList(@Body RequestBody body);

    /**
     * Recommended games come back as GameDetailBean like the other game lists.
     */
    @POST("/gfan-app-web/game/recommend_game_list")
    Observable<BaseResponse<List<GameDetailBean>>> getGameList(@Body RequestBody body);

    /**
     * The third binding of /api/v1/gc_list, decoded into GcIncomeDetailAllBean.
     */
    @POST("/api/v1/gc_list")
    Observable<BaseResponse<GcIncomeDetailAllBean>> getGcIncomeDetailList(@Body RequestBody body);

    @POST("gfan-app-web/topic/getTopicVmTp11")
    Observable<BaseResponse<List<HandpickedAppBean>>> getHandpickedAppList(@Body RequestBody body);

    @POST("gfan-app-web/topic/getTopicVmTp06")
    Observable<BaseResponse<List<HotRecommendBean>>> getHotRecommendList(@Body RequestBody body);

    /**
     * Returns one IndexChannelIcon.
     */
    @POST("gfan-app-web/home/label/getIndexChannelIcon")
    Observable<BaseResponse<IndexChannelIcon>> getIndexChannelIcon(@Body RequestBody body);

    /**
     * Join records come back as JoinRecordBean elements.
     */
    @POST("/gfan-app-web/user/getActivityJoinLogList")
    Observable<BaseResponse<List<JoinRecordBean>>> getJoinRecordData(@Body RequestBody body);

    @POST("gfan-app-web/thread/reply_detail/chat_reply_list")
    Observable<BaseResponse<List<ReplyCircleDetailBean>>> getLiveComment(@Body RequestBody body);

    /**
     * followContentList2 is bound three times, with the slash here and without it in two later
     * methods, decoding into MainCircleJoinBean, NewHomeCircleTopBean and MainCircleAttentionBean.
     */
    @POST("/gfan-app-web/followContentList2")
    Observable<BaseResponse<MainCircleJoinBean>> getMainCircleJoinList(@Body RequestBody body);

    /**
     * Team info returns one bean, and the member list that follows returns MyTeamBean elements.
     */
    @POST("gfan-app-web/user/myTeamMembersInfo")
    Observable<BaseResponse<MyTeamBeanInfo>> getMyTeamMembersInfo(@Body RequestBody body);

    @POST("gfan-app-web/user/myTeamMembersList")
    Observable<BaseResponse<List<MyTeamBean>>> getMyTeamMembersList(@Body RequestBody body);

    /**
     * Same followContentList2 route as getMainCircleJoinList, read as NewHomeCircleTopBean.
     */
    @POST("gfan-app-web/followContentList2")
    Observable<BaseResponse<NewHomeCircleTopBean>> getNewHomeCircleTopInfo(@Body RequestBody body);

    /**
     * Third binding of followContentList2, read as MainCircleAttentionBean.
     */
    @POST("gfan-app-web/followContentList2")
    Observable<BaseResponse<MainCircleAttentionBean>> getNewHomeConcernData(@Body RequestBody body);

    /**
     * The channels come back as NewHomeRecommendChannelBean elements.
     */
    @POST("gfan-app-web/circle/getIndexCircleAndThemeAndVideo")
    Observable<BaseResponse<List<NewHomeRecommendChannelBean>>> getNewHomeRecommendNewChannel(@Body RequestBody body);

    @POST("gfan-app-web/index/recommend")
    Observable<BaseResponse<HomeNewRecommendTopBean>> getNewHomeRecommendTopInfo(@Body RequestBody body);

    /**
     * search/new has no gfan-app-web prefix and no leading slash, so it is appended straight to
     * the base URL's path.
     */
    @POST("search/new/fuzzy")
    Observable<BaseResponse<NewSearchMainFuzzyBean>> getNewSearchMainFuzzy(@Body RequestBody body);

    /**
     * Topic and circle search returns one NewSearchMainBean.
     */
    @POST("gfan-app-web/search/searchTopicAndCircle")
    Observable<BaseResponse<NewSearchMainBean>> getNewSearchMainTopicAndCircle(@Body RequestBody body);

    @POST("search/new/all")
    Observable<BaseResponse<NewSearchResultBean>> getNewSearchResult(@Body RequestBody body);

    /**
     * Returns one NewCountBean.
     */
    @POST("/gfan-app-web/circle/follow/new/count")
    Observable<BaseResponse<NewCountBean>> getNewcountData(@Body RequestBody body);

    /**
     * Returns one CircleNoticeBean.
     */
    @POST("/gfan-app-web/circle/getCircleAnnouncement")
    Observable<BaseResponse<CircleNoticeBean>> getNoticeData(@Body RequestBody body);

    /**
     * Declares no payload type, although it shares the memberPay prefix with getMemberPay.
     */
    @POST("gfan-app-web/memberPay/getOrderInfo")
    Observable<BaseResponse> getOrderInfo(@Body RequestBody body);

    /**
     * Returns one OtherPeopleBean.
     */
    @POST("/gfan-app-web/user/otherPersonalCenter")
    Observable<BaseResponse<OtherPeopleBean>> getOtherUsersData(@Body RequestBody body);

    /**
     * The product, thread and user link calls return lists of AboutBean's nested types, while
     * synthesize returns the whole AboutBean.
     */
    @POST("/gfan-app-web/publish/user_related_link/product")
    Observable<BaseResponse<List<AboutBean.ProductListBean>>> getPostABoutProduct(@Body RequestBody body);

    @POST("/gfan-app-web/publish/user_related_link/synthesize")
    Observable<BaseResponse<AboutBean>> getPostABoutSyn(@Body RequestBody body);

    @POST("/gfan-app-web/publish/user_related_link/thread")
    Observable<BaseResponse<List<AboutBean.ThreadListBean>>> getPostABoutTz(@Body RequestBody body);

    @POST("/gfan-app-web/publish/user_related_link/user")
    Observable<BaseResponse<List<AboutBean.UserListBean>>> getPostABoutUser(@Body RequestBody body);

    /**
     * Returns whole SelectCircleBean elements, whose nested category type getCircleCategory
     * returns.
     */
    @POST("gfan-app-web/publish/group_circle_list")
    Observable<BaseResponse<List<SelectCircleBean>>> getPublishCircleInfo(@Body RequestBody body);

    @POST("/gfan-app-web/home/listRecommendSocialCircle")
    Observable<BaseResponse<List<MyCircleBean>>> getRecommendData(@Body RequestBody body);

    /**
     * The header is one RecommendHeaderBean, and the list that follows returns RecommendNewBean
     * elements.
     */
    @POST("/gfan-app-web/home/indexTopInfo/")
    Observable<BaseResponse<RecommendHeaderBean>> getRecommendHeader(@Body RequestBody body);

    @POST("/gfan-app-web/home/indexRecommendContentList/")
    Observable<BaseResponse<List<RecommendNewBean>>> getRecommendList(@Body RequestBody body);

    /**
     * The page returns PostBean elements, and the static data call after it returns one
     * GfanCarefullyChosenBean.
     */
    @POST("gfan-app-web/home/page/gfan/recommend/page")
    Observable<BaseResponse<List<PostBean>>> getRecommendSpecialData(@Body RequestBody body);

    @POST("gfan-app-web/home/page/recommend/static/data/v2")
    Observable<BaseResponse<GfanCarefullyChosenBean>> getRecommondNormalData(@Body RequestBody body);

    /**
     * Uses the SearchBean from the shared bean package, the one that is imported.
     */
    @POST("/gfan-app-web/search/listRecommend/")
    Observable<BaseResponse<SearchBean>> getSearch(@Body RequestBody body);

    /**
     * encoded = true stops Retrofit from percent-encoding the value, so the caller must encode it
     * first; an unencoded "a&b" would reach the server as searchString=a plus a separate parameter
     * b.
     */
    @GET("/search/search/")
    Observable<BaseResponse<SearchResultBean>> getSearchResult(@Query(encoded = true, value = "searchString") String searchString);

    /**
     * Same encoding rule as getSearchResult: the caller must percent-encode the search string
     * before passing it.
     */
    @GET("/search/search3/")
    Observable<BaseResponse<SearchResultBean>> getSearchResultInCircle(@Query(encoded = true, value = "searchString") String searchString);

    /**
     * Writing settings declares no payload type.
     */
    @POST("/gfan-app-web/setup/set")
    Observable<BaseResponse> getSettingSet(@Body RequestBody body);

    /**
     * The JD link and tkl detail calls each return one ShopBean, not a list.
     */
    @POST("gfan-app-web/ecommerce/commodity/jd/goods/distinguish/info")
    Observable<BaseResponse<ShopBean>> getShopInfoByJdUrl(@Body RequestBody body);

    @POST("gfan-app-web/ecommerce/commodity/tkl/detail")
    Observable<BaseResponse<ShopBean>> getShopInfoByTkl(@Body RequestBody body);

    /**
     * The click URL arrives as a String payload.
     */
    @POST("gfan-app-web/ecommerce/commodity/jd/jingfen/goods/clickUrl")
    Observable<BaseResponse<String>> getShopJdClickUrlUrl(@Body RequestBody body);

    @POST("gfan-app-web/ecommerce/commodity/jd/jingfen/goods/list")
    Observable<BaseResponse<List<ShopBean>>> getShopJdList(@Body RequestBody body);

    /**
     * Returns one ShopSearchResultBean.
     */
    @POST("gfan-app-web/ecommerce/search/page/conent")
    Observable<BaseResponse<ShopSearchResultBean>> getShopSearchHot(@Body RequestBody body);

    /**
     * Same sociaty_detail route as getDetailUnion, written with a leading slash and decoded into
     * OtherUnionDetailBean.
     */
    @POST("/gfan-app-web/sociaty/sociaty_detail")
    Observable<BaseResponse<OtherUnionDetailBean>> getSociatyDetail(@Body RequestBody body);

    /**
     * Same label list route as getFirstLaunchHobby, decoded into SortCircleBean elements.
     */
    @POST("/gfan-app-web/circle/contentLabelListExceptZero")
    Observable<BaseResponse<List<SortCircleBean>>> getSortCircleData(@Body RequestBody body);

    @POST("/gfan-app-web/circle/circleLeaguerList")
    Observable<BaseResponse<List<SortCircleDetailBean>>> getSortCircleDetailData(@Body RequestBody body);

    /**
     * The report list returns UserTipOffInfoBean elements, and reporting a user goes through
     * toImpeach with no payload type.
     */
    @POST("gfan-app-web/user/impeachList")
    Observable<BaseResponse<List<UserTipOffInfoBean>>> getTipOffUserInfo(@Body RequestBody body);

    /**
     * Returns a String payload. The getTklInfo method after it is the only one decoded straight
     * into its own type without BaseResponse, and its URL comes from the caller, so Retrofit
     * replaces the base URL when that URL is absolute.
     */
    @POST("gfan-app-web/ecommerce/create/tpwd/id")
    Observable<BaseResponse<String>> getTkl(@Body RequestBody body);

    // the full request URL is supplied by the caller
    @GET
    Observable<TklResponse> getTklInfo(@Url String url, @Query("apikey") String apikey, @Query("tkl") String tkl);

    /**
     * Circle search for topics returns TopicSearchCircleBean elements.
     */
    @POST("/gfan-app-web/circle/selectUserByCirclename")
    Observable<BaseResponse<List<TopicSearchCircleBean>>> getTopicCircleData(@Body RequestBody body);

    /**
     * Related circles come back as TopicRelatedCircleBean elements.
     */
    @POST("gfan-app-web/topic/getTopicVmTp08")
    Observable<BaseResponse<List<TopicRelatedCircleBean>>> getTopicRelatedCircleList(@Body RequestBody body);

    /**
     * Topic search returns TopicTagBean elements, and the init call after it returns one
     * TopicSearchBean.
     */
    @POST("gfan-app-web/publish/topic/search")
    Observable<BaseResponse<List<TopicTagBean>>> getTopicSearchData(@Body RequestBody body);

    @POST("gfan-app-web/publish/topic/init")
    Observable<BaseResponse<TopicSearchBean>> getTopicSearchInitData(@Body RequestBody body);

    /**
     * Activity data for logged-out users comes back as UnLoginActivityBean elements.
     */
    @POST("/gfan-app-web/user/activity")
    Observable<BaseResponse<List<UnLoginActivityBean>>> getUnLoginData(@Body RequestBody body);

    /**
     * Phone models come back as UserPhoneTypeBean elements, while getUserMyPhoneTypeData returns
     * one MineMyPhoneTypeBean from getPhoneModel.
     */
    @POST("/gfan-app-web/user/phoneModel")
    Observable<BaseResponse<List<UserPhoneTypeBean>>> getUserPhoneType(@Body RequestBody body);

    /**
     * Welfare data, labels and the welfare center each return their own element type.
     */
    @POST("/gfan-app-web/welfare/welfareData")
    Observable<BaseResponse<List<WelfareBean>>> getWelfareCenterList(@Body RequestBody body);

    @POST("gfan-app-web/welfare/lable")
    Observable<BaseResponse<List<WelfareLableBean>>> getWelfareChannel(@Body RequestBody body);

    @POST("/gfan-app-web/welfare/welfare_center")
    Observable<BaseResponse<List<WelfareDataBean>>> getWelfareData(@Body RequestBody body);

    @POST("/gfan-app-web/message/getMessagesList")
    Observable<BaseResponse<List<LikeAndCollectionBean>>> likeAndCollection(@Body RequestBody body);

    /**
     * Changing a thread's topic returns PostManagerResultBean like the other thread management
     * calls.
     */
    @POST("/gfan-app-web/thread/thread_modify_topic")
    Observable<BaseResponse<PostManagerResultBean>> modifyPostTopic(@Body RequestBody body);

    /**
     * The counts come back as one MsgCountBean.
     */
    @POST("/gfan-app-web/message/getMessagesCount")
    Observable<BaseResponse<MsgCountBean>> msgCount(@Body RequestBody body);

    /**
     * Posts the report advice and declares no payload type.
     */
    @POST("/gfan-app-web/circle/circleAdvise")
    Observable<BaseResponse> postReportAdvise(@Body RequestBody body);

    @POST("/gfan-app-web/message/updateAllMessages")
    Observable<BaseResponse<List<LikeAndCollectionBean>>> readAll(@Body RequestBody body);

    /**
     * Reading all messages of one type declares no payload type, unlike readAll, which returns the
     * list.
     */
    @POST("/gfan-app-web/message/readAllTyeMessage")
    Observable<BaseResponse> readAllTypeMessage(@Body RequestBody body);

    /**
     * Same addTopicToInteraction route as addMark.
     */
    @POST("gfan-app-web/circleIndexChange/addTopicToInteraction")
    Observable<BaseResponse> recommendToCircleMain(@Body RequestBody body);

    /**
     * Recommending to the index declares no payload type.
     */
    @POST("gfan-app-web/thread/thread_recommend_to_index")
    Observable<BaseResponse> recommendToMain(@Body RequestBody body);

    /**
     * The new reply comes back as ReplyCircleDetailBean, so the caller can insert it into a list
     * loaded by getCircleDetailReplyList.
     */
    @POST("/gfan-app-web/publish/reply")
    Observable<BaseResponse<ReplyCircleDetailBean>> replyInfo(@Body RequestBody body);

    /**
     * Following and unfollowing are two paths; the caller picks one from the current state.
     */
    @POST("/gfan-app-web/user/toFollow")
    Observable<BaseResponse> setAttention(@Body RequestBody body);

    @POST("/gfan-app-web/user/cancelFollow")
    Observable<BaseResponse> setUnAttention(@Body RequestBody body);

    /**
     * The trailing slash is part of the path sent to the server.
     */
    @POST("/gfan-app-web/thread/submit_disincline/")
    Observable<BaseResponse> submitDisCir(@Body RequestBody body);

    @POST("gfan-app-web/user/toImpeach")
    Observable<BaseResponse> tipOffUser(@Body RequestBody body);

    /**
     * Same replaceCircleManager route as transCircleToUser.
     */
    @POST("gfan-app-web/circle/replaceCircleManager")
    Observable<BaseResponse> transUnionToUser(@Body RequestBody body);

    /**
     * Marking one message declares no payload type.
     */
    @POST("/gfan-app-web/message/updateOneMessages")
    Observable<BaseResponse> updateOneMessages(@Body RequestBody body);

    /**
     * The conversion result is one UrlCovertBean.
     */
    @POST("/gfan-app-web/link/url_covert")
    Observable<BaseResponse<UrlCovertBean>> urlCovert(@Body RequestBody body);

    /**
     * The judgeModifyProfile check returns MineUserMessageInitBean, separate from the
     * ModifyUserInformationBean that the modifyProfile call returns.
     */
    @POST("/gfan-app-web/user/judgeModifyProfile")
    Observable<BaseResponse<MineUserMessageInitBean>> userMessageInit(@Body RequestBody body);

}
