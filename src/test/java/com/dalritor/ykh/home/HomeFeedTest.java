/*
 * Opens MainActivity and walks the home page: the category tab strip, and the platform tiles, tool
 * tiles, banner and goods tabs inside IndexTopFragment1. Each test also checks the screens these
 * start. Row data is read straight from the lists' adapters and compared against the seeded
 * backend, and starts are checked through the next intent the activity recorded. Tabs are switched
 * by selecting one and calling settle() before reading the fragment now shown. tapBanner() clicks
 * the page actually in view, because a ViewPager also keeps neighbouring pages as children.
 */
package com.dalritor.ykh.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalritor.ykh.MainActivity;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.BrandSaleActivity;
import com.dalritor.ykh.activity.GoodsDetail2Activity;
import com.dalritor.ykh.activity.GoodsDetailsActivity;
import com.dalritor.ykh.login.activity.WebActivity;
import com.dalritor.ykh.homepage.activity.BrandSaleProductActivity;
import com.dalritor.ykh.homepage.activity.ErJiProductActivity;
import com.dalritor.ykh.homepage.activity.OnSaleActivity;
import com.dalritor.ykh.homepage.activity.TianMaoActivity;
import com.dalritor.ykh.homepage.fragment.ClassFragment;
import com.dalritor.ykh.homepage.fragment.IndexGoodsFragment;
import com.dalritor.ykh.homepage.fragment.IndexTopFragment1;
import com.dalritor.ykh.homepage.fragment.IndexTopFragment2;
import com.dalritor.ykh.homepage.model.BrandSaleModel;
import com.dalritor.ykh.homepage.model.FindAmoyCategoryModel;
import com.dalritor.ykh.homepage.model.IndexInfoModel;
import com.dalritor.ykh.model.DataListModel;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C1-C5, C9: the home page and what its tiles, banner and tabs open. */
public class HomeFeedTest extends Screens {

    @Test
    public void homeShowsCategoryTabsGridToolsAndBanner() {
        MainActivity main = open(MainActivity.class);
        View home = main.findViewById(R.id.tl_3);
        assertEquals("[首页, 女装, 美食, 美妆, 数码, 居家]", tabTitles(home).toString());
        View feed = fragment(main, IndexTopFragment1.class).getView();
        List<String> tiles = new ArrayList<>();
        // The tiles are read as the platform grid's models, in grid order.
        for (Object tile : rows(feed, R.id.mRecyclerView1)) tiles.add(((IndexInfoModel.CategoryListBean) tile).getName());
        assertEquals("[天猫, 淘宝, 京东, 拼多多, 汽车服务]", tiles.toString());
        // mRecyclerView2 holds the four tool tiles: brand sale first, then the three promotion
        // lists.
        assertEquals(4, rows(feed, R.id.mRecyclerView2).size());
        // The banner's first child is its ViewPager, and three pages are expected.
        assertEquals(3, ((ViewPager) ((Banner) feed.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());

        // Tile 2 is 京东, and it opens the channel screen with the same name and type extras
        // ChannelTest passes.
        tapRow(feed, R.id.mRecyclerView1, 2);
        assertStarted(main, TianMaoActivity.class, "name", "京东", "type", "2");
    }

    @Test
    public void bannerOpensSelfOperatedProductWebPageOrGallery() {
        MainActivity main = open(MainActivity.class);
        Banner banner = fragment(main, IndexTopFragment1.class).getView().findViewById(R.id.banner);
        // Each banner page opens a different kind of target: page 0 a self-operated product, page
        // 1 a web page under the backend's base URL, and page 2 a screen from the album library.
        tapBanner(banner, 0);
        assertStarted(main, GoodsDetailsActivity.class, "productId", "101");
        tapBanner(banner, 1);
        assertStarted(main, WebActivity.class, "title", "详情", "url", backend.baseUrl() + "/page/newcomer");
        tapBanner(banner, 2);
        assertTrue(started(main).getComponent().getClassName().startsWith("com.yanzhenjie.album"));
    }

    @Test
    public void moreShowsTheCategoryTab() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_more);
        // 更多 switches the main pager to page 1, the category tab, which shows the same 13 Tmall
        // sub-categories that CategoryTest finds.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.content_vp)).getCurrentItem());
        assertEquals(13, rows(fragment(main, ClassFragment.class).getView(), R.id.recy_right).size());
    }

    @Test
    public void brandSaleListsBrandsAndABrandsProducts() {
        MainActivity main = open(MainActivity.class);
        // Tool tile 0 is brand sale.
        tapRow(fragment(main, IndexTopFragment1.class).getView(), R.id.mRecyclerView2, 0);
        BrandSaleActivity brands = follow(main, BrandSaleActivity.class);
        View root = brands.findViewById(android.R.id.content);
        List<BrandSaleModel.DataListBean> rows = rows(root, R.id.mRecyclerView);
        // There are eight brands, and the first carries three preview products.
        assertEquals(8, rows.size());
        assertEquals("云织", rows.get(0).getBrandName());
        assertEquals(3, rows.get(0).getProductList().size());

        // see_more sits inside the brand row, so the row is scrolled into view and its button
        // clicked, not the row itself.
        click(scrolledRow(root.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.see_more));
        BrandSaleProductActivity products = follow(brands, BrandSaleProductActivity.class);
        assertEquals("云织", products.getTitle().toString());
        List<DataListModel.DataListBean> items = rows(products.findViewById(android.R.id.content), R.id.mRecyclerView);
        assertEquals(3, items.size());
        tapRow(products.findViewById(android.R.id.content), R.id.mRecyclerView, 1);
        // Brand products open the 淘宝 detail screen with the tapped row's own id.
        assertStarted(products, GoodsDetail2Activity.class, "type", "淘宝", "productId", items.get(1).getProductId());
    }

