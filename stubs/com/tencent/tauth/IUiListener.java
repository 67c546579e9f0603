// Stand-in for the QQ SDK (com.tencent.tauth, not served): result callback of login and share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
