package com.dalritor.ykh.details;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.DetailsActivity;
import com.dalritor.ykh.activity.GoodsDetail2Activity;
import com.dalritor.ykh.activity.ShareActivity;
import com.dalritor.ykh.cui.QuDaoWebActivity;
import com.dalritor.ykh.fragment.ShopBannerFragment;
import com.dalritor.ykh.fragment.share.CopyShareFra;
import com.dalritor.ykh.fragment.share.ImageShareFra;
import com.dalritor.ykh.login.activity.LoginActivity;
import com.dalritor.ykh.utils.SPUserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs E1-E3: a Taobao/Tmall product from the home list, its coupon link behind the authorization, sharing it. */
public class TaobaoDetailTest extends DetailFlow {

    // What the authorization page's browser navigates to: the sign-in page (its address names "code" too), then the
    // redirect carrying the code. Only the WebViewClient sees these addresses; nothing connects to them.
    private static final String SIGN_IN = "https://login.m.taobao.com/login.htm?redirectURL=https%3A%2F%2Foauth.m.taobao.com%2Fauthorize%3Fresponse_type%3Dcode";
    /**
     * Carries both code and state, and the page must finish on it.
     * deniedAuthorizationHandsBackNoCode sends the same state with error_code instead and expects
     * the page to stay open.
     */
    private static final String REDIRECT = "http://203.0.113.10:8080/?code=TB-CODE-1&state=1212";

