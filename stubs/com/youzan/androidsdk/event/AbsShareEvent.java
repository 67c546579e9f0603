// Stand-in for the Youzan shop SDK (com.youzan.androidsdk, not served):
// subscribed on YouzanBrowser; called when a shop page asks to share an item.
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

public abstract class AbsShareEvent {
    public abstract void call(Context context, GoodsShareModel goodsShareModel);
}
