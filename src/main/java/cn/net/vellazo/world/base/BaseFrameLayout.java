/*
 * Base for custom FrameLayout views that own a presenter. Every constructor leads into the
 * three-argument one, which creates and attaches the presenter, inflates getLayout() into this
 * view and then calls initView. Attaching to a window attaches the presenter again and detaching
 * detaches it. The refresh, error and getData methods are empty hooks for subclasses.
 */
package cn.net.vellazo.world.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.net.vellazo.world.mvp.BaseMvp;

public abstract class BaseFrameLayout<V extends BaseMvp.BaseView, P extends BaseMvp.RxPresenter<V>> extends FrameLayout {

    public P mPresenter;
    public Context mContext;

    public BaseFrameLayout(Context context) {
        this(context, null);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init runs inside this constructor, so subclass overrides of initPresenter, getLayout and
     * initView execute before the subclass's own field initializers have been assigned.
     */
    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // attachToRoot is true, so the layout's root becomes a child of this FrameLayout and
        // initView can look up views inside it.
        LayoutInflater.from(context).inflate(getLayout(), this, true);
        initView(context,attrs);
    }

    /**
     * The presenter is attached in the constructor and again whenever the view is attached to a
     * window, so a view detached and then reattached has its presenter attached again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public abstract void initView(Context context, AttributeSet attrs);

    public abstract int getLayout();

    protected abstract P initPresenter();

    public void onRefreshSuccess(BaseResponse data) {

    }

    public void onRefreshFail(BaseResponse data) {

    }

    public void onError(String msg,boolean isHttpRequst) {

    }

    public void getData() {

    }

}
