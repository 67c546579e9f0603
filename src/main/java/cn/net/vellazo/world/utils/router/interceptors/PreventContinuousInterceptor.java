/*
 * Interrupts any navigation that Utils.isFastClick reports as coming too soon after an earlier
 * one, and logs each decision. Priority 1 puts it ahead of interceptors with larger priority
 * values.
 */
package cn.net.vellazo.world.utils.router.interceptors;

import android.content.Context;
import android.util.Log;

import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

//防止全局连续点击
@Interceptor(name = "免疫连击", priority = 1)
public class PreventContinuousInterceptor implements IInterceptor {
    private static final String TAG = "PInterceptor";
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {


        // The time window for "too fast" is decided entirely inside Utils.isFastClick.
        if (Utils.isFastClick()) {
            Log.i(TAG, "拦截"+postcard.getDestination());
            // Interrupting ends this navigation, so the blocked route never opens.
            callback.onInterrupt(new Exception("你点击太快了"));
        } else {
            Log.i(TAG, "通过"+postcard.getDestination());
            callback.onContinue(postcard);
        }

    }
    @Override
    public void init(Context context) {

    }
}
