/*
 * Reuses the parent card binding for a JD product, then changes two things: the list price label
 * and the click target, which becomes the bean's jump URL instead of its H5 URL.
 */
package cn.net.vellazo.world.module.shop.adapter;

import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class JdDoubleRowTBImpl extends DoubleRowTBImpl {


    @Override
    public void onBindViewHolder(BaseViewHolder vh, final ShopBean item, int position) {
        super.onBindViewHolder(vh, item, position);
        // This must run after super.onBindViewHolder, which has already written a store-specific
        // label here. This line overwrites that label with the JD one.
        vh.setText(R.id.tv_origin_price, "京东价¥" + item.getZk_final_price());

        // Replaces the listener set by the parent, so no bundle is passed and getJumpUrl is used
        // instead of getH5JumpUrl.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().intentPage(item.getJumpUrl());
            }
        });
    }
}
