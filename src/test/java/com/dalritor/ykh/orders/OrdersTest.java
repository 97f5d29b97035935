/*
 * Tests the orders tab with its third-party ("三方订单") and self-operated ("自营订单") pages, team
 * orders, and the self-operated flows: detail, cancel, confirming receipt, refund, review and
 * logistics. Navigation goes by visible text: ordersPage() picks the page, tab() picks a status
 * tab and answers the shown OrderListFragment's list, row() and action() find a row by shown text
 * and a visible button by its label. Lists are read through scrolledRow() at every adapter
 * position and compared either as sorted columns or as "id status buttons" strings from rows().
 * After an action a test checks the toast, the backend record through order() or lastReview(), and
 * the list as it now stands.
 */
package com.dalritor.ykh.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalritor.ykh.Harness;
import com.dalritor.ykh.MainActivity;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.AfterSaleActivity;
import com.dalritor.ykh.activity.CancelActivity;
import com.dalritor.ykh.activity.EvaluateActivity;
import com.dalritor.ykh.activity.LookExpressActivity;
import com.dalritor.ykh.activity.MessageListActivity;
import com.dalritor.ykh.activity.OrderDetailsActivity;
import com.dalritor.ykh.activity.RefundDetailsActivity;
import com.dalritor.ykh.homepage.activity.PayActivity;
import com.dalritor.ykh.homepage.activity.TeamOrderActivity;
import com.dalritor.ykh.homepage.fragment.OrderListFragment;
import com.dalritor.ykh.homepage.fragment.OrderTopFragment;
import com.dalritor.ykh.server.Backend;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders area (G1-G10): every job starts from the app's own screens against the backend stand-in. */
public class OrdersTest extends Harness {

    /**
     * The eight button slots of an order row or the detail screen; buttons() and action() scan
     * them in this array's order, so a row's label string lists its visible buttons in this order.
     */
    private static final int[] ACTIONS = {R.id.tvAction1, R.id.tvAction2, R.id.tvAction3, R.id.tvAction4,
            R.id.tvAction5, R.id.tvAction6, R.id.tvAction7, R.id.tvAction8};

    // ------------------------------------------------------------------ lists

    @Test
    public void affiliateOrdersByStatus() {
        // Blanks the picture of order 70001 before the screen loads, so its row must hide image1
        // while 70002, which keeps its picture, shows it.
        Backend.find(backend.data("orders").getAsJsonArray("tkOrders"), "orderId", "70001").addProperty("productImage", "");
        // column() sorts what it reads and sorted() sorts the expected values, so only the set of
        // order numbers is compared, not their order.
        MainActivity main = ordersPage("三方订单");
        assertEquals(sorted("TB000000070001", "JD000000070002", "PDD000000070003", "TB000000070004", "JD000000070005",
                "PDD000000070006", "TB000000070007", "TB000000070008"), column(list(main), R.id.orderNum));
        // an order without a picture shows none, the others theirs
        assertEquals(View.GONE, row(list(main), R.id.orderNum, "TB000000070001").findViewById(R.id.image1).getVisibility());
        assertEquals(View.VISIBLE, row(list(main), R.id.orderNum, "JD000000070002").findViewById(R.id.image1).getVisibility());
        // The settled tab holds six orders, and 70004 shows 8.9 in tvPubSharePreFee.
        RecyclerView settled = tab(main, "已结算");
        assertEquals(sorted("TB000000070004", "JD000000070005", "TB000000070007", "TB000000070008", "JD000000070009",
                "PDD000000070010"), column(settled, R.id.orderNum));
        assertEquals("8.9", text(row(settled, R.id.orderNum, "TB000000070004"), R.id.tvPubSharePreFee));
    }

