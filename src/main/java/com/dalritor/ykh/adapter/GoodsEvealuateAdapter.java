/*
 * Binds one order line per row for evaluation: picture, price, name, SKU, quantity, a comment
 * field and a nested horizontal image strip. Each bind makes a fresh GoodsEvealImgAdapter with an
 * empty list. Its clicks either delete the tapped image or hand the add tile to selectImg. ImgTiny
 * compresses a batch of paths with Tiny and passes the output files to updaImg with the row's
 * item.
 */
package com.dalritor.ykh.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.model.OrderDetailModel;
import com.dalritor.ykh.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GoodsEvealuateAdapter extends BaseQuickAdapter<OrderDetailModel.DataListBean, BaseViewHolder> {
  public GoodsEvealuateAdapter(@Nullable List<OrderDetailModel.DataListBean> data) {
    super(R.layout.item_goods_evealuate, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderDetailModel.DataListBean item) {
    RoundedImageView ivPic = helper.getView(R.id.ivPic);
    GlideUtils.load(mContext, item.getProductImage(), ivPic);
    EditText editContent = helper.getView(R.id.edit_content);
    // Quantity is concatenated with an empty string so the text overload of setText is used, not
    // the resource-id overload.
    helper.setText(R.id.tvPrice, item.getPrice())
        .setText(R.id.tvName, item.getProductName())
        .setText(R.id.rcvService, item.getSkuName())
        .setText(R.id.tvNum, item.getQty()+"");

    // The watcher of an earlier bind is removed first, so a recycled row keeps only one.
    editContent.removeTextChangedListener((TextWatcher) editContent.getTag());
    TextWatcher watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    editContent.addTextChangedListener(watcher);
    // The tag keeps this watcher so the removal above can find it on the row's next bind.
    editContent.setTag(watcher);
    RecyclerView listRecycler = helper.getView(R.id.rv_goods_detauls_evaluate_recy);
    // The inner list takes no focus and no nested scrolling, which leaves both to the outer list.
    listRecycler.setFocusable(false);
    listRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    listRecycler.setNestedScrollingEnabled(false);
    // Because the list is new on every bind, images picked in a row are not kept once the row is
    // rebound.
    GoodsEvealImgAdapter adapter = new GoodsEvealImgAdapter(mContext, new ArrayList<>());
    adapter.setOnMyItemClickListener(new GoodsEvealImgAdapter.MyItemClickListener() {
      @Override
      public void onItemClick(View v, int position) {
        List<String> tempList = adapter.getList();
        ArrayList<String> pathList = new ArrayList<>();
        for (String mPicPath : tempList) {
          pathList.add(mPicPath);
        }
        // A position inside the list is a picked image and gets deleted; the add tile sits at
        // index size and goes to selectImg.
        if (tempList.size() > position) {
          adapter.delList(position);
        } else {
          selectImg(adapter, position, item);
        }
      }
    });
    listRecycler.setAdapter(adapter);
  }

  private void ImgTiny(ArrayList<String> pathList, OrderDetailModel.DataListBean item) {
    if (pathList == null) {
      pathList = new ArrayList<>();
    }
    // Tiny's source takes an array here, so the paths are copied over; a null list gives an empty
    // array.
    String[] path = new String[pathList.size()];
    for (int i = 0; i < pathList.size(); i++) {
      path[i] = pathList.get(i);
    }
    Tiny tinyInstance = Tiny.getInstance();
    Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
    tinyInstance.source(path).batchAsFile().withOptions(fileCompressOptions).batchCompress(new FileBatchCallback() {
      @Override
      public void callback(boolean isSuccess, String[] outfile, Throwable t) {
        //返回压缩后的图片路径
        if (isSuccess) {
          List<File> files = new ArrayList<>();
          for (int i = 0; i < outfile.length; i++) {
            File file = new File(outfile[i]);
            files.add(file);
          }
          updaImg(files, item);
        }
      }
    });
  }

  private void selectImg(GoodsEvealImgAdapter adapters, int position, OrderDetailModel.DataListBean item) {
  }

  private void updaImg(List<File> path, OrderDetailModel.DataListBean item) {

  }
}
