/*
 * Callback that reports a list's scroll together with its vertical scroll delta dy.
 */
package com.dalritor.ykh.Interface;

import android.support.v7.widget.RecyclerView;

public interface MyRecycleViewScrollChangedListener {
    void onScrollChangedListener(RecyclerView recyclerView, int dy);
}
