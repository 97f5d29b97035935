/*
 * Exercises the mall tab, a product's detail, its reviews, collecting and sharing through the UI
 * against the test backend. Tests either change the backend's data or install a handler before
 * opening a screen, then use settle, loadMore or the refresh layout's autoLoadMore to let paged
 * requests answer. detail opens a product screen by id without logging in, and icon reads the
 * collect icon's drawable resource id. Several tests fix the behaviour of an order of events: a
 * later page failing, reviews answering after the recommendations, switching filters after one
 * reaches its last page, and a delayed clipboard offer arriving after its screen has closed.
 */
package com.dalritor.ykh.mall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.Harness;
import com.dalritor.ykh.MainActivity;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.GoodDetailEvaluateActivity;
import com.dalritor.ykh.activity.GoodsDetailsActivity;
import com.dalritor.ykh.activity.ShareActivity;
import com.dalritor.ykh.fragment.share.ImageShareFra;
import com.dalritor.ykh.login.activity.LoginActivity;
import com.dalritor.ykh.mall.fragment.MallFragment;
import com.dalritor.ykh.server.Backend;
import com.dalritor.ykh.widget.CustomHintDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F1-F4 and F8: the self-operated mall from the 商城 tab to a product, its reviews, collecting and sharing. */
public class MallTest extends Harness {

    /** F1: the 商城 tab lists the goods page by page and searches them; a row opens its detail. */
    @Test
    public void browseAndSearchTheMall() {
        // The 商城 tab is the navigation item named cart; its first page shows six goods.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_navigation_cart);
        View root = fragment(main, MallFragment.class).getView();
        RecyclerView list = root.findViewById(R.id.mRecyclerView);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("已售326", text(row(list, 0), R.id.sale));

        ((SmartRefreshLayout) root.findViewById(R.id.smartLayout)).autoLoadMore();
        settle();
        assertEquals(10, list.getAdapter().getItemCount());

        EditText search = root.findViewById(R.id.tvSearch);
        // The search runs on the keyboard's search action, and its single result replaces the
        // listed goods instead of being appended.
        search.setText("保温杯");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(1, list.getAdapter().getItemCount());

        click(row(list, 0));
        GoodsDetailsActivity detail = follow(main, GoodsDetailsActivity.class);
        assertEquals("¥59立即支付", text(detail.getWindow().getDecorView(), R.id.tv_goods_details_cart_price));
    }

