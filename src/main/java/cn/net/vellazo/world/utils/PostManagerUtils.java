/*
 * Rewrites comma-separated post-management status strings when a page refreshes.
 * changeTop2CancelTop toggles the first item between the cancel-global-top and global-top
 * constants. changeCircleMainStatus toggles the last item between the cancel-recommend and
 * recommend constants. Both split on commas, change at most one item and join the items back with
 * commas, and an item that is not the opposite state is left as it was.
 */
package cn.net.vellazo.world.utils;

import android.text.TextUtils;

import cn.net.vellazo.world.module.circle.dialog.PostManagerConst;

public class PostManagerUtils {

    /**
     * 页面刷新需要判断当前帖子的置顶情况
     *
     * @return 切换首项置顶状态后重新拼接的字符串，为空时返回null
     */
    public static String changeTop2CancelTop(String result, boolean isTop) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        // String.split drops trailing empty items, so "A,B," is rejoined as "A,B", and an input
        // made only of commas yields length 0 and returns null below.
        String[] split = result.split(",");
        int length = split.length;
        if (length == 0) {
            return null;
        }
        String firstStr;
        if (length > 0 && !TextUtils.isEmpty(firstStr = split[0])) {
            //判断需置顶还是取消置顶
            if (isTop && TextUtils.equals(firstStr, PostManagerConst.CANCEL_GLOBAL_TOP)){
                split[0] = PostManagerConst.GLOBAL_TOP;
            }
            if (!isTop && TextUtils.equals(firstStr, PostManagerConst.GLOBAL_TOP)) {
                split[0] = PostManagerConst.CANCEL_GLOBAL_TOP;
            }
        }
        //拼接字符串
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            //第一个元素不拼接","
            if (i == 0) {
                sb.append(split[i]);
            } else {
                sb.append(",");
                sb.append(split[i]);
            }
        }
        return sb.toString();
    }

    /**
     * 页面的状态刷新
     *
     * @return 切换末项推荐状态后重新拼接的字符串，为空时返回null
     */
    public static String changeCircleMainStatus(String result, boolean isRecommend) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        String[] split = result.split(",");
        int length = split.length;
        if (length == 0) {
            return null;
        }
        String status;
        if (length > 0 && !TextUtils.isEmpty(status = split[length - 1])) {
            //判断需推荐还是取消推荐
            if (isRecommend && TextUtils.equals(status, PostManagerConst.CANCEL_RECOMMEND_TO_CIRCLE_MAIN)){
                split[length - 1] = PostManagerConst.RECOMMEND_TO_CIRCLE_MAIN;
            }
            if (!isRecommend && TextUtils.equals(status, PostManagerConst.RECOMMEND_TO_CIRCLE_MAIN)) {
                split[length - 1] = PostManagerConst.CANCEL_RECOMMEND_TO_CIRCLE_MAIN;
            }
        }
        //拼接字符串
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            //第一个元素不拼接","
            if (i == 0) {
                sb.append(split[i]);
            } else {
                sb.append(",");
                sb.append(split[i]);
            }
        }
        return sb.toString();
    }
}