    @Test
    public void shortcutsOnMineOpenAffiliateOrdersAtTheirTab() {
        // ll_collect on the Mine tab switches the main pager to index 3, an OrderTopFragment of
        // type "三方订单", on a status tab whose list holds only 70006 and 70011.
        MainActivity main = mainTab(R.id.ll_navigation_my);
        click(main, R.id.ll_collect);
        assertEquals(3, ((android.support.v4.view.ViewPager) main.findViewById(R.id.content_vp)).getCurrentItem());
        assertEquals("三方订单", shown(main, OrderTopFragment.class).getArguments().getString("type"));
        assertEquals(sorted("PDD000000070006", "TB000000070011"), column(list(main), R.id.orderNum));
    }

    @Test
    public void teamOrdersListTheTeamsOrders() {
        MainActivity main = mainTab(R.id.ll_navigation_my);
        click(main, R.id.ll_my_teamorder);
        // ll_my_teamorder opens TeamOrderActivity with six team orders, two of them, both JD,
        // settled.
        TeamOrderActivity team = follow(main, TeamOrderActivity.class);
        assertEquals(sorted("TB000000070012", "JD000000070013", "PDD000000070014", "TB000000070015", "JD000000070016",
                "TB000000070017"), column(list(team), R.id.orderNum));
        assertEquals(sorted("JD000000070013", "JD000000070016"), column(tab(team, "已结算"), R.id.orderNum));
    }

