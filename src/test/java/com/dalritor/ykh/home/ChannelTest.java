/*
 * Opens TianMaoActivity through channel() with the name and type extras a home grid tile sends. It
 * then checks the channel's tab titles, the rows of the fragment currently shown, the price,
 * coupon and rebate texts of the first row, and the detail screen a row tap starts. Tmall and
 * Taobao expectations are rebuilt from the backend's seeded tbProducts through tbIds(), so they
 * follow the catalog data. The last test grows the JD catalog first and swaps the jdIndex handler
 * after the first page, so only the later page fails.
 */
package com.dalritor.ykh.home;

import android.os.Bundle;
import android.view.View;

import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.GoodsDetail2Activity;
import com.dalritor.ykh.activity.JingDongGoodsDetail2Activity;
import com.dalritor.ykh.activity.PinDuoDuoGoodsDetail2Activity;
import com.dalritor.ykh.activity.SearchActivity;
import com.dalritor.ykh.homepage.activity.TianMaoActivity;
import com.dalritor.ykh.homepage.fragment.JingDongFragment;
import com.dalritor.ykh.homepage.fragment.PinDuoDuoFragment;
import com.dalritor.ykh.homepage.fragment.TianmaoFragment;
import com.dalritor.ykh.homepage.model.JDModel;
import com.dalritor.ykh.homepage.model.TianMaoModel;
import com.dalritor.ykh.server.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C6: the platform channels opened from the home grid, their category tabs, rows and rebate figures. */
public class ChannelTest extends Screens {

    @Test
    public void tmallChannelListsTmallItemsPerCategory() {
        // Type "0" belongs to the Tmall tile.
        TianMaoActivity channel = channel("天猫", "0");
        assertEquals("天猫", channel.getTitle().toString());
        assertEquals("[全部, 女装, 美食, 美妆, 数码, 居家]", tabTitles(channel.findViewById(R.id.tl_3)).toString());
        View all = shown(channel, TianmaoFragment.class).getView();
        List<TianMaoModel.DataListBean> items = rows(all, R.id.mRecyclerView);
        assertEquals("600001", items.get(0).getProductId());
        // An empty prefix matches every category, so this is the full set of Tmall items, and the
        // 全部 tab must list only those.
        List<String> tmall = tbIds("", true);
        for (TianMaoModel.DataListBean item : items) assertTrue(item.getProductName(), tmall.contains(item.getProductId()));
        assertEquals("返0.94金币", rowText(all, R.id.mRecyclerView, 0, R.id.price2)); // rebate 1.58 × cybl 0.6, floored
        tapRow(all, R.id.mRecyclerView, 0);
        assertStarted(channel, GoodsDetail2Activity.class, "type", "天猫", "productId", "600001", "categoryId", "0");

        // Tab 1, 女装, is checked against category ids starting with 101, from any shop type.
        tapTab(channel.findViewById(R.id.tl_3), 1);
        List<String> women = tbIds("101", false);
        for (Object item : rows(shown(channel, TianmaoFragment.class).getView(), R.id.mRecyclerView)) {
            assertTrue(women.contains(((TianMaoModel.DataListBean) item).getProductId()));
        }
        click(channel, R.id.tvSearch);
        assertStarted(channel, SearchActivity.class, "categoryId", "0"); // the first tab's, 全部
    }

    @Test
    public void jdChannelHasNoAllTabAndShowsCouponPriceAndRebate() {
        // 京东 has no 全部 tab, so its first tab is 手机通讯 and the shown list holds category 201's seven
        // items.
        TianMaoActivity channel = channel("京东", "2");
        assertEquals("[手机通讯, 家用电器, 电脑办公, 食品饮料]", tabTitles(channel.findViewById(R.id.tl_3)).toString());
        View phones = shown(channel, JingDongFragment.class).getView();
        List<JDModel.DataListBean> items = rows(phones, R.id.mRecyclerView);
        assertEquals(7, items.size());
        for (JDModel.DataListBean item : items) assertEquals("201", item.getCategoryInfo().getCid1());
        // 100001: lowest 1899.05 less the 50 coupon, 20% commission, × cybl 0.6, floored
        View row = scrolledRow(phones.findViewById(R.id.mRecyclerView), 0);
        assertEquals("1849.05 50元券 返221.88金币", text(row, R.id.price) + " " + text(row, R.id.coup) + " " + text(row, R.id.price2));
        tapRow(phones, R.id.mRecyclerView, 0);
        assertStarted(channel, JingDongGoodsDetail2Activity.class, "type", "京东", "productId", "100001", "categoryId", "201");
    }

    @Test
    public void pddChannelShowsPricesInYuanAndRebate() {
        TianMaoActivity channel = channel("拼多多", "3");
        // Unlike 京东, 拼多多 keeps a 全部 first tab, which is why the row tap below passes categoryId 0.
        assertEquals("全部", tabTitles(channel.findViewById(R.id.tl_3)).get(0));
        View all = shown(channel, PinDuoDuoFragment.class).getView();
        assertEquals(10, rows(all, R.id.mRecyclerView).size());
        // 80000001: group price 2590 cents less a 500 coupon; 20.90 × 20% × cybl 0.6, floored
        View row = scrolledRow(all.findViewById(R.id.mRecyclerView), 0);
        assertEquals("20.9 25.9 5元券 返2.50金币", text(row, R.id.price) + " " + text(row, R.id.old_price) + " "
                + text(row, R.id.coup) + " " + text(row, R.id.price2));
        tapRow(all, R.id.mRecyclerView, 0);
        assertStarted(channel, PinDuoDuoGoodsDetail2Activity.class, "type", "拼多多", "productId", "80000001", "categoryId", "0");
    }

    @Test
    public void aLaterPageThatFailsKeepsTheRows() {
        JsonArray jd = backend.data("catalog").getAsJsonArray("jdProducts");
        for (int i = 0; i < 4; i++) { // four more 手机通讯 items (100001 is one): the tab fills a second page
            JsonObject copy = jd.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("skuId", "9" + i + "100001");
            jd.add(copy);
        }
        View phones = shown(channel("京东", "2"), JingDongFragment.class).getView();
        // Swapped in after the first page has loaded, so the failure hits only the page-2 request
        // and the 10 shown rows must stay.
        backend.handle("jdIndex", req -> { throw new Backend.Fail("网络异常"); });
        loadMore(phones);
        assertEquals(10, rows(phones, R.id.mRecyclerView).size());
    }

    /** Ids of the seeded Taobao items whose category starts with the given id (only Tmall ones if asked). */
    private static List<String> tbIds(String category, boolean tmallOnly) {
        List<String> ids = new ArrayList<>();
        // Reads the backend's live catalog, so items a test added during its setup are counted
        // too.
        for (JsonElement e : backend.data("catalog").getAsJsonArray("tbProducts")) {
            JsonObject p = e.getAsJsonObject();
            // startsWith lets a parent id such as 101 match its children, for example 10101. An
            // empty prefix matches all.
            if (p.get("categoryId").getAsString().startsWith(category)
                    && (!tmallOnly || "tmall".equals(p.get("shopType").getAsString()))) ids.add(p.get("productId").getAsString());
        }
        return ids;
    }

    /** The channel as the home grid tile opens it. */
    private static TianMaoActivity channel(String name, String type) {
        // These extras are the name and type strings HomeFeedTest sees the 京东 tile send.
        Bundle extras = new Bundle();
        extras.putString("name", name);
        extras.putString("type", type);
        return open(TianMaoActivity.class, extras);
    }
}
