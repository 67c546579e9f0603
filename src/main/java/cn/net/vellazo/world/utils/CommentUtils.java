/*
 * Shows each non-empty message from a response's tk_data list as a toast, in list order. A null
 * response or list shows nothing.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TkDataBean;

/**
 * 评论成功后，把接口附带的任务奖励提示（tk_data）逐条提示出来
 */
public class CommentUtils {

    public static void commentSuccess(Context context, BaseResponse<?> response) {
        if (response == null || response.getTk_data() == null) {
            return;
        }
        for (TkDataBean tkData : response.getTk_data()) {
            // Entries without a message are skipped.
            if (!TextUtils.isEmpty(tkData.getMessage())) {
                ToastUtil.showToast(context, tkData.getMessage());
            }
        }
    }
}
