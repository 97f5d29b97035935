/*
 * Shows one product from a shopping platform chosen by the "type" extra, with a paged list of
 * related products under it. productList posts the productId to that platform's detail endpoint,
 * and refreshUI fills the price, coupon, reward, title badge and image banner from the answer.
 * productLikeList posts page by page to the recommendation endpoint and feeds the adapter, with
 * pageNo and totalPage driving the SmartRefreshLayout footer. The coupon and share buttons need a
 * loaded detail, because they read materialUrl, item_url, image and couponPrice from it. They
 * request a short link from doItemCpsUrl, then open the JD app through Kepler, a web view or
 * ShareActivity.
 */
package com.dalritor.ykh.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ideal.library.utils.StringUtil;
import com.jd.kepler.res.ApkResources;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.ViewPagerAdatper;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.dialog.LoadingDialog;
import com.dalritor.ykh.fragment.ShopBannerFragment;
import com.dalritor.ykh.homepage.adapter.JingDongAdapter;
import com.dalritor.ykh.homepage.model.JDModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.login.activity.LoginActivity;
import com.dalritor.ykh.model.JingDongGoodsDetailsModel;
import com.dalritor.ykh.model.JingDongShareModel;
import com.dalritor.ykh.utils.AppUtils;
import com.dalritor.ykh.utils.CenterAlignImageSpan;
import com.dalritor.ykh.utils.SPUserUtils;
import com.dalritor.ykh.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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

public class JingDongGoodsDetail2Activity extends BaseTooBarActivity {

