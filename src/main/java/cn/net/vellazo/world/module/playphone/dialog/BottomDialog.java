/*
 * Shows a list of DialogItem choices in a RecyclerView, with an optional title, and reports the
 * chosen item to a listener supplied by the caller. The constructors only store the items, the
 * listener and the title. The views and the adapter are built in initContent, where ItemImpl binds
 * each enum value's label, colour and optional icon. Every row tap dismisses the dialog first,
 * then passes the item on unless the listener is null or the tap counts as a fast click.
 */
package cn.net.vellazo.world.module.playphone.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.JacenUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.Arrays;
import java.util.List;

public class BottomDialog extends BaseDialog {

    private RecyclerView mRecyclerView;
    private JacenRecyclerViewAdapter<DialogItem> mAdapter;
    private OnItemClickListener onItemClickListener;
    private List<DialogItem> list;
    private String title;

    public BottomDialog(Context context, OnItemClickListener onItemClickListener, DialogItem... dialogItems) {
        super(context);
        this.onItemClickListener = onItemClickListener;
        // Arrays.asList wraps the varargs array as a fixed-size list; if no items are passed, the
        // dialog shows an empty list.
        list = Arrays.asList(dialogItems);
    }

    public BottomDialog(Context context, String title, OnItemClickListener onItemClickListener, DialogItem... dialogItems) {
        super(context);
        this.onItemClickListener = onItemClickListener;
        list = Arrays.asList(dialogItems);
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom;
    }

    @Override
    protected void initContent() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        TextView mTTitleTV = findViewById(R.id.mTitleTV);
        // With a null or empty title, the title view and the divider are not touched, so they keep
        // the visibility the layout gives them.
        if (!TextUtils.isEmpty(title)) {
            mTTitleTV.setText(title);
            mTTitleTV.setVisibility(View.VISIBLE);
            findViewById(R.id.line).setVisibility(View.VISIBLE);
        }
        // The adapter starts with a null list and is filled by updateList below, after the layout
        // manager and adapter are attached.
        mAdapter = new JacenRecyclerViewAdapter<>(getContext(), null, new ItemImpl());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.updateList(list);
        mAdapter.setClickListener(new com.iswsc.jacenrecyclerviewadapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Dismissal comes before the fast-click check, so a suppressed tap still closes
                // the dialog without calling the listener.
                dismiss();
                if (onItemClickListener != null && !JacenUtils.isFastClick()) {
                    onItemClickListener.onItemClick(mAdapter.getData(position));
                }
            }
        });
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // No presenter is created, since the dialog only passes the chosen item on.
        return null;
    }

    class ItemImpl extends AbsBaseViewItem<DialogItem, BaseViewHolder> {

        @Override
        public void onBindViewHolder(BaseViewHolder holder, DialogItem item, int position) {
            holder.setText(R.id.contentTV, item.getItemName()).setTextColor(R.id.contentTV, context.getResources().getColor(item.getItemColorId()));
            // An icon id of 0 means the item has no icon, which holds for every DialogItem except
            // the two publish entries.
            if (item.getIconId() != 0) {
                TextView view = holder.getView(R.id.contentTV);
                Drawable drawable = context.getResources().getDrawable(item.getIconId());
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size here; without this the icon would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                view.setCompoundDrawables(drawable, null, null, null);
                view.setGravity(Gravity.CENTER_VERTICAL);
            }
        }

        @Override
        public int getViewHolderLayoutId() {
            return R.layout.dialog_bottom_item;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DialogItem dialogItem);
    }
}
