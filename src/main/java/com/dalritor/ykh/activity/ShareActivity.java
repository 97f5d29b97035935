/*
 * Share screen for a product. It reads product details from the launching intent and shows one or
 * two pages in a tabbed ViewPager. When type is "0", a copy-text page from CopyShareFra comes
 * first; an image page from ImageShareFra is always added. The tab titles are chosen by the same
 * type test, so there is one title per page.
 */
package com.dalritor.ykh.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.fragment.share.CopyShareFra;
import com.dalritor.ykh.fragment.share.ImageShareFra;

import java.util.ArrayList;

public class ShareActivity extends BaseTooBarActivity {


    @BindView(R.id.tl_3)
    SlidingTabLayout tl3;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Filled from intent extras in initView. Each defaults to "" when its key is absent.
     */
    String image,name,coupon, price, tag, bonusPool, ewm;
    String type,id,originalPrice;

    @Override
    public int setContentViewID() {
        return R.layout.item_goods_share;
    }


    @Override
    public void initTooBar() {
        setTitle("创建分享");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        image = extras.getString("image", "");
        name = extras.getString("name", "");
        price = extras.getString("price", "");
        tag = extras.getString("tag", "");
        bonusPool = extras.getString("bonusPool", "");
        ewm = extras.getString("ewm", "");
        id = extras.getString("id", "");
        type = extras.getString("type", "");
        originalPrice = extras.getString("originalPrice", "");
        coupon = extras.getString("coupon", "");

        setStatusBar(false);

        ArrayList<Fragment> arrayList = new ArrayList<>();

        // The copy page is added before the image page so it sits at index 0, matching the first
        // tab title below.
        if (type!=null&&type.equals("0")) {
            arrayList.add( CopyShareFra.newInstance(tag, price, originalPrice, ewm));
        }
        //图片分享
        arrayList.add(ImageShareFra.newInstance(image, name, price, bonusPool, ewm, id, type, originalPrice, coupon));
        ViewPagerAdatper viewPagerAdatper = new ViewPagerAdatper(getSupportFragmentManager(), arrayList);
        viewpager.setAdapter(viewPagerAdatper);
        // Opens on the first page, which is the copy page when type is "0" and the image page
        // otherwise.
        viewpager.setCurrentItem(0);
        // Repeats the condition above so titles match pages: type "0" gives two fragments and two
        // titles, and any other type one of each.
        if (type!=null&&type.equals("0")) {
            String[] tabTitles = {"分享文案", "分享图片"};
            tl3.setViewPager(viewpager, tabTitles);
        } else {
            String[] tabTitles = {"分享图片"};
            tl3.setViewPager(viewpager, tabTitles);

        }

    }



    /**
     * Serves pages straight from the list built in initView. FragmentStatePagerAdapter may destroy
     * and later restore a page's fragment state as the user swipes.
     */
    public class ViewPagerAdatper extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> fragmentsList;


        public ViewPagerAdatper(FragmentManager fm, ArrayList<Fragment> fragmentsList) {
            super(fm);
            this.fragmentsList = fragmentsList;

        }

        @Override
        public Fragment getItem(int position) {
            // Position comes from the pager and stays below getCount, which is the list size.
            return fragmentsList.get(position);// 显示第几个页面
        }

        @Override
        public int getCount() {
            return fragmentsList.size();
        }


    }
}
