/*
 * Shows a store-style home page chosen by the name extra. thirdIndex maps that name to an index
 * URL and posts the inherited page number. On reply it loads the banner image and builds one tab
 * and one fragment per category into the ViewPager. The type extra is passed to every fragment and
 * decides whether a 全部 tab with id 0 goes in front. The first tab's id is kept in categoryId and
 * handed to SearchActivity when the search box is tapped.
 */
package com.dalritor.ykh.homepage.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.SearchActivity;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.fragment.JingDongFragment;
import com.dalritor.ykh.homepage.fragment.PinDuoDuoFragment;
import com.dalritor.ykh.homepage.fragment.TianmaoFragment;
import com.dalritor.ykh.homepage.model.TianMaoModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TianMaoActivity extends BaseTooBarActivity {
    @BindView(R.id.tvSearch)
    TextView mTvSearch;
    @BindView(R.id.tbImage)
    ImageView tbImage;
    @BindView(R.id.tl_3)
    SlidingTabLayout tabLayout_3;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Set from the intent in initView; it picks both the request URL and the fragment class.
     */
    private String name;//标题
    private String type;
    /**
     * Filled only by the reply callback, in the same order as the tab titles.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Stays empty until a reply arrives, so a search tap before then sends an empty categoryId.
     */
    private String categoryId = "";


    @Override
    public void initTooBar() {

        setStatusBar(false);
        setTitleAndBack(R.drawable.black_white, name);

        mToolTarTitle.setTextColor(getResources().getColor(R.color.white));
        setTooBarColor(R.color.color_19C0A2);
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_tian_mao;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Both extras are read without a null check, so the activity must be started with an
        // extras bundle.
        name = getIntent().getExtras().getString("name");
        type = getIntent().getExtras().getString("type");
        mFragments = new ArrayList<>();

        // thirdIndex reads name, so the extras have to be read first.
        thirdIndex();
        Logger.d("type为" + type);
    }


    @OnClick(R.id.tvSearch)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                Bundle bundle = new Bundle();
                bundle.putString("categoryId",categoryId);
                // The search screen receives the first tab's category id, which is 0 when the 全部
                // tab is present.
                startBaseActivity(SearchActivity.class,bundle);
                break;
        }
    }
    /**
     * 第三方首页
     */
    private void thirdIndex() {
        try {
            String requestUrl = "";
            // 天猫 and 汽车服务 share the same URL. Any other name returns here, so no request is made
            // and the tabs stay empty. A null name makes this switch throw NullPointerException,
            // which the catch below prints.
            switch (name) {
                case "天猫":
                    requestUrl = Api.tmIndex;
                    break;
                case "淘宝":
                    requestUrl = Api.tbIndex;
                    break;
                case "京东":
                    requestUrl = Api.jdIndex;
                    break;
                case "拼多多":
                    requestUrl = Api.pddIndex;
                    break;
                case "汽车服务":
                    requestUrl = Api.tmIndex;
                    break;
                default:
                    return;
            }
            JSONObject jsonObject = new JSONObject();
            // pageNo comes from the superclass and is sent as a string.
            jsonObject.put("pageNo", String.valueOf(pageNo));
            OkGo.<TianMaoModel>post(requestUrl)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<TianMaoModel>(this) {
                        @Override
                        public void onSuccess(Response<TianMaoModel> response) {

                            // The banner loads only when the reply carries a non-empty image URL;
                            // otherwise tbImage keeps what the layout gave it.
                            if (!StringUtils.isEmpty(response.body().getTmImage())) {

                                Glide.with(mContext).load(response.body().getTmImage()).into(tbImage);
                            }

                            List<TianMaoModel.CategoryListBean> listBeans = response.body().getCategoryList();


                                // Unless type is "2", a made-up 全部 category with id 0 is inserted
                                // at index 0 of the list the model returns. Example: categories A
                                // and B with type "1" give tabs 全部, A, B and categoryId "0". With
                                // type "2" they give tabs A, B and categoryId set to A's id.
                                if (!type.equals("2")) { // type为2时不显示全部

                                    TianMaoModel.CategoryListBean categoryListBean = new TianMaoModel.CategoryListBean();
                                    categoryListBean.setName("全部");
                                    categoryListBean.setId("0");
                                    listBeans.add(0, categoryListBean);
                                }

                            // titles and mFragments grow in step, so tab i shows titles[i] with
                            // mFragments.get(i).
                            String[] titles = new String[listBeans.size()];
                            for (int i = 0; i < titles.length; i++) {
                                titles[i] = listBeans.get(i).getName();
                                // Only the first category also sets categoryId. Both branches add
                                // the same fragment type for a given name: TianmaoFragment for 天猫,
                                // 淘宝 and 汽车服务, JingDongFragment for 京东, and PinDuoDuoFragment for
                                // 拼多多.
                                if (i == 0) {
                                    categoryId = listBeans.get(i).getId();
                                    switch (name) {
                                        case "天猫":
                                            mFragments.add(TianmaoFragment.newInstance(listBeans.get(i).getId(),name,type));
                                            break;
                                        case "淘宝":
                                            mFragments.add(TianmaoFragment.newInstance(listBeans.get(i).getId(),name,type));
                                            break;
                                        case "京东":
                                            mFragments.add(JingDongFragment.newInstance(listBeans.get(i).getId(),name,type));
                                            break;
                                        case "拼多多":
                                            mFragments.add(PinDuoDuoFragment.newInstance(listBeans.get(i).getId(),name,type));
                                            break;
                                        case "汽车服务":
                                            mFragments.add(TianmaoFragment.newInstance(listBeans.get(i).getId(),name,type));
                                            break;
                                        default:
                                            return;
                                    }

                                } else {

                                    switch (name) {
                                        case "天猫":
                                            mFragments.add(TianmaoFragment.newInstance(listBeans.get(i).getId(),name,type));
                                            break;
                                        case "淘宝":
                                            mFragments.add(TianmaoFragment.newInstance(listBeans.get(i).getId(),name,type));
                                            break;
                                        case "京东":
                                            mFragments.add(JingDongFragment.newInstance(listBeans.get(i).getId(),name,type));
                                            break;
                                        case "拼多多":
                                            mFragments.add(PinDuoDuoFragment.newInstance(listBeans.get(i).getId(),name,type));
                                            break;
                                        case "汽车服务":
                                            mFragments.add(TianmaoFragment.newInstance(listBeans.get(i).getId(),name,type));
                                            break;
                                        default:
                                            return;
                                    }
                                }

                            }



                            // Hands the titles and fragments to the tab layout, which attaches
                            // them to the pager; the first tab is then selected.
                            tabLayout_3.setViewPager(mViewpager, titles, TianMaoActivity.this, mFragments);
                            mViewpager.setCurrentItem(0);



                        }
                    });


        } catch (Exception e) {

            // This catch covers only building and sending the request. onSuccess runs later in the
            // callback, so exceptions thrown there are not caught here.
            e.printStackTrace();
        }
    }

}
