/*
 * Static helpers that report app events to the Analysys agent. Each track method copies its
 * arguments into a new HashMap under fixed snake_case keys. It then passes that map, a literal
 * event name and the context from GfanApplication.getApp() to AnalysysAgent.track. Several methods
 * use a boolean (isPublish, isFav, isPraise, isAttend, and isFollow in trackFollow) to choose
 * between two event names instead of sending it as a property. The class keeps no state and needs
 * no call order. Every method catches Exception and only prints the stack trace, so a failure
 * never reaches the caller and that event is just not sent.
 */
package cn.net.vellazo.world.analysys;

import android.util.Log;

import cn.net.vellazo.world.GfanApplication;

import com.analysys.AnalysysAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据统计工具管理类
 */

public class AnalysysManager {

    public static final String YIGUAN_DEBUG_KEY = "YOUR_DEBUG_APP_KEY";
    public static final String YIGUAN_RELEASE_KEY = "YOUR_RELEASE_APP_KEY";


    /**
     * 发起用户识别，对同一用户的不同身份标识或手机上的各种身份标识符进行关联，将用户在手机上的所有行为与用户的 ID 对应
     *
     * @param aliasID  你自定义的 ID
     * @param originID 原 ID
     */
    public static void alias(String aliasID, String originID) {
        try {
            // Both IDs go to the agent unchanged; if getApp() or the agent throws, the catch below
            // prints the error and the alias is not recorded, with nothing returned to the caller.
            AnalysysAgent.alias(GfanApplication.getApp(), aliasID, originID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 按钮点击
     *
     * @param pageName 按钮所在页面名
     * @param btnName  按钮名称值
     */
    public static void trackBtnClick(String pageName, String btnName) {
        try {
            // For example, trackBtnClick("home", "search") sends btn_click with page_name=home and
            // btn_name=search; a null name is still stored, since HashMap accepts null values.
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("page_name", pageName);
            infoMap.put("btn_name", btnName);
            AnalysysAgent.track(GfanApplication.getApp(), "btn_click", infoMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送验证码
     *
     * @param phoneNum 接收验证码的手机号
     * @param isSuccess 是否发送成功
     * @param bizType 验证码用途
     * @param isResend 是否重发
     */
    public static void trackSendCaptcha(String phoneNum, boolean isSuccess, String bizType, boolean isResend) {
        try {
            Map<String, Object> infoMap = new HashMap<String, Object>();
            // Both booleans are autoboxed into the Object map, so is_success and is_resend reach
            // the agent as Boolean values, not as strings.
            infoMap.put("phone_num", phoneNum);
            infoMap.put("is_success", isSuccess);
            infoMap.put("biz_type", bizType);
            infoMap.put("is_resend", isResend);
            // send_captcha is reported for both successful and failed sends; the two are told
            // apart only by is_success.
            AnalysysAgent.track(GfanApplication.getApp(), "send_captcha", infoMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 注册
     *
     * @param loginMethod 注册方式
     */
    public static void trackRegister(String loginMethod) {
        try {
            Map<String, Object> infoMap = new HashMap<String, Object>();
            // Only the method string is sent, under the same login_method key that trackLogin
            // uses, so register and login share that property name.
            infoMap.put("login_method", loginMethod);
            AnalysysAgent.track(GfanApplication.getApp(), "register", infoMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 登录
     *
     * @param isSuccess   是否登录成功
     * @param loginMethod 登录方式
     */
    public static void trackLogin(boolean isSuccess, String loginMethod) {
        try {
            Map<String, Object> infoMap = new HashMap<String, Object>();
            // A failed login is still reported as a login event with is_success false; there is no
            // separate failure event.
            infoMap.put("is_success", isSuccess);
            infoMap.put("login_method", loginMethod);
            AnalysysAgent.track(GfanApplication.getApp(), "login", infoMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 点击资源位
     * @param resourceId 资源位ID
     * @param resourceName 资源位名称
     * @param resourceContent 资源位内容
     * @param resourceType 资源位类型
     * @param resourceLocation 资源位位置
     * @param resourcePageName 资源位页面名称
     * @param resourceRank 资源位序位
     */
    public static void trackResourceClick(String resourceId, String resourceName,
                                          String resourceContent, String resourceType,
                                          String resourceLocation, String resourcePageName,
                                          String resourceRank) {
        try {
            // All seven fields, the rank included, are strings; a caller holding a numeric
            // position must convert it first, e.g. 3 becomes "3".
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("resource_ID", resourceId);
            infoMap.put("resource_name", resourceName);
            infoMap.put("resource_content", resourceContent);
            infoMap.put("resource_type", resourceType);
            infoMap.put("resource_location", resourceLocation);
            infoMap.put("resource_pagename", resourcePageName);
            infoMap.put("resource_rank", resourceRank);
            AnalysysAgent.track(GfanApplication.getApp(), "resource_click", infoMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 帖子浏览量
     * @param postTitle 帖子标题
     * @param postChannel 帖子所在频道
     * @param communityName 帖子所在社区
     * @param postType 帖子类型
     * @param postAuthor 帖子作者
     * @param isFollow 是否关注
     */
    public static void trackPostView(String postTitle, String postChannel, String communityName,
                                     String postType, String postAuthor, boolean isFollow){
        try {
            // Declared as a raw Map, so the puts compile without generic checks; the stored values
            // are the five strings plus a Boolean for is_follow.
            Map infoMap = new HashMap<String, Object>();
            infoMap.put("post_title", postTitle);
            infoMap.put("community_name", communityName);
            infoMap.put("post_channel",postChannel);
            infoMap.put("post_type", postType);
            infoMap.put("post_author", postAuthor);
            infoMap.put("is_follow", isFollow);
            // Writes the whole map through its toString to the debug log under the post_view tag,
            // then sends the same map.
            Log.d("post_view","post_view=="+infoMap);
            AnalysysAgent.track(GfanApplication.getApp(), "post_view", infoMap);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发布/删除帖子
     * @param postTitle 帖子标题
     * @param communityName 社区名称
     * @param postType 帖子类型
     * @param linkedTopic 关联话题
     * @param isPublish 是否发布
     */
    public static void trackPostPublish(String postTitle, String communityName, String postType,
                                        String linkedTopic, boolean isPublish) {
        try {
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("post_title", postTitle);
            infoMap.put("community_name", communityName);
            infoMap.put("post_type", postType);
            infoMap.put("linked_topic", linkedTopic);
            // One map serves both outcomes: true sends post_publish and false sends post_del, each
            // with the same four properties.
            if (isPublish) {
                AnalysysAgent.track(GfanApplication.getApp(), "post_publish", infoMap);
            }else {
                AnalysysAgent.track(GfanApplication.getApp(), "post_del", infoMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发布/删除评论
     * @param postTitle 发布评论的帖子标题
     * @param postChannel 发布评论的帖子频道
     * @param communityName 发布评论的帖子所在社区
     * @param postType 发布评论的帖子类型
     * @param postAuthor 发布评论的帖子作者
     * @param isFollow 评论的帖子是否关注
     * @param engageType 引力值类型
     * @param content 评论内容
     * @param isPublish 是否发布
     */
    public static void trackCommentPublish(String postTitle, String postChannel, String communityName, String postType,
                                           String postAuthor, boolean isFollow, String engageType, String content,Boolean isPublish) {
        try {
            // isPublish is a boxed Boolean, so a null value throws NullPointerException when
            // unboxed at the if below; the catch prints it and neither comment_publish nor
            // comment_del is sent.
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("post_title", postTitle);
            infoMap.put("community_name", communityName);
            infoMap.put("post_channel",postChannel);
            infoMap.put("post_type", postType);
            infoMap.put("post_author", postAuthor);
            infoMap.put("is_follow", isFollow);
            infoMap.put("engage_type", engageType);
            infoMap.put("content", content);
            // Both events carry the full eight properties, content text included; only the event
            // name depends on the flag.
            if (isPublish){
                AnalysysAgent.track(GfanApplication.getApp(), "comment_publish", infoMap);
            }else {
                AnalysysAgent.track(GfanApplication.getApp(), "comment_del", infoMap);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 收藏/取消收藏帖子
     * @param isFav   是否收藏
     * @param postTitle 收藏的帖子标题
     * @param postChannel 收藏的帖子频道
     * @param communityName 收藏的帖子社区
     * @param postType 收藏的帖子类型
     * @param postAuthor 收藏的帖子作者
     * @param isFollow 收藏的帖子作者是否关注
     */
    public static void trackFavPost(boolean isFav, String postTitle, String postChannel, String communityName,
                                    String postType, String postAuthor, boolean isFollow) {
        try {
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("post_title", postTitle);
            infoMap.put("post_channel", postChannel);
            infoMap.put("community_name", communityName);
            infoMap.put("post_type", postType);
            infoMap.put("post_author", postAuthor);
            infoMap.put("is_follow", isFollow);
            // isFav only selects fav_post or fav_cancel and is not stored, while is_follow is sent
            // as a property of both events.
            if (isFav) {
                AnalysysAgent.track(GfanApplication.getApp(), "fav_post", infoMap);
            } else {
                AnalysysAgent.track(GfanApplication.getApp(), "fav_cancel", infoMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 点赞/取消点赞
     * @param isPraise 是否点赞
     * @param postTitle 点赞的帖子标题
     * @param postChannel 点赞的帖子频道
     * @param communityName 点赞的帖子社区
     * @param postType 点赞的帖子类型
     * @param postAuthor 点赞的帖子作者
     * @param isFollow 点赞的帖子作者是否关注
     * @param engageType 引力值类型
     */
    public static void trackPraise(boolean isPraise, String postTitle, String postChannel, String communityName,
                                   String postType, String postAuthor, boolean isFollow, String engageType) {
        try {
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("post_title", postTitle);
            infoMap.put("post_channel", postChannel);
            infoMap.put("community_name", communityName);
            infoMap.put("post_type", postType);
            infoMap.put("post_author", postAuthor);
            infoMap.put("is_follow", isFollow);
            infoMap.put("engage_type", engageType);
            // Follows the same pattern as trackFavPost plus engage_type: true sends praise and
            // false sends praise_cancel.
            if (isPraise) {
                AnalysysAgent.track(GfanApplication.getApp(), "praise", infoMap);
            } else {
                AnalysysAgent.track(GfanApplication.getApp(), "praise_cancel", infoMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 分享
     * @param postTitle 分享的帖子标题
     * @param communityName 分享的帖子社区
     * @param postType 分享的帖子类型
     * @param postAuthor 分享的帖子作者
     * @param isFollow 分享的帖子作者是否关注
     * @param engageType 引力值类型
     * @param shareChannel 分享渠道
     *
     */
    public static void trackShare(String postTitle, String communityName,
                                   String postType, String postAuthor, boolean isFollow, String engageType,String shareChannel) {
        try {
            // This payload has no post_channel key; share_channel records where the post was
            // shared.
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("post_title", postTitle);
            infoMap.put("community_name", communityName);
            infoMap.put("post_type", postType);
            infoMap.put("post_author", postAuthor);
            infoMap.put("is_follow", isFollow);
            infoMap.put("engage_type", engageType);
            infoMap.put("share_channel",shareChannel);

            // Always sends the share event; there is no paired cancel event.
            AnalysysAgent.track(GfanApplication.getApp(), "share", infoMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 关注/取消关注
     * @param pageName 关注所在页面名称
     * @param postAuthor 帖子作者
     * @param authorId 帖子作者的author_id
     * @param isFollow 是否关注
     */
    public static void trackFollow(String pageName, String postAuthor, String authorId, boolean isFollow) {
        try {
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("page_name", pageName);
            infoMap.put("post_author", postAuthor);
            infoMap.put("author_id", authorId);
            // Here isFollow picks follow or follow_cancel and is not added to the map, whereas the
            // post events send is_follow as a property.
            if (isFollow) {
                AnalysysAgent.track(GfanApplication.getApp(), "follow", infoMap);
            } else {
                AnalysysAgent.track(GfanApplication.getApp(), "follow_cancel", infoMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加入/退出社区
     *
     * @param communityName 加入/退出的社区名称
     * @param communityId 加入/退出的社区id
     * @param isAttend 是否加入
     */
    public static void trackommunityStatus(String communityName, String communityId, boolean isAttend) {
        try {
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("community_name", communityName);
            infoMap.put("community_id", communityId);
            // true sends attend_community and false sends exit_community, each with the same name
            // and id.
            if (isAttend) {
                AnalysysAgent.track(GfanApplication.getApp(), "attend_community", infoMap);
            } else {
                AnalysysAgent.track(GfanApplication.getApp(), "exit_community", infoMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 搜索
     * @param keyword 搜索关键字
     * @param isHistory 是否是历史搜索
     * @param searchType 搜索内容类型
     */
    public static void trackSearch(String keyword, boolean isHistory, String searchType) {
        try {
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("keyword", keyword);
            // is_history goes out as a Boolean next to the keyword and search_type strings.
            infoMap.put("is_history", isHistory);
            infoMap.put("search_type", searchType);
            AnalysysAgent.track(GfanApplication.getApp(), "search", infoMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 授权发起
     * @param isResend 是否重发
     */
    public static void trackTbAuthInitiate(boolean isResend){
        try {
            Map<String, Object> infoMap = new HashMap<String, Object>();
            // The payload holds only the resend flag; trackTbAuth below reports the outcome with
            // the same is_resend key plus is_success.
            infoMap.put("is_resend", isResend);
            AnalysysAgent.track(GfanApplication.getApp(), "tb_auth_initiate", infoMap);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * 授权
     * @param isResend 是否重发
     * @param isSuccess 是否授权成功
     */
    public static void trackTbAuth(boolean isResend, boolean isSuccess){
        try {
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("is_resend", isResend);
            infoMap.put("is_success", isSuccess);
            // tb_auth is sent for both outcomes, told apart by is_success.
            AnalysysAgent.track(GfanApplication.getApp(), "tb_auth", infoMap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 浏览商品
     * @param itemId 商品id
     * @param itemName 商品名称
     * @param price 商品原价
     * @param discountPrice 商品折扣价格
     * @param awardGoldCoin 奖励观币数
     * @param itemSource 浏览商品的来源
     */
    public static void trackCommodityView(String itemId, String itemName, String price,
                                          String discountPrice, int awardGoldCoin, String itemSource){
        try {
            // Prices stay strings exactly as passed and awardGoldCoin is boxed to an Integer; e.g.
            // ("1001", "cup", "19.90", "9.90", 50, "home") sends price "19.90" and award_gold_coin
            // 50.
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("item_id", itemId);
            infoMap.put("item_name", itemName);
            infoMap.put("price", price);
            infoMap.put("discount_price", discountPrice);
            infoMap.put("award_gold_coin", awardGoldCoin);
            infoMap.put("item_source", itemSource);
            AnalysysAgent.track(GfanApplication.getApp(), "commodity_view", infoMap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 跳转到淘宝
     * @param itemId 商品id
     * @param itemName 商品名称
     * @param price 商品原价
     * @param discountPrice 商品折扣价格
     * @param awardGoldCoin 奖励观币数
     */
    public static void trackRedirectToTb(String itemId, String itemName, String price,
                                       String discountPrice, int awardGoldCoin){
        try {
            // Sends the same five item fields as commodity_view but no item_source.
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("item_id", itemId);
            infoMap.put("item_name", itemName);
            infoMap.put("price", price);
            infoMap.put("discount_price", discountPrice);
            infoMap.put("award_gold_coin", awardGoldCoin);
            AnalysysAgent.track(GfanApplication.getApp(), "redirect_to_tb", infoMap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 领取观币
     * @param isOneKeyCollect 是否一键领取
     * @param awardGoldCoin 领取的观币数量
     * @param awardType 奖励类型
     * @param orderId 订单id
     */
    public static void trackCollectGoldCoin(boolean isOneKeyCollect, int awardGoldCoin,
                                       String awardType, String orderId){
        try {
            Map<String, Object> infoMap = new HashMap<String, Object>();
            // The put order differs from the parameter order, which has no effect because a
            // HashMap keeps no key order; award_gold_coin is an Integer and order_id a string.
            infoMap.put("is_one_key_collect", isOneKeyCollect);
            infoMap.put("award_type", awardType);
            infoMap.put("award_gold_coin", awardGoldCoin);
            infoMap.put("order_id", orderId);
            AnalysysAgent.track(GfanApplication.getApp(), "collect_gold_coin", infoMap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 提现
     * @param amount 提现金额
     * @param withdrawType 提现方式
     * @param consumeGoldCoin 消费的观币数量
     */
    public static void trackWithdraw(String amount, String withdrawType, int consumeGoldCoin){
        try {
            Map<String, Object> infoMap = new HashMap<String, Object>();
            // amount stays a string while consume_gold_coin is an Integer, so the two values reach
            // the agent with different types.
            infoMap.put("amount", amount);
            infoMap.put("withdraw_type", withdrawType);
            infoMap.put("consume_gold_coin", consumeGoldCoin);
            AnalysysAgent.track(GfanApplication.getApp(), "withdraw", infoMap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
