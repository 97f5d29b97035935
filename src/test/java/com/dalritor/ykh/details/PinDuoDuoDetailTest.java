/*
 * Drives PinDuoDuoGoodsDetail2Activity, opened from tile 3 of the home grid or straight from
 * detail(). It checks prices and rebate, the promotion link in the browser, on the share card, on
 * the clipboard and as a deep link, paging, and the retry toasts for an empty detail. LINK is only
 * the fixed prefix of the promotion link: the cpsSign value after CC_ varies, so tests compare
 * with startsWith. opensPddAppWithTheLinksParameters checks that value's shape with a pattern. One
 * test keeps the ActivityController so it can pause and resume the screen around login(). The last
 * test calls NavigationUtil.openPinDuoDuo directly on a plain Activity.
 */
package com.dalritor.ykh.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.LiWebviewtwoActivity;
import com.dalritor.ykh.activity.PinDuoDuoGoodsDetail2Activity;
import com.dalritor.ykh.activity.ShareActivity;
import com.dalritor.ykh.fragment.share.ImageShareFra;
import com.dalritor.ykh.homepage.fragment.PinDuoDuoFragment;
import com.dalritor.ykh.login.activity.LoginActivity;
import com.dalritor.ykh.login.activity.WebActivity;
import com.dalritor.ykh.server.Backend;
import com.dalritor.ykh.utils.NavigationUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs E7-E9: a PDD product from the 拼多多 channel, buying it through the promotion link, sharing the link. */
public class PinDuoDuoDetailTest extends DetailFlow {

    /**
     * authDuoId=10001 is the user login() signs in. Only the part before the varying cpsSign
     * suffix is stored.
     */
    private static final String LINK = "https://mobile.yangkeduo.example/duo_coupon_landing.html?goods_id=80000001&pid=9000001_ykh&authDuoId=10001&cpsSign=CC_";

