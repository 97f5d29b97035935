/*
 * Shows one product's detail page. The type and product id come from the launching Intent. The
 * detail and a paged list of related products are loaded from endpoints chosen by the type string,
 * and the detail model fills the price, rebate, title and banner views. The coupon and share
 * buttons need an app login. If config holds no relation id, they first run the AlibcLogin flow
 * and then a web authorization screen, whose code is posted to Api.getRelationId. The isShare flag
 * then decides whether the chain ends in goShare or getGaoYong.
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
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ideal.library.utils.ClipboardUtils;
import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.ViewPagerAdatper;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.cui.QuDaoWebActivity;
import com.dalritor.ykh.fragment.ShopBannerFragment;
import com.dalritor.ykh.homepage.adapter.ProductListAdapter;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.login.activity.LoginActivity;
import com.dalritor.ykh.model.DataListModel;
import com.dalritor.ykh.model.RelationIdModel;
import com.dalritor.ykh.model.SanGoodsDteailsModel;
import com.dalritor.ykh.model.SanIsGet;
import com.dalritor.ykh.utils.CenterAlignImageSpan;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is filled in two places. initView reads the Intent extras, and the detail response
 * stores mSanGoodsDteailsModel, after which refreshUI copies values into fields such as image,
 * tag, couponPrice and productName. goShare later reads those fields and the text views.
 */
