/*
 * Event that repackages an activity result, the request code, result code and data Intent, so the
 * three values from onActivityResult can be posted and handed on unchanged to finish
 * authorization. The Intent may be null, as it can be in any activity result.
 */
package cn.net.vellazo.world.eventbus;

import android.content.Intent;

/**
 * 微博授权页返回结果，交给 SsoHandler.authorizeCallBack
 */
public class SinaLoginCallBackEB {
    private int requestCode;
    private int resultCode;
    private Intent data;

    public SinaLoginCallBackEB(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
