// Stand-in for the RecyclerView adapter helper library (com.github.library), which the package
// registry does not serve. Written from this app's callers only.
package com.github.library.entity;

/**
 * A row of a multi-type list; its item type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
