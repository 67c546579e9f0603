package cn.net.vellazo.world.module.searchnew.adapter;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.JsonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Lists saved search keywords. Deleting one also rewrites the stored history.
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.nameTv, String.valueOf(item));
        helper.getView(R.id.deleteIv).setOnClickListener(v -> {
            // The adapter position is read at click time, so removals above this row still map to
            // the right entry; a row already being removed has no position and is ignored.
            int layoutPosition = helper.getAdapterPosition();
            if (layoutPosition < 0 || layoutPosition >= mData.size()) {
                return;
            }
            mData.remove(layoutPosition);
            notifyItemRemoved(layoutPosition);
            // The whole remaining list is saved again as JSON, replacing the stored history.
            Cfsp.getInstance().putString(CfSpUtils.SP_SEARCH_KEYWORDS_NEW, JsonUtils.toJson(mData));
        });
    }
}
