/*
 * Binds parcel tracking traces as a vertical timeline, with the step marker styled by row
 * position.
 */
package com.dalritor.ykh.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.model.KuaiDiModel;
import com.dalritor.ykh.widget.StepProgressLayout;

import java.util.List;

public class KuaiDiAdapter extends BaseQuickAdapter<KuaiDiModel.TracesBean, BaseViewHolder> {
  public KuaiDiAdapter(@Nullable List<KuaiDiModel.TracesBean> data) {
    super(R.layout.item_my_kuaidi, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, KuaiDiModel.TracesBean item) {
    StepProgressLayout step = helper.getView(R.id.step_view);
    TextView tvName = helper.getView(R.id.tv_name);
    TextView tvTime = helper.getView(R.id.tv_time);
    tvName.setText(item.getAcceptStation());
    tvTime.setText(item.getAcceptTime());

    // Row 0 gets the first-step marker and bold red text. Every other row resets bold and colour
    // to grey, because recycled views keep the settings of their last bind.
    if (helper.getLayoutPosition() == 0){ // 第一行
      step.changeFirstStyle(); // 改回第一行的样式
      tvName.getPaint().setFakeBoldText(true);
      tvTime.getPaint().setFakeBoldText(true);
      tvName.setTextColor(Color.parseColor("#FFDD2828"));
      tvTime.setTextColor(Color.parseColor("#FFDD2828"));
    }else { // 除了第一行
      // The last row gets the end marker and middle rows the normal one; with a single trace, row
      // 0 takes only the first style.
      if (helper.getLayoutPosition() == getData().size()-1){
        step.changeEndStyle();
      }else
        step.changeNormalStyle();
      tvName.getPaint().setFakeBoldText(false);
      tvTime.getPaint().setFakeBoldText(false);
      tvName.setTextColor(Color.parseColor("#FFAAAAAA"));
      tvTime.setTextColor(Color.parseColor("#FFAAAAAA"));
    }
  }
}