    private static final String TAG = "PinDuoDuoGoodsDetail2Activity";
    @BindView(R.id.iv_goods_details_back)
    ImageView mIvGoodsDetailsBack;
    @BindView(R.id.rl_goods_details_top)
    RelativeLayout mRlGoodsDetailsTop;
    @BindView(R.id.name2)
    TextView mName2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.memberprice)
    TextView mMemberprice;
    @BindView(R.id.sign)
    TextView mSign;
    @BindView(R.id.bonusPool)
    TextView mBonusPool;
    @BindView(R.id.sign1)
    TextView mSign1;
    @BindView(R.id.recommend)
    RecyclerView mRecommend;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mMNestedScrollView;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.tv_goods_details_cart_price)
    TextView mTvGoodsDetailsCartPrice;
    @BindView(R.id.pingtai)
    TextView pingtai;
    @BindView(R.id.ll_goods_details_bottom)
    LinearLayout mLlGoodsDetailsBottom;
    @BindView(R.id.ll_Specifications)
    LinearLayout mLlSpecifications;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_goods_details_price_f)
    LinearLayout mLlGoodsDetailsPriceF;
    @BindView(R.id.topView)
    View mTopView;
    @BindView(R.id.ll_goods_details_banner_btn)
    LinearLayout ll_goods_details_banner_btn;
    @BindView(R.id.viewpager)
    ViewPager mContentVp;
    /**
     * Platform label from the intent. It picks the endpoints in productList and productLikeList
     * and the title badge in refreshUI, and it is passed on to the adapter and to the next detail
     * page.
     */
    private String type;

    private String productId;

    /**
     * Taken from the first coupon in the detail. It stays "0" when there is no coupon, so the
     * lowest price then always compares as at least this value in refreshUI.
     */
    private String quota = "0";
    /**
     * 优惠券额度
     */
    private String discount = "0";
    /**
     * Link of the first coupon, or "" when the detail has none; it is sent as couponUrl to
     * doItemCpsUrl.
     */
    private String item_url;
    private String mobile_url;
    /**
     * materialUrl comes from the detail response and is null until it arrives. image is the first
     * banner URL and couponPrice the shown coupon amount; both are handed to ShareActivity.
     */
    private String materialUrl, image, couponPrice;
    /**
     * Short link returned by doItemCpsUrl, opened in the JD app or web view, or shared as "ewm".
     */
    private String shortURL;
    /**
     * Optional extra that only the JD and PDD recommendation requests use. It is carried along
     * when a recommended item is opened.
     */
    private String categoryId;

    /**
     * Null until the detail request succeeds; the specifications button checks this before passing
     * it on.
     */
    private JingDongGoodsDetailsModel mSanGoodsDteailsModel;
    private boolean avilible;
    private JingDongAdapter mAdapter;

    @Override
    public void initTooBar() {
        hitToolBar();
        ImmersionBar.with(this).reset().init();
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_goods_detail2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Starts the page without a categoryId. The JD and PDD recommendation requests then carry no
     * categoryId key, because org.json's put removes the key when the value is null.
     */
    public static void actionStart(Context context, String type, String productId) {
        Intent intent = new Intent(context, JingDongGoodsDetail2Activity.class);
        intent.putExtra("type", type);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, String type, String productId, String categoryId) {
        Intent intent = new Intent(context, JingDongGoodsDetail2Activity.class);
        intent.putExtra("type", type);
        intent.putExtra("productId", productId);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    /**
     * Reads the extras, then starts both requests. The recommendation response is handled on the
     * main thread after this method returns, so mAdapter is already set by then even though
     * productLikeList is called before it is created.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        productId = getIntent().getStringExtra("productId");
        categoryId = getIntent().getStringExtra("categoryId");

        productLikeList();
        // Pull-to-refresh is off, so only the load-more footer triggers further pages.
        smartLayout.setEnableRefresh(false);
        smartLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时不开启上拉加载
        // mOpenAppAction posts through this handler, so it must exist before any Kepler call from
        // getDongDongQuanUrl.
        mHandler = new Handler();
        // "天猫" is shown as "淘宝". A type that matches none of the three keeps the layout's own
        // text.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next response replace the list instead of
                // appending to it.
                pageNo = 1;
                productLikeList();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is incremented after every successful page, so it passes totalPage once
                // the last page is in. For example, with totalPage 3, after page 3 pageNo is 4 and
                // the footer just closes.
                if (pageNo <= totalPage) {
                    productLikeList();
                } else {
                    smartLayout.finishLoadMore();

                }
            }
        });

        LinearLayoutManager myLinearLayoutManager = new LinearLayoutManager(this);
        mRecommend.setLayoutManager(myLinearLayoutManager);
        mAdapter = new JingDongAdapter(type, new ArrayList<>());
        // The list scrolls as part of the NestedScrollView, not on its own.
        mRecommend.setNestedScrollingEnabled(false);
        mRecommend.setAdapter(mAdapter);
        // Opens the tapped SKU in a new instance of this page with the same type and category, and
        // closes this one so the back stack does not grow with each tap.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                actionStart(JingDongGoodsDetail2Activity.this, type, mAdapter.getData().get(position).getSkuId(), categoryId);
                finish();
            }
        });
        productList();
    }

    /**
     * Selects the detail endpoint by type; any type not listed sends no request. On success the
     * model and materialUrl are stored before refreshUI reads them.
     */
    private void productList() {
        try {
            String url = "";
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
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("productId", productId);
            PostRequest<JingDongGoodsDetailsModel> modelPostRequest = OkGo.post(url)
                    .tag(this);
            modelPostRequest.upJson(jsonObject)
                    .execute(new DialogCallback<JingDongGoodsDetailsModel>(this) {

                        @Override
                        public void onSuccess(Response<JingDongGoodsDetailsModel> response) {

                            mSanGoodsDteailsModel = response.body();
                            materialUrl = mSanGoodsDteailsModel.getItemCouponInfo().getMaterialUrl();
                            refreshUI();
                        }

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.iv_goods_details_back, R.id.tv_goods_details_cart_price, R.id.juan, R.id.ll_share, R.id.tv_goods_details_banner, R.id.tv_goods_details_video, R.id.ll_Specifications, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_details_back:
                finish();
                break;
            // No break, so this button runs the same coupon flow as R.id.juan below.
            case R.id.tv_goods_details_cart_price:

            case R.id.juan:
                if (config.isLogin()) {
                    // materialUrl is null until the detail request has answered, and after it failed.
                    if (materialUrl == null) {
                        toast("请刷新后重试");
                    } else if (materialUrl.startsWith("http:") || materialUrl.startsWith("https:")) {
                        getDongDongQuanUrl(config.getUid(), item_url, materialUrl);

                    } else {
                        getDongDongQuanUrl(config.getUid(), item_url, "https://" + materialUrl);
                    }
                } else {
                    startBaseActivity(LoginActivity.class);
                }
                break;

            case R.id.ll_share:

                // Same login and scheme handling as the coupon button, but the short link is
                // shared instead of opened.
                if (config.isLogin()) {
                    // materialUrl is null until the detail request has answered, and after it failed.
                    if (materialUrl == null) {
                        toast("请刷新后重试");
                    } else if (materialUrl.startsWith("http:") || materialUrl.startsWith("https:")) {
                        goShare(config.getUid(), item_url, materialUrl);

                    } else {
                        goShare(config.getUid(), item_url, "https://" + materialUrl);
                    }
                } else {
                    startBaseActivity(LoginActivity.class);
                }
                break;
            // The video and banner buttons select pages 0 and 1 of the ViewPager that refreshUI
            // fills.
            case R.id.tv_goods_details_video:
                mContentVp.setCurrentItem(0);

                break;


            case R.id.tv_goods_details_banner:
                mContentVp.setCurrentItem(1);
                break;
            // Passes the whole detail model, which must be Serializable, for DetailsActivity to
            // show.
            case R.id.ll_Specifications:
                Bundle bundle = new Bundle();
                if (mSanGoodsDteailsModel == null) {
                    toast("请刷新后重试");
                    break;
                }
                bundle.putSerializable("descPic", mSanGoodsDteailsModel);
                bundle.putString("frompage", "京东");

                startBaseActivity(DetailsActivity.class, bundle);
                break;
        }
    }

    /**
     * Posts uid, material URL, coupon link (item_url, possibly "") and type "1". On success it
     * reads the name, prices and reward straight from the views, so it gives the right text only
     * after refreshUI has filled them.
     */
    private void goShare(String uid, String couponUrl, String materialUrl) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", uid);
            jsonObject.put("materialId", materialUrl);
            jsonObject.put("couponUrl", couponUrl);
            jsonObject.put("type", "1");

            PostRequest<JingDongShareModel> mJingDongShareModelPostRequest = OkGo.post(Api.doItemCpsUrl)
                    .tag(this);
            mJingDongShareModelPostRequest.upJson(jsonObject)
                    .execute(new DialogCallback<JingDongShareModel>(this) {

                        @Override
                        public void onSuccess(Response<JingDongShareModel> response) {
                            shortURL = response.body().getData().getShortURL();
                            Bundle bundle = new Bundle();
                            bundle.putString("image", image);
                            bundle.putString("name", mName2.getText().toString());
                            bundle.putString("price", mMemberprice.getText().toString());
                            bundle.putString("bonusPool", mBonusPool.getText().toString());
                            bundle.putString("originalPrice", mTv3.getText().toString());
                            bundle.putString("coupon", couponPrice);
                            bundle.putString("ewm", shortURL);
                            bundle.putString("id", productId);
                            bundle.putString("type", "1");

                            startBaseActivity(ShareActivity.class, bundle);
                        }

                        @Override
                        public void onError(Response<JingDongShareModel> response) {
                            super.onError(response);
                        }

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Taobao and Tmall ask for items like productId; JD and PDD ask by categoryId with sortType
     * "0". The page number is sent as a string, and any other type sends nothing.
     */
    private void productLikeList() {
        try {

            JSONObject jsonObject = new JSONObject();
            String url = "";
            switch (type) {
                case "天猫":
                case "淘宝":
                    url = Api.likeList;
                    jsonObject.put("productId", productId);
                    break;
                case "京东":
                    url = Api.jdProductByCate;
                    jsonObject.put("categoryId", categoryId);
                    jsonObject.put("sortType", "0");
                    break;
                case "拼多多":
                    url = Api.pddProductByCate;
                    jsonObject.put("categoryId", categoryId);
                    jsonObject.put("sortType", "0");

                    break;
                case "汽车服务":
                    break;
                default:
                    return;
            }
            jsonObject.put("pageNo", String.valueOf(pageNo));

            PostRequest<JDModel> mLikeListModelPostRequest = OkGo.post(url)
                    .tag(this);
            mLikeListModelPostRequest.upJson(jsonObject)
                    .execute(new DialogCallback<JDModel>() {

                        @Override
                        public void onSuccess(Response<JDModel> response) {
                            List<JDModel.DataListBean> dataList = response.body().getDataList();
                            // Page 1 replaces the adapter data and later pages append. totalPage
                            // is refreshed from each response: with totalPage 2 and pageNo 2 the
                            // footer shows "no more data" and pageNo becomes 3.
                            if (pageNo == 1) {
                                if (response.body().getDataList() == null) {
                                    return;
                                }
                                //第一次加载
                                mAdapter.setNewData(dataList);
                            } else {
                                mAdapter.addData(dataList);
                            }
                            totalPage = response.body().getTotalPage();
                            if (totalPage <= pageNo) {
                                smartLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartLayout.finishLoadMore();
                            }
                            pageNo++;

                        }

                        // Closes the footer so another load can be tried; pageNo was not
                        // incremented, so the retry fetches the same page.
                        @Override
                        public void onError(Response<JDModel> response) {
                            super.onError(response);
                            smartLayout.finishLoadMore();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilt with fresh fragments each time refreshUI runs.
     */
    private ViewPagerAdatper mViewPagerAdatper;


    /**
     * Collects the package name of every installed package the PackageManager returns, then
     * answers whether the given name is among them.
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<>();
        //将包名逐一取出，放入packageNames中
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                String pn = installedPackages.get(i).packageName;
                packageNames.add(pn);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Only the first coupon in the list is used. When there is none, item_url becomes "" while
     * discount and quota keep their earlier values, initially "0". Every price, share and ratio
     * string must be a plain decimal, since new BigDecimal throws NumberFormatException otherwise.
     */
    private void refreshUI() {
        if (mSanGoodsDteailsModel.getItemCouponInfo().getCouponInfo() != null && mSanGoodsDteailsModel.getItemCouponInfo().getCouponInfo().getCouponList() != null
                && mSanGoodsDteailsModel.getItemCouponInfo().getCouponInfo().getCouponList().size() > 0) {
            discount = mSanGoodsDteailsModel.getItemCouponInfo().getCouponInfo().getCouponList().get(0).getDiscount();
            item_url = mSanGoodsDteailsModel.getItemCouponInfo().getCouponInfo().getCouponList().get(0).getLink();
            quota = mSanGoodsDteailsModel.getItemCouponInfo().getCouponInfo().getCouponList().get(0).getQuota();
        } else {
            item_url = "";
        }

        BigDecimal bigQuota = new BigDecimal(quota);
        BigDecimal bigGoods = new BigDecimal(mSanGoodsDteailsModel.getItemCouponInfo().getPriceInfo().getLowestPrice());
        BigDecimal bonusPool;//返佣奖池

        int compareTo = bigGoods.compareTo(bigQuota);
        // A coupon price, when present, is shown as the member price together with the coupon
        // amount. Otherwise the lowest price is shown and the coupon is 0.
        if (!StringUtil.isEmpty(mSanGoodsDteailsModel.getItemCouponInfo().getPriceInfo().getLowestCouponPrice())) {
            mMemberprice.setText("" + mSanGoodsDteailsModel.getItemCouponInfo().getPriceInfo().getLowestCouponPrice());
            couponPrice = discount;
            mTvGoodsDetailsCartPrice.setText("领券 ¥" + discount);

        } else {
            mMemberprice.setText("" + bigGoods);
            couponPrice = "0";
            mTvGoodsDetailsCartPrice.setText("领券 ¥ 0");
        }
        // Ratio read from the user preferences that turns the money reward into coins.
        BigDecimal cybl = new BigDecimal(SPUserUtils.sharedInstance().getCybl());//转换比例

        // When the price is at least quota, the coupon is subtracted before the share is applied.
        // Price 100, discount 20, share 10 and ratio 1 give (100-20)*10/100*1 = 8, shown as
        // "返8.00金币" and "分享赚¥8.00". Dividing by 100 always ends, so divide without a rounding mode
        // cannot throw.
        if (compareTo != -1) {
            BigDecimal big100 = new BigDecimal("100");
            String lowest_price = mSanGoodsDteailsModel.getItemCouponInfo().getPriceInfo().getLowestPrice();
            bonusPool = new BigDecimal(lowest_price)
                    .subtract(new BigDecimal(discount)).multiply(new BigDecimal(mSanGoodsDteailsModel.getItemCouponInfo().getCommissionInfo().getCommissionShare())).divide(big100)
                    .multiply(cybl);
            mBonusPool.setText("返" + bonusPool.setScale(2, RoundingMode.FLOOR).toString() + "金币");
            tvShare.setText("分享赚¥" + bonusPool.setScale(2, RoundingMode.FLOOR).toString());
        } else {
            // When the price is below quota, no coupon is subtracted. Price 50, share 10 and ratio
            // 2 give 50*10/100*2 = 10.00. FLOOR truncates, so 3.459 shows as 3.45.
            BigDecimal big100 = new BigDecimal("100");
            bonusPool = bigGoods.multiply(new BigDecimal(mSanGoodsDteailsModel.getItemCouponInfo().getCommissionInfo().getCommissionShare())).divide(big100);

            mBonusPool.setText("返" + bonusPool.multiply(new BigDecimal(SPUserUtils.sharedInstance().getCybl())).setScale(2, RoundingMode.FLOOR).toString() + "金币");
            tvShare.setText("分享赚¥" + bonusPool.multiply(new BigDecimal(SPUserUtils.sharedInstance().getCybl())).setScale(2, RoundingMode.FLOOR).toString());
        }

        mTv3.setText("¥" + bigGoods);
        // Draws the original price struck through.
        mTv3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        mTv4.setText("已售:" + mSanGoodsDteailsModel.getItemCouponInfo().getInOrderCount30Days());
        mName2.setText(AppUtils.createIndentedText(mContext, mSanGoodsDteailsModel.getItemCouponInfo().getSkuName(), 45));
        // The leading no-break space is a placeholder that the platform badge image covers through
        // a span over index 0 to 1; the plain space after it keeps a gap before the name. A type
        // with no case here gets no badge and shows a blank there.
        SpannableString ss = new SpannableString("\u00a0 " + mSanGoodsDteailsModel.getItemCouponInfo().getSkuName()); // 第一个字符作为平台图标的占位
        switch (type) {
            case "天猫":
                Drawable taobao = getResources().getDrawable(R.drawable.tianmaobiaoqian);
                taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                ss.setSpan(new CenterAlignImageSpan(taobao), 0, 1, ImageSpan.ALIGN_BASELINE); // 用新指定的ImageSpan替换第一个字符的Span
                break;
            case "淘宝":
                Drawable tao = getResources().getDrawable(R.drawable.taobaobiaoqian);
                tao.setBounds(0, 0, tao.getIntrinsicWidth(), tao.getIntrinsicHeight());
                ss.setSpan(new CenterAlignImageSpan(tao), 0, 1, ImageSpan.ALIGN_BASELINE); // 用新指定的ImageSpan替换第一个字符的Span

                break;
            case "京东":
                Drawable jingdong = getResources().getDrawable(R.drawable.jingdong);
                jingdong.setBounds(0, 0, jingdong.getIntrinsicWidth(), jingdong.getIntrinsicHeight());
                ss.setSpan(new CenterAlignImageSpan(jingdong), 0, 1, ImageSpan.ALIGN_BASELINE); // 用新指定的ImageSpan替换第一个字符的Span
                break;
            case "拼多多":
                Drawable ping = getResources().getDrawable(R.drawable.pinduoduo);
                ping.setBounds(0, 0, ping.getIntrinsicWidth(), ping.getIntrinsicHeight());
                ss.setSpan(new CenterAlignImageSpan(ping), 0, 1, ImageSpan.ALIGN_BASELINE); // 用新指定的ImageSpan替换第一个字符的Span

                break;
        }

        // Adds 12 px between lines so the badge does not crowd the wrapped lines.
        mName2.setLineSpacing(12, 1.0f);
        mName2.setText(ss);
        // All image URLs go into a single ShopBannerFragment, so the list holds one fragment and
        // the banner/video switch row is hidden.
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> mImgList = new ArrayList<>();
        List<JingDongGoodsDetailsModel.ItemCouponInfoBean.ImageInfoBean.ImageListBean> imageListBeans = mSanGoodsDteailsModel.getItemCouponInfo().getImageInfo().getImageList();
        for (int i = 0; i < imageListBeans.size(); i++) {
            mImgList.add(imageListBeans.get(i).getUrl());
        }
        // The first image becomes the share image; with no images, image keeps its previous value.
        if (mImgList.size() > 0) {
            image = mImgList.get(0);
        }
        fragments.add(ShopBannerFragment.newInstance(mImgList));
        if (fragments.size() == 1) {
            ll_goods_details_banner_btn.setVisibility(View.GONE);
        } else {
            ll_goods_details_banner_btn.setVisibility(View.VISIBLE);
        }
        mViewPagerAdatper = new ViewPagerAdatper(getSupportFragmentManager(), fragments);
        mContentVp.setAdapter(mViewPagerAdatper);
    }

    /**
     * Sends the same request as goShare. If the JD app is installed, the short link opens through
     * Kepler and the task is kept in mKelperTask so cancelling the loading dialog can stop it.
     * Otherwise it opens in the in-app web view.
     */
    private void getDongDongQuanUrl(String uid, String couponUrl, String materialUrl) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", uid);
            jsonObject.put("materialId", materialUrl);
            jsonObject.put("couponUrl", couponUrl);
            jsonObject.put("type", "1");

            PostRequest<JingDongShareModel> mJingDongShareModelPostRequest = OkGo.post(Api.doItemCpsUrl)
                    .tag(this);
            mJingDongShareModelPostRequest.upJson(jsonObject)
                    .execute(new DialogCallback<JingDongShareModel>(this) {

                        @Override
                        public void onSuccess(Response<JingDongShareModel> response) {
                            shortURL = response.body().getData().getShortURL();
                            if (isAvilible(mContext, "com.jingdong.app.mall")) {

                                mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, shortURL,
                                        mKeplerAttachParameter, mOpenAppAction);
                            } else {
                                Intent intent = new Intent(JingDongGoodsDetail2Activity.this, LiWebviewtwoActivity.class);
                                intent.putExtra("webTitle", "京东");
                                intent.putExtra("webUrl", shortURL);
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onError(Response<JingDongShareModel> response) {
                            super.onError(response);

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Default Kepler parameters, passed unchanged with every launch.
     */
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    Handler mHandler;
    /**
     * Kepler launch status handler. Its work is posted to mHandler, created on the main thread in
     * initView, because it shows dialogs and toasts. Status 1 means the JD app launch has started
     * and shows the loading dialog; every other status ends the task and hides it. Statuses 3, 4,
     * 2 and -1100 also show a toast, with the URL where it helps.
     */
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status, final String url) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 1：开始呼起京东app
                    if (status == 1) {
                        dialogShow();
                    } else {
                        mKelperTask = null;
                        dialogDiss();
                    }

                    if (status == 3) {
                        Toast.makeText(mContext, "您未安装京东app，你可以手动打开以下链接地址：" + url + " ,code=" + status, Toast.LENGTH_SHORT).show();
                    } else if (status == 4) {
                        Toast.makeText(mContext, "url不在白名单，你可以手动打开以下链接地址：" + url + " ,code=" + status, Toast.LENGTH_SHORT).show();
                    } else if (status == 2) {
                        Toast.makeText(mContext, "呼起协议异常 ,code=" + status, Toast.LENGTH_SHORT).show();
                    } else if (status == -1100) {
                        Toast.makeText(mContext, ApkResources.getSingleton().getString("kepler_check_net") + " ,code=" + status + " ,url=" + url, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };

    /**
     * Set only while a Kepler launch is running; cleared on every status other than 1.
     */
    KelperTask mKelperTask;
    LoadingDialog dialog;

    /**
     * Creates one dialog the first time and reuses it. Cancelling the dialog marks any running
     * Kepler task as cancelled.
     */
    private void dialogShow() {
        if (dialog == null) {
            dialog = new LoadingDialog(this);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mKelperTask != null) {
                        mKelperTask.setCancel(true);
                    }
                }
            });
        }
        dialog.show();
    }

    private void dialogDiss() {
        // The dialog exists only after the first status 1, so a status that arrives earlier must
        // skip the dismiss.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