    @Test
    public void toolTilesOpenThePromotionLists() {
        MainActivity main = open(MainActivity.class);
        View feed = fragment(main, IndexTopFragment1.class).getView();
        String[] titles = {"特价热卖", "极品爆单", "9.9包邮"};
        // Tiles 1 to 3 map to titles[0] to titles[2]. Tile 2 must keep only items with sales of
        // 10000 or more, and tile 3 only items priced at 9.9 or less. Tile 1 is only checked to be
        // non-empty.
        for (int tile = 1; tile <= 3; tile++) {
            tapRow(feed, R.id.mRecyclerView2, tile);
            OnSaleActivity list = follow(main, OnSaleActivity.class);
            assertEquals(titles[tile - 1], list.getTitle().toString());
            List<DataListModel.DataListBean> items = rows(list.findViewById(android.R.id.content), R.id.mRecyclerView);
            assertTrue(titles[tile - 1], !items.isEmpty());
            for (DataListModel.DataListBean item : items) {
                if (tile == 2) assertTrue(num(item.getSales()) >= 10000);
                if (tile == 3) assertTrue(num(item.getPrice()) <= 9.9);
            }
        }
    }

    @Test
    public void goodsTabsListHotHighRebateAndBigCouponGoods() {
        MainActivity main = open(MainActivity.class);
        View feed = fragment(main, IndexTopFragment1.class).getView();
        // With nothing selected, the shown goods fragment is tab 0, the hot list, with a first
        // page of ten.
        View hot = shown(main, IndexGoodsFragment.class).getView();
        List<DataListModel.DataListBean> items = rows(hot, R.id.mRecyclerView);
        assertEquals(10, items.size());
        assertEquals("返0.94金币", rowText(hot, R.id.mRecyclerView, 0, R.id.price2)); // rebate 1.58 × cybl 0.6, floored

        ((android.support.design.widget.TabLayout) feed.findViewById(R.id.tabs)).getTabAt(2).select();
        settle();
        View coupons = shown(main, IndexGoodsFragment.class).getView();
        for (Object item : rows(coupons, R.id.mRecyclerView)) {
            assertTrue(num(((DataListModel.DataListBean) item).getCouponMoney()) >= 10);
        }
        tapRow(coupons, R.id.mRecyclerView, 0);
        assertStarted(main, GoodsDetail2Activity.class, "type", "淘宝",
                "productId", ((DataListModel.DataListBean) rows(coupons, R.id.mRecyclerView).get(0)).getProductId());
    }

    @Test
    public void categoryTabListsSubCategoriesAndItsProducts() {
        MainActivity main = open(MainActivity.class);
        // Tab 1 of the top strip is 女装, shown by IndexTopFragment2 with three sub-categories and
        // nine products.
        tapTab(main.findViewById(R.id.tl_3), 1);
        View tab = shown(main, IndexTopFragment2.class).getView();
        List<String> subs = new ArrayList<>();
        for (Object sub : rows(tab, R.id.mRecyclerView1)) subs.add(((FindAmoyCategoryModel.DataListBean) sub).getName());
        assertEquals("[连衣裙, T恤, 外套]", subs.toString());
        assertEquals(9, rows(tab, R.id.mRecyclerView2).size());

        // A sub-category opens ErJiProductActivity, listing the three products that match it.
        tapRow(tab, R.id.mRecyclerView1, 0);
        ErJiProductActivity sub = follow(main, ErJiProductActivity.class);
        List<DataListModel.DataListBean> items = rows(sub.findViewById(android.R.id.content), R.id.mRecyclerView);
        assertEquals(3, items.size());
        assertTrue(items.get(0).getProductName().contains("连衣裙"));
    }

    /** A goods tab paged to its end, left and shown again, starts at page 1 and pages on. */
    @Test
    public void goodsTabShownAgainPagesOnPastItsFirstPage() {
        MainActivity main = open(MainActivity.class);
        android.support.design.widget.TabLayout tabs = fragment(main, IndexTopFragment1.class).getView().findViewById(R.id.tabs);
        tabs.getTabAt(2).select();
        settle();
        View coupons = shown(main, IndexGoodsFragment.class).getView();
        // One extra page takes the coupon list from 10 to 15 rows.
        loadMore(coupons);
        assertEquals(15, rows(coupons, R.id.mRecyclerView).size());
        tabs.getTabAt(0).select();
        settle();
        // Leaving and reselecting the tab must reset it to page 1 and still allow the second page,
        // so the count returns to 10 and then to 15. The same view object is read throughout.
        tabs.getTabAt(2).select();
        settle();
        assertEquals(10, rows(coupons, R.id.mRecyclerView).size());
        loadMore(coupons);
        assertEquals(15, rows(coupons, R.id.mRecyclerView).size());
    }

    /** Shows banner page i and taps it. */
    private static void tapBanner(Banner banner, int i) {
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Passing false skips the scroll animation, so settle() can finish the move.
        pages.setCurrentItem(i, false);
        settle();
        // The ViewPager keeps neighbouring pages as children, so the page in view is the one whose
        // left edge equals the pager's scroll offset. Clicking any other child would tap an
        // off-screen page.
        for (int c = 0; c < pages.getChildCount(); c++) {
            View page = pages.getChildAt(c);
            if (page.getLeft() == pages.getScrollX()) {
                click(page);
                return;
            }
        }
        // Reached only when no child lines up with the scroll offset.
        throw new AssertionError("banner page " + i + " not shown");
    }
}
