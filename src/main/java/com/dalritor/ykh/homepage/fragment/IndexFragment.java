/*
 * Builds the home screen's tabbed header: a category request fills a ViewPager with one pinned
 * home tab plus one tab per returned category, and a separate home-info request caches a value and
 * switches the message icon between its empty and unread images. Both requests go through OkGo
 * with a DialogCallback and run asynchronously, so their results reach the views whenever the
 * server answers. The home-info request runs on creation, on every resume and each time the
 * fragment becomes visible, while categories load only from initView. Search, message and more
 * clicks share one handler, which checks login state before opening messages.
 */
package com.dalritor.ykh.homepage.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.MessageListActivity;
import com.dalritor.ykh.activity.SearchActivity;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.eventbus.MessageEvent;
import com.dalritor.ykh.homepage.model.FindAmoyCategoryModel;
import com.dalritor.ykh.homepage.model.IndexInfoModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.login.activity.LoginActivity;
import com.dalritor.ykh.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class IndexFragment extends LazyFragment {
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.img_meg)
    ImageView mImgMeg;
    @BindView(R.id.tl_3)
    SlidingTabLayout tabLayout_3;
    /**
     * Set inside the category callback from the placeholder bean before that bean's id is
     * assigned, and handed to SearchActivity under the key categoryId; until the callback runs it
     * is null.
     */
    private String categoryId;
    /**
     * Shared user-preferences singleton fetched in initView; indexInfo and the message click both
     * read it, so initView has to run before either.
     */
    private SPUserUtils config;

    public static IndexFragment newInstance(String type) {
        IndexFragment fragment = new IndexFragment();
        Bundle args = new Bundle();
        // Stored in the arguments Bundle so the value survives the fragment being recreated by the
        // system.
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_index;
    }

    @Override
    protected void onUserVisible() {
        // Resets and reapplies the status-bar style on each showing: a transparent bar tinted with
        // colorPrimary, dark icons, and content kept clear of the system windows.
        ImmersionBar.with(this)
                .reset()
                .transparentStatusBar()
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();

        // Refreshes the message indicator on every return to visibility.
        indexInfo();

    }

    @Override
    protected void initView(View view) {
        // Has to come before indexInfo, which reads the uid from this config.
        config = SPUserUtils.sharedInstance();
        findAmoyCategory();
        indexInfo();
        pageNo = 1;
        findAmoyCategory();
        indexInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNo = 1;
        // Re-queries home info on each resume, so the message icon and cached value follow the
        // server after returning from another activity.
        indexInfo();
    }

    /**
     * 获取商品分类
     */
    private void findAmoyCategory() {
        try {
            JSONObject object = new JSONObject();
            // An empty JSON body is posted; tag(this) ties the request to this fragment so it can
            // be cancelled by tag.
            OkGo.<FindAmoyCategoryModel>post(Api.findAmoyCategory).tag(this).upJson(object).execute(new DialogCallback<FindAmoyCategoryModel>(getActivity()) {
                @Override
                public void onSuccess(Response<FindAmoyCategoryModel> response) {
                    ArrayList<Fragment> fragments = new ArrayList<>();
                    List<FindAmoyCategoryModel.DataListBean> dataList = response.body().getDataList();
                    // A fresh bean serves as the pinned home tab; categoryId is read from it
                    // before setId runs.
                    FindAmoyCategoryModel.DataListBean dataListBean = new FindAmoyCategoryModel.DataListBean();
                    categoryId = dataListBean.getId();
                    //首页分类占位
                    dataListBean.setName("首页");
                    dataListBean.setId("");
                    // Inserting at 0 shifts every server category one place right, so tab i maps
                    // to dataList index i. Example: three categories returned give four tabs, with
                    // home first.
                    dataList.add(0, dataListBean);
                    String[] title = new String[dataList.size()];
                    for (int i = 0; i < title.length; i++) {
                        title[i] = dataList.get(i).getName();
                        //0为首页，默认规则不一样
                        if (i == 0) {
                            // Position 0 gets IndexTopFragment1 with the empty id; every other
                            // position gets IndexTopFragment2 with its category id.
                            fragments.add(IndexTopFragment1.newInstance(dataList.get(i).getId()));
                        } else {
                            fragments.add(IndexTopFragment2.newInstance(dataList.get(i).getId()));
                        }
                    }
                    // The child fragment manager is used because the tab fragments are nested
                    // inside this fragment; a new adapter replaces any earlier one if the request
                    // runs again.
                    ViewPagerAdatper adatper = new ViewPagerAdatper(getChildFragmentManager(), fragments);
                    mViewpager.setAdapter(adatper);
                    mViewpager.setCurrentItem(0);
                    // Titles have to match the adapter's pages position by position, which holds
                    // because both are filled in the same loop.
                    tabLayout_3.setViewPager(mViewpager, title);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * One handler for three views; the binding class wires each view's clicks to this method.
     */
    @OnClick({R.id.tv_search, R.id.ll_msg, R.id.ll_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                if (mViewpager.getCurrentItem() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryId", categoryId);
                    startBaseActivity(SearchActivity.class,bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryId", categoryId);
                    startBaseActivity(SearchActivity.class,bundle);
                }
                break;
            case R.id.ll_msg:
                // Without a login, the login screen opens instead of the message list.
                if (config.isLogin()) {
                    startBaseActivity(MessageListActivity.class);
                } else {
                    startBaseActivity(LoginActivity.class);
                }

                break;
            case R.id.ll_more:
                // Posts a MessageEvent with that text and an empty second value on the default
                // EventBus, leaving the response to its subscribers.
                EventBus.getDefault().post(new MessageEvent("跳转到分类页面淘宝", ""));
                break;
        }
    }


    /**
     * 首页信息
     */
    private void indexInfo() {
        try {
            JSONObject object = new JSONObject();
            // Sends the stored user's uid; if getUserInfoModel returns null, the exception is
            // caught below and no request goes out.
            object.put("uid", config.getUserInfoModel().getUid());
            OkGo.<IndexInfoModel>post(Api.indexInfo).tag(this).upJson(object).execute(new DialogCallback<IndexInfoModel>(getActivity()) {
                @Override
                public void onSuccess(Response<IndexInfoModel> response) {
                    // Only a non-null cybl overwrites the cached one, and savePreferences persists
                    // it.
                    if (response.body().getCybl() != null) {
                        config.setCybl(response.body().getCybl());
                        config.savePreferences();
                    }

                    // Picks the message icon: "0" shows the empty image, "1" the one with
                    // messages; any other string leaves the current image in place.
                    switch (response.body().getIsMsg()) {
                        case "0":
                            Glide.with(getActivity()).load(R.drawable.xiaoxi_kong).into(mImgMeg);
                            break;
                        case "1":
                            Glide.with(getActivity()).load(R.drawable.xiaoxi).into(mImgMeg);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages come straight from the list built in the category callback; the list is held by
     * reference, so the count is its size at each query.
     */
    public class ViewPagerAdatper extends FragmentStatePagerAdapter {

        private ArrayList<Fragment> fragmentsList;

        public ViewPagerAdatper(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            fragmentsList = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentsList.get(i);
        }


        @Override
        public int getCount() {
            return fragmentsList.size();
        }
    }
}
