/*
 * Shows a dialog that lists group rooms in a two-column staggered grid. The list, listener, circle
 * id and owner flag from the constructor are handed to a GroupRoomAdapter built in initContent.
 * Later lists arrive through setNewData or refreshData, which replace the stored list and push it
 * to that adapter. refreshData also closes the dialog and hides a given chat entry view when the
 * new list is empty.
 */
package cn.net.vellazo.world.module.newcircle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.bean.GroupRoonBean;
import cn.net.vellazo.world.module.newcircle.adapter.GroupRoomAdapter;
import cn.net.vellazo.world.module.newcircle.listener.OnAddGroupListener;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.Utils;

import java.util.List;

public class GroupRoomDialog extends BaseDialog {
    /**
     * Latest room list, kept so initContent can build the adapter from data supplied before the
     * views exist.
     */
    private List<GroupRoonBean> mList;
    @BindView(R.id.rv_dialog_group)
    RecyclerView rvGroupRoom;
    private OnAddGroupListener mListener;
    /**
     * Null until initContent runs; setNewData checks for this, while refreshData with a non-empty
     * list expects it to be set.
     */
    private GroupRoomAdapter mAdapter;
    private int mCircleId;
    /**
     * Chat entry view last passed to refreshData, hidden when a refreshed list is empty.
     */
    private RelativeLayout rlChat;
    private boolean mIsCircleOwner;

    public GroupRoomDialog(@NonNull Context context, List<GroupRoonBean> list, OnAddGroupListener listener, int circleId, boolean isCircleOwner) {
        super(context);
        mList = list;
        mListener = listener;
        mCircleId = circleId;
        mIsCircleOwner = isCircleOwner;

    }

    public void setNewData(List<GroupRoonBean> list) {
        mList = list;
        // Before initContent the list is only stored, and the adapter picks it up when it is
        // built.
        if (null != mAdapter) {
            mAdapter.setNewData(mList);
        }
    }

    public void refreshData(List<GroupRoonBean> list, RelativeLayout rlChat) {
        mList = list;
        this.rlChat = rlChat;
        // When Utils.checkListNotNull rejects the list, the dialog closes and rlChat is hidden,
        // but only if rlChat was given; with a null rlChat nothing visible changes.
        if (Utils.checkListNotNull(mList)) {
            mAdapter.setNewData(mList);
        } else {
            if (rlChat != null) {
                dismiss();
                rlChat.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_group;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initContent() {
        // Two columns that scroll vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvGroupRoom.setLayoutManager(manager);
        mAdapter = new GroupRoomAdapter(R.layout.layout_item_group_chat, mList, mListener, mCircleId, mIsCircleOwner);
        rvGroupRoom.setAdapter(mAdapter);
    }

    @OnClick(R.id.view_close_dialog)
    void clickFinish() {
        dismiss();
    }


}
