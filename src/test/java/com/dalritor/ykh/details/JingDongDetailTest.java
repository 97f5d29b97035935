/*
 * Drives JingDongGoodsDetail2Activity through the DetailFlow helpers and checks it against the
 * fake backend: prices and rebate, buy routing, the share card, paging and the error toasts. The
 * screen is reached either from the home grid with channelFromHome or opened directly with
 * detail(). Each test builds its own screen. Tests that buy or share call login() first, because
 * without it every such control leads to LoginActivity. The browser, the QR card and the clipboard
 * must all carry the same short link, so SHORT_LINK is computed once and compared in each place.
 */
package com.dalritor.ykh.details;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.DetailsActivity;
import com.dalritor.ykh.activity.JingDongGoodsDetail2Activity;
import com.dalritor.ykh.activity.LiWebviewtwoActivity;
import com.dalritor.ykh.activity.ShareActivity;
import com.dalritor.ykh.fragment.ShopBannerFragment;
import com.dalritor.ykh.fragment.share.ImageShareFra;
import com.dalritor.ykh.homepage.fragment.JingDongFragment;
import com.dalritor.ykh.login.activity.LoginActivity;
import com.dalritor.ykh.server.Backend;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs E4-E6: a JD product from the 京东 channel, buying it through the short link, sharing the link. */
public class JingDongDetailTest extends DetailFlow {

    /** The short link for sku 100001 and the demo user: it carries the coupon link and type "1" the app sends. */
    private static final String SHORT_LINK = "https://u.jd.example/"
            + Backend.md5("100001|https://coupon.jd.example/100001?discount=50|10001|1").substring(0, 8);

