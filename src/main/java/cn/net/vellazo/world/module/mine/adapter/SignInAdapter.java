package cn.net.vellazo.world.module.mine.adapter;

import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.LookSignInBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One day of the sign-in strip: its jewel reward, its day number, a mark once signed (status 1)
 * and the line shown on the day flagged with setShowLine.
 */
public class SignInAdapter extends BaseQuickAdapter<LookSignInBean.SignInVosBean, BaseViewHolder> {

    public SignInAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookSignInBean.SignInVosBean item) {
        helper.setText(R.id.tv_sign_jewel, "+" + item.getJewel())
                .setText(R.id.tv_sign_day, item.getDayNum() + "天");
        helper.getView(R.id.iv_sign_status).setSelected(item.getStatus() == 1);
        helper.getView(R.id.view_sign_line).setVisibility(item.isShowLine() ? View.VISIBLE : View.GONE);
    }
}
