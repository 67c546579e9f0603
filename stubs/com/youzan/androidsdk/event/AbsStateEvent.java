// Stand-in for the Youzan shop SDK (com.youzan.androidsdk, not served):
// subscribed on YouzanBrowser; called when a shop page has finished loading.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsStateEvent {
    public abstract void call(Context context);
}