    @Test
    public void viewsProductFromHome() {
        GoodsDetail2Activity detail = taobaoFromHome();

        // Member price 7.9 is the 12.9 list price less the ¥5 coupon.
        assertEquals("7.9", shown(detail, R.id.memberprice));
        // Worked value: 1.58 x 0.6 = 0.948, which floors to 0.94 where rounding would show 0.95.
        assertEquals("返0.94金币", shown(detail, R.id.bonusPool)); // rebate 1.58 x cybl 0.6, floored
        assertEquals("分享赚¥0.94", shown(detail, R.id.tvShare));
        assertEquals("¥12.9", shown(detail, R.id.tv3));
        assertEquals("已售:53903", shown(detail, R.id.tv4));
        assertEquals("领券 ¥5", shown(detail, R.id.tv_goods_details_cart_price));
        ViewGroup banner = fragment(detail, ShopBannerFragment.class).getView().findViewById(R.id.banner);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(8, rowCount(detail.getWindow().getDecorView(), R.id.recommend)); // the rest of its category

        // Tapping the title copies it to the clipboard with a 复制成功 toast.
        click(detail, R.id.name2);
        assertEquals("复制成功", toast());
        assertEquals("【天猫】碎花雪纺连衣裙", clipboard());

        click(detail, R.id.ll_Specifications);
        assertEquals(2, rowCount(follow(detail, DetailsActivity.class).getWindow().getDecorView(), R.id.mRecyclerView));

        click(row(detail.getWindow().getDecorView().findViewById(R.id.recommend), 0));
        // The recommendations leave out the product itself, so row 0 opens some other id. The data
        // fixes only that it differs from 600001.
        assertNotEquals("600001", follow(detail, GoodsDetail2Activity.class).getIntent().getStringExtra("productId"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void buysAfterTaobaoAuthorization() {
        login();
        GoodsDetail2Activity detail = taobaoFromHome();
        // User 10001 has no relationId yet, so buying goes through authorization first.
        click(detail, R.id.juan);
        authorize(detail);

        String relationId = backend.userById("10001").get("relationId").getAsString();
        // After authorization, the relationId the backend assigned to user 10001 is the one stored
        // locally.
        assertEquals(relationId, SPUserUtils.sharedInstance().getRelationId());
        assertEquals("请先下载淘宝APP", toast()); // no Taobao app on this device
        // Without the app installed, the screen sends the user to the market page for the
        // com.taobao.taobao package.
        Intent market = shadowOf(detail).getNextStartedActivity();
        assertEquals("market://details?id=com.taobao.taobao", market.getDataString());
    }

    @Test
    public void sharesWithTokenAndCard() {
        // Giving user 10001 a relationId before login() means sharing starts without
        // authorization, and the link must carry that id.
        backend.userById("10001").addProperty("relationId", "2000000001");
        login();
        GoodsDetail2Activity detail = taobaoFromHome();
        click(detail, R.id.ll_share);
        ShareActivity share = follow(detail, ShareActivity.class);
        String link = "https://s.click.taobao.example/600001?relationId=2000000001";

        View copy = fragment(share, CopyShareFra.class).getView();
        String content = text(copy, R.id.tvContent);
        // The first share page holds the text to copy: both prices and the link with relationId,
        // then a token of 11 hex characters between ￥ signs.
        assertTrue(content, content.startsWith("爆款推荐，限时领券更划算\n【在售价】¥12.9元\n【抢购价】7.9元\n【福利抢购链接】" + link));
        assertTrue(content, content.matches("(?s).*复制这条信息，￥[0-9a-f]{11}￥,到【手机淘宝】即可查看"));
        click(copy.findViewById(R.id.tvCopy));
        assertEquals("淘口令已复制，请打开淘宝app", toast());
        // tvCopy copies the whole text, not only the token.
        assertEquals(content, clipboard());

        // Page 1 is the image card. settle() is called so the pager's fragment exists before
        // fragment() looks it up.
        share.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(1);
        settle();
        View card = fragment(share, ImageShareFra.class).getView();
        assertEquals("【天猫】碎花雪纺连衣裙", text(card, R.id.tvName2));
        assertEquals("¥7.9", text(card, R.id.tvMemberprice));
        assertEquals("返0.94金币", text(card, R.id.tvBonusPool));
        assertEquals("原价：¥12.9", text(card, R.id.tv3));
        assertEquals("5元", text(card, R.id.tvCoupon));
        assertTrue(qrText(card.findViewById(R.id.ivEwm)).startsWith(link));

        click(card.findViewById(R.id.tvSaveImg));
        // A toast with a custom view, rather than a plain text toast, is expected after saving.
        assertNotNull(ShadowToast.getLatestToast().getView()); // the "saved" sticker, shown once the gallery has the card
        click(row(card.findViewById(R.id.rv_goods_details_parameter), 2)); // 复制淘口令
        assertEquals("淘口令已复制，请打开淘宝app", toast());
        // Row 2 copies only the token, which must be part of the full text.
        assertTrue(content.contains(clipboard()));
        click(row(card.findViewById(R.id.rv_goods_details_parameter), 0)); // 微信好友: WeChat is not installed
        // Choosing that row finishes the share screen, even though the app is absent.
        assertTrue(share.isFinishing());
    }

    @Test
    public void buyAndShareNeedLogin() {
        GoodsDetail2Activity detail = detail(GoodsDetail2Activity.class, "淘宝", "600001", null);
        // Without login, each control must show 请先登录 and then start LoginActivity.
        for (int id : new int[]{R.id.juan, R.id.tv_goods_details_cart_price, R.id.ll_share}) {
            click(detail, id);
            assertEquals("请先登录", toast());
            follow(detail, LoginActivity.class);
        }
    }

    @Test
    public void savedRelationIdSkipsAuthorizationUntilTheServerAsksAgain() {
        backend.userById("10001").addProperty("relationId", "2000000001");
        login();
        GoodsDetail2Activity detail = detail(GoodsDetail2Activity.class, "淘宝", "600001", null);
        click(detail, R.id.juan);
        // With a saved relationId, the first buy goes straight to the market page without
        // authorization.
        assertEquals("market://details?id=com.taobao.taobao", shadowOf(detail).getNextStartedActivity().getDataString());

        backend.userById("10001").addProperty("relationId", ""); // the server no longer has it
        // The second click must open authorization again. So the screen checks the server on each
        // buy rather than relying on the id it saved.
        click(detail, R.id.juan);
        follow(detail, QuDaoWebActivity.class);
    }

    @Test
    public void authorizationResumesTheShare() {
        login();
        GoodsDetail2Activity detail = detail(GoodsDetail2Activity.class, "淘宝", "600001", null);
        click(detail, R.id.ll_share);
        // Authorization started from share, not from buy, must end by opening ShareActivity.
        authorize(detail);

        String relationId = backend.userById("10001").get("relationId").getAsString();
        ShareActivity share = follow(detail, ShareActivity.class);
        // The ewm extra must include the newly assigned relationId.
        assertTrue(share.getIntent().getStringExtra("ewm").contains("relationId=" + relationId));
    }

    @Test
    public void opensCouponInTaobaoWhenInstalled() {
        install("com.taobao.taobao");
        backend.userById("10001").addProperty("relationId", "2000000001");
        login();
        GoodsDetail2Activity detail = detail(GoodsDetail2Activity.class, "淘宝", "600001", null);
        // With the package installed, the coupon link is handed to that package directly instead
        // of to the market.
        click(detail, R.id.juan);
        Intent taobao = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.taobao.taobao", taobao.getPackage());
        assertTrue(taobao.getDataString().startsWith("https://s.click.taobao.example/600001?relationId=2000000001"));
    }

    @Test
    public void deniedAuthorizationHandsBackNoCode() {
        login();
        GoodsDetail2Activity detail = detail(GoodsDetail2Activity.class, "淘宝", "600001", null);
        click(detail, R.id.juan);
        QuDaoWebActivity web = follow(detail, QuDaoWebActivity.class);
        WebView page = web.findViewById(R.id.webView);
        // A redirect with error_code and no code parameter.
        page.getWebViewClient().shouldOverrideUrlLoading(page, "http://203.0.113.10:8080/?error_code=access_denied&state=1212");
        // With no code, the page must stay open.
        assertFalse(web.isFinishing());
    }

    @Test
    public void recommendationsPageOnPastAnEmptyAndAFailedPage() {
        List<String> pages = recommendationPages("likeList");
        // The same paging check as the other channels, run against the likeList endpoint.
        loadMore(detail(GoodsDetail2Activity.class, "淘宝", "600001", null), 3);
        assertEquals(Arrays.asList("1", "2", "3", "3"), pages);
    }

    @Test
    public void specificationsOfAProductNoLongerSoldAskToRefresh() {
        // For 699999, the specifications control must show the refresh toast instead of opening
        // DetailsActivity.
        GoodsDetail2Activity detail = detail(GoodsDetail2Activity.class, "淘宝", "699999", null);
        click(detail, R.id.ll_Specifications);
        assertEquals("请刷新后重试", toast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Plays the browser on the authorization page QuDaoWebActivity opens: sign-in, then the redirect with the code. */
    private static void authorize(GoodsDetail2Activity detail) {
        QuDaoWebActivity web = follow(detail, QuDaoWebActivity.class);
        WebView page = web.findViewById(R.id.webView);
        // The page's first load must be the authorization endpoint.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://oauth.m.taobao.com/authorize?"));
        // The sign-in address names code only inside its redirect parameter, and it must not end
        // the page.
        page.getWebViewClient().shouldOverrideUrlLoading(page, SIGN_IN);
        assertFalse(web.isFinishing());
        // The redirect with a real code parameter must finish the page.
        page.getWebViewClient().shouldOverrideUrlLoading(page, REDIRECT);
        assertTrue(web.isFinishing());
        // Robolectric does not carry the result back on its own, so it is passed to the detail by
        // hand. It is matched through the intent that started web.
        shadowOf(detail).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        // settle() lets the detail act on the result, storing relationId and continuing the buy or
        // share, before the caller asserts.
        settle();
    }
}
