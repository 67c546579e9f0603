/*
 * A full-screen popup for downloading a game. It shows the game's icon, name and size, and has
 * confirm and cancel buttons. initView binds the child views, so the setters only work after the
 * base class has inflated the layout and called initView. Confirm passes the choice on to
 * mClickListener; cancel closes the popup.
 */
package cn.net.vellazo.world.module.game.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

/**
 * 游戏下载
 */
public class GameDownPop extends BasePopWindow {

    TextView mDiamondCancleTV;
    RelativeLayout parents;
    TextView mTitleTv;
    TextView sizeTv;
    TextView mDiamondSureTV;
    ImageView mDiamondIV;
    public GameDownPop(Context context) {
        super(context);
    }


    @Override
    protected void initView(View rootView) {
        // Turning off clipping lets the popup window reach past the screen edges, so its
        // MATCH_PARENT size can cover areas such as the status bar.
        this.setClippingEnabled(false);
        mDiamondCancleTV = rootView.findViewById(R.id.mDiamondCancleTV);
        parents = rootView.findViewById(R.id.parents);
        mTitleTv = rootView.findViewById(R.id.tv_title);
        sizeTv = rootView.findViewById(R.id.sizeTv);
        mDiamondSureTV = rootView.findViewById(R.id.mDiamondSureTV);
        mDiamondIV = rootView.findViewById(R.id.mDiamondIV);
        // Confirm does not close the popup itself; dismissing it is left to the listener. If no
        // listener is set, the tap does nothing.
        mDiamondSureTV.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.sure();
            }
        });
        mDiamondCancleTV.setOnClickListener(view -> Utils.closeDialog(GameDownPop.this));
    }
    /**
     * Only makes the cancel button visible; it never hides it, so the button's starting visibility
     * comes from the layout.
     */
    public void showCancel(){
        if (mDiamondCancleTV.getVisibility()==View.GONE){
            mDiamondCancleTV.setVisibility(View.VISIBLE);
        }
    }
    /**
     * @param icon   图标
     * @param title  名称
     * @param ext    体积
     */
    public void setOneContent(String icon,String title, String ext) {
        mTitleTv.setText(title);
        sizeTv.setText(ext);
        // The icon loads asynchronously with rounded corners of radius 4.
        GlideUtils.loadCornerImageView(mContext, mDiamondIV, icon, 4);
    }

    public void setmTitleTv(String title) {
        mTitleTv.setText(title);
    }

    @Override
    protected int getBgColor() {
        // Backdrop colour drawn behind the popup content.
        return mContext.getResources().getColor(R.color.gfan_color_3f000000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_detail_down_pop;
    }

    @Override
    protected int getViewHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getViewWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;

    }
}
