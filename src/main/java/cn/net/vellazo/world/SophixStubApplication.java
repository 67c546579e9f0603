/*
 * Sets up hot-patch support before the real application starts. attachBaseContext installs
 * MultiDex and then configures the SophixManager singleton, which is initialized last. The
 * installed version code is used as both the app version and the only tag. The patch-load callback
 * stores its status code in a shared static field on Constant so other code can read it later. The
 * nested stub class names GfanApplication as the application Sophix starts.
 */
package cn.net.vellazo.world;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.multidex.MultiDex;

import cn.google.zxing.common.Constant;
import cn.net.vellazo.world.utils.LogUtil;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

import java.util.ArrayList;
import java.util.List;

public class SophixStubApplication extends SophixApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before initSophix, so code reached during setup can resolve
        // classes from secondary dex files.
        MultiDex.install(this);
        initSophix();
    }

    private void initSophix() {

        // Falls back to 1 when the package lookup throws, so a version string always exists for
        // setAppVersion and the tag list.
        int versionCode = 1;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(),0).versionCode;
        }catch (Exception e){
        }

        final SophixManager instance = SophixManager.getInstance();
        List<String> list = new ArrayList<>();
        list.add(versionCode+"");
        instance.setContext(this)
                .setAppVersion(versionCode+"")
                .setSecretMetaData("YOUR_APP_ID", "YOUR_APP_SECRET", "YOUR_RSA_PRIVATE_KEY")
                .setEnableDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0).setTags(list)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                        //补丁加载回调通知
                        Constant.sophixCode = code;
                        LogUtil.i("MZWMZW-----", "application-code=" + Constant.sophixCode);
                    }
                }).initialize();
    }

    /**
     * The annotation carries all the meaning here: its value names the real application class, and
     * the empty body is enough.
     */
    @SophixEntry(GfanApplication.class)
    static class RealApplicationStub {
    }
}
