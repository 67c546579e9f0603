// Stand-in for the Youzan shop SDK (com.youzan.androidsdk, not served):
// subscribed on YouzanBrowser; called when a shop page asks for the user's sign-in.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent {
    public abstract void call(Context context, boolean needLogin);
}
