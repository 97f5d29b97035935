// Stand-in for CYFlowLayout (com.cy.cyflowlayoutlibrary, not served): adapter that turns a list into
// the child views of a FlowLayout. The adapter keeps the caller's list; notifyDataSetChanged rebuilds.
package com.cy.cyflowlayoutlibrary;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public abstract class FlowLayoutAdapter<T> {

    private final List<T> list;
    private FlowLayout flowLayout;

    public FlowLayoutAdapter(List<T> list) {
        this.list = list;
    }

    public abstract void bindDataToView(ViewHolder holder, int position, T bean);

    public abstract void onItemClick(int position, T bean, View v);

    public abstract int getItemLayoutID(int position, T bean);

    void attach(FlowLayout layout) {
        flowLayout = layout;
        notifyDataSetChanged();
    }

    /** Recreates the FlowLayout's children from the current list contents. */
    public void notifyDataSetChanged() {
        if (flowLayout == null) {
            return;
        }
        flowLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(flowLayout.getContext());
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            final T bean = list.get(i);
            View view = inflater.inflate(getItemLayoutID(i, bean), flowLayout, false);
            bindDataToView(new ViewHolder(view), i, bean);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position, bean, v);
                }
            });
            flowLayout.addView(view);
        }
    }

    /** Finds (and caches) views inside one item view. */
    public static class ViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        private View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        public void setText(int viewId, String text) {
            ((TextView) getView(viewId)).setText(text);
        }
    }
}
