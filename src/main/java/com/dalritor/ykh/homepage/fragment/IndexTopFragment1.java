/*
 * Builds a home-page tab from a category grid, a two-column grid of four promotion icons, an
 * auto-playing image banner and a three-page tabbed product pager. initView first sets up these
 * views with empty data. indexInfo then posts the user's uid, and its success callback fills the
 * category grid, the icon grid and the banner from the single IndexInfoModel response.
 * Pull-to-refresh repeats that request, and onFinish closes whichever refresh or load-more state
 * the layout is in. Taps open other activities, passing extras through the shared bundle field,
 * and banner taps branch on each banner item's type.
 */
package com.dalritor.ykh.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.BrandSaleActivity;
import com.dalritor.ykh.activity.GoodsDetailsActivity;
import com.dalritor.ykh.adapter.LimitedPagerAdapter;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.homepage.activity.OnSaleActivity;
import com.dalritor.ykh.homepage.activity.TianMaoActivity;
import com.dalritor.ykh.homepage.adapter.IndexTopAdapter;
import com.dalritor.ykh.homepage.adapter.IndexTopAdapter2;
import com.dalritor.ykh.homepage.model.IndexInfoModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.login.activity.WebActivity;
import com.dalritor.ykh.model.PagerInfo;
import com.dalritor.ykh.utils.GlideImageLoader;
import com.dalritor.ykh.widget.GridItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IndexTopFragment1 extends LazyFragment {


    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView1;
    /**
     * Adapter for the category grid; each item supplies the type and name that a tap forwards to
     * TianMaoActivity.
     */
    private IndexTopAdapter mIndexTopAdapter;

    @BindView(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;

    /**
     * Adapter for the icon grid; its four URLs are added in a fixed order that the position switch
     * in itemClick relies on.
     */
    private IndexTopAdapter2 mIndexTopAdapter2;

    /**
     * Image URLs for the banner, kept index-parallel to bannerList; both lists are replaced
     * together on every successful response, so a banner position indexes both.
     */
    private List<String> mBannerList;
    private List<IndexInfoModel.BannerListBean> bannerList;


    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * One Bundle shared by every click handler; each handler assigns a new Bundle before filling
     * it, so extras from an earlier tap do not carry over.
     */
    private Bundle bundle;

    public static IndexTopFragment1 newInstance(String title) {
        IndexTopFragment1 fragment = new IndexTopFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("type", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_index_top;
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void initView(View view) {
        // The request is started before initTools and setBanner create the adapters and configure
        // the banner. Its success callback uses those objects, so it depends on the response being
        // delivered after initView has returned.
        indexInfo();

        initTools();

        setBanner();

        // Load-more is switched off here, so only pull-to-refresh triggers a reload. The else
        // branch in onFinish is reached after the first request from initView, when no refresh is
        // running.
        smartLayout.setEnableAutoLoadMore(false);
        smartLayout.setEnableLoadMore(false);

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                indexInfo();

            }
        });

    }

    private void setBanner() {

        // Starting with an empty list keeps bannerList non-null before the first response arrives.
        bannerList = new ArrayList<>();
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置指示器位置
        mBanner.setIndicatorGravity(6);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());

        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(2000);

        mBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }


    private void initTools() {

        // Five columns, so categories fill rows of five.
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        mRecyclerView1.setLayoutManager(layoutManager);
        // Both adapters start with empty lists and receive real data only through setNewData in
        // the indexInfo callback.
        mIndexTopAdapter = new IndexTopAdapter(new ArrayList<IndexInfoModel.CategoryListBean>());
        mRecyclerView1.setNestedScrollingEnabled(false);
        mRecyclerView1.setAdapter(mIndexTopAdapter);

        mIndexTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped category's type and name are read from the adapter's current data at
                // the clicked position.
                bundle = new Bundle();
                bundle.putString("type", mIndexTopAdapter.getData().get(position).getType());
                bundle.putString("name", mIndexTopAdapter.getData().get(position).getName());
                startBaseActivity(TianMaoActivity.class, bundle);
            }
        });


        // Draws 1dp lines in the app_bg colour between cells of the icon grid, and omits the line
        // after the last row.
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.dp_1)
                .setVerticalSpan(R.dimen.dp_1)
                .setColorResource(R.color.app_bg)
                .setShowLastLine(false)
                .build();

        mRecyclerView2.addItemDecoration(gridItemDecoration);

        // Two columns, so the four icons from the response lay out as a two-by-two grid.
        final GridLayoutManager layoutManager2 = new GridLayoutManager(mContext, 2);
        mRecyclerView2.setLayoutManager(layoutManager2);


        mIndexTopAdapter2 = new IndexTopAdapter2(new ArrayList<String>());
        mRecyclerView2.setNestedScrollingEnabled(false);
        mRecyclerView2.setAdapter(mIndexTopAdapter2);


        mIndexTopAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(position);
            }
        });


        // Three product pages, each an IndexGoodsFragment created with index strings "0" to "2",
        // plus a title and a subtitle for its tab.
        final List<PagerInfo> pager = new ArrayList<>();
        pager.add(new PagerInfo(IndexGoodsFragment.newInstance("0"), "热销榜", "24小时热销"));
        pager.add(new PagerInfo(IndexGoodsFragment.newInstance("1"), "高佣区", "高佣金比例"));
        pager.add(new PagerInfo(IndexGoodsFragment.newInstance("2"), "大额券", "优惠券领不停"));

        final LimitedPagerAdapter adapter = new LimitedPagerAdapter(getActivity(), getChildFragmentManager(), pager);
        for (int i = 0; i < pager.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pager.get(i).getTitle()));
        }

        viewPager.setAdapter(adapter);
        // With three pages, a limit of two keeps both other pages alive from any selected page, so
        // no page fragment is recreated while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        // 设置自定义样式
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Custom tab views are set after setupWithViewPager, so they attach to the tabs that
            // exist once the pager is linked.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }

        // 监听tab切换，改变文字颜色
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab shows both lines in the highlight colours, and onTabUnselected
                // below returns them to grey. Only tabs that have a custom view are recoloured.
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tvTab1 = view.findViewById(R.id.tvTab1);
                    TextView tvTab2 = view.findViewById(R.id.tvTab2);
                    tvTab1.setTextColor(mContext.getResources().getColor(R.color.color_FF2D19));
                    tvTab2.setTextColor(mContext.getResources().getColor(R.color.color_FF6130));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tvTab1 = view.findViewById(R.id.tvTab1);
                    TextView tvTab2 = view.findViewById(R.id.tvTab2);
                    tvTab1.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    tvTab2.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    //0品牌特卖  1特价热卖 2极品爆单 3九块九包邮
    private void itemClick(int position) {

        // Positions match the order the icon URLs are added in onSuccess. Position 0 opens
        // BrandSaleActivity without extras, positions 1 to 3 open OnSaleActivity with a different
        // title, and any other position does nothing.
        switch (position) {
            case 0:
                //品牌特卖
                startBaseActivity(BrandSaleActivity.class);
                break;
            case 1:
                //特价热卖
                bundle = new Bundle();
                bundle.putString("title", "特价热卖");
                startBaseActivity(OnSaleActivity.class, bundle);
                break;
            case 2:
                //极品爆单
                bundle = new Bundle();
                bundle.putString("title", "极品爆单");
                startBaseActivity(OnSaleActivity.class, bundle);
                break;
            case 3:
                //9.9包邮
                bundle = new Bundle();
                bundle.putString("title", "9.9包邮");
                startBaseActivity(OnSaleActivity.class, bundle);
                break;
        }
    }


    private void indexInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            // Sends the user's uid as a JSON body and tags the request with the hosting activity.
            // JSONObject.put declares JSONException, which the catch below only prints.
            OkGo.<IndexInfoModel>post(Api.indexInfo).tag(getActivity()).upJson(jsonObject).execute(new DialogCallback<IndexInfoModel>(getActivity()) {

                @Override
                public void onSuccess(Response<IndexInfoModel> response) {

                    // The category list from the response replaces the grid's data outright.
                    List<IndexInfoModel.CategoryListBean> categoryList = response.body().getCategoryList();
                    mIndexTopAdapter.setNewData(categoryList);

                    // The four icon URLs are collected in the same order that itemClick maps
                    // positions to activities.
                    List<String> tools = new ArrayList<>();
                    tools.add(response.body().getTmIcon());
                    tools.add(response.body().getRmIcon());
                    tools.add(response.body().getYgIcon());
                    tools.add(response.body().getByIcon());

                    mIndexTopAdapter2.setNewData(tools);


                    // The field is reassigned rather than filled, so the banner click listener
                    // always reads the items from the latest response.
                    bannerList = response.body().getBannerList();

                    mBannerList = new ArrayList<>();

                    for (IndexInfoModel.BannerListBean bean : bannerList) {
                        mBannerList.add(bean.getImage());
                    }

                    // An empty list hides the banner, a later non-empty one shows it again.
                    // setImages and start still run with the empty list.
                    if (mBannerList.size() == 0) {
                        mBanner.setVisibility(View.GONE);
                    } else {
                        mBanner.setVisibility(View.VISIBLE);
                    }

                    //设置图片集合
                    mBanner.setImages(mBannerList);
                    //banner设置方法全部调用完毕时最后调用
                    mBanner.start();


                    //设置banner点击事件
                    mBanner.setOnBannerListener(new OnBannerListener() {
                        // The switch reads bannerList and mBannerList when the tap happens, not
                        // when the listener is set, so a tap after a refresh resolves against the
                        // newest items at the same position.
                        @Override
                        public void OnBannerClick(int position) {

                            //跳转类别：0跳商品详情，1跳外部链接，其他预览图片
                            switch (bannerList.get(position).getType()) {
                                // 跳转商品详情
                                case "0":
                                    GoodsDetailsActivity.actionStart(getActivity(), bannerList.get(position).getProductId());
                                    break;
                                // 跳转URL
                                case "1":
                                    Intent intent = new Intent(getActivity(), WebActivity.class);
                                    intent.putExtra("title", "详情");
                                    intent.putExtra("url", bannerList.get(position).getContentUrl());
                                    startActivity(intent);
                                    break;
                                default:
                                    // The cast holds because mBannerList is always created as an
                                    // ArrayList in this callback. The preview shows every banner
                                    // image, opens at the tapped one and cannot check items, and
                                    // its result callback does nothing.
                                    Album.gallery(mContext)
                                            .checkedList((ArrayList<String>) mBannerList)
                                            .checkable(false)
                                            .widget(Widget.newDarkBuilder(mContext).title("预览").build())
                                            .onResult(new Action<ArrayList<String>>() {
                                                @Override
                                                public void onAction(@NonNull ArrayList<String> result) {

                                                }
                                            })
                                            .currentPosition(position)
                                            .start();

                                    break;
                            }
                        }
                    });


                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Ends the refresh animation when a pull-to-refresh started this request;
                    // otherwise it ends the load-more state.
                    if (smartLayout.getState() == RefreshState.Refreshing) {
                        smartLayout.finishRefresh();
                    } else {
                        smartLayout.finishLoadMore();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
