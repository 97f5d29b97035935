/*
 * Shows a list of image addresses, passed in through the fragment arguments, as an auto-playing
 * banner, and opens a full-screen gallery preview at the tapped image. newInstance stores the list
 * in a Bundle. initView reads it back and calls setBanner, which configures the banner, installs
 * the click and page listeners and supplies the images last.
 */
package com.dalritor.ykh.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.utils.GlideImageLoader;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.GalleryWrapper;
import com.yanzhenjie.album.api.widget.Widget;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品图片轮播
 */
public class ShopBannerFragment extends LazyFragment {


    /**
     * Assigned from the layout's banner view by ShopBannerFragment_ViewBinding.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Image addresses read from the arguments; the same list feeds both the banner and the gallery
     * preview.
     */
    private List<String> mBannerList;

    public static ShopBannerFragment newInstance(List<String> imageList) {
        ShopBannerFragment bannerFragment = new ShopBannerFragment();
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to be Serializable, for example an ArrayList.
        bundle.putSerializable("bannerList", (Serializable) imageList);
        bannerFragment.setArguments(bundle);
        return bannerFragment;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_banner;
    }

    @Override
    protected void initView(View view) {

        Bundle bundle = getArguments();
        // Without arguments mBannerList stays null and is still passed on to setBanner.
        if (bundle != null) {
            //获取信息
            mBannerList = (List<String>) bundle.getSerializable("bannerList");
        }
        setBanner();


    }

    /**
     * 设置轮播图
     */
    private void setBanner() {
        //设置banner样式
        mBanner.setBannerStyle(2);
        mBanner.setIndicatorGravity(6);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(7);
        mBanner.start();

        // banner点击事件：打开图片预览
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the album gallery over the whole list at the tapped position;
                // checkable(false) turns off selection, and the cast needs the list to be an
                // ArrayList at runtime.
                Album.gallery(mContext)
                        .checkedList((ArrayList<String>) mBannerList)
                        .checkable(false)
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
            }
        });
        // Every page-change callback is empty, so paging has no side effects here.
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The images are supplied only after all settings and listeners, then start runs again to
        // display them.
        mBanner.setImages(mBannerList);
        mBanner.start();
    }

}
