/*
 * Builds a full-screen popup where the user picks one VIP membership package from a three-column
 * grid, can choose to spend jewels, and then confirms. The constructor inflates the layout and
 * takes both agreement links from the first package. It then wires listeners that write the shared
 * fields packageId and Sjewel. Tapping the open button passes both values to the ClickListener
 * registered through setClickListener. A touch released above the package panel dismisses the
 * window.
 */
package cn.net.vellazo.world.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.VipMemberPackageBean;
import cn.net.vellazo.world.login.view.NoLineClickableSpan;
import cn.net.vellazo.world.utils.RouterUtils;

import java.util.List;

public class OpenVipPupwindow extends PopupWindow {
    private View mMenuView;
    private RecyclerView recyclerView;
    private OpenVipPupwindowAdapter mAdapter;
    private Switch aSwitch;
    private TextView tvDetail;
    private RelativeLayout rlJewel;
    private TextView tvConsumeJewel;
    private TextView tvVipRule;
    private TextView tvOpen;
    private String memberDespUrl;
    private String memberServiceUrl;
    /**
     * Jewels to spend on submit. It equals the constructor's jewel while the switch is checked and
     * 0 otherwise, and it stays 0 until the switch first changes.
     */
    private int Sjewel;
    private ClickListener mClickListener;
    /**
     * String form of the last tapped package's id. It stays null until a grid item is tapped, so
     * submit can receive null.
     */
    private String packageId;
    public OpenVipPupwindow(final Activity context, List<VipMemberPackageBean> list, int jewel) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.open_vip_popwindow, null);

        aSwitch = (Switch) mMenuView.findViewById(R.id.vip_open_take_switch_consume_jewel);
        tvDetail= (TextView) mMenuView.findViewById(R.id.tv_detail);
        rlJewel= (RelativeLayout) mMenuView.findViewById(R.id.rl_jewel);
        tvConsumeJewel= (TextView) mMenuView.findViewById(R.id.tv_consume_jewel);
        tvVipRule= (TextView) mMenuView.findViewById(R.id.tv_vip_rule);
        tvOpen= (TextView) mMenuView.findViewById(R.id.tv_open);
        // The list must hold at least one package, because an empty list throws
        // IndexOutOfBoundsException here. Both links are read from the first package only.
        memberDespUrl =list.get(0).getMemberDespUrl();
        memberServiceUrl=list.get(0).getMemberServiceUrl();
        // With no jewels the whole jewel row, switch included, is hidden, so Sjewel can only stay
        // 0.
        if(jewel==0){
            rlJewel.setVisibility(View.GONE);
        }else{
            rlJewel.setVisibility(View.VISIBLE);
        }
        // Integer division rounds down: 2500 jewels show as 2 yuan, and any amount below 1000
        // shows 0.
        tvConsumeJewel.setText("消耗"+jewel+"金钻，抵"+(jewel/1000)+"元");
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().launchWebView("《机锋会员服务协议》",memberServiceUrl);
            }
        });

        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    Sjewel=jewel;
                }else{
                    Sjewel=0;
                }
            }
        });

        tvVipRule.setText("开通即为同意 ");
        // A transparent highlight keeps the link from flashing a coloured background when it is
        // pressed.
        tvVipRule.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        SpannableString string = new SpannableString("《机锋会员服务协议》");
        // The span covers the whole appended title, so a tap anywhere on it opens memberDespUrl.
        // The prefix text set above stays plain and cannot be clicked.
        string.setSpan(new NoLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterUtils.getInstance().launchWebView("《机锋会员服务协议》",memberDespUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.gfan_color_68310E));
            }
        }, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvVipRule.append(string);
        // Without LinkMovementMethod the TextView would not route taps to the span's onClick.
        tvVipRule.setMovementMethod(LinkMovementMethod.getInstance());

        //recycleView实现三列
        recyclerView = mMenuView.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mAdapter = new OpenVipPupwindowAdapter(R.layout.open_vip_popwindow_item);
        recyclerView.setAdapter(mAdapter);
        mAdapter.addData(list);
        // Single-choice toggle: a tap flips the tapped package and unchecks every other one, so at
        // most one package is checked. Tapping an already checked item leaves none checked, while
        // packageId still holds that item's id. notifyDataSetChanged rebinds every cell so the
        // adapter redraws the new styles.
        mAdapter.setmItemClickListener(position -> {
            VipMemberPackageBean item = mAdapter.getData().get(position);
            List<VipMemberPackageBean> data = mAdapter.getData();
            packageId = String.valueOf(item.getPackageId());
            if(item.isChecked()){
                item.setChecked(false);
            }else{
                item.setChecked(true);
            }
            for(int i=0;i<data.size();i++){
                if(i!=position){
                    data.get(i).setChecked(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        });


        // The decoration is kept in the view's tag so that an earlier one can be removed before a
        // new one is added. This prevents the spacing from stacking.
        if (recyclerView.getTag() != null){
            recyclerView.removeItemDecoration((RecyclerView.ItemDecoration)recyclerView.getTag());
        }
        RecyclerView.ItemDecoration itemDecoration=new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = 2;
                outRect.bottom=2;
                // Positions 0, 3, 6 and so on start each row of the three-column grid, so they get
                // no left gap. Every other cell sits 2 px from its left neighbour, and every cell
                // has a 2 px bottom gap.
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0;
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setTag(itemDecoration);

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // A translucent black backdrop fills the MATCH_PARENT window around the panel.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The top edge of pop_list_layout, compared with the touch y, marks the dimmed
                // area above the panel, and a release there dismisses the window. Returning true
                // claims the gesture so that its ACTION_UP is delivered here.
                int height = mMenuView.findViewById(R.id.pop_list_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit is skipped when no listener is registered. Otherwise it receives
                // packageId and Sjewel as they stand, without checking that any package is
                // checked.
                if(null!=mClickListener){
                    mClickListener.submit(packageId,Sjewel);
                }
            }
        });
    }


    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Callback for the open button, which receives the chosen package id and the number of jewels
     * to spend.
     */
    public interface ClickListener{
        void submit(String packageId,int Sjewel);
    }
}
