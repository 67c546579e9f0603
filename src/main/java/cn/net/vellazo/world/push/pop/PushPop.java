/*
 * Popup shown at the top of the screen for an in-app push. setData fills the title and
 * description. When the push has extra data, it also shows a button that passes {type=1,
 * log=log_num} to the listener set by PushUtils and then closes the popup. A 5-second timer,
 * started on every setData call, closes the popup as well.
 */
package cn.net.vellazo.world.push.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.bean.PushBean;
import cn.net.vellazo.world.push.mvp.PushPopPresent;
import cn.net.vellazo.world.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class PushPop extends BasePopWindow {
    /**
     * A reference to this popup that the lambda and the anonymous observer use when calling
     * Utils.closeDialog.
     */
    PushPop mPushPop = this;
    Context context;
    TextView titleTv, descTv;
    Button getBtn;
    private PushUtils.PopBtnListener popBtnListener;

    public PushPop(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initView(View view) {
        // Clipping is turned off, which lets the popup sit at the very top of the window.
        setClippingEnabled(false);
        titleTv = view.findViewById(R.id.titleTv);
        descTv = view.findViewById(R.id.descTv);
        getBtn = view.findViewById(R.id.getBtn);

    }

    /**
     * Returns no presenter. The reward request is made by the PushPopPresent that PushUtils
     * creates.
     */
    @Override
    protected PushPopPresent initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_push_layout;
    }

    public void setListener(PushUtils.PopBtnListener popBtnListener) {
        this.popBtnListener = popBtnListener;
    }

    public void setData(PushBean pushBean) {
        // The timer starts before the null check, so even a popup with no data closes after 5
        // seconds.
        timer();
        if (pushBean != null) {
            // Utils.isEmptyStr wraps the title and text before they are set, so a missing field
            // does not reach setText as null.
            titleTv.setText(Utils.isEmptyStr(pushBean.title));
            descTv.setText(Utils.isEmptyStr(pushBean.text));
            PushBean.ExtraBean extraBean = pushBean.extra;
            // Only a push with an extra block gets the action button. Without one, the button is
            // hidden.
            if (extraBean != null) {
                getBtn.setVisibility(View.VISIBLE);
                getBtn.setText(Utils.isEmptyStr(extraBean.btn_title));
                // btn_color must be a color string Color.parseColor accepts; a null or malformed
                // value leaves the button's default background.
                try {
                    getBtn.setBackgroundColor(Color.parseColor(extraBean.btn_color));
                } catch (RuntimeException e) {
                    // keep the default background
                }
                // The map uses type 1 and the push's log_num. If no listener is set, the click
                // just closes the popup.
                getBtn.setOnClickListener(v -> {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", 1);
                    map.put("log", pushBean.log_num);
                    if (popBtnListener != null) {
                        popBtnListener.onClick(map);
                    }
                    Utils.closeDialog(mPushPop);
                });

            } else {
                getBtn.setVisibility(View.GONE);
            }

        }
    }

    // 5 秒后自动关闭弹窗
    private void timer() {
        DisposableObserver disposableObserver = new DisposableObserver() {
            @Override
            public void onNext(Object aLong) {
                Utils.closeDialog(mPushPop);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // The observer is registered with the base popup window before it is subscribed.
        addObserver(disposableObserver);
        // The timer waits on the io scheduler, and its single onNext runs closeDialog on the main
        // thread.
        Observable.timer(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableObserver);
    }
}
