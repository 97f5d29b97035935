/*
 * Drives the category screens: the category grid on MainActivity's category tab, and
 * ErJiProductActivity, opened either by tapping a grid row or directly through category(), which
 * builds the extras the grid sends. Each test reads the list's adapter rows, works the sort,
 * search or paging controls under the root that content() returns, and checks order, filtering or
 * row counts against the seeded catalog. grow() has to run before the list opens, because the
 * copies it appends to the backend catalog only show up in requests made after that.
 * aFailedLaterPageKeepsTheRows swaps the product handler only after the first page has loaded.
 */
package com.dalritor.ykh.home;

import android.os.Bundle;
import android.view.View;

import com.dalritor.ykh.MainActivity;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.JingDongGoodsDetail2Activity;
import com.dalritor.ykh.homepage.activity.ErJiProductActivity;
import com.dalritor.ykh.homepage.fragment.ClassFragment;
import com.dalritor.ykh.homepage.model.ClassModel;
import com.dalritor.ykh.homepage.model.JDModel;
import com.dalritor.ykh.server.Backend;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToDoubleFunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D1 categories per platform and D2 a category's product list: sort, keyword, paging. */
public class CategoryTest extends Screens {

    @Test
    public void categoriesPerPlatformOpenTheCategoryProducts() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_navigation_type);
        View classes = fragment(main, ClassFragment.class).getView();
        assertEquals(13, rows(classes, R.id.recy_right).size()); // 天猫: the sub-categories with Tmall items
        // Left row 2 picks 京东, and the right list then holds its four top-level categories, with
        // 手机通讯 first.
        tapRow(classes, R.id.recy_left, 2);
        List<ClassModel.DataListBean> jd = rows(classes, R.id.recy_right);
        assertEquals("手机通讯", jd.get(0).getName());
        assertEquals(4, jd.size());

        // Tapping 手机通讯 opens its product list. All seven rows must carry cid1 201, the id the
        // detail screen then receives as categoryId.
        tapRow(classes, R.id.recy_right, 0);
        ErJiProductActivity list = follow(main, ErJiProductActivity.class);
        List<JDModel.DataListBean> items = rows(content(list), R.id.mRecyclerView);
        assertEquals(7, items.size());
        for (JDModel.DataListBean item : items) assertEquals("201", item.getCategoryInfo().getCid1());
        tapRow(content(list), R.id.mRecyclerView, 0);
        assertStarted(list, JingDongGoodsDetail2Activity.class, "type", "京东", "productId", "100001", "categoryId", "201");
    }

    @Test
    public void eachSortButtonOrdersTheList() {
        ErJiProductActivity list = category("京东", "201");
        // Each key parses a string field of the row with num(), so a non-numeric value fails the
        // test instead of sorting.
        ToDoubleFunction<JDModel.DataListBean> sales = i -> num(i.getInOrderCount30Days());
        // Price uses the coupon price when it is a non-empty string and falls back to the lowest
        // price otherwise.
        ToDoubleFunction<JDModel.DataListBean> price = i -> num(i.getPriceInfo().getLowestCouponPrice().isEmpty()
                ? i.getPriceInfo().getLowestPrice() : i.getPriceInfo().getLowestCouponPrice());
        ToDoubleFunction<JDModel.DataListBean> rebate = i -> num(i.getCommissionInfo().getCommission());
        // one up/down flag serves all three buttons: sales up, down; price down, up; rebate down, up
        assertOrder(content(list), R.id.ll_sales, 7, sales, true);
        assertOrder(content(list), R.id.ll_sales, 7, sales, false);
        assertOrder(content(list), R.id.ll_pice, 7, price, false);
        assertOrder(content(list), R.id.ll_pice, 7, price, true);
        assertOrder(content(list), R.id.ll_fanyong, 7, rebate, false);
        assertOrder(content(list), R.id.ll_fanyong, 7, rebate, true);
        // 综合 drops the sort and must bring back the catalog's seeded order, 100001 to 100007.
        click(list, R.id.tv_zonghe);
        List<String> ids = new ArrayList<>();
        for (Object item : rows(content(list), R.id.mRecyclerView)) ids.add(((JDModel.DataListBean) item).getSkuId());
        assertEquals("[100001, 100002, 100003, 100004, 100005, 100006, 100007]", ids.toString());
    }

    @Test
    public void keywordFiltersUntilTheBoxIsCleared() {
        ErJiProductActivity list = category("京东", "201");
        // The typed keyword takes effect on the next reload, here triggered by 综合. Four of the
        // seven 201 items have 手机 in their name.
        type(list, R.id.tvSearch, "手机");
        click(list, R.id.tv_zonghe);
        List<JDModel.DataListBean> items = rows(content(list), R.id.mRecyclerView);
        assertEquals(4, items.size());
        for (JDModel.DataListBean item : items) assertTrue(item.getSkuName().contains("手机"));
        // An emptied box must drop the filter on the next reload, which the sales button triggers,
        // so all seven come back.
        type(list, R.id.tvSearch, "");
        click(list, R.id.ll_sales);
        assertEquals(7, rows(content(list), R.id.mRecyclerView).size());
    }

    @Test
    public void furtherPagesAddToTheListUntilTheLastPage() {
        // The columns are screen name, catalog array, id field, category field and category id.
        // 拼多多 names its category field category_id.
        String[][] platforms = {{"淘宝", "tbProducts", "productId", "categoryId", "10101"},
                {"京东", "jdProducts", "skuId", "categoryId", "201"}, {"拼多多", "pddProducts", "goods_id", "category_id", "301"}};
        for (String[] p : platforms) {
            // grow pads each category to 15 rows, so the first page shows 10 and one more page
            // brings the other 5.
            int total = grow(p[1], p[2], p[3], p[4], 15);
            ErJiProductActivity list = category(p[0], p[4]);
            // Copied so the snapshot stays at the first page while later loads add rows.
            List<?> first = new ArrayList<>(rows(content(list), R.id.mRecyclerView));
            assertEquals(10, first.size());
            loadMore(content(list));
            List<?> all = rows(content(list), R.id.mRecyclerView);
            assertEquals(p[0], total, all.size());
            assertEquals(p[0], first, all.subList(0, 10));
            // A load past the last page must add nothing.
            loadMore(content(list));
            assertEquals(p[0], total, rows(content(list), R.id.mRecyclerView).size());
            click(list, R.id.ll_sales); // a new order starts again at page 1 and pages on to the end
            loadMore(content(list));
            assertEquals(p[0], total, rows(content(list), R.id.mRecyclerView).size());
        }
    }

    @Test
    public void aFailedLaterPageKeepsTheRows() {
        grow("jdProducts", "skuId", "categoryId", "201", 15);
        ErJiProductActivity list = category("京东", "201");
        // Installed after the first page has loaded, so only the page-2 request fails.
        backend.handle("jdProductByCate", req -> { throw new Backend.Fail("网络异常"); });
        loadMore(content(list));
        // The ten rows from page 1 must survive the failed page 2.
        assertEquals(10, rows(content(list), R.id.mRecyclerView).size());
    }

    /** The category list as the category grid opens it for a platform's category. */
    private static ErJiProductActivity category(String platform, String id) {
        // Gson sets only the id. setType then adds the platform, and the bean travels as the
        // Serializable extra "type" alongside "from" set to 1.
        ClassModel.DataListBean bean = new Gson().fromJson("{\"id\": \"" + id + "\"}", ClassModel.DataListBean.class);
        bean.setType(platform);
        Bundle extras = new Bundle();
        extras.putSerializable("type", bean);
        extras.putInt("from", 1);
        return open(ErJiProductActivity.class, extras);
    }

    private static View content(ErJiProductActivity list) {
        // android.R.id.content is the activity's content root, so helpers that take a View can
        // search the whole screen.
        return list.findViewById(android.R.id.content);
    }

    /** Copies a category's first product until the category holds n; returns n. */
    private static int grow(String products, String idKey, String categoryKey, String category, int n) {
        // getAsJsonArray returns the array held inside the catalog object, so appending to it
        // changes the data the backend serves.
        JsonArray all = backend.data("catalog").getAsJsonArray(products);
        JsonObject model = null;
        int count = 0;
        // Counts the category's items and keeps the first one as the template. The category must
        // already hold one item, or model stays null when copies are needed.
        for (int i = 0; i < all.size(); i++) {
            if (category.equals(all.get(i).getAsJsonObject().get(categoryKey).getAsString())) {
                count++;
                if (model == null) model = all.get(i).getAsJsonObject();
            }
        }
        // With 7 items in 201 and n = 15, i runs from 7 to 14. With template id 100001, this adds
        // ids 97100001 to 914100001, which differ from each other and from the template. When
        // count is already n or more, nothing is added and n is still returned.
        for (int i = count; i < n; i++) {
            JsonObject copy = model.deepCopy();
            copy.addProperty(idKey, "9" + i + model.get(idKey).getAsString());
            all.add(copy);
        }
        return n;
    }
}
