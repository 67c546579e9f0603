/*
 * Lists fuzzy-match suggestions as text rows and reports the tapped suggestion's title to the
 * OnFuzzyItemClickListener given at construction.
 */
package cn.net.vellazo.world.module.newsearch.adapter;

import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewSearchMainFuzzyBean;
import cn.net.vellazo.world.module.newsearch.mvp.OnFuzzyItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewSearchFuzzyAdapter extends BaseQuickAdapter<NewSearchMainFuzzyBean.DataBean, BaseViewHolder> {

  private OnFuzzyItemClickListener mListener;

  public NewSearchFuzzyAdapter(int layoutResId, OnFuzzyItemClickListener fuzzyItemClickListener) {
    super(layoutResId);

    mListener = fuzzyItemClickListener;
  }

  @Override
  protected void convert(BaseViewHolder helper, NewSearchMainFuzzyBean.DataBean item) {
    TextView fuzzyTv = helper.getView(R.id.tv_item_new_search_main_fuzzy);

    fuzzyTv.setText(item.getTitle());
    // The listener is checked at click time, so a null listener only makes rows inert. The title
    // passed is the one from the bound item, not one read back from the view.
    helper.itemView.setOnClickListener(v -> {
      if (mListener != null) {
        mListener.onFuzzyItemClick(item.getTitle());
      }
    });
  }
}
