/*
 * Popup holding a text field, a RecyclerView and a commit view from layout_pop_option. initView
 * leaves them alone, because OptionPop_ViewBinding assigns the three package-private fields and
 * routes commit taps to onViewClicked.
 */
package cn.net.vellazo.world.module.circle.pop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;

public class OptionPop extends BasePopWindow {
    EditText layoutPopOptionEt;
    RecyclerView layoutPopOptionRv;
    TextView layoutPopOptionCommit;

    public OptionPop(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_pop_option;
    }

    @Override
    protected void initView(View view) {

    }

    public void onViewClicked() {
    }
}
