/*
 * Binds the recently used searches section: a tag flow of past terms and a delete icon. Tapping a
 * tag first posts a SearchIsHistoryEvent on the default EventBus, then passes the term to the
 * fuzzy-click listener. Tapping the icon asks the clear listener to empty the list.
 */
package cn.net.vellazo.world.module.newsearch.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewSearchMainBean;
import cn.net.vellazo.world.eventbus.SearchIsHistoryEvent;
import cn.net.vellazo.world.module.newsearch.mvp.OnClearUsedListener;
import cn.net.vellazo.world.module.newsearch.mvp.OnFuzzyItemClickListener;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewSearchMainUseImpl extends AbsBaseViewItem<NewSearchMainBean, BaseViewHolder> {

  private OnFuzzyItemClickListener mClickListener;
  private OnClearUsedListener      mClearListener;

  public NewSearchMainUseImpl(OnFuzzyItemClickListener itemClickListener, OnClearUsedListener clearUsedListener) {

    mClickListener = itemClickListener;
    mClearListener = clearUsedListener;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, NewSearchMainBean item, int pos) {

    ImageView deleteIv = holder.getView(R.id.iv_item_new_search_main_delete);
    TagFlowLayout layout = holder.getView(R.id.tfl_item_new_search_main);

    // The tag adapter and the click handler share this list reference, so a tap position indexes
    // the same list the tags were built from.
    final List<String> useLists = item.getUseLists();
    layout.setAdapter(new NewSearchMainUseAdapter(useLists));
    layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout parent) {
        // With no click listener, a tap does nothing, and the event is not posted either.
        if (mClickListener != null) {

          // The event is posted before the callback, so subscribers delivered on the posting
          // thread receive it before the search starts.
          EventBus.getDefault().post(new SearchIsHistoryEvent());
          mClickListener.onFuzzyItemClick(useLists.get(position));
        }
        // Returning false reports the tap to TagFlowLayout as not consumed.
        return false;
      }
    });

    deleteIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The clear listener must be non-null while this row is shown, because it is called here
        // without a check.
        mClearListener.onUsedClear();
      }
    });
  }

  @Override
  public int getViewHolderLayoutId() {
    return R.layout.item_new_search_main_use;
  }
}