    @Test
    public void viewsProductFromChannel() {
        // Tile 2 of the home grid opens the channel whose first row is sku 100001, the product
        // SHORT_LINK is built from.
        JingDongGoodsDetail2Activity detail = channelFromHome(2, JingDongFragment.class, JingDongGoodsDetail2Activity.class);

        assertEquals("1849.05", shown(detail, R.id.memberprice));
        // Worked value: 1899.05 - 50 = 1849.05, times 0.2 is 369.81, times 0.6 is 221.886. That
        // floors to 221.88, where rounding would have shown 221.89.
        assertEquals("返221.88金币", shown(detail, R.id.bonusPool)); // (1899.05 - 50) x 20% x 0.6, floored
        // The share label must show the same 221.88 as the rebate line, so a change to the rebate
        // math shows up in both assertions.
        assertEquals("分享赚¥221.88", shown(detail, R.id.tvShare));
        assertEquals("¥1899.05", shown(detail, R.id.tv3));
        assertEquals("已售:67742", shown(detail, R.id.tv4));
        assertEquals("领券 ¥50", shown(detail, R.id.tv_goods_details_cart_price));
        ViewGroup banner = fragment(detail, ShopBannerFragment.class).getView().findViewById(R.id.banner);
        // The banner's first child is the ViewPager, and its adapter count is the number of
        // images: three for this product.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(7, rowCount(detail.getWindow().getDecorView(), R.id.recommend)); // its category, 手机通讯

        click(detail, R.id.ll_Specifications);
        // Specifications open DetailsActivity, whose list must hold two rows for this product.
        assertEquals(2, rowCount(follow(detail, DetailsActivity.class).getWindow().getDecorView(), R.id.mRecyclerView));

        click(row(detail.getWindow().getDecorView().findViewById(R.id.recommend), 1));
        // Opening a recommended product starts a new detail for 100002 and finishes this one, so
        // detail screens replace each other instead of stacking.
        assertEquals("100002", follow(detail, JingDongGoodsDetail2Activity.class).getIntent().getStringExtra("productId"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void buysThroughShortLinkWithoutJdApp() {
        login();
        JingDongGoodsDetail2Activity detail = channelFromHome(2, JingDongFragment.class, JingDongGoodsDetail2Activity.class);
        click(detail, R.id.juan);

        LiWebviewtwoActivity web = follow(detail, LiWebviewtwoActivity.class);
        assertEquals("京东", shown(web, R.id.titleName));
        // Without the app installed, the buy button opens the short link in the in-app browser,
        // titled with the channel name.
        assertEquals(SHORT_LINK, loaded(web));
    }

    @Test
    public void sharesShortLink() {
        login();
        JingDongGoodsDetail2Activity detail = channelFromHome(2, JingDongFragment.class, JingDongGoodsDetail2Activity.class);
        click(detail, R.id.ll_share);

        ShareActivity share = follow(detail, ShareActivity.class);
        // The pager holds only the image card, so ImageShareFra is the one page to inspect.
        assertEquals(1, share.<ViewPager>findViewById(R.id.viewpager).getAdapter().getCount()); // the card only
        View card = fragment(share, ImageShareFra.class).getView();
        assertTrue(text(card, R.id.tvName2).endsWith("5G智能手机 8+256G"));
        assertEquals("¥1849.05", text(card, R.id.tvMemberprice));
        assertEquals("返221.88金币", text(card, R.id.tvBonusPool));
        assertEquals("50元", text(card, R.id.tvCoupon));
        // qrText decodes the card's QR bitmap, so this checks that the code encodes the same short
        // link the browser loads.
        assertEquals(SHORT_LINK, qrText(card.findViewById(R.id.ivEwm)));
        click(row(card.findViewById(R.id.rv_goods_details_parameter), 2)); // 复制链接
        assertEquals("复制成功", toast());
        assertEquals(SHORT_LINK, clipboard());
    }

    @Test
    public void rebateWithoutApplicableCoupon() {
        // 100003: ¥19.9 is under the coupon's ¥199 threshold, so no coupon price and no discount
        JingDongGoodsDetail2Activity detail = detail(JingDongGoodsDetail2Activity.class, "京东", "100003", "201");
        // Because 19.9 is below the ¥199 threshold, the member price stays at the list price and
        // the coupon label shows zero, with its space.
        assertEquals("19.9", shown(detail, R.id.memberprice));
        assertEquals("领券 ¥ 0", shown(detail, R.id.tv_goods_details_cart_price));
        assertEquals("返1.19金币", shown(detail, R.id.bonusPool)); // 19.9 x 10% x 0.6, floored
    }

    @Test
    public void buyAndShareNeedLogin() {
        // Opened without login. follow() is called after each of the three clicks, so every
        // control must start LoginActivity on its own.
        JingDongGoodsDetail2Activity detail = detail(JingDongGoodsDetail2Activity.class, "京东", "100001", "201");
        for (int id : new int[]{R.id.juan, R.id.tv_goods_details_cart_price, R.id.ll_share}) {
            click(detail, id);
            follow(detail, LoginActivity.class);
        }
    }

    @Test
    public void recommendationsPageOnPastAnEmptyAndAFailedPage() {
        // recommendationPages makes the third request fail and reports four pages of empty rows,
        // so empty pages must not end paging.
        List<String> pages = recommendationPages("jdProductByCate");
        // The screen's own first load asks for page 1. The three pulls then ask for page 2, for
        // page 3 (which fails) and for page 3 again.
        loadMore(detail(JingDongGoodsDetail2Activity.class, "京东", "100001", "201"), 3);
        // Page 3 appearing twice shows that a failed page is asked for again rather than skipped.
        assertEquals(Arrays.asList("1", "2", "3", "3"), pages);
    }

    @Test
    public void productNoLongerSoldAsksToRefresh() {
        login();
        // For 199999, each of the three controls must answer with the refresh toast and start no
        // activity.
        JingDongGoodsDetail2Activity detail = detail(JingDongGoodsDetail2Activity.class, "京东", "199999", "201");
        for (int id : new int[]{R.id.juan, R.id.ll_share, R.id.ll_Specifications}) {
            click(detail, id);
            assertEquals("请刷新后重试", toast());
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
    }

    @Test
    public void jdAppThatCannotBeCalledShowsTheLink() {
        // With the com.jingdong.app.mall package present, the screen takes the app route instead
        // of opening LiWebviewtwoActivity. The assertions require that route to end in a toast
        // quoting SHORT_LINK with a code appended, and to start nothing.
        install("com.jingdong.app.mall");
        login();
        JingDongGoodsDetail2Activity detail = detail(JingDongGoodsDetail2Activity.class, "京东", "100001", "201");
        click(detail, R.id.juan);
        assertEquals("您未安装京东app，你可以手动打开以下链接地址：" + SHORT_LINK + " ,code=3", toast());
        assertNull(shadowOf(detail).getNextStartedActivity()); // no browser: the toast names the link
    }
}
