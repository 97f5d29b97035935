/*
 * Exercises SearchActivity, SearchProductActivity and OneyuanActivity. Both result screens hold a
 * TabLayout of platform tabs, each backed by a ProductListFragment. The private rows(screen, tab)
 * selects a tab, lets it settle and reads the shown fragment's adapter, so every read also
 * switches the visible tab. Search history is read from the chips under R.id.fl and survives
 * across SearchActivity instances until deleted. The clipboard test seeds the system clipboard
 * before MainActivity opens and advances the main looper's clock before looking for the prompt
 * dialog.
 */
package com.dalritor.ykh.home;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalritor.ykh.MainActivity;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.JingDongGoodsDetail2Activity;
import com.dalritor.ykh.activity.SearchActivity;
import com.dalritor.ykh.homepage.activity.OneyuanActivity;
import com.dalritor.ykh.homepage.activity.SearchProductActivity;
import com.dalritor.ykh.homepage.fragment.ProductListFragment;
import com.dalritor.ykh.homepage.model.JDModel;
import com.dalritor.ykh.model.DataListModel;
import com.dalritor.ykh.widget.CustomHintDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.ToDoubleFunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C7 search with its history and platform tabs, C8 the clipboard prompt, and the 1元购 screen's lists. */
public class SearchTest extends Screens {

