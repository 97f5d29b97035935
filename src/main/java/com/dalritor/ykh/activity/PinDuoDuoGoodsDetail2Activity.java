/*
 * Shows one product from a shopping platform picked by the "type" extra, together with a paged
 * list of related products and buttons to claim a coupon or share. initView reads the extras,
 * fetches the detail and the first related page, and sets up the list and load-more paging;
 * productList's response fills mSanGoodsDteailsModel, which refreshUI turns into prices, title and
 * banner. Every onResume, and every coupon tap, fetches a share link into mobile_url; the coupon
 * tap opens that link in the platform's app or a web page. goShare fetches the link again and
 * hands it, with the prices on screen, to ShareActivity.
 */
package com.dalritor.ykh.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.ViewPagerAdatper;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.fragment.ShopBannerFragment;
import com.dalritor.ykh.homepage.adapter.PinDuoDuoAdapter;
import com.dalritor.ykh.homepage.model.PinDuoDuoModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.login.activity.LoginActivity;
import com.dalritor.ykh.login.activity.WebActivity;
import com.dalritor.ykh.model.PinDDShareModel;
import com.dalritor.ykh.model.PinDuoDuoGoodsDteailsModel;
import com.dalritor.ykh.utils.AppUtils;
import com.dalritor.ykh.utils.CenterAlignImageSpan;
import com.dalritor.ykh.utils.NavigationUtil;
import com.dalritor.ykh.utils.SPUserUtils;
import com.dalritor.ykh.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼多多 商品详情页
 */

