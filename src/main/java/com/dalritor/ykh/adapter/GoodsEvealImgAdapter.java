/*
 * Grid for picking review images, capped at nine, with a trailing add tile while fewer than nine
 * are picked. The list of paths drives everything: onBindViewHolder shows a path or the add
 * drawable, and taps go to MyItemClickListener with the position. The ItemTouchHelperListener
 * methods swap paths on drag, remove them on swipe and enlarge the dragged cell. When a drag ends,
 * the handler rebinds the whole grid one second later.
 */
package com.dalritor.ykh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalritor.ykh.Interface.ItemTouchHelperListener;
import com.dalritor.ykh.R;
import com.dalritor.ykh.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择商品评价
 */
public class GoodsEvealImgAdapter extends RecyclerView.Adapter<GoodsEvealImgAdapter.ViewHolder> implements ItemTouchHelperListener {

    private LayoutInflater inflater;
    private List<String> list;
    private Context context;

    /**
     * addImageId replaces the add tile's drawable. The other constructors keep the default
     * shangchuan_xiao.
     */
    public GoodsEvealImgAdapter(Context context, int addImageId, List<String> list, MyItemClickListener listener) {
        this.context = context;
        this.addImageId = addImageId;
        // The list is stored as given, not copied, so the swaps and removals below also change the
        // caller's list.
        this.list = list == null ? new ArrayList<String>() : list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Field initializers run before the rest of a constructor body, so the addImageId assigned in
     * the four-argument constructor overrides this default.
     */
    private int addImageId = R.drawable.shangchuan_xiao;

    private MyItemClickListener listener;

    public GoodsEvealImgAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<String>() : list;
        inflater = LayoutInflater.from(context);
    }

    public GoodsEvealImgAdapter(Context context, List<String> list, MyItemClickListener listener) {
        this.context = context;
        this.list = list == null ? new ArrayList<String>() : list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }


    public void setOnMyItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Never returns null; a missing list is replaced by an empty one first.
     */
    public List<String> getList() {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        return list;
    }

    public void delList(int position) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        // Positions at or past the end are ignored. The add tile sits at index list.size(), so
        // passing that index removes nothing.
        if (this.list.size() > position) {
            this.list.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setList(List<String> list) {
        this.list = list == null ? new ArrayList<String>() : list;
        notifyDataSetChanged();
    }

    /**
     * Nothing here caps the list at nine. The cap applies only when binding and counting: with 11
     * paths, getItemCount returns 11, and positions 9 and 10 show the add tile.
     */
    public void addList(List<String> list) {
        list = list == null ? new ArrayList<String>() : list;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_good_banner_image, parent, false);
        return new ViewHolder(itemView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With 3 paths, positions 0 to 2 show photos with close icons and the cover tag appears
        // only at 0. Position 3 becomes the add tile, with no tag and no close icon.
        if (position < 9 && position < list.size()) {
            String path = list.get(position);
            GlideUtils.load(holder.mNivCommunityReleaseImageBg, path);
            holder.mNivCommunityReleaseImageClose.setVisibility(View.VISIBLE);
            holder.mTvCommunityReleaseTag.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        } else {
            holder.mNivCommunityReleaseImageBg.setImageResource(addImageId);
            holder.mTvCommunityReleaseTag.setVisibility(View.GONE);
            holder.mNivCommunityReleaseImageClose.setVisibility(View.GONE);
        }
        // Taps on the add tile arrive with position equal to list.size(), which lets the listener
        // tell it apart from a photo. The close icon is hidden there, so only the background can
        // be tapped.
        if (null != listener) {
            holder.mNivCommunityReleaseImageClose.setOnClickListener(view -> listener.onItemClick(view, position));
            holder.mNivCommunityReleaseImageBg.setOnClickListener(view -> listener.onItemClick(view, position));
        }
    }

    @Override
    public int getItemCount() {
        // 5 paths give 6 cells, including the add tile. From 9 paths on, the count equals the path
        // count and no extra add tile is counted.
        return list.size() < 9 ? list.size() + 1 : list.size();
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * The background shows either the photo or the add drawable. The tag marks the first photo,
     * and the close icon appears only on photo cells.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
            mNivCommunityReleaseImageBg = itemView.findViewById(R.id.niv_community_release_image_bg);
            mTvCommunityReleaseTag = itemView.findViewById(R.id.tv_community_release_tag);
            mNivCommunityReleaseImageClose = itemView.findViewById(R.id.niv_community_release_image_close);
        }

        RoundedImageView mNivCommunityReleaseImageBg;
        TextView mTvCommunityReleaseTag;
        RoundedImageView mNivCommunityReleaseImageClose;
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int start = srcHolder.getAdapterPosition();
        int end = targetHolder.getAdapterPosition();
        // A drag involving the add tile is skipped because its position equals list.size(). The
        // scale is still reset below.
        if (start < list.size() && end < list.size()) {
            Collections.swap(list, start, end);
            notifyItemMoved(start, end);
        }
        onItemClear(srcHolder);
    }

    @Override
    public void onItemDissmiss(RecyclerView.ViewHolder srcHolder) {
        // The swiped position is removed from the list and reported as a single removal.
        int position = srcHolder.getAdapterPosition();
        list.remove(position);
        notifyItemRemoved(position);
        // Going from 9 images to 8 brings the add tile back, so the item count stays the same.
        if (list.size() == 8) {
            // After the removal the size is 8, which is the index where the add tile now follows
            // the last photo.
            notifyItemInserted(list.size());
        }
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder srcHolder) {
        // The enlargement marks the cell being dragged; onItemClear restores it to 1.0.
        srcHolder.itemView.setScaleX(1.2f);
        srcHolder.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder srcHolder) {
        srcHolder.itemView.setScaleX(1.0f);
        srcHolder.itemView.setScaleY(1.0f);
        // Removing any pending message before posting a new one means several drags within a
        // second trigger only one refresh. That full rebind is needed because notifyItemMoved does
        // not rebind, so the positions captured by the click lambdas and the cover tag would stay
        // stale.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Handler() with no Looper uses the creating thread's looper, so the adapter must be built on
     * a thread that has one. A pending message keeps the adapter reachable for up to one second.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                notifyDataSetChanged();
            }
        }
    };


}
