/*
 * Callbacks a drag-and-swipe helper reports to a list: an item dismissed, moved onto another
 * holder, selected, or cleared.
 */
package com.dalritor.ykh.Interface;

import android.support.v7.widget.RecyclerView;

public interface ItemTouchHelperListener {
    void onItemDissmiss(RecyclerView.ViewHolder viewHolder);
    void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);
    void onItemSelect(RecyclerView.ViewHolder viewHolder);
    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
