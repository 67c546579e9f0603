/*
 * Fills each list row from an OtherSociatyBean: the name, a member and thread summary joined by
 * three spaces, and a cover image loaded with rounded corners.
 */
package cn.net.vellazo.world.module.mine.otherCenter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.OtherSociatyBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WordAdapter extends BaseQuickAdapter<OtherSociatyBean, BaseViewHolder> {

  public WordAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  protected void convert(BaseViewHolder helper, OtherSociatyBean item) {
    ImageView iconIv = helper.getView(R.id.iconIv);
    TextView nameTv = helper.getView(R.id.nameTv);
    TextView descTv = helper.getView(R.id.descTv);
    nameTv.setText(String.valueOf(item.sociaty_name));
    // The concatenation already yields a String, so a null part shows as the text "null" instead
    // of throwing.
    descTv.setText(String.valueOf(item.members_text + "   " + item.threads_text));
    //加载圆角图片
    GlideUtils.loadImageRound(mContext, item.cover, 0, 4, false, false, iconIv, 0);
  }
}
