package cn.net.vellazo.world;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;

import java.lang.reflect.Field;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * ARouter keeps the application it was first initialised with in static fields, which live on
 * through the sandbox while Robolectric builds a new application for every test; navigations
 * without a context would then start their activities in the first test's application. Once
 * ARouter is initialised, a later init hands it the current application instead (a full re-init
 * fails: the interceptor index refuses the same priorities twice). Tests that navigate list it
 * in @Config with the package com.alibaba.android.arouter.launcher.
 */
@Implements(value = ARouter.class, isInAndroidSdk = false)
public class ShadowARouterInit {

    @Implementation
    protected static void init(Application application) throws Exception {
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        if (!hasInit.getBoolean(null)) {
            reflector(ARouterReflector.class).init(application);
            return;
        }
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, application);
    }

    @ForType(ARouter.class)
    interface ARouterReflector {
        @Static
        @Direct
        void init(Application application);
    }
}