public class PinDuoDuoGoodsDetail2Activity extends BaseTooBarActivity {
    /**
     * Log tag passed to Logger when the coupon deep link is built.
     */
    private static final String TAG = "PinDuoDuoGoodsDetail2Activity";

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.iv_goods_details_back)
    ImageView mIvGoodsDetailsBack;
    @BindView(R.id.ll_goods_details_bottom)
    LinearLayout mLlGoodsDetailsBottom;
    @BindView(R.id.tv_goods_details_cart_price)
    TextView mTvGoodsDetailsCartPrice;
    @BindView(R.id.ll_goods_details_price_f)
    LinearLayout mLlGoodsDetailsPriceF;
    @BindView(R.id.juan)
    LinearLayout juan;
    @BindView(R.id.rl_goods_details_top)
    RelativeLayout mRlGoodsDetailsTop;
    @BindView(R.id.ll_goods_details_banner_btn)
    LinearLayout ll_goods_details_banner_btn;
    @BindView(R.id.viewpager)
    ViewPager mContentVp;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.name2)
    TextView mName2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mMNestedScrollView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.topView)
    View mTopView;
    @BindView(R.id.sign)
    TextView mSign;
    @BindView(R.id.sign1)
    TextView mSign1;
    @BindView(R.id.memberprice)
    TextView mMemberprice;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.recommend)
    RecyclerView mRecommend;
    @BindView(R.id.ll_Specifications)
    LinearLayout mLlSpecifications;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.bonusPool)
    TextView mBonusPool;
    @BindView(R.id.pingtai)
    TextView pingtai;
    private ViewPagerAdatper mViewPagerAdatper;
    private PinDuoDuoAdapter mAdapter;
    /**
     * Detail entries from the last detail response; only index 0 is read, and it stays null until
     * that response arrives.
     */
    private List<PinDuoDuoGoodsDteailsModel.DataListBean> mSanGoodsDteailsModel;
    /**
     * Share link written by both share requests; the coupon tap reads it and declines with a toast
     * while it is still empty.
     */
    private String mobile_url;
    /**
     * Banner image and coupon amount copied out by refreshUI so goShare can pass them on; both are
     * null until the detail has been shown.
     */
    private String image,couponPrice;
    /**
     * Needed by the JD and Pinduoduo related-list requests; the first actionStart overload never
     * sets it, so it is null then.
     */
    private String categoryId;
    private String productId;
    private String type;

    /**
     * Whether the Pinduoduo app was found at the last coupon tap; it is overwritten on each tap.
     */
    private boolean avilible;

    /**
     * Opens the page without a category, which is enough for the detail and for the Taobao related
     * list, both keyed by productId.
     */
    public static void actionStart(Context context, String type, String productId) {
        Intent intent = new Intent(context, PinDuoDuoGoodsDetail2Activity.class);
        intent.putExtra("type", type);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    /**
     * Opens the page with a category as well, which the JD and Pinduoduo related lists send as
     * categoryId.
     */
    public static void actionStart(Context context, String type, String productId, String categoryId) {
        Intent intent = new Intent(context, PinDuoDuoGoodsDetail2Activity.class);
        intent.putExtra("type", type);
        intent.putExtra("productId", productId);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a link fetched after returning from login uses the uid that
        // config holds at that time.
        getPinDDShareUrl();
    }

    @Override
    public void initTooBar() {
        hitToolBar();
        // reset drops any bar settings left over before init applies the defaults.
        ImmersionBar.with(this).reset().init();
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_goods_detail2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks views up in the activity's content view, so it has to run after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // type picks the endpoints in productList, productLikeList and refreshUI, so it must be
        // read before either request is sent.
        type = getIntent().getStringExtra("type");
        productId = getIntent().getStringExtra("productId");
        categoryId = getIntent().getStringExtra("categoryId");
        // The request is asynchronous and its callback runs on the main thread, so mAdapter below
        // exists before the response is used.
        productLikeList();
        // Pull-to-refresh is turned off here, so only load-more drives paging.
        smartLayout.setEnableRefresh(false);
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Matching is by substring, and a Tmall type is labelled 淘宝; a type containing none of the
        // names leaves the label as the layout has it.
        if (!StringUtils.isEmpty(type)) {
            if (type.contains("天猫") || type.contains("淘宝")) {
                pingtai.setText("淘宝");
            } else if (type.contains("京东")) {
                pingtai.setText("京东");
            } else if (type.contains("拼多多")) {
                pingtai.setText("拼多多");
            }
        }
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                productLikeList();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo holds the next page to ask for. With totalPage 3, loads run while pageNo
                // is 2 and 3, and stop once it becomes 4.
                if (pageNo <= totalPage) {
                    productLikeList();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecommend.setLayoutManager(layoutManager);
        // The list starts empty; the first related page fills it in productLikeList.
        mAdapter = new PinDuoDuoAdapter(type, new ArrayList<PinDuoDuoModel.DataListBean>());
        // Nested scrolling is off so the list scrolls with the NestedScrollView around it.
        mRecommend.setNestedScrollingEnabled(false);
        mRecommend.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped product with the same type and category, then finishes this
                // page so the pages do not stack.
                actionStart(PinDuoDuoGoodsDetail2Activity.this, type, mAdapter.getData().get(position).getGoods_id(), categoryId);
                finish();
            }
        });
        productList();
    }

    private void productList() {
        try {
            String url = "";
            // Selects the detail endpoint by exact type; a type not in the cases returns before
            // any request.
            switch (type) {
                case "天猫":
                case "淘宝":
                    url = Api.tbProductDetail;
                    break;
                case "京东":
                    url = Api.jdProductDetail;
                    break;
                case "拼多多":
                    url = Api.pddProductDetail;
                    break;
                case "汽车服务":
                    break;
                default:
                    return;
            }
            JSONObject object = new JSONObject();
            object.put("productId", productId);
            OkGo.<PinDuoDuoGoodsDteailsModel>post(url)
                    .tag(this)
                    .upJson(object)
                    .execute(new DialogCallback<PinDuoDuoGoodsDteailsModel>(this) {
                        @Override
                        public void onSuccess(Response<PinDuoDuoGoodsDteailsModel> response) {
                            // Stores the whole list before refreshUI, which reads index 0 from it
                            // for every field.
                            mSanGoodsDteailsModel = response.body().getDataList();
                            refreshUI();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void productLikeList() {
        try {
            JSONObject object = new JSONObject();
            String url = "";
            // Taobao and Tmall fetch items like this productId; JD and Pinduoduo fetch the
            // category's items with sortType "0".
            switch (type) {
                case "天猫":
                case "淘宝":
                    url = Api.likeList;
                    object.put("productId", productId);
                    break;
                case "京东":
                    url = Api.jdProductByCate;
                    object.put("categoryId", categoryId);
                    object.put("sortType", "0");
                    break;
                case "拼多多":
                    url = Api.pddProductByCate;
                    object.put("categoryId", categoryId);
                    object.put("sortType", "0");
                    break;
                case "汽车服务":
                    break;
                default:
                    return;
            }
            // pageNo is sent as a string. It is 1 on the first call, and each successful load adds
            // one.
            object.put("pageNo", String.valueOf(pageNo));
            OkGo.<PinDuoDuoModel>post(url)
                    .tag(this)
                    .upJson(object)
                    .execute(new DialogCallback<PinDuoDuoModel>() {
                        @Override
                        public void onSuccess(Response<PinDuoDuoModel> response) {
                            List<PinDuoDuoModel.DataListBean> likeModelList = response.body().getDataList();
                            // On the first page a null list ends the callback early, before
                            // totalPage or pageNo change and before the load-more state is
                            // finished.
                            if (pageNo == 1) {
                                if (response.body().getDataList() == null) {
                                    return;
                                }
                                // Page one replaces any rows already shown; later pages are
                                // appended.
                                mAdapter.setNewData(likeModelList);
                            } else {
                                mAdapter.addData(likeModelList);
                            }
                            // totalPage comes from each response. When it does not exceed the page
                            // just loaded, the footer shows there is no more data; otherwise it is
                            // ready for another load.
                            totalPage = response.body().getTotalPage();
                            if (totalPage <= pageNo) {
                                smartLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartLayout.finishLoadMore();
                            }
                            // Moves to the next page only after a successful load.
                            pageNo++;
                        }

                        @Override
                        public void onError(Response<PinDuoDuoModel> response) {
                            super.onError(response);
                            // Ends the load-more spinner; pageNo is unchanged, so the next load
                            // asks for the same page again.
                            smartLayout.finishLoadMore();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.iv_goods_details_back, R.id.share, R.id.tv_goods_details_video, R.id.tv_goods_details_banner
            , R.id.tv_goods_details_cart_price, R.id.juan, R.id.ll_share, R.id.ll_Specifications})
    public void onViewClicked(View view) {
        // The coupon button and the coupon strip share one path: log in first, then open
        // mobile_url.
        switch (view.getId()) {
            case R.id.iv_goods_details_back:
                finish();
                break;
            case R.id.tv_goods_details_cart_price:
            case R.id.juan:
                if (config.isLogin()) {
                    // This request is asynchronous. The code below reads mobile_url from an
                    // earlier response, such as the one fetched in onResume, not from this call;
                    // without one yet, the tap only asks for the link.
                    getPinDDShareUrl();
                    if (StringUtils.isEmpty(mobile_url)) {
                        toast("稍后再试");
                        break;
                    }
                    // Searches the installed packages on each tap, so installing or removing the
                    // app while this page is open is seen on the next tap.
                    avilible = isAvilible(mContext, NavigationUtil.PINDUODUO_PACKAGENAME);
                    if (avilible) {
                        Logger.d(TAG,"onClick:    拼多多"+mobile_url);
                        Uri uri = Uri.parse(mobile_url);
                        // Copies five query parameters from the share link into a pinduoduo scheme
                        // link. A parameter missing from the share link becomes the text "null".
                        String url = "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id="
                                + uri.getQueryParameter("goods_id")+"&pid="+uri.getQueryParameter("pid")+"&authDuoId="+

                                uri.getQueryParameter("authDuoId")+"&cpsSign="+uri.getQueryParameter("cpsSign")
                                +"&duoduo_type="+ uri.getQueryParameter("duoduo_type");
                        Logger.d(TAG,"onClick: 拼接"+url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        // Without the app, the unchanged share link opens in an in-app web view
                        // titled 拼多多.
                        Intent intent = new Intent(mContext, LiWebviewtwoActivity.class);
                        intent.putExtra("webTitle", "拼多多");
                        intent.putExtra("webUrl",mobile_url);
                        startActivity(intent);
                    }
                } else {
                    // Without a login, the coupon tap opens LoginActivity; on return, onResume
                    // fetches the link again.
                    startBaseActivity(LoginActivity.class);
                }

                break;
            case R.id.tv_goods_details_video:
                // Selects page 0 of the banner pager; the next case selects page 1.
                mContentVp.setCurrentItem(0);
                break;
            case R.id.tv_goods_details_banner:
                mContentVp.setCurrentItem(1);
                break;
            case R.id.ll_share:
                if (config.isLogin()) {
                    goShare();
                } else {
                    startBaseActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_Specifications:
                // The detail may not have loaded yet, so the tap only asks for a retry.
                if (mSanGoodsDteailsModel == null || mSanGoodsDteailsModel.isEmpty()) {
                    toast("请刷新后重试");
                    break;
                }
                // Opens the gallery URLs of the first detail entry in WebActivity.
                WebActivity.actionStart(this, "商品详情", mSanGoodsDteailsModel.get(0).getGoods_gallery_urls());
                break;
        }
    }


    /**
     * Posts the same uid and productId as getPinDDShareUrl, and in addition opens the share page
     * once the link arrives.
     */
    private void goShare() {
        try {
            JSONObject object = new JSONObject();
            object.put("uid", config.getUid());
            object.put("productId", productId);
            OkGo.<PinDDShareModel>post(Api.getpdditemtgurl)
                    .tag(this)
                    .upJson(object)
                    .execute(new DialogCallback<PinDDShareModel>(this) {
                        @Override
                        public void onSuccess(Response<PinDDShareModel> response) {
                            List<PinDDShareModel.DataListEntity> shareList = response.body().getDataList();
                            // Stores the new link in mobile_url as well, so a coupon tap after
                            // sharing uses it.
                            mobile_url = shareList.get(0).getWe_app_web_view_url();
                            // Everything except the link, id and type is read from what refreshUI
                            // put on screen, so sharing before the detail loads passes the
                            // layout's text and null image and coupon.
                            Bundle bundle = new Bundle();
                            bundle.putString("image", image);
                            bundle.putString("name", mName2.getText().toString());
                            bundle.putString("price", mMemberprice.getText().toString());
                            bundle.putString("bonusPool",mBonusPool.getText().toString());
                            bundle.putString("originalPrice", mTv3.getText().toString());
                            bundle.putString("coupon", couponPrice);
                            bundle.putString("ewm", mobile_url);
                            bundle.putString("id", productId);
                            bundle.putString("type", "2");
                            // The type value "2" is passed to ShareActivity as given.
                            startBaseActivity(ShareActivity.class, bundle);
                        }

                        @Override
                        public void onError(Response<PinDDShareModel> response) {
                            super.onError(response);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a list of every installed package name and checks it for packageName; if the package
     * list is null, the result is false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Shows the first detail entry; with no entry or an empty group price, nothing on the screen
     * changes.
     */
    private void refreshUI() {
        //拼多多价
        if (mSanGoodsDteailsModel != null && !mSanGoodsDteailsModel.isEmpty() && !StringUtils.isEmpty(mSanGoodsDteailsModel.get(0).getMin_group_price())) {
            // Prices and the coupon are divided by 100 for display. Dividing by a power of ten
            // always ends, so these BigDecimal divisions need no rounding mode.
            BigDecimal decimal = new BigDecimal("100");
            BigDecimal groupPrice = new BigDecimal(mSanGoodsDteailsModel.get(0).getMin_group_price());//拼多多价格
            BigDecimal juan = new BigDecimal(mSanGoodsDteailsModel.get(0).getCoupon_discount());//券
            // The member price is the group price minus the coupon. With a group price of 2990 and
            // a coupon of 1000 it is 1990, shown as 19.9.
            BigDecimal memberPrice = groupPrice.subtract(juan);
            // Bonus = member price × promotion_rate × getCybl() ÷ 100000, cut to two decimals
            // toward negative infinity. With 1990, a rate of 200 and 0.5, that is 199000 ÷ 100000
            // = 1.99.
            BigDecimal bonusPool = memberPrice.multiply(new BigDecimal(mSanGoodsDteailsModel.get(0).getPromotion_rate()))
                    .multiply(new BigDecimal(SPUserUtils.sharedInstance().getCybl()))
                    .divide(new BigDecimal("100000"))
                    .setScale(2, RoundingMode.FLOOR);
            mMemberprice.setText(memberPrice.divide(decimal) + "");
            mBonusPool.setText("返" + bonusPool.toString() + "金币");
            tvShare.setText("分享赚¥"+bonusPool.toString());
            mTv3.setText("¥" + groupPrice.divide(decimal));
            // The group price is struck through, so it reads as the price before the coupon.
            mTv3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTv4.setText("已售:" + mSanGoodsDteailsModel.get(0).getSales_tip());
            mTvGoodsDetailsCartPrice.setText("领券" + " ¥" + juan.divide(decimal));
            // Kept as a field so goShare can send the coupon amount in the bundle.
            couponPrice = juan.divide(decimal).toString();
            mName2.setText(AppUtils.createIndentedText(mContext, mSanGoodsDteailsModel.get(0).getGoods_name(), 45));
            // Index 0 holds a non-breaking space for the platform badge span; the plain space
            // after it separates the badge from the name.
            SpannableString ss = new SpannableString("\u00a0" + " " + mSanGoodsDteailsModel.get(0).getGoods_name());

            // Each platform case covers character 0 with its badge drawn at its own size; any
            // other type leaves the space as text.
            switch (type) {
                case "天猫":
                    Drawable tianmao = getResources().getDrawable(R.drawable.tianmaobiaoqian);
                    tianmao.setBounds(0, 0, tianmao.getIntrinsicWidth(), tianmao.getIntrinsicHeight());
                    CenterAlignImageSpan span = new CenterAlignImageSpan(tianmao);
                    ss.setSpan(span, 0, 1,
                            ImageSpan.ALIGN_BASELINE);
                    break;
                case "淘宝":
                    Drawable taobao = getResources().getDrawable(R.drawable.taobaobiaoqian);
                    taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                    CenterAlignImageSpan span2 = new CenterAlignImageSpan(taobao);
                    ss.setSpan(span2, 0, 1,
                            ImageSpan.ALIGN_BASELINE);
                    break;
                case "京东":
                    Drawable jingdong = getResources().getDrawable(R.drawable.jingdong);
                    jingdong.setBounds(0, 0, jingdong.getIntrinsicWidth(), jingdong.getIntrinsicHeight());
                    CenterAlignImageSpan span3 = new CenterAlignImageSpan(jingdong);
                    ss.setSpan(span3, 0, 1,
                            ImageSpan.ALIGN_BASELINE);
                    break;
                case "拼多多":
                    Drawable pinduoduo = getResources().getDrawable(R.drawable.pinduoduo);
                    pinduoduo.setBounds(0, 0, pinduoduo.getIntrinsicWidth(), pinduoduo.getIntrinsicHeight());
                    CenterAlignImageSpan span4 = new CenterAlignImageSpan(pinduoduo);
                    ss.setSpan(span4, 0, 1,
                            ImageSpan.ALIGN_BASELINE);
                    break;
            }
            // Adds 12 pixels between lines so the badge has room next to wrapped title lines.
            mName2.setLineSpacing(12f, 1.0f);
            mName2.setText(ss);
            // The banner holds only the main goods image, which is also kept in image for sharing.
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            //轮播
            final List<String> banner = new ArrayList<>();
            banner.add(mSanGoodsDteailsModel.get(0).getGoods_image_url());
            if (banner.size() > 0) {
                image = banner.get(0);
            }
            fragmentList.add(ShopBannerFragment.newInstance(banner));
            // fragmentList always holds one fragment here, so the buttons that switch banner pages
            // are hidden.
            if (fragmentList.size() == 1) {
                ll_goods_details_banner_btn.setVisibility(View.GONE);
            } else {
                ll_goods_details_banner_btn.setVisibility(View.VISIBLE);
            }
            // A new adapter is made on each refreshUI call, replacing the earlier banner pages.
            mViewPagerAdatper = new ViewPagerAdatper(getSupportFragmentManager(), fragmentList);
            mContentVp.setAdapter(mViewPagerAdatper);
        }
    }

    /**
     * Posts uid and productId and keeps only the first entry's web view link in mobile_url;
     * nothing is shown on success.
     */
    private void getPinDDShareUrl() {
        try {
            JSONObject object = new JSONObject();
            object.put("uid", config.getUid());
            object.put("productId", productId);
            OkGo.<PinDDShareModel>post(Api.getpdditemtgurl)
                    .tag(this)
                    .upJson(object)
                    .execute(new DialogCallback<PinDDShareModel>(this) {
                        @Override
                        public void onSuccess(Response<PinDDShareModel> response) {
                            List<PinDDShareModel.DataListEntity> shareList = response.body().getDataList();
                            mobile_url = shareList.get(0).getWe_app_web_view_url();
                        }

                        @Override
                        public void onError(Response<PinDDShareModel> response) {
                            super.onError(response);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 启动 拼多多
     */
    private void pinDuoDuoBuy(String promotionUrl) {
        // Passes the link to NavigationUtil.openPinDuoDuo, which does the opening.
        NavigationUtil.openPinDuoDuo(this,promotionUrl);
    }
}