public class GoodsDetail2Activity extends BaseTooBarActivity {
    @BindView(R.id.iv_goods_details_back)
    ImageView mIvGoodsDetailsBack;
    @BindView(R.id.rl_goods_details_top)
    RelativeLayout mRlGoodsDetailsTop;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.viewpager)
    ViewPager mContentVp;
    /**
     * Platform string from the Intent. initView, productList, productLikeList and refreshUI all
     * switch on it, so it must be set before any of them runs.
     */
    private String type;
    private String productId;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv_goods_details_cart_price)
    TextView mTvGoodsDetailsCartPrice;
    @BindView(R.id.memberprice)
    TextView mMemberprice;
    @BindView(R.id.name2)
    TextView mName2;
    @BindView(R.id.ll_Specifications)
    LinearLayout mLlSpecifications;
    @BindView(R.id.ll_goods_details_banner_btn)
    LinearLayout ll_goods_details_banner_btn;
    private ViewPagerAdatper mViewPagerAdatper;
    private SanGoodsDteailsModel mSanGoodsDteailsModel;
    @BindView(R.id.recommend)
    RecyclerView mRecommend;
    private ProductListAdapter mAdapter;
    @BindView(R.id.share)
    ImageView mShare;
    private String image;
    private String tag;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.ll_goods_details_price_f)
    LinearLayout mLlGoodsDetailsPriceF;
    @BindView(R.id.ll_goods_details_bottom)
    LinearLayout mLlGoodsDetailsBottom;
    @BindView(R.id.topView)
    View mTopView;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mMNestedScrollView;
    @BindView(R.id.sign)
    TextView mSign;
    @BindView(R.id.sign1)
    TextView mSign1;
    @BindView(R.id.bonusPool)
    TextView mBonusPool;
    @BindView(R.id.pingtai)
    TextView pingtai;
    /**
     * Coupon amount cached by refreshUI so that goShare can send it without reading it back from a
     * view.
     */
    private String couponPrice;
    @BindView(R.id.tvShare)
    TextView tvShare;
    /**
     * Records which button started the authorization flow. getRelationId reads it after the
     * relation id is saved: true resumes with goShare, false resumes with getGaoYong.
     */
    private boolean isShare = false;
    private String productName;

    /**
     * Opens the screen without a category id, so categoryId stays null and the category-based
     * branches of productLikeList send a null categoryId.
     */
    public static void actionStart(Context context, String type, String productId) {
        Intent intent = new Intent(context, GoodsDetail2Activity.class);
        intent.putExtra("type", type);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    /**
     * Variant that also passes categoryId, which the non-tbProductDetail platforms use to page
     * related products by category.
     */
    public static void actionStart(Context context, String type, String productId, String categoryId) {
        Intent intent = new Intent(context, GoodsDetail2Activity.class);
        intent.putExtra("type", type);
        intent.putExtra("productId", productId);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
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

    @Override
    public void initTooBar() {
        // Hides the base toolbar and resets the immersion bar, so the layout's own top bar and
        // back button replace it.
        hitToolBar();
        ImmersionBar.with(this).reset().init();

    }

    /**
     * Package name checked by isAvilible before a coupon link is opened natively.
     */
    String TaoBaoName = "com.taobao.taobao";
    String backUrl = "alisdk://"; //调用完成后回退到客户应用的scheme
    /**
     * Coupon link from the Api.gaoyongzhuanlian response. getGaoYong and goShare set it, and
     * quTaoBao opens it.
     */
    private String coupon_click_url1;
    private String categoryId;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extras are read before productLikeList is called on the next lines, because that
        // method switches on type and sends productId or categoryId.
        type = getIntent().getStringExtra("type");
        productId = getIntent().getStringExtra("productId");
        categoryId = getIntent().getStringExtra("categoryId");
        Logger.d("type" + type);

        productLikeList();

        // Pull-to-refresh is off and only load-more is used. Auto load-more fires when the nested
        // list scrolls to its end, and never fires while the content does not fill the screen.
        smartLayout.setEnableRefresh(false);

        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setEnableLoadMoreWhenContentNotFull(false);


        // Picks the platform label by substring, so a type containing either of the first two
        // names shows the first label. A type matching none leaves the label text as laid out.
        if (!StringUtils.isEmpty(type)) {
            if (type.contains("天猫") || type.contains("淘宝")) {
                pingtai.setText("淘宝");
            } else if (type.contains("京东")) {
                pingtai.setText("京东");
            } else if (type.contains("拼多多")) {
                pingtai.setText("拼多多");
            }
        }
        //下拉刷新
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts paging: with pageNo back at 1, the next response replaces the list
                // instead of appending to it.
                pageNo = 1;
                productLikeList();
            }
        });
        //加载更多
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNo is the next page to request and only grows after a successful response.
                // For example, with totalPage 3, once pages 1 to 3 have loaded pageNo is 4, so
                // this branch just closes the loading footer without a request.
                if (pageNo <= totalPage) {
                    productLikeList();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(GoodsDetail2Activity.this);

        mRecommend.setLayoutManager(layoutManager);
        // The adapter gets the same type string, so the related items are shown for this platform.
        mAdapter = new ProductListAdapter(new ArrayList<>(), type);
        mRecommend.setNestedScrollingEnabled(false);
        mRecommend.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens a fresh instance for the tapped product and finishes this one, so repeated
                // taps do not stack screens. The three-argument form is used, so the new screen
                // gets no categoryId.
                GoodsDetail2Activity.actionStart(GoodsDetail2Activity.this, type, mAdapter.getData().get(position).getProductId());
                finish();
            }
        });
        productList();
    }

    /**
     * Chooses the detail endpoint from type and posts {"productId": productId}. A type not listed
     * returns before any request. On success the body becomes mSanGoodsDteailsModel and refreshUI
     * redraws from it.
     */
    private void productList() {
        try {
            String url = "";
            switch (type) {
                case "淘宝":
                case "天猫":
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
            OkGo.<SanGoodsDteailsModel>post(url).tag(this).upJson(jsonObject).execute(new DialogCallback<SanGoodsDteailsModel>(this) {
                @Override
                public void onSuccess(Response<SanGoodsDteailsModel> response) {
                    mSanGoodsDteailsModel = response.body();
                    refreshUI();
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the related-products request. One branch sends productId to Api.likeList, while the
     * other two send categoryId with sortType "0" to their own category endpoints. Each branch
     * then adds pageNo as a string.
     */
    private void productLikeList() {
        try {
            JSONObject jsonObject = new JSONObject();
            String url = "";
            switch (type) {
                case "淘宝":
                case "天猫":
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
            OkGo.<DataListModel>post(url).tag(this).upJson(jsonObject).execute(new DialogCallback<DataListModel>() {
                @Override
                public void onSuccess(Response<DataListModel> response) {
                    List<DataListModel.DataListBean> dataList = response.body().getDataList();
                    // A null list on the first page returns before totalPage and pageNo are
                    // updated, so the list and footer stay as they were. Later pages are appended
                    // with addData.
                    if (pageNo == 1) {
                        if (response.body().getDataList() == null) {
                            return;
                        }
                        mAdapter.setNewData(dataList);
                    } else {
                        mAdapter.addData(dataList);
                    }

                    // For example, if the server reports totalPage 2 while pageNo is 2, the footer
                    // switches to no-more-data and pageNo becomes 3. If totalPage is 5, it only
                    // closes the loading footer.
                    totalPage = response.body().getTotalPage();
                    if (totalPage <= pageNo) {
                        smartLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartLayout.finishLoadMore();
                    }
                    pageNo++;

                }

                @Override
                public void onError(Response<DataListModel> response) {
                    super.onError(response);
                    // A failed first page clears the list; a failed later page keeps the loaded
                    // rows, and the next load-more asks for the same page again.
                    if (pageNo == 1) {
                        mAdapter.setNewData(new ArrayList<DataListModel.DataListBean>());
                    }
                    smartLayout.finishLoadMore();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_goods_details_back, R.id.name2, R.id.tv_goods_details_banner,R.id.juan, R.id.tv_goods_details_video, R.id.ll_Specifications, R.id.ll_share, R.id.tv_goods_details_cart_price})
    public void onViewClicked(View view) {
        // The bundle is filled only by the specifications branch.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_goods_details_back:
                finish();
                break;
            case R.id.name2:
                ClipboardUtils.copyText(getApplicationContext(), productName);
                toast("复制成功");
                break;
            case R.id.tv_goods_details_banner:
                // The pager page buttons live in ll_goods_details_banner_btn, which refreshUI
                // hides because it builds a single banner page.
                mContentVp.setCurrentItem(1);
                break;
            case R.id.juan:
            case R.id.tv_goods_details_cart_price:
                // Clearing isShare makes a login that finishes later continue into getGaoYong
                // rather than goShare.
                isShare = false;
                if (config.isLogin()) {
                    // An empty relation id means the platform authorization has not been saved
                    // yet. taBaoLogin obtains one, and getRelationId then calls getGaoYong itself.
                    if (StringUtils.isEmpty(config.getRelationId())) {
                        taBaoLogin();
                    } else {
                        getGaoYong(config.getUid(), productId);
                    }
                } else {
                    toast("请先登录");
                    startBaseActivity(LoginActivity.class);
                    return;
                }

                break;
            case R.id.ll_share:
                if (config.isLogin()) {
                    // Set before either path runs, so getRelationId knows to continue with goShare
                    // after authorization.
                    isShare = true;
                    if (StringUtils.isEmpty(config.getRelationId())) {
                        taBaoLogin();
                    } else {
                        goShare();
                    }
                } else {
                    toast("请先登录");
                    startBaseActivity(LoginActivity.class);
                    return;
                }
                break;
            case R.id.tv_goods_details_video:
                mContentVp.setCurrentItem(0);
                break;
            case R.id.ll_Specifications:
                // Passes the whole detail model. It is null if the detail request has not answered
                // yet or failed, and then there is nothing to show.
                if (mSanGoodsDteailsModel == null) {
                    toast("请刷新后重试");
                    break;
                }
                bundle.putSerializable("descPic2", mSanGoodsDteailsModel);
                bundle.putString("frompage", "淘宝");
                startBaseActivity(DetailsActivity.class, bundle);
                break;
        }

    }

    private void refreshUI() {
        // Nothing is drawn until a detail with a non-empty price arrives, so the views keep their
        // layout text on a failed or empty response.
        if (mSanGoodsDteailsModel != null && !StringUtils.isEmpty(mSanGoodsDteailsModel.getPrice())) {
            mMemberprice.setText(mSanGoodsDteailsModel.getPrice());

            // Reward equals rebate times the stored cybl factor, truncated to two decimals. For
            // example, rebate 3.456 and cybl 0.5 give 1.728, which is shown as 1.72. The same
            // value feeds both the coin label and the share label.
            BigDecimal price = new BigDecimal(mSanGoodsDteailsModel.getRebate());
            BigDecimal cybl = new BigDecimal(SPUserUtils.sharedInstance().getCybl());

            mBonusPool.setText("返" + price.multiply(cybl).setScale(2, RoundingMode.FLOOR) + "金币");
            tvShare.setText("分享赚" + "¥" + price.multiply(cybl).setScale(2, RoundingMode.FLOOR));

            mTv3.setText("¥" + mSanGoodsDteailsModel.getOriginalPrice());
            // Strikes through the original price text.
            mTv3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTv4.setText("已售:" + mSanGoodsDteailsModel.getSales());
            mTvGoodsDetailsCartPrice.setText("领券 ¥" + mSanGoodsDteailsModel.getCouponMoney());
            couponPrice = mSanGoodsDteailsModel.getCouponMoney();
            productName = mSanGoodsDteailsModel.getProductName();

            // The leading no-break space is index 0, which the platform icon span replaces over
            // the range 0 to 1. The normal space after it keeps the icon apart from the name. A
            // type matching no case leaves that character as plain text.
            SpannableString spannableString = new SpannableString("\u00a0 " + mSanGoodsDteailsModel.getProductName());
            switch (type) {
                case "淘宝":
                    //给文本加图片
                    Drawable drawable = getResources().getDrawable(R.drawable.taobaobiaoqian);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    spannableString.setSpan(new CenterAlignImageSpan(drawable), 0, 1, ImageSpan.ALIGN_BASELINE);
                    break;
                case "天猫":
                    //给文本加图片
                    Drawable drawable2 = getResources().getDrawable(R.drawable.tianmaobiaoqian);
                    drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                    spannableString.setSpan(new CenterAlignImageSpan(drawable2), 0, 1, ImageSpan.ALIGN_BASELINE);
                    break;
                case "拼多多":
                    //给文本加图片
                    Drawable drawable3 = getResources().getDrawable(R.drawable.pinduoduo);
                    drawable3.setBounds(0, 0, drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight());
                    spannableString.setSpan(new CenterAlignImageSpan(drawable3), 0, 1, ImageSpan.ALIGN_BASELINE);
                    break;
                case "京东":
                    //给文本加图片
                    Drawable drawable4 = getResources().getDrawable(R.drawable.jingdong);
                    drawable4.setBounds(0, 0, drawable4.getIntrinsicWidth(), drawable4.getIntrinsicHeight());
                    spannableString.setSpan(new CenterAlignImageSpan(drawable4), 0, 1, ImageSpan.ALIGN_BASELINE);
                    break;
            }

            mName2.setLineSpacing(12, 1f);
            mName2.setText(spannableString);
            List<Fragment> listFragment = new ArrayList<>();
            // The first banner image becomes the share image. With an empty or null list, image
            // keeps its previous value.
            if (mSanGoodsDteailsModel.getLbImageList() != null && mSanGoodsDteailsModel.getLbImageList().size() > 0) {
                image = mSanGoodsDteailsModel.getLbImageList().get(0);
            }
            tag = mSanGoodsDteailsModel.getTag();
            listFragment.add(ShopBannerFragment.newInstance(mSanGoodsDteailsModel.getLbImageList()));
            // Exactly one fragment was just added, so this check always takes the first branch and
            // hides the page buttons.
            if (listFragment.size() == 1) {
                ll_goods_details_banner_btn.setVisibility(View.GONE);
            } else {
                ll_goods_details_banner_btn.setVisibility(View.VISIBLE);
            }

            // A new adapter replaces the pager's old one on every detail response.
            mViewPagerAdatper = new ViewPagerAdatper(getSupportFragmentManager(), listFragment);
            mContentVp.setAdapter(mViewPagerAdatper);


        }
    }

    /**
     * Posts uid and productId. When isGet is "1" the returned coupon link is stored and opened
     * through quTaoBao. Any other value restarts the authorization flow through taBaoLogin.
     */
    private void getGaoYong(String uid, String productId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", uid);
            jsonObject.put("productId", productId);
            OkGo.<SanIsGet>post(Api.gaoyongzhuanlian).tag(this).upJson(jsonObject).execute(new DialogCallback<SanIsGet>(this) {
                @Override
                public void onSuccess(Response<SanIsGet> response) {
                    SanIsGet sanIsGet = response.body();
                    if (sanIsGet.getIsGet().equals("1")) {
                        coupon_click_url1 = response.body().getCoupon_click_url();
                        quTaoBao();
                    } else {
                        taBaoLogin();
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same endpoint as getGaoYong but does not check isGet. It forwards whatever coupon
     * link comes back, together with values that refreshUI already put into fields and views, so
     * the share data is only complete after the detail has loaded.
     */
    private void goShare() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUid());
            jsonObject.put("productId", productId);
            OkGo.<SanIsGet>post(Api.gaoyongzhuanlian).tag(this).upJson(jsonObject).execute(new DialogCallback<SanIsGet>(this) {
                @Override
                public void onSuccess(Response<SanIsGet> response) {
                    coupon_click_url1 = response.body().getCoupon_click_url();
                    Bundle bundle = new Bundle();
                    bundle.putString("image", image);
                    bundle.putString("name", productName);
                    bundle.putString("price", mMemberprice.getText().toString());
                    bundle.putString("bonusPool", mBonusPool.getText().toString());
                    bundle.putString("ewm", coupon_click_url1);
                    bundle.putString("originalPrice", mTv3.getText().toString());
                    bundle.putString("coupon", couponPrice);
                    bundle.putString("id", productId);
                    bundle.putString("tag", tag);
                    // ShareActivity receives type "0" here, not this screen's platform string.
                    bundle.putString("type", "0");
                    startBaseActivity(ShareActivity.class, bundle);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 淘宝登录
     */
    private void taBaoLogin() {
        // On SDK login success, the authorization page opens with request code 666, and its result
        // returns through onActivityResult. A failure is only logged, so the button action stops
        // there.
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(final int loginResult, String openId, String nickname) {
                Logger.d(TAG, "onSuccess: 淘宝登录成功" + loginResult + "---" + openId + "-----" + nickname);
                Intent intent = new Intent(mContext, QuDaoWebActivity.class);
                intent.putExtra("quDaoUrl", "https://oauth.m.taobao.com/authorize?response_type=code&client_id=YOUR_APP_KEY&view=wap&redirect_uri=http://203.0.113.10:8080/&state=1212");

                startActivityForResult(intent, 666);
                JSONObject jsonObject = new JSONObject();
                JSONObject data = new JSONObject();
                try {
                    jsonObject.put("status", true);
                    jsonObject.put("msg", "登录成功-----");
                    data.put("ssoToken", AlibcLogin.getInstance().getSession().topAccessToken);
                    jsonObject.put("data", data);
                    Logger.d(TAG, "onSuccess: 授权的Token 已获取");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int loginResult, String msg) {
                Logger.d(TAG, "onFailure: 登录失败" + loginResult + "---" + msg);
            }
        });
    }

    /**
     * Loads every installed package and checks whether packageName is among them. It returns false
     * when the package manager gives a null list.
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
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，沒有FALSE
    }

    private void quTaoBao() {
        // Nothing happens when the coupon link is missing or empty, so a response without a link
        // fails quietly.
        if (StringUtils.isEmpty(coupon_click_url1)) {
            return;
        }

        // If the target app is installed, the link opens inside it. Otherwise the user gets a
        // toast and is sent to the market details page for the same package.
        if (isAvilible(mContext, TaoBaoName)) {
            openByUrl(coupon_click_url1);

        } else {
            toast("请先下载淘宝APP");
            Uri uri = Uri.parse("market://details?id=com.taobao.taobao");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }
    }

    /***
     * 在手机淘宝中打开链接
     * @param url 要打开的链接
     */
    private void openByUrl(String url) {
        // The Native open type with a client type asks the SDK to open the link in the installed
        // app, and backUrl is the scheme used to return afterwards.
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl(backUrl);

        // Tracking is driven by the pid set here, while the track-parameter map stays empty.
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");
        Map<String, String> trackParam = new HashMap<>();

        // Both callbacks only write to the SDK log, so the result of the purchase never changes
        // this screen's state.
        AlibcTrade.openByUrl(GoodsDetail2Activity.this, "", url, null,
                new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, trackParam, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        AlibcLogger.i("WebViewActivity", "request success");
                    }


                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("WebViewActivity", "code=" + code + ", msg=" + msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code sent by taBaoLogin and result code 888 must match before data is
        // read for the authorization code.
        if (resultCode == 888 && requestCode == 666) {
            //授权完成获取code
            String code = data.getStringExtra("code");
            getRelationId(code);
        }
    }

    /**
     * 保存淘宝的授权码
     *
     * @param code 授权码
     */
    private void getRelationId(String code) {


        // Posts the user id and authorization code. The returned relationId is saved into config
        // and persisted, so later button taps skip the login flow. The action that started the
        // flow is then resumed according to isShare.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUid());
            jsonObject.put("code", code);
            OkGo.<RelationIdModel>post(Api.getRelationId).tag(this).upJson(jsonObject).execute(new DialogCallback<RelationIdModel>(this) {
                @Override
                public void onSuccess(Response<RelationIdModel> response) {
                    String relationId = response.body().getRelationId();
                    config.setRelationId(relationId);
                    config.savePreferences();
                    if (isShare) {
                        goShare();
                    } else {
                        getGaoYong(config.getUid(), productId);
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
