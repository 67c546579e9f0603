/*
 * Shows a full-height popup with a translucent background that displays the cost of creating a
 * guild and offers confirm and cancel buttons. initView finds the views and wires the buttons, and
 * setData later fills in the text. setData therefore depends on initView having already assigned
 * the fields. Confirm goes to the base class's click listener, while cancel and close only dismiss
 * the popup.
 */
package cn.net.vellazo.world.module.createAGuild.pop;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.module.createAGuild.bean.AGuildInitBean;

public class GuildPop extends BasePopWindow {

    TextView descHintTv;
    TextView moneyTv;
    TextView gcTv;
    View viewCl;
    ImageView closeIV;
    TextView mDiamondSureTV;
    TextView contentTv;

    private CacheManager cacheInfoManager;
    AGuildInitBean data;
    View mDiamondCancelTV;

    public GuildPop(Context context) {
        super(context);

    }

    @Override
    protected int getBgColor() {
        return mContext.getResources().getColor(R.color.gfan_color_3f000000);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aguild_layout_pop;
    }

    @Override
    protected int getViewHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }


    @Override
    protected void initView(View contentView) {

        // Turning off clipping lets the popup window extend beyond the screen bounds, so the
        // background can cover the whole display.
        setClippingEnabled(false);

        descHintTv = (TextView) contentView.findViewById(R.id.descHintTv);
        moneyTv = (TextView) contentView.findViewById(R.id.moneyTv);
        gcTv = (TextView) contentView.findViewById(R.id.gcTv);
        viewCl = contentView.findViewById(R.id.viewCl);
        closeIV = (ImageView) contentView.findViewById(R.id.closeIV);
        mDiamondSureTV = (TextView) contentView.findViewById(R.id.mDiamondSureTV);
        contentTv = (TextView) contentView.findViewById(R.id.contentTv);
        mDiamondCancelTV = contentView.findViewById(R.id.mDiamondCancelTV);

        // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so gcTv
        // shows a crossed-out original price.
        gcTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        mDiamondCancelTV.setOnClickListener(v -> dismiss());
        closeIV.setOnClickListener(v -> dismiss());
        // Confirm does not dismiss the popup; it only notifies the listener when one is set.
        mDiamondSureTV.setOnClickListener(v -> {

            if (mClickListener != null)
                mClickListener.sure();

        });

    }

    public void setData(AGuildInitBean data) {
        this.data = data;
        descHintTv.setText(data.desc);


        // data.gc must not be null here. If gc and original_gc are equal, only moneyTv is set and
        // gcTv keeps its earlier text. For example, gc "80" and original_gc "100" show "80个GC" in
        // moneyTv and a struck-through "100个GC" in gcTv.
        if (data.gc.equals(data.original_gc)) {
            moneyTv.setText(data.original_gc + "个GC");
        } else {
            moneyTv.setText(data.gc + "个GC");
            gcTv.setText(data.original_gc + "个GC");
        }

    }



}
