/*
 * Stops navigation to a fixed list of routes while no user is logged in, opening the login screen
 * in its place. All other routes pass through unchanged.
 */
package cn.net.vellazo.world.utils.router.interceptors;

import android.content.Context;

import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

public class LoginInterceptor implements IInterceptor{
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        boolean interrupt=false;
        // Logged-in users skip the path check entirely and always continue.
        if(!UserInfoControl.isLogin()){
            // Paths must match exactly; any route not listed is let through.
            switch (postcard.getPath()){
                case "/app/shop_web_view":
                case "/app/new_publish":
                case "/app/jewel_ranking":
                case "/app/income_detail":
                case "/app/attention_list":
                case "/app/topic_square":
                case "/app/shop_collect_list":
                    interrupt = true;
                    break;
                    default:
                        break;
            }
        }
        // Each call ends in exactly one of onInterrupt or onContinue, since ARouter waits for one
        // of them before finishing or continuing the navigation.
        if(interrupt){

            // Login is launched before the original navigation is reported as interrupted.
            RouterUtils.getInstance().launchLogin();
            callback.onInterrupt(new Exception("未登录，被拦截了"));

        }else{
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {

    }
}
