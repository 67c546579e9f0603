/*
 * Base for bottom-sheet dialogs. onCreate sets the layout, binds views with ButterKnife against
 * the dialog, attaches an optional presenter, clears the sheet container's background and then
 * calls initContent. dismiss closes the dialog, then unbinds the views and detaches the presenter.
 */
package cn.net.vellazo.world.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.mvp.BaseMvp;

public abstract class BaseSheetDialog<V extends BaseMvp.BaseView, P extends BaseMvp.RxPresenter>
        extends BottomSheetDialog {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder mBind;

    public BaseSheetDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since ButterKnife looks the views up in the dialog's
        // content.
        mBind = ButterKnife.bind(this);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // clear the sheet container's background so the layout's own shape shows through
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        initContent();
    }

    public void initContent() {
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // mBind is still null if dismiss runs before onCreate, so the check avoids a null call.
        if (mBind != null) {
            mBind.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

}
