/*
 * A full-screen dimmed popup with two alternative content blocks, a diamond count block and a text
 * message block, of which the setters show exactly one. The confirm button reports to the
 * inherited click listener, while the cancel and close icons pass the popup to Utils.closeDialog.
 * The title, message and confirm texts can be replaced by the caller. Whichever of
 * setDiamondCount, setOneContent or setmContentTv runs last decides which block is visible.
 */
package cn.net.vellazo.world.module.post.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

public class GB2DiamondPopupWindow extends BasePopWindow {

    TextView mDiamondCancleTV;
    TextView mDiamondSureTV;
    TextView mDiamondCountTV;
    ImageView mDiamondIV;
    ImageView closeIv;
    LinearLayout llDiamond;
    LinearLayout llWithdrow;
    RelativeLayout parents;
    RelativeLayout relaRL;
    TextView mTitleTv;
    TextView mContentTV;

    public GB2DiamondPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pw_gb_diamond;
    }

    @Override
    protected int getViewHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getViewWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initView(View upView) {
        setClippingEnabled(false);
        closeIv = upView.findViewById(R.id.closeIv);
        mDiamondCancleTV = upView.findViewById(R.id.mDiamondCancleTV);
        relaRL = upView.findViewById(R.id.relaRL);
        llWithdrow = upView.findViewById(R.id.ll_withdrow);
        llDiamond = upView.findViewById(R.id.ll_diamond);
        parents = upView.findViewById(R.id.parents);
        mTitleTv = upView.findViewById(R.id.tv_title);
        mContentTV = upView.findViewById(R.id.mContentTV);
        mDiamondSureTV = upView.findViewById(R.id.mDiamondSureTV);
        mDiamondCountTV = upView.findViewById(R.id.mDiamondCountTV);
        mDiamondIV = upView.findViewById(R.id.mDiamondIV);

        // Confirm does not close the popup itself; the listener decides.
        mDiamondSureTV.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.sure();
        });
        mDiamondCancleTV.setOnClickListener(v -> Utils.closeDialog(this));
        GlideUtils.loadAssetsToImageView(mContext, mDiamondIV, R.drawable.task_list_diamond);
        closeIv.setOnClickListener(v -> {
            Utils.closeDialog(this);
        });
    }

    /**
     * Acts only when the cancel button is GONE; an INVISIBLE button stays as it is.
     */
    public void showCancel() {
        if (mDiamondCancleTV.getVisibility() == View.GONE)
            mDiamondCancleTV.setVisibility(View.VISIBLE);
    }
    /**
     * The close icon is made visible here but never hidden again.
     */
    public void showClose(){
        closeIv.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getBgColor() {
        return mContext.getResources().getColor(R.color.gfan_color_3f000000);
    }


    /**
     * A non-empty count shows the diamond block and hides the message block; an empty or null
     * count does the opposite, for example "" leaves only the message block visible.
     */
    public void setDiamondCount(String count) {
        mDiamondCountTV.setText(count);
        llDiamond.setVisibility(TextUtils.isEmpty(count) ? View.GONE : View.VISIBLE);
        llWithdrow.setVisibility(TextUtils.isEmpty(count) ? View.VISIBLE : View.GONE);
    }

    public void setSure(String text) {
        if (mDiamondSureTV != null) mDiamondSureTV.setText(text);
    }

    /**
     * Always switches to the message block, whatever its text.
     */
    public void setOneContent(String content) {
        llDiamond.setVisibility(View.GONE);
        llWithdrow.setVisibility(View.VISIBLE);
        mContentTV.setText(content);
    }

    public void setmTitleTv(String title) {
        mTitleTv.setText(title);
    }

    /**
     * The string "1" is treated as a flag: it is replaced by a fixed message and the title is
     * hidden; any other value shows the title.
     */
    public void setmContentTv(String content) {
        mContentTV.setText(content);
        if ("1".equals(content)){
            mContentTV.setText("提现申请成功");
            mTitleTv.setVisibility(View.GONE);
        }else {
            mTitleTv.setVisibility(View.VISIBLE);
        }

        // The original argument decides the block: "" shows the diamond block, while "1" or any
        // other non-empty text shows the message block.
        llWithdrow.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        llDiamond.setVisibility(TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
    }
}
