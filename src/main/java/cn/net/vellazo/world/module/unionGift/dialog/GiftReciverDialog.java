/*
 * Claims a list of gifts one at a time through the presenter. `currentPos` indexes `dataSource`,
 * and claimed gift info is collected into `results`. `setDataSource` must be called after the
 * views are bound, because it writes to `descGiftTv` and starts the first request. Each success,
 * refresh failure or error advances `currentPos` and requests the next gift. On the first gift, a
 * status of 1 or 2 switches to the union panel instead of advancing. Once the index reaches the
 * list size, the dialog closes, hands `results` to the listener and opens a `GiftResultDialog`.
 */
package cn.net.vellazo.world.module.unionGift.dialog;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;
import cn.net.vellazo.world.module.unionGift.impl.GiftGetGiftInterface;
import cn.net.vellazo.world.module.unionGift.mvp.UnionGiftGetContacts;
import cn.net.vellazo.world.module.unionGift.mvp.UnionGiftGetPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GiftReciverDialog extends BaseDialog<UnionGiftGetContacts.IView, UnionGiftGetPresenter> implements UnionGiftGetContacts.IView {

    @BindView(R.id.descGiftTv)
    TextView descGiftTv;
    @BindView(R.id.viewGiftCl)
    ConstraintLayout viewGiftCl;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.unionNameTv)
    TextView unionNameTv;
    @BindView(R.id.currentUnionTv)
    TextView currentUnionTv;
    @BindView(R.id.cancelBtn)
    Button cancelBtn;
    @BindView(R.id.sureBtn)
    Button sureBtn;
    @BindView(R.id.viewAddCl)
    ConstraintLayout viewAddCl;
    /**
     * Gifts to claim, in request order; `currentPos` both indexes it and counts how many gifts
     * have been handled so far.
     */
    List<UnionGiftBean.GiftBean> dataSource;
    String sociaty_id;
    String gameName;
    String gameIcon;
    /**
     * Stays at 0 while the union panel is showing, since it only advances in the else branch of
     * `onRefreshSuccess` and in the failure callbacks.
     */
    int currentPos = 0;
    /**
     * Grows only on successful claims; a failed gift advances `currentPos` without adding anything
     * here.
     */
    List<UnionGiftBean.GiftBean> results = new ArrayList<>();
    GiftGetGiftInterface mGiftGetGiftInterface;

    public GiftReciverDialog(Context context) {
        super(context);
    }

    @Override
    protected void initContent() {
    }

    @OnClick(R.id.cancelBtn)
    void cancelBtn() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.union_gift_noat_union_dialog;
    }

    @Override
    protected UnionGiftGetPresenter initPresenter() {
        return new UnionGiftGetPresenter(mContext);
    }

    public void setDataSource(List<UnionGiftBean.GiftBean> dataSource, String sociaty_id, String gameName, String gameIcon) {
        this.dataSource = dataSource;
        this.sociaty_id = sociaty_id;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        // The counter shows handled gifts over the total, for example "0 / 3" before the first
        // response arrives.
        descGiftTv.setText(currentPos + " / " + dataSource.size());
        getGift();
    }

    private void getGift() {
        // The bound check makes this a no-op once every gift has been handled, so the callbacks
        // can call it before they check for completion.
        if (currentPos < dataSource.size()) {
            mPresenter.getGift(dataSource.get(currentPos).gift_id, sociaty_id);
        }
    }

    @Override
    public void onSuccessAddUnion(BaseResponse response) {
        viewGiftCl.setVisibility(View.VISIBLE);
        viewAddCl.setVisibility(View.GONE);
        // `currentPos` is unchanged here, so the first gift is requested again now that the union
        // has been joined.
        getGift();
    }

    @Override
    public void onFailAddUnion(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<UnionGiftBean> response) {
        UnionGiftBean result = response.getResult();
        unionNameTv.setText(Utils.isEmptyStr(result.sociaty_name));
        // The status is only consulted for the first gift; for later gifts, any status falls
        // through to the else branch and is counted as claimed.
        if (currentPos == 0 && result.status == 1) {
            setIsAddUnion(1, result);
        } else if (currentPos == 0 && result.status == 2) {
            setIsAddUnion(2, result);
        } else {
            // Trace with three gifts: the third success raises `currentPos` from 2 to 3, `getGift`
            // does nothing, the counter reads "3 / 3" and the completion block runs.
            currentPos++;
            getGift();
            descGiftTv.setText(currentPos + " / " + dataSource.size());
            UnionGiftBean.GiftBean gift_info = result.gift_info;
            // The game name and icon come from `setDataSource`, overwriting whatever the
            // response's `gift_info` held before it is kept.
            gift_info.game_name = gameName;
            gift_info.game_icon = gameIcon;
            results.add(gift_info);
            // Completion order is dismiss, then listener, then the result dialog; `show()` runs
            // before `setData`.
            if (currentPos >= dataSource.size()) {
                dismiss();
                if (mGiftGetGiftInterface != null) {
                    mGiftGetGiftInterface.complete(results);
                }
                GiftResultDialog dialog = new GiftResultDialog(mContext);
                dialog.show();
                dialog.setData(results);
            }
        }
    }

    private void setIsAddUnion(int type, UnionGiftBean result) {
        viewGiftCl.setVisibility(View.GONE);
        viewAddCl.setVisibility(View.VISIBLE);
        // Type 1 makes `sureBtn` send a join request for this response's union, with success
        // returning through `onSuccessAddUnion`; type 2 makes it close the dialog and open that
        // union's detail screen.
        if (type == 1) {
            titleTv.setText("你还没有加入公会，加入公会后领取");
            descTv.setText("每名用户只能加入一个公会");
            currentUnionTv.setText("当前公会：");
            sureBtn.setText("确认加入");
            // Each call replaces `sureBtn`'s listener, and the lambda captures this response's
            // result for the union id and name.
            sureBtn.setOnClickListener(v -> {
                mPresenter.addUnion(String.valueOf(result.sociaty_id),
                        "申请加入" + result.sociaty_name);
            });
        } else {
            titleTv.setText("你已经加入公会，请跳转自己公会中领取礼包");
            descTv.setText("进入自己公会领取");
            currentUnionTv.setText("自己公会：");
            sureBtn.setText("跳转公会领取");
            sureBtn.setOnClickListener(v -> {
                dismiss();
                RouterUtils.getInstance().unionDetailMain(result.sociaty_id);
            });
        }
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
        ToastUtil.showToast(mContext, response.getErrorMsg());
        // A failed gift is skipped: the index advances and nothing is added to `results`.
        currentPos++;
        getGift();
        finishIfDone();
    }

    @Override
    public void onError(String msg, boolean isRefresh) {
        // Errors are handled exactly like refresh failures: toast, skip the gift, request the
        // next, then check for completion.
        ToastUtil.showToast(mContext, msg);
        currentPos++;
        getGift();
        finishIfDone();
    }

    /**
     * Closes the dialog once the last gift has failed. With nothing claimed there is no result to
     * pass on or show; the detail screen reads the first result.
     */
    private void finishIfDone() {
        if (currentPos >= dataSource.size()) {
            dismiss();
            if (results.isEmpty()) {
                return;
            }
            if (mGiftGetGiftInterface != null) {
                mGiftGetGiftInterface.complete(results);
            }
            GiftResultDialog dialog = new GiftResultDialog(mContext);
            dialog.show();
            dialog.setData(results);
        }
    }

    public void setGiftListener(GiftGetGiftInterface giftGetGiftInterface) {
        this.mGiftGetGiftInterface = giftGetGiftInterface;
    }
}
