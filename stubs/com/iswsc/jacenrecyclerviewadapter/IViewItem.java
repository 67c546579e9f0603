// Replaces com.iswsc.jacenrecyclerviewadapter.IViewItem (JacenRecyclerViewAdapter, not served): an item
// that names its own row type, which picks the AbsBaseViewItem that draws it.
package com.iswsc.jacenrecyclerviewadapter;

public interface IViewItem {
    int getIViewItemType();
}
