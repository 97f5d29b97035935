/*
 * Shows each hot-search term as plain text in the item_hot layout's name view.
 */
package com.dalritor.ykh.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  public HotSearchAdapter(@Nullable List<String> data) {
    super(R.layout.item_hot, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    // The item string is the whole model; no other field is bound.
    helper.setText(R.id.name, item);

  }
}
