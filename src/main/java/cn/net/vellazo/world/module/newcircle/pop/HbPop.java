/*
 * Shows a full-height popup that claims one red packet through HbRecordPresenter and opens the
 * record screen with the result. The popup is also the presenter's view, so the outcome of getHb
 * comes back to onRefreshSuccess, onRefreshFail or onError on this same object. setId must be
 * called before the user taps open, because the click sends whatever id is stored at that moment.
 * Only success dismisses the popup. On failure or error it stays open with a toast, so the user
 * can tap open again.
 */
package cn.net.vellazo.world.module.newcircle.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.newcircle.bean.HbRecordBean;
import cn.net.vellazo.world.module.newcircle.mvp.HbRecordContacts;
import cn.net.vellazo.world.module.newcircle.mvp.HbRecordPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;

/**
 * 联盟红包弹窗：点"开"领取 setId 指定的红包，结果（HbRecordBean）直接交给红包记录页显示。
 * 监听的 start() 在请求前回调，end() 在成功、失败或出错后回调。
 */
public class HbPop extends BasePopWindow<HbRecordContacts.IView, HbRecordPresenter> implements HbRecordContacts.IView {

    public interface PopOnclickListener {
        void start();

        void end();
    }

    String id;
    PopOnclickListener popOnclickListener;

    public HbPop(Context context) {
        super(context);
    }

    @Override
    protected int getBgColor() {
        return mContext.getResources().getColor(R.color.gfan_color_3f000000);
    }

    @Override
    protected int getViewHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.union_hb_layout_pop;
    }

    @Override
    protected HbRecordPresenter initPresenter() {
        return new HbRecordPresenter(mContext);
    }

    @Override
    protected void initView(View parentView) {
        // Lets the popup window extend past the screen edges instead of being kept inside them.
        setClippingEnabled(false);
        parentView.findViewById(R.id.closeIV).setOnClickListener(v -> dismiss());
        parentView.findViewById(R.id.openTv).setOnClickListener(v -> {
            if (popOnclickListener != null) {
                popOnclickListener.start();
            }
            // Reads the id at click time, so setId can be called at any point before the tap.
            mPresenter.getHb(id);
        });
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPopOnclickListener(PopOnclickListener popOnclickListener) {
        this.popOnclickListener = popOnclickListener;
    }

    @Override
    public void onRefreshSuccess(BaseResponse<HbRecordBean> response) {
        if (popOnclickListener != null) {
            popOnclickListener.end();
        }
        // The record page receives the claimed record together with the same id that was used for
        // the request.
        RouterUtils.getInstance().launchHbRecord(response.getResult(), id);
        dismiss();
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
        // The popup is not dismissed here; the server's error message is the only feedback.
        ToastUtil.showToast(mContext, response.getErrorMsg());
        if (popOnclickListener != null) {
            popOnclickListener.end();
        }
    }

    @Override
    public void onError(String errorMsg, boolean needLogin) {
        ToastUtil.showToast(mContext, errorMsg);
        if (popOnclickListener != null) {
            popOnclickListener.end();
        }
    }
}