    @Test
    public void aFailedLoadMoreKeepsTheOrdersAndARefreshWithNoneLeftClearsThem() {
        MainActivity main = ordersPage("自营订单");
        // After the first page has loaded, zyOrderList fails, so a load-more must keep the 8 rows
        // already shown.
        backend.handle("zyOrderList", req -> { throw new Backend.Fail("网络异常"); });
        loadMore(shown(main, OrderListFragment.class).getView());
        assertEquals(8, list(main).getAdapter().getItemCount());

        // On the third-party page tkOrders is replaced by an empty array (JsonObject.add
        // overwrites the key) and a refresh is run; the adapter must then hold no data rather than
        // the old rows.
        select(main.findViewById(R.id.order_tabs), "三方订单");
        backend.data("orders").add("tkOrders", new JsonArray());
        shown(main, OrderListFragment.class).getView().<SmartRefreshLayout>findViewById(R.id.smartLayout).autoRefresh();
        settle();
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list(main).getAdapter()).getData().size());
    }

    @Test
    public void selfOperatedOrdersShowTheButtonsOfTheirStatus() {
        MainActivity main = ordersPage("自营订单");
        // Each string is order id, status and visible buttons in ACTIONS order, listed in the
        // order the backend returns them; 9009 sits between 9003 and 9005.
        List<String> expected = asList("9001 待付款 取消订单 去付款", "9002 待付款 取消订单 去付款", "9003 待发货 申请退款",
                "9004 待收货 查看物流 确认收货", "9009 退款中", "9005 待收货 查看物流 确认收货", "9006 待评价 去评价", "9008 已取消");
        RecyclerView all = list(main);
        assertEquals(expected, rows(all));
        // Scrolled back up row by row, the unpaid orders get recycled rows that showed other buttons (S9).
        for (int i = expected.size() - 1; i >= 0; i--) {
            scrolledRow(all, i);
        }
        assertEquals(expected, rows(all));
        // The status tabs keep only orders of their status; the refund tab includes 9010,
        // refunded, which the full list above does not show.
        assertEquals(asList("9001 待付款 取消订单 去付款", "9002 待付款 取消订单 去付款"), rows(tab(main, "待付款")));
        assertEquals(asList("9004 待收货 查看物流 确认收货", "9005 待收货 查看物流 确认收货"), rows(tab(main, "待收货")));
        assertEquals(asList("9009 退款中", "9010 已退款"), rows(tab(main, "退款")));
    }

    @Test
    public void eachButtonAndRowOpensItsScreen() {
        MainActivity main = ordersPage("自营订单");
        RecyclerView all = list(main);
        // started() checks the target class and answers the intent: pay takes orderId and payMoney
        // 59, cancel orderid, refund orderid and money 168, review productId 105, logistics emsno.
        // The extra keys differ in case: "orderId" and "orderid".
        Intent pay = started(main, action(all, "9001", "去付款"), PayActivity.class);
        assertEquals("9001", pay.getStringExtra("orderId"));
        assertEquals("59", pay.getStringExtra("payMoney"));
        assertEquals("9002", started(main, action(all, "9002", "取消订单"), CancelActivity.class).getStringExtra("orderid"));
        Intent refund = started(main, action(all, "9003", "申请退款"), AfterSaleActivity.class);
        assertEquals("9003", refund.getStringExtra("orderid"));
        assertEquals("168", refund.getStringExtra("money"));
        Intent review = started(main, action(all, "9006", "去评价"), EvaluateActivity.class);
        assertEquals("105", review.getStringExtra("productId"));
        assertEquals("SF1402385761203", started(main, action(all, "9004", "查看物流"), LookExpressActivity.class).getStringExtra("emsno"));
        // Tapping a refunding row opens RefundDetailsActivity, a cancelled row
        // OrderDetailsActivity with status "5".
        assertEquals("9009", started(main, row(all, R.id.tv1, "订单编号9009"), RefundDetailsActivity.class).getStringExtra("orderid"));
        assertEquals("5", started(main, row(all, R.id.tv1, "订单编号9008"), OrderDetailsActivity.class).getStringExtra("status"));
    }

    // ------------------------------------------------------------------ detail, cancel, receipt

    @Test
    public void orderDetailShowsTheOrderAndConfirmsReceipt() {
        MainActivity main = ordersPage("自营订单");
        // 9005 opened from the 待收货 tab: status, number, address and ¥138 are shown, the shipping
        // time row is visible and the completion time row hidden.
        OrderDetailsActivity detail = follow(row(tab(main, "待收货"), R.id.tv1, "订单编号9005"), OrderDetailsActivity.class);
        assertEquals("待收货", text(detail, R.id.good_state));
        assertEquals("ZY202400010005", text(detail, R.id.orderNum));
        assertEquals("广东省深圳市南山区科技园南路88号3栋1201", text(detail, R.id.address));
        assertEquals("¥138", text(detail, R.id.orderMoney));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_fahuotime).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_success_time).getVisibility());
        assertEquals("查看物流 确认收货", buttons(detail.findViewById(android.R.id.content)));

        // tvAction2 is 确认收货 here; confirming in the dialog sets status "3", closes the detail and
        // leaves only 9004 on the list still showing 待收货.
        click(detail, R.id.tvAction2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("已确认收货", toast());
        assertTrue(detail.isFinishing());
        assertEquals("3", order("9005").get("status").getAsString());
        assertEquals(asList("9004 待收货 查看物流 确认收货"), rows(list(main)));
    }

    @Test
    public void anOrderOpenedFromAMessageShowsItsRealState() {
        login();
        MessageListActivity messages = open(MessageListActivity.class);
        RecyclerView list = messages.findViewById(R.id.mRecyclerView);
        // Opens the order from a message about its shipment; the result of follow() is not used,
        // because resumed() takes the OrderDetailsActivity in front, which must show the order's
        // current state and buttons.
        click(row(list, R.id.tv_message_content, "您的订单 ZY202400010004 已发货").findViewById(R.id.content));
        follow(messages, OrderDetailsActivity.class);
        OrderDetailsActivity detail = resumed(OrderDetailsActivity.class);
        assertEquals("待收货", text(detail, R.id.good_state));
        assertEquals("查看物流 确认收货", buttons(detail.findViewById(android.R.id.content)));
    }

    @Test
    public void cancellingAnUnpaidOrderNeedsAReason() {
        MainActivity main = ordersPage("自营订单");
        // Five reasons are offered; submitting with none chosen is refused and the order's status
        // stays "0".
        CancelActivity cancel = follow(action(tab(main, "待付款"), "9001", "取消订单"), CancelActivity.class);
        RecyclerView reasons = cancel.findViewById(R.id.refundList);
        assertEquals(5, reasons.getAdapter().getItemCount());

        click(cancel, R.id.btn_login);
        assertEquals("请选择一个原因", toast());
        assertEquals("0", order("9001").get("status").getAsString());

        // With a reason chosen the order is cancelled, its reason stored, and only 9002 is left on
        // 待付款; on the 全部 tab its detail shows 已取消 and that reason.
        click(row(reasons, R.id.name, "商品降价了"));
        click(cancel, R.id.btn_login);
        assertEquals("订单已取消", toast());
        assertTrue(cancel.isFinishing());
        assertEquals("商品降价了", order("9001").get("cancelReason").getAsString());
        assertEquals(asList("9002 待付款 取消订单 去付款"), rows(list(main)));

        OrderDetailsActivity detail = follow(row(tab(main, "全部"), R.id.tv1, "订单编号9001"), OrderDetailsActivity.class);
        assertEquals("已取消", text(detail, R.id.good_state));
        assertEquals("商品降价了", text(detail, R.id.cancleReason));
    }

    @Test
    public void receiptIsConfirmedOnlyThroughTheDialog() {
        MainActivity main = ordersPage("自营订单");
        RecyclerView shipped = tab(main, "待收货");
        // Cancelling the dialog keeps status "2"; only its confirm sets "3" and drops 9004 from
        // the list.
        click(action(shipped, "9004", "确认收货"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertEquals("2", order("9004").get("status").getAsString());

        click(action(shipped, "9004", "确认收货"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("已确认收货", toast());
        assertEquals("3", order("9004").get("status").getAsString());
        assertEquals(asList("9005 待收货 查看物流 确认收货"), rows(shipped));
    }

    // ------------------------------------------------------------------ refund

    @Test
    public void refundWithoutImages() {
        MainActivity main = ordersPage("自营订单");
        // Reason and text but no pictures: the backend records status "6", refundMoney 168 (the
        // order's amount), reason, text and refundImages "[]", the JSON of an empty array, and
        // 9003 joins the refund tab.
        AfterSaleActivity refund = follow(action(tab(main, "待发货"), "9003", "申请退款"), AfterSaleActivity.class);
        click(row(refund.findViewById(R.id.refundList), R.id.name, "少件/漏发"));
        type(refund, R.id.content1, "只收到茶饼的盒子");
        click(refund, R.id.btn_login);
        assertEquals("退款申请已提交，等待审核", toast());
        assertTrue(refund.isFinishing());
        JsonObject o = order("9003");
        assertEquals(asList("6", "168", "少件/漏发", "只收到茶饼的盒子", "[]"), asList(o.get("status").getAsString(),
                o.get("refundMoney").getAsString(), o.get("refundReason").getAsString(), o.get("refundContent").getAsString(),
                o.get("refundImages").toString()));
        assertEquals(asList("9003 退款中", "9009 退款中", "9010 已退款"), rows(tab(main, "退款")));
    }

    @Test
    public void refundWithImagesUploadsThemFirst() throws Exception {
        MainActivity main = ordersPage("自营订单");
        AfterSaleActivity refund = follow(action(tab(main, "待发货"), "9003", "申请退款"), AfterSaleActivity.class);
        // Two pictures are picked; settleUntil() waits up to 15 s for the screen to finish, after
        // which both stored paths start with "/files/" and, with no reason chosen, "其他" is
        // recorded.
        pickImages(refund, 2);
        click(refund, R.id.btn_login);
        settleUntil(refund::isFinishing);
        JsonArray images = order("9003").getAsJsonArray("refundImages");
        assertEquals(2, images.size());
        assertTrue(images.get(0).getAsString().startsWith("/files/"));
        assertEquals("其他", order("9003").get("refundReason").getAsString());
    }

    @Test
    public void refundProgressFollowsTheRefundsState() {
        MainActivity main = ordersPage("自营订单");
        RecyclerView refunds = tab(main, "退款");
        // 9009, applied for: 139 paid from 余额 with its order number and reason, daozhang hidden.
        // 9010, refunded: 98, daozhang shown, and the times in tv_5 and tv_6 are equal.
        RefundDetailsActivity applied = follow(row(refunds, R.id.tv1, "订单编号9009"), RefundDetailsActivity.class);
        assertEquals(asList("139", "余额", "ZY202400010009", "不想要了"), asList(text(applied, R.id.money),
                text(applied, R.id.payType), text(applied, R.id.tv_1), text(applied, R.id.tv_4)));
        assertEquals(View.GONE, applied.findViewById(R.id.daozhang).getVisibility());

        RefundDetailsActivity refunded = follow(row(refunds, R.id.tv1, "订单编号9010"), RefundDetailsActivity.class);
        assertEquals("98", text(refunded, R.id.money));
        assertEquals(View.VISIBLE, refunded.findViewById(R.id.daozhang).getVisibility());
        assertEquals(text(refunded, R.id.tv_5), text(refunded, R.id.tv_6));
    }

    /** A refund retried after a failed submit, its picture removed, sends no picture. */
    @Test
    public void aRetriedRefundSendsOnlyWhatItNowHolds() throws Exception {
        // Records the images field of every applyRefund request, "" when absent, and always
        // answers a failure so the screen stays open for a retry.
        List<String> sent = new CopyOnWriteArrayList<>();
        backend.handle("applyRefund", req -> {
            sent.add(req.get("images", ""));
            return Backend.failure("系统繁忙");
        });
        AfterSaleActivity refund = follow(action(tab(ordersPage("自营订单"), "待发货"), "9003", "申请退款"), AfterSaleActivity.class);
        pickImages(refund, 1);
        click(refund, R.id.btn_login);
        // The first submit uploads the picture and sends its "/files/" path; after the tile's
        // close button removes it, the second submit must send "".
        settleUntil(() -> sent.size() == 1);
        click(scrolledRow(refund.findViewById(R.id.rv_goods_detauls_evaluate_recy), 0).findViewById(R.id.niv_community_release_image_close));
        click(refund, R.id.btn_login);
        assertTrue(sent.get(0).startsWith("/files/"));
        assertEquals("", sent.get(1));
    }

    // ------------------------------------------------------------------ review

    @Test
    public void reviewWithStarsTextAndImage() throws Exception {
        EvaluateActivity review = reviewOf9006();
        assertEquals("降噪蓝牙耳机", text(review, R.id.tvName));
        View stars = review.findViewById(R.id.ratingbar);
        // A tap at 70% of the rating bar's width is recorded as 4 stars; after the review the
        // order's status becomes "4".
        touch(stars, stars.getWidth() * 0.7f);
        type(review, R.id.edit_content, "降噪很好，续航一般");
        pickImages(review, 1);
        click(review, R.id.btn_add);
        settleUntil(review::isFinishing);
        assertEquals("评价成功", toast());
        assertEquals("4", order("9006").get("status").getAsString());
        JsonObject r = lastReview();
        // The stored review holds productId 105, 4 stars, the text and one image.
        assertEquals(asList("105", "4", "降噪很好，续航一般", 1), asList(r.get("productId").getAsString(),
                r.get("star").getAsString(), r.get("content").getAsString(), r.getAsJsonArray("images").size()));
    }

    /** A review retried after a failed submit, its picture removed and the stars untouched, sends no image and 1 star. */
    @Test
    public void aRetriedReviewSendsOnlyWhatItNowHolds() throws Exception {
        EvaluateActivity review = reviewOf9006();
        pickImages(review, 1);
        click(review, R.id.btn_add);
        // With a picture but no text the submit is refused; the test waits for that toast, since
        // the upload may run first, and the screen must stay open.
        settleUntil(() -> "请输入评价内容".equals(toast()));
        assertFalse(review.isFinishing());

        RecyclerView grid = review.findViewById(R.id.rv_goods_detauls_evaluate_recy);
        click(scrolledRow(grid, 0).findViewById(R.id.niv_community_release_image_close));
        type(review, R.id.edit_content, "第二次提交");
        click(review, R.id.btn_add);
        settleUntil(review::isFinishing);
        // After removing the picture and adding text, with the stars untouched, the stored review
        // has 1 star and no images; a review without an images key counts as 0.
        assertEquals(asList("1", 0), asList(lastReview().get("star").getAsString(),
                lastReview().has("images") ? lastReview().getAsJsonArray("images").size() : 0));
    }

    // ------------------------------------------------------------------ logistics

    @Test
    public void trackingAShipmentFromTheListAndTheDetail() {
        MainActivity main = ordersPage("自营订单");
        RecyclerView shipped = tab(main, "待收货");
        // 9005's logistics show its tracking number and five traces, the first about delivery
        // under way, the last about pickup with that same number.
        LookExpressActivity track = follow(action(shipped, "9005", "查看物流"), LookExpressActivity.class);
        assertEquals("ZT7731946620581", text(track, R.id.expCode));
        RecyclerView traces = track.findViewById(R.id.rec_kuaidi);
        assertEquals(5, traces.getAdapter().getItemCount());
        assertTrue(text(scrolledRow(traces, 0), R.id.tv_name).contains("正在派送"));
        assertTrue(text(scrolledRow(traces, 4), R.id.tv_name).contains("已揽收，运单号 ZT7731946620581"));

        OrderDetailsActivity detail = follow(row(shipped, R.id.tv1, "订单编号9004"), OrderDetailsActivity.class);
        // From 9004's detail, tvAction1 opens logistics with its own number and at least two
        // traces.
        LookExpressActivity fromDetail = follow(detail.findViewById(R.id.tvAction1), LookExpressActivity.class);
        assertEquals("SF1402385761203", text(fromDetail, R.id.expCode));
        assertTrue(((RecyclerView) fromDetail.findViewById(R.id.rec_kuaidi)).getAdapter().getItemCount() >= 2);
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in, opens MainActivity and taps a bottom tab. */
    private static MainActivity mainTab(int tab) {
        // login() runs first, since MainActivity is opened as a logged-in user.
        login();
        MainActivity main = open(MainActivity.class);
        click(main, tab);
        return main;
    }

    /** MainActivity on the 订单 tab, at the page (三方订单 / 自营订单) of that title. */
    private static MainActivity ordersPage(String page) {
        MainActivity main = mainTab(R.id.ll_navigation_order);
        // The page tabs are the third-party and self-operated pages, chosen by title.
        select(main.findViewById(R.id.order_tabs), page);
        return main;
    }

    /** Taps the status tab of the order page shown; answers its list. */
    private static RecyclerView tab(FragmentActivity activity, String title) {
        select(shown(activity, OrderTopFragment.class).getView().findViewById(R.id.tabs), title);
        return list(activity);
    }

    /**
     * Matches with contentEquals because a tab's text is a CharSequence; clicks the first matching
     * tab's view, or throws AssertionError when none matches.
     */
    private static void select(TabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                click(tabs.getTabAt(i).view);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static RecyclerView list(FragmentActivity activity) {
        // The list of the OrderListFragment that shown() answers, which after a tab change is the
        // newly selected tab's list.
        return shown(activity, OrderListFragment.class).getView().findViewById(R.id.mRecyclerView);
    }

    /** The row whose view id shows that text. */
    private static View row(RecyclerView list, int id, String shows) {
        // Scrolls to each adapter position in turn, since only bound rows have views, and answers
        // the first whose view shows exactly that text; throws AssertionError when none does.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (shows.equals(text(scrolledRow(list, i), id))) {
                return scrolledRow(list, i);
            }
        }
        throw new AssertionError("no row showing " + shows);
    }

    /** The visible button of that order's row labelled so. */
    private static View action(RecyclerView list, String orderId, String label) {
        // Rows are identified by tv1 "订单编号" plus the id; only a VISIBLE slot whose text equals the
        // label counts, and the error lists the row's visible buttons.
        View row = row(list, R.id.tv1, "订单编号" + orderId);
        for (int id : ACTIONS) {
            TextView button = row.findViewById(id);
            if (button.getVisibility() == View.VISIBLE && label.contentEquals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + label + " on order " + orderId + ": " + buttons(row));
    }

    /** Each self-operated row as the user reads it: "9001 待付款 取消订单 去付款". */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = scrolledRow(list, i);
            String buttons = buttons(row);
            // Strips the "订单编号" prefix and adds tv2's status, adding buttons only when some are
            // visible, so "9009 退款中" has no trailing space.
            out.add(text(row, R.id.tv1).replace("订单编号", "") + " " + text(row, R.id.tv2) + (buttons.isEmpty() ? "" : " " + buttons));
        }
        return out;
    }

    /**
     * Joins the visible labels with single spaces, with none before the first; a row without
     * visible buttons gives "".
     */
    private static String buttons(View root) {
        StringBuilder out = new StringBuilder();
        for (int id : ACTIONS) {
            TextView button = root.findViewById(id);
            if (button.getVisibility() == View.VISIBLE) {
                out.append(out.length() == 0 ? "" : " ").append(button.getText());
            }
        }
        return out.toString();
    }

    private static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(scrolledRow(list, i), id));
        }
        // Sorted so that comparing with sorted() ignores the list's order.
        Collections.sort(out);
        return out;
    }

    private static List<String> sorted(String... values) {
        List<String> out = new ArrayList<>(Arrays.asList(values));
        Collections.sort(out);
        return out;
    }

    private static String text(Activity activity, int id) {
        // Reads within the activity's content view.
        return text(activity.findViewById(android.R.id.content), id);
    }

    /** Taps the view and answers the intent of the screen it started. */
    private static Intent started(Activity from, View tapped, Class<?> expected) {
        click(tapped);
        // Each call takes the next started intent from the shadow, so every started() sees the
        // screen its own tap opened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity in front (OrderDetailsActivity rebuilds itself when the state it was given is stale). */
    private static <T extends Activity> T resumed(Class<T> cls) {
        // Searches the activities the androidx lifecycle monitor has in the RESUMED stage and
        // answers the first of that class; throws AssertionError otherwise.
        for (Activity a : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)) {
            if (cls.isInstance(a)) {
                return cls.cast(a);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in front");
    }

    private static void settleUntil(BooleanSupplier done) {
        // Settles at least once, then again until the condition holds or 15 s of wall-clock time
        // pass; it does not fail on timeout, so the caller's assertions report it.
        long end = System.currentTimeMillis() + 15000;
        do {
            settle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /**
     * A DOWN and an UP at the same instant and the same x, y 1 and meta state 0, form a tap at
     * that horizontal position.
     */
    private static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
    }

    private static EvaluateActivity reviewOf9006() {
        MainActivity main = ordersPage("自营订单");
        // 9006 is the order waiting for a review, with a 去评价 button.
        return follow(action(list(main), "9006", "去评价"), EvaluateActivity.class);
    }

    /** Taps the add tile of the screen's image grid and plays the picker: it answers that many new pictures. */
    private static void pickImages(Activity screen, int count) throws Exception {
        // Tile 0 of the image grid is the add tile; its tap must start ImageSelectorActivity for a
        // result. The method writes count 64 by 48 RGB PNGs named picked0.png and up in the app's
        // cache dir, overwriting earlier ones, answers the request with their paths, and expects
        // count pictures plus the add tile, e.g. count 2 gives 3 items.
        RecyclerView grid = screen.findViewById(R.id.rv_goods_detauls_evaluate_recy);
        click(scrolledRow(grid, 0).findViewById(R.id.niv_community_release_image_bg));
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), asked.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + i + ".png");
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
            paths.add(picture.getAbsolutePath());
        }
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        settle();
        assertEquals(count + 1, grid.getAdapter().getItemCount());
    }

    private static JsonObject order(String orderId) {
        // Looks up a self-operated order in the backend's zyOrders by its orderId.
        return Backend.find(backend.data("orders").getAsJsonArray("zyOrders"), "orderId", orderId);
    }

    private static JsonObject lastReview() {
        // The review the backend stored last, at the end of the mall's reviews array.
        JsonArray reviews = backend.data("mall").getAsJsonArray("reviews");
        return reviews.get(reviews.size() - 1).getAsJsonObject();
    }
}
