/*
 * Runs a product detail screen: initView reads the product id from the launching intent, starts
 * the detail, recommendation and comment requests, sets up the web view and lists, and wires the
 * buttons. The detail response fills the price, sales, badge-prefixed title, collect icon and
 * banner, and loads the product's content URL into the WebView. Recommendations page through the
 * refresh layout's load-more, using the pageNo and totalPage counters. Buying, the spec area,
 * sharing and collecting need a logged-in user, and launches share one Bundle field, so keys put
 * by earlier taps stay in it.
 */
package com.dalritor.ykh.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.GoodsDetailEvaluateAdapter;
import com.dalritor.ykh.adapter.ViewPagerAdatper;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.dialog.GoodsDetailsAddCartActivity;
import com.dalritor.ykh.homepage.adapter.LikeProductListAdapter;
import com.dalritor.ykh.homepage.adapter.ZYProductListAdapter;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.login.activity.LoginActivity;
import com.dalritor.ykh.model.BaseModel;
import com.dalritor.ykh.model.LikeProductModel;
import com.dalritor.ykh.model.ProductCommentListModel;
import com.dalritor.ykh.model.ProductDetailModel;
import com.dalritor.ykh.utils.AppUtils;
import com.dalritor.ykh.utils.CenterAlignImageSpan;
import com.dalritor.ykh.utils.GlideImageLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.GalleryWrapper;
import com.yanzhenjie.album.api.widget.Widget;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodsDetailsActivity extends BaseTooBarActivity {

    /**
     * Calls hitToolBar and then resets ImmersionBar before init, so this screen does not keep bar
     * settings from elsewhere.
     */
    @Override
    public void initTooBar() {
        hitToolBar();
        ImmersionBar.with(this).reset().init();
    }

    @BindView(R.id.goods_details)
    RecyclerView mGoodsDetails;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.tv_goods_details_evaluate_all_f)
    TextView mEvaluateall;
    @BindView(R.id.recommend)
    RecyclerView mRecommend;
    @BindView(R.id.rl_goods_details_top)
    RelativeLayout rl_goods_details_top;
    @BindView(R.id.memberprice)
    TextView mMemberprice;
    @BindView(R.id.old_price)
    TextView mOldprice;
    @BindView(R.id.name2)
    TextView name2;
    /**
     * Bottom buy button; its text becomes the price plus "立即支付" once the detail arrives, and its
     * clicks go through the throttled RxView subscription in initView.
     */
    @BindView(R.id.tv_goods_details_cart_price)
    TextView mliji;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;


    @BindView(R.id.collect)
    LinearLayout collect;
    @BindView(R.id.collect_icon)
    ImageView mCollectIcon;

    private ZYProductListAdapter mAdapter;
    /**
     * Backs the recommendation list mRecommend and is filled page by page by zyLikeList.
     */
    private LikeProductListAdapter mGoodsDetailAdapter;
    private GoodsDetailEvaluateAdapter mGoodsDetailEvaluateAdapter;
    private ViewPagerAdatper mViewPagerAdatper;

    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Banner image URLs, set in the same success callback as mModel; the banner preview and the
     * share image read them.
     */
    private List<String> mBanner2data;
    /**
     * "1" means collected; any other value, including the starting empty string, is shown and
     * toggled as not collected.
     */
    String IsCollect = "";//判断是否收藏
    private String productid;

    /**
     * Puts the id under "productId", the key initView reads back from the intent extras.
     */
    public static void actionStart(Context context, String productId) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Without extras productid stays null, and JSONObject.put with a null value leaves
        // "productId" out of every request body.
        Bundle bundle1 = getIntent().getExtras();
        if(bundle1!=null){
            productid = bundle1.getString("productId");
        }
        // Pull-to-refresh is off, so onRefresh is not triggered by a pull; load-more fires
        // automatically at the bottom, but not while content is shorter than the view.
        smartLayout.setEnableRefresh(false);
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Resetting to page 1 makes zyLikeList replace the list with setNewData instead of
                // appending.
                pageNo = 1;
                zyLikeList();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3, three successful loads leave pageNo at 4, so the next
                // load-more only closes the footer.
                if (pageNo <= totalPage) {
                    zyLikeList();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });
        // The three requests run concurrently; productCommentList reads pageNo now, before any
        // recommendation callback has advanced it.
        productDetail();
        initWebView();
        zyLikeList();
        productCommentList();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mMRecyclerView.setLayoutManager(linearLayoutManager);
        mGoodsDetailEvaluateAdapter = new GoodsDetailEvaluateAdapter(new ArrayList<>());
        // Inner scrolling is off so both lists scroll with mNestedScrollView and the refresh
        // layout sees one scroll.
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mGoodsDetailEvaluateAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecommend.setLayoutManager(manager);
        mGoodsDetailAdapter = new LikeProductListAdapter(new ArrayList<>());
        mRecommend.setNestedScrollingEnabled(false);
        mRecommend.setAdapter(mGoodsDetailAdapter);

        // A tap on a child view of a recommendation opens another instance of this screen for that
        // item's id.
        mGoodsDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("productId", mGoodsDetailAdapter.getData().get(position).getId());
            startBaseActivity(GoodsDetailsActivity.class, bundle);
        });

        contentImages = new ArrayList<>();
        setBanner();
        // throttleFirst lets the first tap through and drops further taps for 3 seconds; a
        // logged-out user goes to login, and a missing detail model only shows a toast.
        RxView.clicks(mliji).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit o) throws Exception {
                if (config.isLogin()) {
                    if (mModel == null) {
                        toast("请刷新后重试");
                    } else {
                        // The shared bundle is reused, so any keys an earlier share tap put in are
                        // sent along too.
                        bundle.putString("productid", productid);
                        bundle.putSerializable("skudata", mModel);
                        startBaseActivity(GoodsDetailsAddCartActivity.class, bundle);
                    }
                } else {
                    startBaseActivity(LoginActivity.class);
                }
            }
        });
    }

    /**
     * Configures and starts the banner before any images exist; the detail callback supplies the
     * images and starts it again.
     */
    private void setBanner() {
        mBanner.setBannerStyle(2);
        mBanner.setIndicatorGravity(6);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置轮播动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        // 设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(2000);
        //设置指示器位置
        mBanner.setIndicatorGravity(7);
        // 开始调用的方法，启动轮播图。
        mBanner.start();
        // A banner tap opens an Album gallery preview of all banner images at the tapped position,
        // without selection boxes; the result action does nothing.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Album.gallery(mContext)
                        .checkedList((ArrayList<String>) mBanner2data)
                        .checkable(false) // 是否出现选择框。
                        .widget(Widget.newDarkBuilder(mContext)
                                .title("预览")
                                .build())
                        .onResult(new Action<ArrayList<String>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<String> result) {
                            }
                        })
                        .currentPosition(position)
                        .start();
            }
        });
    }

    /**
     * One Bundle reused by every launch from this activity, so keys accumulate across taps.
     */
    Bundle bundle = new Bundle();
    /**
     * Passed to setUseWideViewPort when the web view is set up.
     */
    boolean isZoomEnable = true;

    /**
     * Going back and opening all comments do not need a login.
     */
    @OnClick({R.id.iv_goods_details_back, R.id.tv_goods_details_evaluate_all_f})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_details_back:
                finish();
                break;
            case R.id.tv_goods_details_evaluate_all_f:
                bundle.putString("productid", productid);
                startBaseActivity(GoodDetailEvaluateActivity.class, bundle);
                break;
        }
    }

    /**
     * All three actions need a login; otherwise the login screen opens instead.
     */
    @OnClick({R.id.collect, R.id.ll_Specifications, R.id.share})
    public void onViewClickeds(View view) {
        if (config.isLogin()) {
            switch (view.getId()) {
                case R.id.collect://收藏 or 取消收藏
                    collectionOrCancel();
                    break;
                // Opens the same cart screen as the buy button, passing the product id and the
                // current detail model.
                case R.id.ll_Specifications:
                    bundle.putString("productid", productid);
                    bundle.putSerializable("skudata", mModel);
                    startBaseActivity(GoodsDetailsAddCartActivity.class, bundle);
                    break;
                case R.id.share:
                    if (mModel == null) {
                        toast("请刷新后重试");
                        break;
                    }
                    // The share screen reads the card's image, name, price, link and id.
                    bundle.putString("image", mBanner2data.isEmpty() ? "" : mBanner2data.get(0));
                    bundle.putString("name", mModel.getName());
                    bundle.putString("price", mModel.getPrice());
                    bundle.putString("ewm", mModel.getContentUrl());
                    bundle.putString("id", productid);
                    startBaseActivity(ShareActivity.class, bundle);
                    break;
            }
        } else {
            startBaseActivity(LoginActivity.class);
        }
    }

    /**
     * Null until the detail request succeeds; the buy button and share check it before use.
     */
    private ProductDetailModel mModel;

    /**
     * 商品详情
     */
    private void productDetail() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("productId", productid);
            // The user's uid is sent along, and the detail response then reports whether this user
            // has collected the product.
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            OkGo.<ProductDetailModel>post(Api.zyProductDetail)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<ProductDetailModel>(this) {
                        @Override
                        public void onSuccess(Response<ProductDetailModel> response) {
                            mModel = response.body();
                            // The collect icon starts from the server's value, which
                            // collectionOrCancel later flips locally.
                            IsCollect = mModel.getIsCollection();//用于判断是否收藏
                            if (IsCollect.equals("1")) {
                                mCollectIcon.setImageResource(R.drawable.shoucang_dianji);
                            } else {
                                mCollectIcon.setImageResource(R.drawable.shoucang_weidianji);
                            }
                            ProductDetailModel model = response.body();
                            mMemberprice.setText(model.getPrice());
                            mOldprice.setText("已售" + model.getSales());
                            name2.setText(AppUtils.createIndentedText(mContext, model.getSubtitle(), 45));// 小标题
                            // The leading non-breaking space is the single character the image
                            // span covers, so the self-operated badge is drawn before name plus
                            // subtitle.
                            SpannableString spannableString = new SpannableString("\u00A0 " + model.getName() + model.getSubtitle());
                            Drawable drawable = getResources().getDrawable(R.drawable.ziying_biaoqian);
                            // Bounds set to the drawable's intrinsic size; the span needs bounds
                            // to take up space in the line.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            spannableString.setSpan(new CenterAlignImageSpan(drawable), 0, 1, ImageSpan.ALIGN_BASELINE);
                            name2.setLineSpacing(12,1); //调整行间间距
                            name2.setText(spannableString);

                            mliji.setText("¥" + mModel.getPrice() + "立即支付");
                            mTvNumber.setText("用户评价（" + mModel.getEvalNum() + "）");

                            // The banner gets its images only here, and start() is called again so
                            // it shows them.
                            mBanner2data = response.body().getLbImageList();
                            mBanner.setImages(mBanner2data);
                            // 开始调用的方法，启动轮播图。
                            mBanner.start();
                            // Loads the product's content page; JavaScript was enabled earlier by
                            // initWebView.
                            loadImg(mModel.getContentUrl());
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 商品详情猜你喜欢列表数据
     */
    private void zyLikeList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("productId", productid);
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            // The current page is sent as a string; pageNo advances only after a successful
            // response.
            jsonObject.put("pageNo", String.valueOf(pageNo));
            OkGo.<LikeProductModel>post(Api.zyLikeList)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<LikeProductModel>(this) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // onFinish runs after success or failure and closes whichever
                            // indicator the layout is showing, refresh or load-more.
                            if (smartLayout.getState() == RefreshState.Refreshing) {
                                smartLayout.finishRefresh();
                            } else {
                                smartLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onSuccess(Response<LikeProductModel> response) {
                            List<LikeProductModel.DataListBean> dataList = response.body().getDataList();

                            // On page 1 a null list returns early, before totalPage and pageNo
                            // change; later pages pass the list to addData.
                            if (pageNo == 1) {
                                if (response.body().getDataList() == null) {
                                    return;
                                }
                                mGoodsDetailAdapter.setNewData(dataList);
                            } else {
                                mGoodsDetailAdapter.addData(dataList);
                            }
                            totalPage = response.body().getTotalPage();
                            // With pageNo 2 and totalPage 2 the footer shows no more data, and
                            // pageNo still becomes 3.
                            if (totalPage <= pageNo) {
                                smartLayout.finishLoadMoreWithNoMoreData();
                            }
                            pageNo++;
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 商品评论的列表
     */
    private void productCommentList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("productId", productid);
            // The page is taken now: recommendation paging advances the shared pageNo counter,
            // and its answer may arrive before this one.
            final int page = pageNo;
            jsonObject.put("pageNo", String.valueOf(page));
            jsonObject.put("type", "0");
            OkGo.<ProductCommentListModel>post(Api.evaluateList)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<ProductCommentListModel>(this) {
                        @Override
                        public void onSuccess(Response<ProductCommentListModel> response) {
                            List<ProductCommentListModel.DataListBean> dataList = response.body().getDataList();

                            // For page 1, the whole returned list is shown. On any later page,
                            // at most the first two comments are shown; for example, 5 returned
                            // shows 2.
                            if (page == 1) {
                                if (response.body().getDataList() == null) {
                                    return;
                                }
                                mGoodsDetailEvaluateAdapter.setNewData(dataList);
                            } else {
                                if (dataList.size() > 2) {
                                    mGoodsDetailEvaluateAdapter.setNewData(dataList.subList(0, 2));
                                } else {
                                    mGoodsDetailEvaluateAdapter.setNewData(dataList);
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏或者取消
     */
    private void collectionOrCancel() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("productId", productid);
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            OkGo.<BaseModel>post(Api.collectionOrCancel)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<BaseModel>(this) {
                        @Override
                        public void onSuccess(Response<BaseModel> response) {
                            // Which way to toggle is decided from the local IsCollect, not the
                            // response body, and only after the request succeeds.
                            if (IsCollect.equals("1")) {
                                //已收藏
                                IsCollect = "0";
                                mCollectIcon.setImageResource(R.drawable.shoucang_weidianji);
                                toast("取消收藏");
                            } else {

                                IsCollect = "1";
                                mCollectIcon.setImageResource(R.drawable.shoucang_dianji);
                                toast("收藏成功");
                            }

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadImg(String contentUrl) {
        webView.loadUrl(contentUrl);
    }

    /**
     * Uses a wide viewport when isZoomEnable is set, and overview mode so the page starts scaled
     * to the screen width.
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(isZoomEnable);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
    }


    private List<String> contentImages;

    /**
     * Injects a script that caps every img at 100% width with automatic height so content images
     * fit the view.
     */
    private void imgReset() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                "var img = objs[i];  " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()");
    }

    /**
     * Gives each img an onclick that passes its src to openImage on the object the page sees as
     * window.imagelistner.
     */
    private void addImageClickListner() {
        // 遍历所有的图片，并添加onclick事件
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistner.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }


    @Override
    public int setContentViewID() {
        return R.layout.activity_goods_details;
    }

    /**
     * Its methods are meant to be called from page JavaScript; openImage uses the outer mContext,
     * not the stored context.
     */
    public class ImageJavascriptInterface {
        private Context context;

        public ImageJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img) {//只要h5网页上有图片被点击,调用 js方法openImage(this.src)  java中就会执行openImage()
            List<String> list = new ArrayList<>();
            list.add(img);
            Album.gallery(mContext)
                    .checkedList((ArrayList<String>) list)
                    .checkable(false) // 是否出现选择框。
                    .widget(Widget.newDarkBuilder(mContext)
                            .title("预览")
                            .build())
                    .onResult(new Action<ArrayList<String>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<String> result) {
                        }
                    })
                    .currentPosition(0)
                    .start();
        }
    }
}
