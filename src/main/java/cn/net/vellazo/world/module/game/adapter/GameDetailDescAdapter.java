/*
 * Shows each GameKeyBean as a key/value pair, writing key into keyTv and value into valueTv.
 * Whatever layout the caller passes must contain both ids.
 */
package cn.net.vellazo.world.module.game.adapter;

import android.support.annotation.LayoutRes;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.MyGameDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GameDetailDescAdapter extends BaseQuickAdapter<MyGameDetailBean.GameKeyBean, BaseViewHolder> {

    public GameDetailDescAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGameDetailBean.GameKeyBean item) {
        helper.setText(R.id.keyTv, item.key);
        helper.setText(R.id.valueTv, item.value);
    }
}
