/*
 * Lists clipboard entries as text rows, each with a delete button that reports the row's position
 * to an OnClickListener; the adapter itself removes nothing.
 */
package cn.net.vellazo.world.module.post.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ClipboardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ClipboardAdapter(int layoutResId) {
        super(layoutResId);
    }
    private OnClickListener mOnClickListener;
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView clipTv = helper.getView(R.id.editClipTv);
        TextView delTv = helper.getView(R.id.editClipDelTv);
        clipTv.setText(item);
        // The position is read when the button is tapped, not when the row is bound, so it stays
        // right after rows above it change; nothing happens if no listener is set.
        delTv.setOnClickListener(v -> {
            if (mOnClickListener!=null){
                mOnClickListener.disDialog(helper.getLayoutPosition());
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.mOnClickListener=onClickListener;
    }
    public interface OnClickListener{
        /**
         * Receives the layout position of the tapped row; removing the entry and refreshing the
         * list is left to the implementer.
         */
        void disDialog(int position);
    }
}
