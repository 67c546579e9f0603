/*
 * Base for popup windows. The constructor inflates the layout, sets it as content, creates and
 * attaches an optional presenter, applies width, height and background from overridable getters
 * and then calls the subclass's initView(View). dismiss detaches the presenter and clears any Rx
 * subscriptions collected through addObserver before closing the window. ClickListener lets a
 * caller react to the popup's confirm and cancel actions.
 */
package cn.net.vellazo.world.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.net.vellazo.world.mvp.BaseMvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePopWindow<V extends BaseMvp.BaseView, P extends BaseMvp.RxPresenter> extends PopupWindow {

    public Context mContext;
    protected ClickListener mClickListener;
    protected CompositeDisposable mCompositeDisposable;
    protected  P mPresenter;


    public BasePopWindow(Context context) {
        mContext = context;
        // Called from the constructor, so subclass overrides of the getters and initView run
        // before the subclass's field initializers.
        initView(mContext);
    }

    private void initView(Context context) {
        // Inflated without a parent, so layout params on the layout's root element are ignored;
        // the popup size comes from getViewWidth and getViewHeight instead.
        View contentView = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        setContentView(contentView);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        View view = getContentView();
        setWidth(getViewWidth());
        setHeight(getViewHeight());
        setBackgroundDrawable(new ColorDrawable(getBgColor()));
        initView(view);
    }

    protected P initPresenter() {
        return null;
    }

    protected abstract int getLayoutId();

    protected int getViewWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getViewHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getBgColor() {
        return Color.TRANSPARENT;
    }

    protected abstract void initView(View view);



    public void setOutSideDiss() {
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                }
                // Returning false lets the touch continue to normal handling even after an outside
                // touch has dismissed the popup.
                return false;
            }
        });

    }

    @Override
    public void dismiss() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        dispos();
        super.dismiss();
    }


    public void setClickListener(BasePopWindow.ClickListener clickListener) {
        mClickListener = clickListener;
    }

    protected void dispos() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear disposes the held subscriptions but keeps the container usable, so addObserver
            // can still add to it after a dismiss.
            mCompositeDisposable.clear();
        }
    }

    protected void addObserver(Disposable disposable) {
        // The container is created lazily on the first subscription, so dispos has to handle it
        // being null.
        if(mCompositeDisposable==null){
            mCompositeDisposable=new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public interface ClickListener {
        void sure();

        void cancle();
    }
}
