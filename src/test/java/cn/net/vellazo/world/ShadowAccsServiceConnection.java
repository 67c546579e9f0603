package cn.net.vellazo.world;

import android.content.ComponentName;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Umeng push (accs) binds its own channel service in the background; Robolectric answers any bind with
 * a null component name and binder, on which accs's connection throws on the main looper of whatever
 * test runs then. There is no channel service here: the connection does nothing (robolectric.properties).
 */
@Implements(className = "com.taobao.accs.a.b", isInAndroidSdk = false)
public class ShadowAccsServiceConnection {

    @Implementation
    protected void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Implementation
    protected void onServiceDisconnected(ComponentName name) {
    }
}
