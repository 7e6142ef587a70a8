// Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library), which the package
// registry does not serve. Only what this app uses.
package com.chad.library.adapter.base.entity;

/**
 * An item whose type picks its list row layout.
 */
public abstract class MultiItemEntity {
    public int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
