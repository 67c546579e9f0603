/*
 * Binds the fragment's list and refresh layout from its view and clears them again on unbind. A
 * missing or wrongly typed view fails at binding time. Calling unbind a second time throws because
 * the target has already been cleared.
 */
package cn.net.vellazo.world.module.wallet.kejin;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletKeJinFragment_ViewBinding implements Unbinder {
    private WalletKeJinFragment target;

    public WalletKeJinFragment_ViewBinding(WalletKeJinFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WalletKeJinFragment target = this.target;
        // The target reference is dropped before the fields are nulled, so a later unbind detects
        // the cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
