/*
 * Base for dialog fragments. onCreateView inflates the layout, binds its views with ButterKnife
 * and attaches an optional presenter. onViewCreated then sets up the immersion bar and calls
 * initView, and onDestroyView undoes this by releasing the bar, unbinding the views and detaching
 * the presenter. On every onStart the dialog window is sized and styled: centered by default, 80%
 * of the screen width, wrap-content height, slightly translucent and not cancelable. Subclasses
 * supply the layout id and the presenter, and may override width, gravity, margin and initView.
 */
package cn.net.vellazo.world.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.ScreenTools;

import com.gyf.barlibrary.ImmersionBar;

import java.text.DecimalFormat;

/**
 * Subclasses are expected to implement V, because the fragment hands itself to the presenter as V
 * through an unchecked cast.
 */
public abstract class BaseDialogFragment<V extends BaseMvp.BaseView, P extends BaseMvp.RxPresenter> extends DialogFragment {

    protected P mPresenter;
    private Unbinder mBind;
    protected Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mBind = ButterKnife.bind(this, view);
        // mContext is the hosting activity and is only set here, so before onCreateView showToast
        // does nothing.
        mContext = getActivity();
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so bound views and the presenter are ready when initView is
        // called.
        initImerBar();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destoryImerBar();
        if (mBind != null) {
            mBind.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * Only a missing response (network failure) is shown as a toast; other errors are left to subclasses.
     * @param response
     */
    protected void handleError(BaseResponse response) {
        if (response == null) {
            showToast(getString(R.string.toast_network_exception));
        }
    }

    protected void initView(){}

    protected abstract int getLayoutId();


    protected void showToast(String msg) {
        if (mContext != null && isAdded()) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected abstract P initPresenter();


    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Window dialogWindow = getDialog().getWindow();

        // transparent window background so the dialog width below takes effect
        Drawable drawable = new ColorDrawable(getResources().getColor(android.R.color.transparent));
        dialogWindow.setBackgroundDrawable(drawable);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // These values are re-applied on each onStart, so overrides of getGravity, getViewWidth
        // and getHorMargin take effect every time the dialog starts.
        dialogWindow.setGravity(getGravity());
        params.width = getViewWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        params.horizontalMargin = getHorMargin();
        // The window is 95% opaque and dims what lies behind it by 0.4 on the 0 to 1 scale.
        params.alpha = 0.95f;
        params.dimAmount=0.4f;
        dialogWindow.setAttributes(params);
        // Back presses and outside touches do not close the dialog; it must be dismissed from
        // code.
        setCancelable(false);
    }

    protected int getViewWidth() {
        // Width is 80% of the screen width in pixels, rounded by DecimalFormat's default half-even
        // rule: a 1080 px screen gives 864.0, formatted as 864, and 1081 px gives 864.8, formatted
        // as 865.
        DecimalFormat df0 = new DecimalFormat("#");
        return Integer.parseInt(String.valueOf(df0.format(ScreenTools.getWidthInPx(mContext) * 0.8)));

    }
    /**
     * WindowManager reads horizontalMargin as a fraction of the screen width, so the default 0
     * adds no side margin.
     */
    protected int getHorMargin(){
        return 0;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }


    protected void initImerBar() {
        ImmersionBar.with(this).init();
    }

    protected void destoryImerBar() {
        ImmersionBar.with(this).destroy();
    }

    protected void fullScreen() {
        ImmersionBar.with(this).fullScreen(true).init();
    }

}
