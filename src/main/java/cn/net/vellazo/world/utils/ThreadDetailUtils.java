/*
 * Opens the detail screen that matches a post's content type, passing the post id and the topic
 * and attention flags through to the router.
 */
package cn.net.vellazo.world.utils;

import android.text.TextUtils;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.module.statistics.DataStatisticsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明：帖子详情进入方位
 */
public class ThreadDetailUtils {
    /**
     * @param htmlType  帖子类型
     * @param tid       帖子ID
     */
    public static void gotoThreadDetail(String htmlType, int tid, boolean is_topic, boolean is_attention) {
        //1.长文 long_text 是 2.富文本 rich_text是

        if (TextUtils.isEmpty(htmlType) || tid == 0) {
            // An empty type or a zero id opens nothing.
            return;
        }
        if (TextUtils.equals(htmlType, "long_text")) {//长文
            RouterUtils.getInstance().gotoPhotoTextDetailPage(tid,is_topic,is_attention);
        } else if (TextUtils.equals(htmlType, "rich_text")) {//富文本
            RouterUtils.getInstance().gotoRichTextDetailPage(tid,is_topic,is_attention);
        } else if (TextUtils.equals(htmlType, "embed_url")) {//短视频
            RouterUtils.getInstance().gotoLettlePage(tid);
        } else if (TextUtils.equals(htmlType, "common")) {//常规文章

            // Only this branch records a click_content statistic, keyed by the post id as a
            // string.
            RouterUtils.getInstance().gotoCircleDetail(tid, -1,is_topic,is_attention);
            Map<String, String> param = new HashMap<>();
            param.put("tid", String.valueOf(tid));
            DataStatisticsManager.clickTimeStatustucs(GfanApplication.getApp(),"click_content", param);
        } else {// 也当做常规帖处理
            // Any other type string reaches the same screen as common, but without the statistic.
            RouterUtils.getInstance().gotoCircleDetail(tid, -1,is_topic,is_attention);
        }
    }
}
