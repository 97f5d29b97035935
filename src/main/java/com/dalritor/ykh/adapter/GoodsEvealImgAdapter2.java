/*
 * An adapter for a strip of up to three picked images with a trailing add tile, built on a
 * caller-supplied list of image paths. getItemCount and onBindViewHolder together decide which
 * rows are images and which is the add tile. Taps on an image or its close icon go to a
 * MyItemClickListener along with the row position. Drag callbacks from ItemTouchHelperListener
 * swap paths in place. onItemClear resets the drag scale and posts a delayed full refresh through
 * mHandler, so rows are rebound after a drag settles.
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

public class GoodsEvealImgAdapter2 extends RecyclerView.Adapter<GoodsEvealImgAdapter2.ViewHolder>
    implements ItemTouchHelperListener{
  private Context context;
  private List<String> list;
  private MyItemClickListener listener;
  private LayoutInflater inflater;
  /**
   * Drawable shown on the add tile; only the four-argument constructor replaces this default.
   */
  private int addImageId = R.drawable.shangchuan_xiao;

  public GoodsEvealImgAdapter2(Context context, int addImageId, List<String> list,
      MyItemClickListener listener) {
    this.context = context;
    this.addImageId = addImageId;
    // A null list becomes an empty one, so getItemCount and onBindViewHolder never read a null
    // list.
    this.list = list == null ? new ArrayList<>() : list;
    this.listener = listener;
    inflater = LayoutInflater.from(context);
  }

  /**
   * No listener is set here, so rows bound before setOnMyItemClickListener is called get no click
   * handlers.
   */
  public GoodsEvealImgAdapter2(Context context, List<String> list) {
    this.context = context;
    this.list = list == null ? new ArrayList<>() : list;
    inflater = LayoutInflater.from(context);
  }

  public GoodsEvealImgAdapter2(Context context, List<String> list,
      MyItemClickListener listener) {
    this.context = context;
    this.list = list == null ? new ArrayList<>() : list;
    this.listener = listener;
    inflater = LayoutInflater.from(context);
  }

  public void setOnMyItemClickListener(MyItemClickListener listener) {
    this.listener = listener;
  }

  public List<String> getList() {
    if (list == null) {
      list = new ArrayList<>();
    }
    return list;
  }

  public void delList(int position) {
    if (list == null) {
      list = new ArrayList<>();
    }
    // Out-of-range positions are ignored; with two paths, position 2 is the add tile and nothing
    // is removed.
    if (list.size() > position) {
      list.remove(position);
      notifyDataSetChanged();
    }
  }

  public void setList(List<String> list) {
    // The caller's list object is kept as is, so its later edits show on the next notify.
    this.list = (list == null ? new ArrayList<>() : list);
    notifyDataSetChanged();
  }

  public void addList(List<String> list) {
    List<String> temp = (list == null ? new ArrayList<>() : list);
    // Paths are appended with no cap; onBindViewHolder draws any row from index 3 on as the add
    // tile.
    this.list.addAll(temp);
    notifyDataSetChanged();
  }

  public interface MyItemClickListener {

    void onItemClick(View v, int position);
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    RoundedImageView mNivCommunityReleaseImageBg;
    TextView mTvCommunityReleaseTag;
    RoundedImageView mNivCommunityReleaseImageClose;
    ViewHolder(View view) {
      super(view);
      mNivCommunityReleaseImageBg = view.findViewById(R.id.niv_community_release_image_bg);
      mTvCommunityReleaseTag = view.findViewById(R.id.tv_community_release_tag);
      mNivCommunityReleaseImageClose = view.findViewById(R.id.niv_community_release_image_close);
    }
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    View view = inflater.inflate(R.layout.item_good_banner_image, viewGroup, false);
    return new ViewHolder(view);
  }

  @SuppressLint("CheckResult")
  @Override
  public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
    // With two paths the count is 3: rows 0 and 1 load images with the close icon shown, row 2 is
    // the add tile, and only row 0 shows the tag.
    if (position < 3 && position < list.size()) {
      final String path = list.get(position);
      GlideUtils.load(viewHolder.mNivCommunityReleaseImageBg, path);
      viewHolder.mNivCommunityReleaseImageClose.setVisibility(View.VISIBLE);
      viewHolder.mTvCommunityReleaseTag.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    } else {
      viewHolder.mNivCommunityReleaseImageBg.setImageResource(addImageId);
      viewHolder.mTvCommunityReleaseTag.setVisibility(View.GONE);
      viewHolder.mNivCommunityReleaseImageClose.setVisibility(View.GONE);
    }
    // Both views report the same bind-time position, so the listener must compare it with the list
    // size to tell an image from the add tile.
    if (listener != null) {
      viewHolder.mNivCommunityReleaseImageClose.setOnClickListener(v -> listener.onItemClick(v, position));
      viewHolder.mNivCommunityReleaseImageBg.setOnClickListener(v -> listener.onItemClick(v, position));
    }
  }

  @Override
  public int getItemCount() {
    // Sizes 0, 2 and 3 give counts 1, 3 and 3, so the add tile appears only while fewer than three
    // paths are held.
    return list.size() < 3 ? list.size() + 1 : list.size();
  }

  @Override
  public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
    int src = srcHolder.getAdapterPosition();
    int target = targetHolder.getAdapterPosition();
    // The bounds check keeps the add tile out of swaps; with two paths, a drag onto position 2
    // changes nothing.
    if (src < list.size() && target < list.size()) {
      //更新数据
      Collections.swap(list, src, target);
      notifyItemMoved(src, target);
    }
    // Every move ends the drag state here, which also restarts the one-second refresh timer.
    onItemClear(srcHolder);
  }
  @Override
  public void onItemDissmiss(RecyclerView.ViewHolder srcHolder) {
    int position = srcHolder.getAdapterPosition();
    //更新数据
    list.remove(position);
    notifyItemRemoved(position);
    // Going from 3 images to 2 brings the add tile back, so the item count stays the same.
    if (list.size() == 2) {
      notifyItemInserted(list.size());
    }
  }

  @Override
  public void onItemSelect(RecyclerView.ViewHolder holder) {
    holder.itemView.setScaleX(1.2f);
    holder.itemView.setScaleY(1.2f);
  }

  /**
   * The no-argument Handler binds to the Looper of the thread that builds the adapter, so
   * construction must happen on a thread that has one.
   */
  @SuppressLint("HandlerLeak")
  Handler mHandler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1){
        notifyDataSetChanged();
      }
    }
  };

  @Override
  public void onItemClear(RecyclerView.ViewHolder holder) {
    holder.itemView.setScaleX(1.0f);
    holder.itemView.setScaleY(1.0f);
    // Clearing pending messages first means a burst of moves leads to a single refresh, one second
    // after the last move.
    mHandler.removeMessages(1);
    mHandler.sendEmptyMessageDelayed(1,1000);
  }
}
