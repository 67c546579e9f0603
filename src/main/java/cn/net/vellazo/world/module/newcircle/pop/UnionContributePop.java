/*
 * Shows a full-screen pop-up where the user types a whole amount of the cached GC balance to
 * contribute to the item whose id was set through setId. The balance is read once from the cached
 * wallet JSON when the view is built, and typed amounts above it are clamped. The confirm button
 * calls the listener's start() and hands the amount and id to ContributePresenter. On success the
 * form panel is hidden, the result panel shows the returned message and tip, and the cached
 * balance is reduced by the sent amount; each of the three response callbacks calls end().
 */
package cn.net.vellazo.world.module.newcircle.pop;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.newcircle.bean.ContributeBean;
import cn.net.vellazo.world.module.newcircle.mvp.ContributeContacts;
import cn.net.vellazo.world.module.newcircle.mvp.ContributePresenter;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.editFilter.DecimalDigitsInputFilter;

public class UnionContributePop extends BasePopWindow<ContributeContacts.IView, ContributePresenter> implements ContributeContacts.IView {

    /**
     * Sent unchanged as the target of every contribution; only setId assigns it, so it has to be
     * called before the user confirms.
     */
    String id;

    public interface PopOnclickListener {
        void start();

        void end();
    }

    ImageView closeIV;
    ImageView close1IV;
    TextView mDiamondSureTV;
    EditText moneyEt;
    TextView contentTv;
    View viewCl1;
    View viewCl;
    TextView name1Tv;
    /**
     * Optional; start() fires just before the request and end() from each response callback, so a
     * caller can bracket the request.
     */
    PopOnclickListener popOnclickListener;
    private CacheManager cacheInfoManager;


    public UnionContributePop(Context context) {
        super(context);
    }

    @Override
    protected int getBgColor() {
        return mContext.getResources().getColor(R.color.gfan_color_3f000000);
    }

    @Override
    protected void initView(View parentView) {
        viewCl1 = parentView.findViewById(R.id.viewCl1);
        viewCl = parentView.findViewById(R.id.viewCl);
        closeIV = parentView.findViewById(R.id.closeIV);
        close1IV = parentView.findViewById(R.id.close1IV);
        mDiamondSureTV = parentView.findViewById(R.id.mDiamondSureTV);
        moneyEt = parentView.findViewById(R.id.moneyEt);
        contentTv = parentView.findViewById(R.id.contentTv);
        name1Tv = parentView.findViewById(R.id.name1Tv);
        name1Tv = parentView.findViewById(R.id.name1Tv);
        moneyEt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(0)});
        setClippingEnabled(false);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
        // The balance is a snapshot taken when the view is built; it is not re-read before
        // clamping or deducting.
        walletsBean = JsonUtils.fromJson(cacheInfoManager.queryValue("SP_WALLETS_INFO"), WalletsBean.class);
        closeIV.setOnClickListener(v -> {
            dismiss();
        });
        close1IV.setOnClickListener(v -> {
            dismiss();
        });
        moneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With a cached balance of 12.5, typing 20 replaces the text with "12" because
                // intValue drops the fraction; setText runs this watcher again, and 12 is not
                // above 12.5, so it stops there.
                double inputNum = Double.parseDouble(Utils.isEmptyStrDouble(s.toString().trim()));
                if (inputNum > getGfcoin(walletsBean)) {
                    // A balance below 1 cannot cover the smallest whole amount, so the field is
                    // forced to "0", which the confirm button then refuses.
                    if (getGfcoin(walletsBean) < 1) {
                        moneyEt.setText("0");
                        ToastUtil.showToast(mContext, "当前GC不足,");
                    } else {
                        moneyEt.setText(String.valueOf(Double.valueOf(getGfcoin(walletsBean)).intValue()));
                    }

                    return;
                }

            }
        });

        // Empty input and the literal "0" are refused before any request, so start() is called
        // only when a request follows.
        mDiamondSureTV.setOnClickListener(v -> {   //贡献金钱请求方法
            String amount = moneyEt.getText().toString().trim();
            if (TextUtils.isEmpty(amount)) {
                ToastUtil.showToast(mContext, "请输入贡献金额");
                return;
            }
            if (amount.equals("0")) {
                ToastUtil.showToast(mContext, "当前GC不足");
                return;
            }

            if (popOnclickListener != null) {
                popOnclickListener.start();
            }
            // Stored before the request because onRefreshSuccess reads this field, not the edit
            // text, when it updates the balance.
            contributeAmount = amount;
            mPresenter.contribute(amount, id);


        });
    }

    private double getGfcoin(WalletsBean walletsBean) {
        return walletsBean != null ? Double.parseDouble(Utils.isEmptyStrInt(walletsBean.getGfcoin())) : 0;
    }

    @Override
    protected ContributePresenter initPresenter() {
        return new ContributePresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.union_contribute_layout_pop;
    }

    @Override
    protected int getViewHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }


    public void setId(String id) {
        this.id = id;
    }

    WalletsBean walletsBean;
    private String contributeAmount;

    @Override
    public void onRefreshSuccess(BaseResponse<ContributeBean> response) {


        viewCl.setVisibility(View.GONE);
        viewCl1.setVisibility(View.VISIBLE);
        double coin_first = getGfcoin(walletsBean);
        // getGfcoin returns 0 for a null wallet, so this check also keeps the next lines away from
        // a missing walletsBean. Example: a balance of 12.5 minus a sent "12" is saved as "0.5".
        if (coin_first > 0) {
            // The amount deducted is the one that was sent with the request.
            double currentCoin = coin_first - Double.parseDouble(Utils.isEmptyStrInt(contributeAmount));//操作之后需要重新缓存

            walletsBean.setGfcoin(String.valueOf(currentCoin));//重新更新缓存
            cacheInfoManager.saveOrUpdate("SP_WALLETS_INFO", JsonUtils.toJson(walletsBean));//更新缓存

        }

        final ContributeBean contributeBean = response.getResult();
        name1Tv.setText(Utils.isEmptyStr(contributeBean.message));
        contentTv.setText(Utils.isEmptyStr(contributeBean.tip));

        if (popOnclickListener != null) {
            popOnclickListener.end();
        }
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
        // The server's error text is shown as is, and end() still fires so the caller's start/end
        // pair stays balanced.
        ToastUtil.showToast(mContext, response.getErrorMsg());//根据后台请求提示错误信息
        if (popOnclickListener != null) {
            popOnclickListener.end();
        }
    }

    @Override
    public void onError(String errorMsg, boolean needLogin) {
        ToastUtil.showToast(mContext, errorMsg);//请求接口失败
        if (popOnclickListener != null) {
            popOnclickListener.end();
        }
    }

    public void setPopOnclickListener(PopOnclickListener popOnclickListener) {
        this.popOnclickListener = popOnclickListener;
    }
}
