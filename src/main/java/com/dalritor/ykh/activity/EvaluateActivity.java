/*
 * Lets the user rate and review a product from an order. initView reads status, orderid and
 * productId from the extras, loads the order detail to show the first item, and sets up a
 * three-column grid of up to three chosen pictures. Submitting with btn_add runs ImgTiny, which
 * either posts the evaluation directly when no pictures are chosen, or compresses the pictures,
 * uploads them through uploadImage and then calls evaluateOrder. The images field carries the
 * uploaded picture addresses from the upload step to the evaluation request.
 */
package com.dalritor.ykh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.GoodsEvealImgAdapter2;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.eventbus.MessageEvent;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.BaseModel;
import com.dalritor.ykh.model.OrderDetailModel;
import com.dalritor.ykh.model.UpdateImgModels;
import com.dalritor.ykh.utils.GlideUtils;
import com.dalritor.ykh.utils.SPUserUtils;
import com.dalritor.ykh.widget.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价
 */

public class EvaluateActivity extends BaseTooBarActivity {
    @BindView(R.id.rv_goods_detauls_evaluate_recy)
    RecyclerView image;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.ivPic)
    RoundedImageView ivPic;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rcvService)
    TextView rcvService;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvNum)
    TextView tvNum;

    /**
     * Holds addresses joined with a trailing bar, e.g. "a|b|"; evaluateOrder removes the final bar
     * before sending.
     */
    private String images = "";
    private List<OrderDetailModel.DataListBean> OrderByIdlist;
    private SPUserUtils config;
    private ArrayList<String> mSelectImages = new ArrayList<>();
    private GoodsEvealImgAdapter2 adapter;
    /**
     * Must match the check in onActivityResult, so the picker's result is applied to the adapter.
     */
    private int REQUEST_CODE = 0x12;
    private String productId;
    private String orderid;

    @Override
    public void initTooBar() {
        setStatusBar(false);
        setTitleAndBack(R.drawable.black_white, "评价");
        mToolTarTitle.setTextColor(getResources().getColor(R.color.white));
        setTooBarColor(R.color.color_19C0A2);
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_evaluate;
    }

    /**
     * 星级评价参数
     */
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    /**
     * Defaults to one star if the user never touches the rating bar; it is sent to the server as a
     * string.
     */
    int star = 1;

    private String status;

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();

        Bundle bundle = getIntent().getExtras();
        // Without extras the three values stay null. JSONObject.put with a null value stores no
        // key, so orderId and productId are then left out of the requests.
        if (bundle != null) {
            status = bundle.getString("status");
            orderid = bundle.getString("orderid");
            productId = bundle.getString("productId");

        }
        Logger.d("接收到的内容为=" + status + "\n" + orderid + "\n" + productId);

        image.setFocusable(false);

        // Three cells per row, matching the three-picture limit in selectImg.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        image.setLayoutManager(manager);
        image.setNestedScrollingEnabled(false);
        // 适配器
        adapter = new GoodsEvealImgAdapter2(mContext, new ArrayList<String>());
        adapter.setOnMyItemClickListener(new GoodsEvealImgAdapter2.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The gallery gets a copy of the current paths rather than the adapter's own list.
                List<String> imgList = adapter.getList();
                ArrayList<String> paths = new ArrayList<>();
                for (String img : imgList) {
                    paths.add(img);
                }

                // Positions inside the list are existing pictures; any position at or past its
                // size opens the picker. For example, with two pictures, positions 0 and 1 are
                // pictures and position 2 opens the picker.
                if (imgList.size() > position) {
                    switch (view.getId()) {
                        // The close icon on a picture removes just that entry from the adapter.
                        case R.id.niv_community_release_image_close:
                            adapter.delList(position);
                            break;
                        default:
                            // The preview is read-only and starts at the tapped picture; its
                            // result is ignored.
                            Album.gallery(mContext)
                                    .checkedList(paths)
                                    .checkable(false) // 如果不想勾选，可以设置false。
                                    .widget(
                                            Widget.newDarkBuilder(mContext)
                                                    .title("预览")
                                                    .build()
                                    )
                                    .onResult(new Action<ArrayList<String>>() {
                                        @Override
                                        public void onAction(@NonNull ArrayList<String> result) {
                                        }
                                    })
                                    .currentPosition(position)
                                    .start();
                            break;
                    }

                } else {
                    selectImg(adapter, position);
                }
            }
        });
        image.setAdapter(adapter);
        orderDetail();
        ratingbar.setSelectedNumber(star);
        ratingbar.setOnStarChangeListener(new RatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float RatingCount, int CurrentGrade) {
                // The rating is truncated to a whole number, e.g. 3.5 becomes 3.
                star = (int) RatingCount;
                Logger.d("选了 " + star + "颗星星");

            }
        });

    }

    /**
     * 查看订单详情
     */
    private void orderDetail() {

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", orderid);


            OkGo.<OrderDetailModel>post(Api.zyOrderDetail).tag(this).upJson(jsonObject).execute(new DialogCallback<OrderDetailModel>() {

                @Override
                public void onSuccess(Response<OrderDetailModel> response) {
                    // Only the first entry is displayed, so the response must hold at least one
                    // entry; get(0) throws on an empty list.
                    OrderByIdlist = response.body().getDataList();
                    GlideUtils.loadRound(OrderByIdlist.get(0).getProductImage(), ivPic);
                    tvName.setText(OrderByIdlist.get(0).getProductName());
                    rcvService.setText(OrderByIdlist.get(0).getSkuName());
                    tvPrice.setText(OrderByIdlist.get(0).getPrice());
                    tvNum.setText(OrderByIdlist.get(0).getQty() + "");

                }

            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 评价
     */
    private void evaluateOrder() {

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            jsonObject.put("orderId", orderid);
            jsonObject.put("productId", productId);
            jsonObject.put("star", star + "");
            jsonObject.put("content", edit_content.getText().toString());

            // Removes the trailing bar, e.g. "u1|u2|" becomes "u1|u2". When no pictures were
            // uploaded, the images key is omitted.
            if (!TextUtils.isEmpty(images)) {
                images = images.substring(0, images.length() - 1);
                Logger.d("上传后=" + images);
                jsonObject.put("images", images);
            }

            OkGo.<BaseModel>post(Api.evaluateOrder).tag(this).upJson(jsonObject).execute(new DialogCallback<BaseModel>(this) {
                @Override
                public void onSuccess(Response<BaseModel> response) {
                    toast(response.body().getResultNote());
                    // Tells subscribers to refresh the order list before this screen closes.
                    EventBus.getDefault().post(new MessageEvent("刷新我的订单", "评价"));
                    finish();

                }

            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 多选图片
     *
     * @param adapter
     * @param position
     */
    private void selectImg(GoodsEvealImgAdapter2 adapter, int position) {

        // The picker allows camera capture and up to three pictures, and starts from the current
        // selection, so its result is the whole new set.
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(false)
                .setMaxSelectCount(3)
                .setViewImage(true)
                .setSelected((ArrayList<String>) adapter.getList())
                .start(this, REQUEST_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any returned data with a matching request code replaces the
        // adapter's list.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            //返回已选择的图片数据
            adapter.setList(images);
            boolean isCameraImage = data.getBooleanExtra(ImageSelector.IS_CAMERA_IMAGE, false);
        }
    }


    /**
     * 压缩图片
     */

    private void ImgTiny() {
        // Each submit starts from an empty image list, so no path from an earlier try is sent again.
        images = "";

        // With no pictures there is nothing to compress or upload, so the evaluation is posted
        // directly.
        if (adapter.getList().size() == 0) {
            evaluateOrder();
            return;
        }

        ArrayList<String> paths = new ArrayList<>();
        for (String img : adapter.getList()) {
            paths.add(img);
        }

        Gson gson = new Gson();

        Logger.d("压缩之前=" + gson.toJson(paths));

        // Tiny takes its sources as an array, so the paths are copied into one in order.
        String[] urls = new String[paths.size()];
        for (int i = 0; i < paths.size(); i++) {
            urls[i] = paths.get(i);
        }

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Compression runs asynchronously. On failure the callback only says so, and no evaluation
        // is submitted.
        Tiny.getInstance().source(urls).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                if (isSuccess) {
                    List<File> fileList = new ArrayList<>();
                    // Each compressed file becomes a File in the same order as its source path.
                    for (int i = 0; i < outfile.length; i++) {
                        File file = new File(outfile[i]);
                        fileList.add(file);
                    }
                    uploadImage(fileList);
                } else {
                    toast("图片压缩失败");
                }
            }
        });

    }

    /**
     * 上传图片
     */
    private void uploadImage(List<File> fileList) {
        Gson gson = new Gson();
        Logger.d("上传之前=" + gson.toJson(fileList));
        // All files go up in one multipart request under the "file" parameter name.
        PostRequest<UpdateImgModels> postRequest = OkGo.<UpdateImgModels>post(Api.addimg).tag(this);
        postRequest.addFileParams("file", fileList).execute(new DialogCallback<UpdateImgModels>(this) {
            @Override
            public void onSuccess(Response<UpdateImgModels> response) {
                Logger.d(gson.toJson(response.body()));
                List<String> dataList = response.body().getDataList();
                // Each returned address is appended with a bar after it, e.g. ["u1","u2"] gives
                // "u1|u2|".
                for (String s : dataList) {
                    if (s.startsWith("")) {
                        images += s + "|";
                    }
                }
                // The evaluation is posted only after the upload succeeds, so images already holds
                // the addresses.
                evaluateOrder();
            }
        });
    }


    @OnClick(R.id.btn_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:

                // Submitting always goes through ImgTiny, which decides whether pictures need
                // uploading first.
                ImgTiny();
                break;

        }
    }
}