    /** A later page that fails keeps the goods already listed. */
    @Test
    public void aFailedLaterPageKeepsTheGoods() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_navigation_cart);
        View root = fragment(main, MallFragment.class).getView();
        // The handler is replaced only after the first page has been shown, so only the next page
        // request meets the failure.
        backend.handle("zyProductList", req -> { throw new Backend.Fail("网络异常"); });
        loadMore(root);
        // The six goods from the first page must stay listed after the failed request.
        assertEquals(6, ((RecyclerView) root.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    /** The clipboard offer due 8 s after the start is not shown once the screen has closed. */
    @Test
    public void noClipboardOfferAfterTheScreenHasClosed() {
        // The clipboard holds text before the main screen opens, so an offer based on it would be
        // due 8 seconds later.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "保温杯"));
        // The screen is closed before the main looper is advanced the full 8 seconds, so the
        // delayed task runs on a closed screen.
        close(open(MainActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // No hint dialog may appear, and the clipboard must still hold its text.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomHintDialog);
        assertEquals("保温杯", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** F2 (and S7): price, sales, title, banner, content page, review preview and recommendations paged without repeats. */
    @Test
    public void viewAProduct() {
        // Product 101 is used for its six reviews, three banner images and content page.
        GoodsDetailsActivity detail = detail("101");
        View root = detail.getWindow().getDecorView();
        assertEquals("128", text(root, R.id.memberprice));
        assertEquals("已售326", text(root, R.id.old_price));
        assertTrue(text(root, R.id.name2).contains("云南古树普洱茶饼"));
        assertEquals("用户评价（6）", text(root, R.id.tv_number));
        View review = row(root.findViewById(R.id.mRecyclerView), 0);
        assertEquals("口感醇厚，回甘明显，包装也很用心。", text(review, R.id.content));
        // The first review's nested list shows its two images.
        assertEquals(2, ((RecyclerView) review.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertTrue(shadowOf(detail.<WebView>findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/page/product-101"));
        // The banner's first child is its ViewPager. Tapping a page starts a viewer whose class
        // lives in the com.yanzhenjie.album package.
        ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.mBanner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        click(banner.getChildAt(0));
        assertTrue(shadowOf(detail).getNextStartedActivity().getComponent().getClassName().startsWith("com.yanzhenjie.album"));

        RecyclerView likes = root.findViewById(R.id.recommend);
        SmartRefreshLayout refresh = root.findViewById(R.id.smartLayout);
        // Two load-more rounds fill the recommendations to nine. Counting distinct titles in a set
        // proves that no page repeated a product already listed.
        refresh.autoLoadMore();
        settle();
        refresh.autoLoadMore();
        settle();
        Set<String> names = new HashSet<>();
        for (int i = 0; i < likes.getAdapter().getItemCount(); i++) names.add(text(row(likes, i), R.id.tvTitle));
        assertEquals(9, likes.getAdapter().getItemCount());
        assertEquals(9, names.size());

        // A recommended product opens another detail screen of the same class, checked here by its
        // 已售1530 sales.
        click(row(likes, 0).findViewById(R.id.shop_click));
        GoodsDetailsActivity other = follow(detail, GoodsDetailsActivity.class);
        assertEquals("已售1530", text(other.getWindow().getDecorView(), R.id.old_price));
    }

    /** F2: reviews answering after the recommendations are still their first page, shown whole. */
    @Test
    public void reviewsAnsweringLast() {
        // The handler answers three five-star reviews with no images, but only after the
        // recommendations have answered.
        backend.handle("evaluateList", req -> {
            req.backend.wait(500); // gives up the backend's lock, so the recommendations answer first
            JsonObject review = new JsonObject();
            review.addProperty("star", "5");
            review.add("imageList", new JsonArray());
            return Backend.listAnswer(Arrays.asList(review, review, review));
        });
        // The late answer must still be taken as the first page and shown as exactly three rows,
        // neither dropped nor added to other rows.
        assertEquals(3, rowCount(detail("101").getWindow().getDecorView(), R.id.mRecyclerView));
    }

    /** F3: 查看全部 opens all reviews; the chips filter them by stars, an empty filter shows the empty view. */
    @Test
    public void readAllReviewsWithTheFilter() {
        GoodsDetailsActivity detail = detail("101");
        click(detail, R.id.tv_goods_details_evaluate_all_f);
        GoodDetailEvaluateActivity reviews = follow(detail, GoodDetailEvaluateActivity.class);
        assertEquals("用户评价（6）", reviews.getTitle().toString());
        RecyclerView chips = reviews.findViewById(R.id.mRecyclerViewTop);
        RecyclerView list = reviews.findViewById(R.id.mRecyclerView);
        // All six reviews of 101 are listed before any chip is tapped.
        assertEquals(6, list.getAdapter().getItemCount());
        // Chips 1 to 3 are expected to give 4, 1 and 1 reviews, which adds up to the six in total.
        // Chip 0 is never tapped here.
        int[] expected = {4, 1, 1};
        for (int chip = 1; chip <= 3; chip++) {
            click(row(chips, chip));
            assertEquals(expected[chip - 1], list.getAdapter().getItemCount());
        }
        // The last chip leaves product 101's one low-rated review in row 0.
        assertEquals("和描述有差距，陈香不明显。", text(row(list, 0), R.id.content));

        // Product 103 has no reviews under chip 3, so its list data is empty and only the
        // adapter's empty view is counted.
        GoodsDetailsActivity cup = detail("103");
        click(cup, R.id.tv_goods_details_evaluate_all_f);
        reviews = follow(cup, GoodDetailEvaluateActivity.class);
        chips = reviews.findViewById(R.id.mRecyclerViewTop);
        list = reviews.findViewById(R.id.mRecyclerView);
        click(row(chips, 3));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals(1, list.getAdapter().getItemCount()); // the empty view
    }

    /** A filter tapped after another filter's last page still loads its later pages. */
    @Test
    public void aFilterLoadsItsLaterPagesAfterAnotherFiltersLastPage() {
        JsonArray reviews = backend.data("mall").getAsJsonArray("reviews");
        for (int i = 0; i < 10; i++) reviews.add(reviews.get(0).deepCopy()); // 14 five-star reviews of 101
        GoodsDetailsActivity detail = detail("101");
        click(detail, R.id.tv_goods_details_evaluate_all_f);
        GoodDetailEvaluateActivity reviewList = follow(detail, GoodDetailEvaluateActivity.class);
        RecyclerView chips = reviewList.findViewById(R.id.mRecyclerViewTop);
        RecyclerView list = reviewList.findViewById(R.id.mRecyclerView);
        // Tapping 中评 first loads a single page, which is also its last page.
        click(row(chips, 2)); // 中评: one page
        click(row(chips, 1)); // 好评: two pages
        // 好评 then has 4 original five-star reviews plus 10 copies, 14 in all. The first page shows
        // 10, and one more load must add the remaining 4 even though the previous filter had
        // already reached its end.
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore(reviewList.getWindow().getDecorView());
        assertEquals(14, list.getAdapter().getItemCount());
    }

    /** F4: collecting and un-collecting toggles the star, and the state shows on reopening; logged out asks to log in. */
    @Test
    public void collectAndUncollect() {
        GoodsDetailsActivity detail = detail("101");
        // While logged out, the collect button opens the login screen instead of sending a
        // request.
        click(detail, R.id.collect);
        follow(detail, LoginActivity.class);

        login();
        detail = detail("101");
        // shoucang_weidianji is the not-collected icon and shoucang_dianji the collected one.
        assertEquals(R.drawable.shoucang_weidianji, icon(detail));
        click(detail, R.id.collect);
        assertEquals("收藏成功", toast());
        assertEquals(R.drawable.shoucang_dianji, icon(detail));

        // Reopening the detail reads the collect state back from the backend, so the icon must
        // stay collected.
        detail = detail("101");
        assertEquals(R.drawable.shoucang_dianji, icon(detail));
        click(detail, R.id.collect);
        assertEquals("取消收藏", toast());
        assertEquals(R.drawable.shoucang_weidianji, icon(detail("101")));
    }

    /** F8 (S8): the share screen gets the product's picture, name, price and a QR code of its page. */
    @Test
    public void shareAProduct() {
        login();
        GoodsDetailsActivity detail = detail("103");
        // Sharing needs a logged-in user, so login runs before the detail screen opens.
        click(detail, R.id.share);
        ShareActivity share = follow(detail, ShareActivity.class);
        View card = fragment(share, ImageShareFra.class).getView();
        assertEquals("316不锈钢保温杯", text(card, R.id.tvName2));
        assertEquals("¥59", text(card, R.id.tvMemberprice));
        assertNotNull(((ImageView) card.findViewById(R.id.ivEwm)).getDrawable());
        // The share screen receives the product page's address as the ewm extra for the QR code,
        // and a web address as the image extra.
        assertTrue(share.getIntent().getStringExtra("ewm").endsWith("/page/product-103"));
        assertTrue(share.getIntent().getStringExtra("image").startsWith("http"));

        GoodsDetailsActivity gone = detail("999"); // no longer sold: its detail never loads
        click(gone, R.id.share);
        // Without a loaded detail there is nothing to share, so the tap only shows the retry toast
        // and starts no screen.
        assertEquals("请刷新后重试", toast());
        assertNull(shadowOf(gone).getNextStartedActivity());
    }

    /**
     * The product id travels as the productId extra, and no login is done here.
     */
    private static GoodsDetailsActivity detail(String productId) {
        Bundle extras = new Bundle();
        extras.putString("productId", productId);
        return open(GoodsDetailsActivity.class, extras);
    }

    private static int icon(GoodsDetailsActivity detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.collect_icon)).getDrawable()).getCreatedFromResId();
    }
}