    @Test
    public void viewsProductFromChannel() {
        PinDuoDuoGoodsDetail2Activity detail = channelFromHome(3, PinDuoDuoFragment.class, PinDuoDuoGoodsDetail2Activity.class);

        // Member price 20.9 is the 25.9 list price less the ¥5 coupon.
        assertEquals("20.9", shown(detail, R.id.memberprice));
        // Prices come in hundredths of a yuan and the rate in thousandths. So 2090 x 200 = 418000,
        // times 0.6 = 250800, divided by 100000 = 2.508. That floors to 2.50, where rounding would
        // give 2.51.
        assertEquals("返2.50金币", shown(detail, R.id.bonusPool)); // (2590 - 500) x 200‰ x 0.6 / 100000, floored
        assertEquals("分享赚¥2.50", shown(detail, R.id.tvShare));
        assertEquals("¥25.9", shown(detail, R.id.tv3));
        // Sales for this channel are shown in the abbreviated 万+ form rather than as a plain
        // count.
        assertEquals("已售:7万+", shown(detail, R.id.tv4));
        assertEquals("领券 ¥5", shown(detail, R.id.tv_goods_details_cart_price));
        assertEquals(10, rowCount(detail.getWindow().getDecorView(), R.id.recommend));

        click(detail, R.id.ll_Specifications);
        // Unlike the other channels, specifications open WebActivity on the product's first image,
        // served by the fake backend at baseUrl().
        WebActivity gallery = follow(detail, WebActivity.class);
        assertEquals(backend.baseUrl() + "/img/pdd-80000001-1.png", shadowOf((WebView) gallery.findViewById(R.id.webView)).getLastLoadedUrl());

        click(row(detail.getWindow().getDecorView().findViewById(R.id.recommend), 1));
        // A recommended product replaces this detail: the new screen gets id 80000002 and this one
        // finishes.
        assertEquals("80000002", follow(detail, PinDuoDuoGoodsDetail2Activity.class).getIntent().getStringExtra("productId"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void buysThroughMobileLinkWithoutPddApp() {
        login();
        PinDuoDuoGoodsDetail2Activity detail = channelFromHome(3, PinDuoDuoFragment.class, PinDuoDuoGoodsDetail2Activity.class);
        click(detail, R.id.juan);

        LiWebviewtwoActivity web = follow(detail, LiWebviewtwoActivity.class);
        assertEquals("拼多多", shown(web, R.id.titleName));
        // Without the app installed, the buy button loads the promotion link in the in-app
        // browser. startsWith allows for the varying cpsSign.
        assertTrue(loaded(web).startsWith(LINK));
    }

    @Test
    public void sharesLink() {
        login();
        PinDuoDuoGoodsDetail2Activity detail = channelFromHome(3, PinDuoDuoFragment.class, PinDuoDuoGoodsDetail2Activity.class);
        click(detail, R.id.ll_share);

        // Only the image card is checked. Its text, its QR code and the copied link must all start
        // with the same promotion link.
        View card = fragment(follow(detail, ShareActivity.class), ImageShareFra.class).getView();
        assertTrue(text(card, R.id.tvName2).endsWith("赣南脐橙 5斤"));
        assertEquals("¥20.9", text(card, R.id.tvMemberprice));
        assertEquals("返2.50金币", text(card, R.id.tvBonusPool));
        assertEquals("原价：¥25.9", text(card, R.id.tv3));
        assertTrue(qrText(card.findViewById(R.id.ivEwm)).startsWith(LINK));
        click(row(card.findViewById(R.id.rv_goods_details_parameter), 2)); // 复制链接
        assertEquals("复制成功", toast());
        assertTrue(clipboard().startsWith(LINK));
    }

    @Test
    public void buyAfterLoginUsesTheUsersLink() {
        Bundle extras = new Bundle();
        extras.putString("type", "拼多多");
        extras.putString("productId", "80000001");
        // Built through Robolectric rather than detail() so the controller can pause and resume
        // the screen. No categoryId extra is given.
        ActivityController<PinDuoDuoGoodsDetail2Activity> screen = Robolectric.buildActivity(PinDuoDuoGoodsDetail2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), PinDuoDuoGoodsDetail2Activity.class).putExtras(extras)).setup();
        settle();
        PinDuoDuoGoodsDetail2Activity detail = screen.get();
        // While logged out, both share and buy must send the user to LoginActivity.
        click(detail, R.id.ll_share);
        follow(detail, LoginActivity.class);
        click(detail, R.id.juan);
        follow(detail, LoginActivity.class);

        screen.pause();
        // login() happens while the screen is paused, as it would while LoginActivity is in front.
        login();
        screen.resume(); // back from the login screen: the link is asked for again, now for the user
        settle();
        click(detail, R.id.juan);
        // The buy button now opens the browser with a webUrl extra that starts with LINK, the link
        // for user 10001.
        assertTrue(follow(detail, LiWebviewtwoActivity.class).getIntent().getStringExtra("webUrl").startsWith(LINK));
    }

    @Test
    public void recommendationsPageOnPastAnEmptyAndAFailedPage() {
        // The same paging check as the other channels, run against the pddProductByCate endpoint.
        List<String> pages = recommendationPages("pddProductByCate");
        loadMore(detail(PinDuoDuoGoodsDetail2Activity.class, "拼多多", "80000001", "301"), 3);
        assertEquals(Arrays.asList("1", "2", "3", "3"), pages);
    }

    @Test
    public void productWithoutItemOrLinkAsksToRetry() {
        // Installing the app package and logging in rule out the not-installed and logged-out
        // paths. That leaves only the missing item and link to handle.
        install("com.xunmeng.pinduoduo");
        login();
        backend.handle("pddProductDetail", req -> Backend.listAnswer(new ArrayList<>())); // a detail with no item
        PinDuoDuoGoodsDetail2Activity detail = detail(PinDuoDuoGoodsDetail2Activity.class, "拼多多", "89999999", "301"); // and no link
        click(detail, R.id.ll_Specifications);
        assertEquals("请刷新后重试", toast());
        click(detail, R.id.juan);
        // showedToast looks through every toast shown, not only the latest, so the earlier refresh
        // toast does not hide this one.
        assertTrue(ShadowToast.showedToast("稍后再试"));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void opensPddAppWithTheLinksParameters() {
        install("com.xunmeng.pinduoduo");
        login();
        PinDuoDuoGoodsDetail2Activity detail = detail(PinDuoDuoGoodsDetail2Activity.class, "拼多多", "80000001", "301");
        click(detail, R.id.juan);
        // With the app installed, the buy button starts an intent whose data is the deep link.
        String deepLink = shadowOf(detail).getNextStartedActivity().getDataString();
        // The deep link keeps the promotion link's path and query under the pinduoduo scheme and
        // app host. It requires cpsSign to be CC_ plus 16 hex digits, and adds duoduo_type=2.
        assertTrue(deepLink, deepLink.matches("pinduoduo://com\\.xunmeng\\.pinduoduo/duo_coupon_landing\\.html\\?goods_id=80000001"
                + "&pid=9000001_ykh&authDuoId=10001&cpsSign=CC_[0-9a-f]{16}&duoduo_type=2"));
    }

    @Test
    public void aCutLinkForThePddAppOpensNothing() {
        install(NavigationUtil.PINDUODUO_PACKAGENAME);
        // A bare Activity is enough as the host, since openPinDuoDuo is called directly.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The string lacks the ';end' that closes an intent URI, and the test requires
        // openPinDuoDuo to start nothing for it.
        NavigationUtil.openPinDuoDuo(host, "intent://goods#Intent;package=com.xunmeng.pinduoduo");
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
