// Replaces com.chad.library.adapter.base.entity.MultiItemEntity (BaseRecyclerViewAdapterHelper, not served):
// an item that names its own view type for BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
