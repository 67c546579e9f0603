package cn.net.vellazo.world;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its index classes by scanning the APK's dex files, which Robolectric has none of:
 * this shadow lists the index classes that are on the class path instead.
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    private static final String[] INDEX = {"ARouter$$Root$$app", "ARouter$$Providers$$app", "ARouter$$Interceptors$$app",
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"};

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) {
        Set<String> names = new HashSet<>();
        for (String index : INDEX) {
            try {
                names.add(Class.forName(packageName + "." + index).getName());
            } catch (ClassNotFoundException ignored) {
                // this index is not generated for the app
            }
        }
        return names;
    }
}
