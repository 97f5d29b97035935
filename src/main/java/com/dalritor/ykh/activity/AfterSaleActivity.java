/*
 * Screen for requesting a refund on an order: it loads refund reasons, lets the user pick one,
 * type a note and attach up to nine images, then submits. The order id and amount come from intent
 * extras in initView. Submitting runs ImgTiny, which compresses the chosen images, then
 * uploadImage, which uploads them and builds a "|"-joined URL string in images, then refundOrder,
 * which posts the request; with no images ImgTiny calls refundOrder directly. A successful refund
 * posts a MessageEvent so the order list can refresh, then closes the screen.
 */
package com.dalritor.ykh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.GetRefundListAdapter;
import com.dalritor.ykh.adapter.GoodsEvealImgAdapter;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.eventbus.MessageEvent;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.BaseModel;
import com.dalritor.ykh.model.ReasonListModel;
import com.dalritor.ykh.model.UpdateImgModels;
import com.dalritor.ykh.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.GalleryWrapper;
import com.yanzhenjie.album.api.widget.Widget;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AfterSaleActivity extends BaseTooBarActivity {

    @BindView(R.id.refundList)
    RecyclerView mRefundList;
    private GetRefundListAdapter mGetRefundListAdapter;
    /**
     * Row of the last picked reason, or -1 before any pick; used to redraw the row that loses its
     * selection.
     */
    private int lastPosition = -1;
    private String status;
    /**
     * Uploaded image URLs, each followed by "|"; refundOrder drops the final separator before
     * sending.
     */
    private String images = "";
    private String orderid;
    /**
     * Title of the selected refund reason; it stays empty, and is sent empty, if no reason is
     * picked.
     */
    private String content = "";
    @BindView(R.id.addimg)
    ImageView addimg;
    @BindView(R.id.rv_goods_detauls_evaluate_recy)
    RecyclerView image;
    private GoodsEvealImgAdapter adapter;
    @BindView(R.id.content1)
    EditText edcontent1;
    private String money = "";
    private String content1 = "";
    /**
     * Request code that ties the image picker's result to onActivityResult.
     */
    private int REQUEST_CODE = 18;
    private SPUserUtils config;

    @Override
    public int setContentViewID() {
        return R.layout.activity_after_sale;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        Bundle bundle = getIntent().getExtras();
        // Without extras, status, orderid and money keep their initial values.
        if (bundle != null) {
            status = bundle.getString("status");
            orderid = bundle.getString("orderid");
            money = bundle.getString("money");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRefundList.setLayoutManager(layoutManager);
        mGetRefundListAdapter = new GetRefundListAdapter(new ArrayList<>());
        mRefundList.setNestedScrollingEnabled(false);
        mRefundList.setAdapter(mGetRefundListAdapter);

        //添加图片上传
        image.setFocusable(false);
        // Image grid with three columns.
        GridLayoutManager layoutManager1 = new GridLayoutManager(mContext, 3);
        image.setLayoutManager(layoutManager1);
        image.setNestedScrollingEnabled(false);
        adapter = new GoodsEvealImgAdapter(mContext, new ArrayList<>());
        adapter.setOnMyItemClickListener(new GoodsEvealImgAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The list is copied into a plain ArrayList for the gallery's checkedList.
                List<String> list = adapter.getList();
                ArrayList arrayList = new ArrayList();
                for (String str : list) {
                    arrayList.add(str); //把列表中所有元素加入arrayList
                }
                // Positions below the list size are images, where the close icon deletes and any
                // other tap previews; a position at or past the size, e.g. 2 with two images,
                // opens the picker.
                if (list.size() > position) {
                    if (v.getId() == R.id.niv_community_release_image_close) {
                        adapter.delList(position);
                    } else {
                        // Read-only preview of all images, opened at the tapped one; its result
                        // callback does nothing.
                        Album.gallery(mContext) //
                                .checkedList(arrayList)
                                .checkable(false)
                                .widget(
                                        Widget.newDarkBuilder(mContext) //
                                                .title("预览") //
                                                .build() //
                                )
                                .onResult(new Action<ArrayList<String>>() {
                                    @Override
                                    public void onAction(@NonNull ArrayList<String> result) {

                                    }
                                })
                                .currentPosition(position)
                                .start();
                    }
                } else {
                    selectImg(adapter, position);
                }
            }
        });
        image.setAdapter(adapter);


        // Loads the reasons only after the list and its adapter exist, because the response fills
        // that adapter.
        getCancelList();
    }

    @Override
    public void initTooBar() {
        setStatusBar(false);
        setTitleAndBack(R.drawable.black_white, "申请退款");
        mToolTarTitle.setTextColor(getResources().getColor(R.color.white));
        setTooBarColor(R.color.color_19C0A2);
    }

    private void getCancelList() {
        try {
            //获取退款原因列表
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", String.valueOf(1));
            OkGo.<ReasonListModel>post(Api.reasonList)//
                    .tag(this)//
                    .upJson(jsonObject)//
                    .execute(new DialogCallback<ReasonListModel>(this) {

                        @Override
                        public void onSuccess(Response<ReasonListModel> response) {
                            List<ReasonListModel.DataListBean> dataList = response.body().getDataList();
                            mGetRefundListAdapter.setNewData(dataList);
                            // The click listener is set when the data arrives, replacing any set
                            // by an earlier load.
                            mGetRefundListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Only the previous and new rows are redrawn: picking row 2
                                    // first redraws just row 2, and then picking row 0 redraws
                                    // rows 2 and 0.
                                    content = mGetRefundListAdapter.getData().get(position).getTitle();
                                    mGetRefundListAdapter.setSelectPosition(position);
                                    if (lastPosition != -1) {
                                        mGetRefundListAdapter.notifyItemChanged(lastPosition);
                                    }
                                    lastPosition = position;
                                    mGetRefundListAdapter.notifyItemChanged(lastPosition);
                                }
                            });
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //申请退款
    private void refundOrder() {
        try {
            // The note is read at submit time, so edits made while images compress or upload are
            // included.
            content1 = edcontent1.getText().toString();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", orderid);
            jsonObject.put("reason", content);
            jsonObject.put("money", money);
            jsonObject.put("content", content1);
            // Trims the trailing separator, e.g. "a|b|" becomes "a|b"; with no images the key is
            // left out.
            if (!TextUtils.isEmpty(images)) {
                images = images.substring(0, images.length() - 1);
                Logger.d("上传后="+images);
                jsonObject.put("images", images);
            }

            OkGo.<BaseModel>post(Api.applyRefund)//
                    .tag(this)//
                    .upJson(jsonObject)//
                    .execute(new DialogCallback<BaseModel>(this) {

                        @Override
                        public void onSuccess(Response<BaseModel> response) {
                            toast(response.body().getResultNote());
                            //发送事件到我的订单刷新列表
                            EventBus.getDefault().post(new MessageEvent("刷新我的订单", "申请退款"));
                            finish();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 拍照或者相册图片
     */
    private void selectImg(GoodsEvealImgAdapter adapter, int position) {
        // Passes the current images as preselected, so the picker returns the whole new selection,
        // at most nine, which then replaces the list.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(9) // 图片的最大选择数量
                .setViewImage(true) //是否点击放大图片查看
                .setSelected((ArrayList<String>) adapter.getList()) // 把已选的图片传入默认选中。
                .start(this, REQUEST_CODE); // 打开相册
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // A null result, as when the picker is cancelled, leaves the list unchanged; otherwise
            // the picked list replaces the adapter's list.
            if (data != null) {
                ArrayList<String> selectedImages = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                adapter.setList(selectedImages);
                boolean isCameraImage = data.getBooleanExtra(ImageSelector.IS_CAMERA_IMAGE, false);
            }
        }
    }

    //判断图片是否进行压缩
    private void ImgTiny() {
        // Each submit starts from an empty image list, so no path from an earlier try is sent again.
        images = "";
        // With no images, compression and upload are skipped and the refund is submitted at once.
        if (adapter.getList().size() == 0) {
            refundOrder();
            return;
        }
        ArrayList<String> imageList = new ArrayList<String>();
        for (String str : adapter.getList()) {
            imageList.add(str); //把列表中所有元素加入新列表
        }
        Logger.d("压缩之前=" + new Gson().toJson(imageList));
        // The paths are copied into an array because Tiny's source takes the batch as strings.
        String[] strings = new String[imageList.size()];
        for (int i = 0; i < imageList.size(); i++) {
            strings[i] = imageList.get(i);
        }
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Compresses all images in one batch. Only a successful batch goes on to upload; otherwise
        // the user is told and nothing more happens.
        Tiny.getInstance().source(strings).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                if (isSuccess) {
                    // Wraps each compressed output path as a File, in the same order, for the
                    // upload.
                    List<File> fileList = new ArrayList<>();
                    for (int i = 0; i < outfile.length; i++) {
                        fileList.add(new File(outfile[i]));
                    }
                    uploadImage(fileList);
                } else {
                    toast("图片压缩失败");
                }
            }
        });
    }

    //上传图片
    private void uploadImage(List<File> files) {
        Logger.d("上传之前=" + new Gson().toJson(files));
        // Cleared again so only URLs from this upload are joined.
        images = "";
        PostRequest<UpdateImgModels> request = OkGo.<UpdateImgModels>post(Api.addimg).tag(this);
        // All files go under the single "file" field in one multipart request; the response's
        // dataList holds their URLs.
        request.addFileParams("file", files)
                .execute(new DialogCallback<UpdateImgModels>(this) {
                    @Override
                    public void onSuccess(Response<UpdateImgModels> response) {
                        Logger.d(new Gson().toJson(response.body()));
                        List<String> list = response.body().getDataList();
                        // Kept URLs are appended, each followed by "|", e.g. a and b give "a|b|".
                        for (String url : list) {
                            if (url.startsWith("")){
                                images = images + url + "|";
                            }
                        }
                        // The refund is posted only after the upload succeeds, so images is
                        // complete when sent.
                        refundOrder();
                    }
                });
    }


    @OnClick({R.id.addimg, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addimg://添加图片
                break;
            // Submit starts the compress, upload and refund chain.
            case R.id.btn_login://确认申请
                ImgTiny();
                break;
        }
    }
}
