/*
 * Shows a goods share card built from fragment arguments (image, name, prices, coupon, bonus text
 * and a QR code of the ewm value), with a three-column grid of share targets below it. newInstance
 * packs the arguments, onCreateView binds the views, and initView fills the card and chooses the
 * grid items by share type. Picking a grid item either shares a bitmap snapshot of the llSave
 * container through a Umeng ShareAction, or copies ewm or tkl to the clipboard. For type "0", an
 * OkGo request replaces tkl, which starts as the goods name, with the server's reply. Every share
 * outcome and every close control finishes the host activity.
 */
package com.dalritor.ykh.fragment.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ideal.library.utils.ClipboardUtils;
import com.ideal.library.utils.ToastUtil;
import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.GoodsShareAdapter;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.GoodsShareModel;
import com.dalritor.ykh.model.TklModel;
import com.dalritor.ykh.utils.GlideUtils;
import com.dalritor.ykh.utils.QRCode;
import com.dalritor.ykh.utils.StringUtils;
import com.dalritor.ykh.widget.ViewToImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ImageShareFra extends LazyFragment {


    @BindView(R.id.goodsImg)
    RoundedImageView goodsImg;
    @BindView(R.id.tvName2)
    TextView tvName2;
    @BindView(R.id.tvMemberprice)
    TextView tvMemberprice;
    @BindView(R.id.tvBonusPool)
    TextView tvBonusPool;
    @BindView(R.id.ivEwm)
    ImageView ivEwm;
    @BindView(R.id.llSave)
    LinearLayout llSave;
    @BindView(R.id.tvSaveImg)
    TextView tvSaveImg;
    @BindView(R.id.lod_re)
    LinearLayout lodRe;
    @BindView(R.id.cv_goods_shared_view)
    CardView cvGoodsSharedView;
    @BindView(R.id.mrl_goods_shared_view)
    RelativeLayout mrlGoodsSharedView;
    @BindView(R.id.v_top_empty)
    LinearLayout vTopEmpty;
    @BindView(R.id.tv_goods_details_parameter_title)
    TextView tvGoodsDetailsParameterTitle;
    @BindView(R.id.iv_goods_details_dialog_close)
    ImageView ivGoodsDetailsDialogClose;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.rv_goods_details_parameter)
    RecyclerView mRvGoodsDetailsParameter;
    @BindView(R.id.tv_goods_details_parameter_complete)
    TextView tvGoodsDetailsParameterComplete;
    Unbinder unbinder;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv3)
    TextView tv3;
    private String image;
    private String name;
    private String price;
    private String bonusPool;
    private String ewm;
    private String id;
    private Bitmap viewBitmap;
    private String coupon;
    private String originalPrice;

    /**
     * Keys written here must match the keys read in initView, and shareType is stored under
     * "type". A null argument reads back as "" because getString with a default also replaces
     * stored nulls.
     */
    public static ImageShareFra newInstance(String image, String name, String price, String bonusPool, String ewm, String id, String shareType, String originalPrice, String coupon) {
        ImageShareFra fra = new ImageShareFra();
        Bundle bundle = new Bundle();
        bundle.putString("image", image);
        bundle.putString("name", name);
        bundle.putString("price", price);
        bundle.putString("bonusPool", bonusPool);
        bundle.putString("ewm", ewm);
        bundle.putString("id", id);
        bundle.putString("type", shareType);
        bundle.putString("originalPrice", originalPrice);
        bundle.putString("coupon", coupon);
        fra.setArguments(bundle);
        return fra;
    }

    /**
     * Grid items for the share targets. initView clears and refills this list, and the adapter
     * reads the same list.
     */
    private List<GoodsShareModel> list = new ArrayList<>();
    /**
     * Share type set by newInstance: "0" adds a copy-command item and starts openTklCreate, while
     * "1" and "2" add a copy-link item. initView overwrites this default with "" when the key is
     * absent, which leaves only the two share items.
     */
    private String type = "0";
    private ShareAction mShareAction;
    private GoodsShareAdapter mAdapter;

    /**
     * Ends the host activity once a share completes, fails or is cancelled, so the screen closes
     * after any outcome. onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            getActivity().finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            getActivity().finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            getActivity().finish();
        }
    };


    @Override
    protected void initView(View view) {
        // Without arguments none of the card is filled and the list stays empty, so the grid below
        // shows no items.
        Bundle bundle = getArguments();
        if (bundle != null) {
            image = bundle.getString("image", "");
            name = bundle.getString("name", "");
            price = bundle.getString("price", "");
            bonusPool = bundle.getString("bonusPool", "");
            ewm = bundle.getString("ewm", "");
            id = bundle.getString("id", "");
            type = bundle.getString("type", "");
            originalPrice = bundle.getString("originalPrice", "");
            coupon = bundle.getString("coupon", "");
            // Until openTklCreate succeeds, the copy-command item copies the goods name.
            tkl = name;
            tv3.setText("原价：" + originalPrice);
            //给TextView加上中划线
            tv3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // A coupon of "5" shows as 5 followed by the currency suffix. An empty coupon,
            // including one passed as null, hides the whole coupon row.
            if (!coupon.equals("")) {
                tvCoupon.setText(coupon + "元");
            } else {
                llCoupon.setVisibility(View.GONE);
            }


            GlideUtils.load(goodsImg, image);
            tvName2.setText(name);
            tvMemberprice.setText("¥" + price);
            tvBonusPool.setText(bonusPool);
            // The QR code encodes ewm, which is also what the copy-link item puts on the clipboard
            // and the url sent by openTklCreate.
            ivEwm.setImageBitmap(QRCode.createQRCode(ewm));
            list.clear();
            list.add(new GoodsShareModel(R.drawable.weixin, "微信好友"));
            list.add(new GoodsShareModel(R.drawable.pengyouquan, "微信朋友圈"));
            // Each known type adds exactly one copy item after the two share items, so with three
            // columns the grid fills one row. An unknown type adds nothing.
            switch (type) {
                case "0":
                    list.add(new GoodsShareModel(R.mipmap.ic_fzlj, "复制淘口令"));
                    openTklCreate();
                    break;
                case "1":
                    list.add(new GoodsShareModel(R.mipmap.ic_fzlj, "复制链接"));
                    break;
                case "2":
                    list.add(new GoodsShareModel(R.mipmap.ic_fzlj, "复制链接"));
                    break;
            }
        }
        mRvGoodsDetailsParameter.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new GoodsShareAdapter(list);
        mRvGoodsDetailsParameter.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch is on the item label, so each case string must match the label added to
                // the list exactly. A label with no matching case does nothing on click.
                switch (mAdapter.getData().get(position).getName()) {
                    case "微信好友":
                        umShare(SHARE_MEDIA.WEIXIN);
                        break;
                    case "微信朋友圈":
                        umShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case "复制链接":
                        ClipboardUtils.copyText(getContext(), ewm);
                        toast("复制成功");
                        break;
                    case "复制淘口令":
                        // tkl may still hold the goods name if the request has not returned or
                        // returned no command.
                        ClipboardUtils.copyText(getContext(), tkl);
                        toast("淘口令已复制，请打开淘宝app");
                        break;
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Starts a QQ share for every permission result, without reading requestCode or
        // grantResults.
        umShare(SHARE_MEDIA.QQ);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected int setContentView() {
        return R.layout.fra_share_image;
    }

    @OnClick({R.id.v_top_empty, R.id.iv_goods_details_dialog_close, R.id.tv_goods_details_parameter_complete, R.id.tvSaveImg})
    public void onViewClicked(View view) {
        // The top empty area, the close icon and the complete button all finish the host activity.
        switch (view.getId()) {
            case R.id.v_top_empty:
            case R.id.iv_goods_details_dialog_close:
            case R.id.tv_goods_details_parameter_complete:
                getActivity().finish();
                break;
            case R.id.tvSaveImg:
                // Saves the same cached snapshot that sharing uses. The confirmation view appears
                // centered only when a non-empty path comes back, so a failed save shows nothing.
                String path = ViewToImageView.saveImageToGallery(getContext(), getViewBitmap());
                if (!StringUtils.isEmpty(path)) {
                    View toastView = LayoutInflater.from(getActivity()).inflate(R.layout.view_receivables_sticker_toast, null);
                    ToastUtil.show(mContext, toastView, Gravity.CENTER);
                }
                break;
        }
    }

    /**
     * Captures llSave on the first call and reuses that bitmap for saving and for every share.
     * Anything drawn in llSave after the first capture is not in later images.
     */
    private Bitmap getViewBitmap() {
        if (viewBitmap == null) {
            viewBitmap = ViewToImageView.createViewBitmap(llSave);
        }
        return viewBitmap;
    }

    /* *
     * 友盟分享*/
    public void umShare(SHARE_MEDIA share_media) {
        // Builds a new ShareAction on each call. The full image and its thumbnail both wrap the
        // cached snapshot, and the listener finishes the activity afterwards.
        mShareAction = new ShareAction(getActivity());
        UMImage image = new UMImage(getContext(), getViewBitmap());
        UMImage thumb = new UMImage(getContext(), getViewBitmap());
        image.setThumb(thumb);
        mShareAction.withMedia(image);
        mShareAction.setCallback(umShareListener).setPlatform(share_media).share();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the Umeng SDK can pass the outcome of the platform's
        // activity to umShareListener.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clipboard text for the copy-command item. It is set to name in initView and replaced by
     * openTklCreate on success.
     */
    private String tkl;

    private void openTklCreate() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("text", "复制淘口令后，打开淘宝APP");
            jsonObject.put("url", ewm);
            // Posts a JSON body with a fixed prompt text and ewm as the url. tag(this) groups the
            // request under this fragment.
            PostRequest<TklModel> request = OkGo.<TklModel>post(Api.openTklCreate).tag(this).upJson(jsonObject);
            request.execute(new DialogCallback<TklModel>(getActivity()) {
                @Override
                public void onSuccess(Response<TklModel> response) {
                    // A null command keeps the previous tkl, so copying still yields the goods
                    // name.
                    if (response.body().getTkl() != null) {
                        tkl = response.body().getTkl();
                    }
                }
            });
        } catch (Exception e) {
            // A failure while building the body is printed and leaves tkl unchanged.
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and click handlers to the inflated view. Those fields are
        // null before this point.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and detaches the click listeners. A second unbind throws, and any
        // later use of the bound fields sees null.
        unbinder.unbind();
    }
}
