/*
 * Lists tags as check boxes and remembers which tag ids are checked across view recycling. Binding
 * restores each box from that set. User toggles update the set and report the position and tag id
 * to the optional IPhoneTypeEditListener, with separate calls for checking and unchecking.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MyPhoneEditInitBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PhoneTypeEditPushLishAdapter extends RecyclerView.Adapter<PhoneTypeEditPushLishAdapter.ViewHolder> {

    private Context mContext;
    private List<MyPhoneEditInitBean.TagListBean> mData;
    /**
     * Checked state is keyed by tag id, not by position, so it stays with the tag when rows are
     * recycled; checking the same id twice keeps one entry.
     */
    private final Set<Integer> mCheckedTagIds = new HashSet<>();

    public PhoneTypeEditPushLishAdapter(Context context, List<MyPhoneEditInitBean.TagListBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public PhoneTypeEditPushLishAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.phone_type_edit_pushlish_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox phoneText;

        public ViewHolder(View itemView) {
            super(itemView);
            phoneText = (CheckBox) itemView.findViewById(R.id.phone_type_text);
        }
    }

    //面向接口编程 设置接口对象
    private IPhoneTypeEditListener mIPhoneTypeEditListener;

    /**
     * May be set at any time; toggles made with no listener set only update the checked set.
     */
    public void setmIPhoneTypeEditListener(IPhoneTypeEditListener mIPhoneTypeEditListener) {
        this.mIPhoneTypeEditListener = mIPhoneTypeEditListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads the item at the holder's current adapter position rather than at the position
        // argument.
        final MyPhoneEditInitBean.TagListBean tagListBean = mData.get(holder.getAdapterPosition());
        holder.phoneText.setText(tagListBean.getTag_name());
        // The old listener is cleared and this tag's checked state is restored before the new
        // listener is set, so a recycled box shows the state of the tag it now holds.
        holder.phoneText.setOnCheckedChangeListener(null);
        holder.phoneText.setChecked(mCheckedTagIds.contains(tagListBean.getTag_id()));
        holder.phoneText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Setting the box to the state it already has does not fire this listener again,
                // so these calls do not recurse.
                if (isChecked) {
                    holder.phoneText.setChecked(true);
                    mCheckedTagIds.add(tagListBean.getTag_id());
                    if (mIPhoneTypeEditListener != null) {
                        int tag_id = tagListBean.getTag_id();
                        // The position is read at tap time, so it reflects moves since binding; it
                        // can be RecyclerView.NO_POSITION (-1) if the row no longer has an adapter
                        // position.
                        mIPhoneTypeEditListener.getCheckedTagListener(holder.getAdapterPosition(), tag_id);
                    }
                } else {
                    holder.phoneText.setChecked(false);
                    mCheckedTagIds.remove(tagListBean.getTag_id());
                    if (mIPhoneTypeEditListener != null) {
                        int tag_id = tagListBean.getTag_id();
                        mIPhoneTypeEditListener.getCheckedFalseTagListener(holder.getAdapterPosition(),tag_id);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }


}
