/*
 * Checks three runtime permissions and sends the user to MainActivity whatever the outcome. If
 * they are already granted it goes straight on; otherwise it requests them with a rationale. Both
 * the result callback and a declined rationale call goMain.
 */
package cn.net.vellazo.world;

import android.Manifest;
import android.content.Intent;

import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.mvp.BaseMvp;

/**
 * 登录流程（three_login）结束后的权限页：申请电话、存储、定位权限，无论结果如何都进入主页
 */
@SuppressWarnings("rawtypes")
public class PermissionActivity extends GfanBaseActivity {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Guards goMain, since more than one callback can reach it, so MainActivity is started only
     * once.
     */
    private boolean mStarted;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (checkPermissions(PERMISSIONS)) {
            goMain();
        } else {
            requestPermission(PERMISSIONS, "机锋世界需要电话、存储和定位权限以保证正常使用");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        goMain();
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        goMain();
    }

    private void goMain() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        // Clears the login-source marker so the three_login route is not taken again.
        GfanApplication.flag = null;
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are closed instead of
        // stacking on top of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