    @Test
    public void searchFromHomeKeepsTheTermAndListsEachPlatform() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_search);
        SearchActivity search = follow(main, SearchActivity.class);
        // Submitting through the toolbar's right text records 手机 as a history chip.
        type(search, R.id.tvSearch, "手机");
        click(search, R.id.toolbar_right_tv);
        assertEquals("[手机]", chips(search).toString());

        SearchProductActivity results = follow(search, SearchProductActivity.class);
        // The explicit type argument is needed because the call's result is used as a receiver,
        // where Java cannot infer T from context.
        assertEquals("磁吸手机支架", this.<DataListModel.DataListBean>rows(results, 0).get(0).getProductName());
        // Selecting tab 1 here also leaves the 京东 list as the shown fragment, which the tap below
        // relies on.
        List<JDModel.DataListBean> jd = rows(results, 1);
        assertEquals(4, jd.size());
        for (JDModel.DataListBean item : jd) assertTrue(item.getSkuName().contains("手机"));
        tapRow(shown(results, ProductListFragment.class).getView(), R.id.mRecyclerView, 0);
        assertStarted(results, JingDongGoodsDetail2Activity.class, "type", "京东", "productId", "100001", "categoryId", "201");
        // Tab 2, 拼多多, has no match for 手机.
        assertEquals(0, rows(results, 2).size());

        // A new term submitted through the keyboard's search action reruns the search in place.
        // Every 淘宝 row must then mention 耳机.
        type(results, R.id.tvSearch, "耳机");
        ((TextView) results.findViewById(R.id.tvSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        for (Object item : rows(results, 0)) assertTrue(((DataListModel.DataListBean) item).getProductName().contains("耳机"));

        // A fresh SearchActivity still shows 手机, so the history outlives the screen, and delete
        // empties it.
        SearchActivity later = open(SearchActivity.class);
        assertEquals("[手机]", chips(later).toString());
        click(later, R.id.delete);
        assertEquals("[]", chips(later).toString());
    }

    @Test
    public void blankSearchAsksForText() {
        SearchActivity search = open(SearchActivity.class);
        // Whitespace alone counts as blank, so there is no start, a prompt toast, and no history
        // entry.
        type(search, R.id.tvSearch, "  ");
        click(search, R.id.toolbar_right_tv);
        assertEquals("请输入要查询的内容", toast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals("[]", chips(search).toString());

        // Clears the recorded toasts so the second check cannot pass on the first toast.
        ShadowToast.reset();
        Bundle extras = new Bundle();
        // The key is spelled serarchContext, the same key the clipboard prompt sends, and 耳机
        // yields three 淘宝 rows.
        extras.putString("serarchContext", "耳机");
        SearchProductActivity results = open(SearchProductActivity.class, extras);
        type(results, R.id.tvSearch, " ");
        ((TextView) results.findViewById(R.id.tvSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("请输入要查询的内容", toast());
        assertEquals(3, rows(results, 0).size()); // the earlier results stay
    }

    @Test
    public void copiedTextIsOfferedAsASearch() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Seeded before MainActivity opens, and the home screen is expected to offer it as a
        // search.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "蓝牙耳机"));
        MainActivity main = open(MainActivity.class);
        // Moves the main looper's clock on by 8 seconds, so delayed posts from MainActivity run
        // before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        settle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof CustomHintDialog);
        assertEquals("蓝牙耳机", shadowOf(prompt).getMessage().toString());
        // The offered text is also removed from the clipboard.
        assertNull(clipboard.getPrimaryClip());

        click(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming starts a search with an empty categoryId.
        assertStarted(main, SearchProductActivity.class, "serarchContext", "蓝牙耳机", "categoryId", "");
    }

    @Test
    public void oneYuanShowsEachPlatformsList() {
        OneyuanActivity oneyuan = open(OneyuanActivity.class);
        assertEquals("1元购", oneyuan.getTitle().toString());
        TabLayout tabs = oneyuan.findViewById(R.id.tabs);
        // There are three platform tabs, each with its own first page, and the 拼多多 tab's first
        // page holds ten.
        assertEquals(3, tabs.getTabCount());
        assertEquals("淘宝/天猫 京东 拼多多", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        assertEquals("600001", this.<DataListModel.DataListBean>rows(oneyuan, 0).get(0).getProductId());
        assertEquals("100001", this.<JDModel.DataListBean>rows(oneyuan, 1).get(0).getSkuId());
        assertEquals(10, rows(oneyuan, 2).size());
    }

    @Test
    public void sortButtonsOrderTheResults() {
        OneyuanActivity oneyuan = open(OneyuanActivity.class);
        View list = shown(oneyuan, ProductListFragment.class).getView();
        ToDoubleFunction<DataListModel.DataListBean> sales = i -> num(i.getSales()), price = i -> num(i.getPrice());
        // one up/down flag serves both buttons: sales up, down; price down, up
        assertOrder(list, R.id.ll_sales, 10, sales, true);
        assertOrder(list, R.id.ll_sales, 10, sales, false);
        assertOrder(list, R.id.ll_pice, 10, price, false);
        assertOrder(list, R.id.ll_pice, 10, price, true);
        // 综合 restores the default order, with 600001 first again on the 淘宝/天猫 tab.
        click(list.findViewById(R.id.tv_zonghe));
        assertEquals("600001", this.<DataListModel.DataListBean>rows(oneyuan, 0).get(0).getProductId());
    }

    @Test
    public void furtherPagesAddToEachPlatformsResultsUntilTheLastPage() {
        OneyuanActivity oneyuan = open(OneyuanActivity.class);
        // These are the expected totals per tab. At ten per page, 45 needs pages 2 to 5 and 28
        // needs only pages 2 and 3, so the later loadMore calls must add nothing.
        int[] totals = {45, 28, 28};
        for (int tab = 0; tab < 3; tab++) {
            // Copied so it keeps the first page while later loads add rows. Reading it also
            // selects the tab, so the list fetched below belongs to this tab.
            List<?> first = new ArrayList<>(rows(oneyuan, tab));
            View list = shown(oneyuan, ProductListFragment.class).getView();
            for (int page = 2; page <= 6; page++) loadMore(list);
            List<?> all = rows(oneyuan, tab);
            assertEquals("tab " + tab, totals[tab], all.size());
            assertEquals("tab " + tab, first, all.subList(0, 10));
        }
    }

    /** The rows of result tab i, after selecting it. */
    private <T> List<T> rows(FragmentActivity screen, int tab) {
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(tab).select();
        // settle lets the tab switch finish, so shown() finds the newly selected fragment.
        settle();
        return rows(shown(screen, ProductListFragment.class).getView(), R.id.mRecyclerView);
    }

    private static List<String> chips(SearchActivity search) {
        // Each child of the history layout is one chip, with its text in R.id.tv.
        ViewGroup history = search.findViewById(R.id.fl);
        List<String> chips = new ArrayList<>();
        for (int i = 0; i < history.getChildCount(); i++) chips.add(text(history.getChildAt(i), R.id.tv));
        return chips;
    }
}
