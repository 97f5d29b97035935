/*
 * Covers buying: choosing a spec and count, the order page with its address, and paying from the
 * balance, all driven through the UI. spec logs in and opens the spec screen from a product's buy
 * button, and order goes one step further to the order page. The buy buttons' throttle runs on
 * RxJava's computation scheduler, so every test swaps that scheduler for a TestScheduler and
 * resets RxJava's plugins afterwards. A test then advances the clock only when it needs another
 * tap on the same buy button. giveResult, also used by AddressTest, hands a finished screen's
 * result back to the screen that started it.
 */
package com.dalritor.ykh.mall;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalritor.ykh.Harness;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.EditPwdActivity;
import com.dalritor.ykh.activity.GoodsDetailsActivity;
import com.dalritor.ykh.activity.HandOrderDetailsActivity;
import com.dalritor.ykh.activity.OrderDetailsActivity;
import com.dalritor.ykh.activity.PaySuccessActivity;
import com.dalritor.ykh.activity.PhoneActivity;
import com.dalritor.ykh.dialog.GoodsDetailsAddCartActivity;
import com.dalritor.ykh.homepage.activity.MyAddressActivity;
import com.dalritor.ykh.homepage.activity.PayActivity;
import com.dalritor.ykh.server.Backend;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** F5-F7 and F14: spec and count, the order with its address, and paying it from the balance. */
public class OrderTest extends Harness {

    /** The clock of the buy buttons' 3-second throttle. */
    private final TestScheduler clock = new TestScheduler();

    /**
     * Runs before any screen opens, so the computation scheduler is already the test clock when
     * the screens use it. Time then moves only through clock.advanceTimeBy.
     */
    @Before
    public void controlTheClock() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    /**
     * Resetting keeps the replaced scheduler from carrying over into other test classes.
     */
    @After
    public void releaseTheClock() {
        RxJavaPlugins.reset();
    }

    /** F5: groups from the SKUs, the first values chosen; another value shows that SKU's price and stock. */
    @Test
    public void chooseSpecAndCount() {
        // Product 102 has two spec groups, colour and size, and its first values are chosen on
        // opening.
        GoodsDetailsAddCartActivity spec = spec("102");
        View root = spec.getWindow().getDecorView();
        assertEquals("颜色", text(row(spec.findViewById(R.id.skuList1), 0), R.id.title));
        assertEquals("尺寸", text(row(spec.findViewById(R.id.skuList1), 1), R.id.title));
        assertEquals("规格:雾霾蓝/1.5米床", text(root, R.id.tv_goods_details_dialog_repertory));
        assertEquals("库存12件", text(root, R.id.tv_fright));

        // Value 1 of each group gives 奶咖色/1.8米床, which has its own price of 289 and stock of 15.
        pick(spec, 0, 1);
        pick(spec, 1, 1);
        assertEquals("289", text(root, R.id.tv_goods_details_dialog_price));
        assertEquals("规格:奶咖色/1.8米床", text(root, R.id.tv_goods_details_dialog_repertory));
        assertEquals("库存15件", text(root, R.id.tv_fright));
        click(spec, R.id.tv_goods_details_dialog_num_add);
        assertEquals("2", text(root, R.id.tv_goods_details_dialog_num));

        click(spec, R.id.tv_goods_details_cart_price);
        HandOrderDetailsActivity order = follow(spec, HandOrderDetailsActivity.class);
        View page = order.getWindow().getDecorView();
        assertEquals("规格:奶咖色/1.8米床", text(page, R.id.tv_goods_sku));
        assertEquals("x2", text(page, R.id.tv_goods_count));
        // The total is the SKU price times the count: 289 × 2 = 578.00.
        assertEquals("合计：¥578.00", text(page, R.id.tv_total));
    }

    /** The count stays within 1..stock, and buying checks the stock of the SKU chosen last. */
    @Test
    public void stockAndCountChecks() {
        GoodsDetailsAddCartActivity spec = spec("102");
        // At a count of 1, the minus button leaves it at 1.
        click(spec, R.id.tv_goods_details_dialog_num_less);
        assertEquals("1", text(spec.getWindow().getDecorView(), R.id.tv_goods_details_dialog_num));

        pick(spec, 0, 1); // 奶咖色/1.5米床 is sold out
        assertEquals("库存0件", text(spec.getWindow().getDecorView(), R.id.tv_fright));
        // The sold-out SKU is rejected before any order screen starts.
        click(spec, R.id.tv_goods_details_cart_price);
        assertEquals("库存不足", toast());
        assertNull(shadowOf(spec).getNextStartedActivity());

        pick(spec, 1, 1); // 奶咖色/1.8米床, 15
        // Fourteen taps raise the count from 1 to 15, the stock. The next tap is refused with a
        // toast and leaves the count at 15.
        for (int i = 1; i < 15; i++) click(spec, R.id.tv_goods_details_dialog_num_add);
        assertEquals("15", text(spec.getWindow().getDecorView(), R.id.tv_goods_details_dialog_num));
        click(spec, R.id.tv_goods_details_dialog_num_add);
        assertEquals("库存不足", toast());
        assertEquals("15", text(spec.getWindow().getDecorView(), R.id.tv_goods_details_dialog_num));

        pick(spec, 0, 0); // 雾霾蓝/1.8米床 has 8, the count stays 15
        assertEquals("库存8件", text(spec.getWindow().getDecorView(), R.id.tv_fright));
        // This is the second tap on the same buy button, so the 3-second throttle window is passed
        // first. The check must then compare the count of 15 with the new SKU's stock of 8.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        click(spec, R.id.tv_goods_details_cart_price);
        assertEquals("购买数量大于库存，请从新选择", toast());
        assertNull(shadowOf(spec).getNextStartedActivity());
    }

    /** Values match whole (雾霾蓝 is not 深雾霾蓝), and a chosen size stays chosen when another colour is tapped. */
    @Test
    public void chosenValuesMatchWholeAndStayChosen() {
        // Every 奶咖色 SKU of 102 is renamed to 深雾霾蓝, which contains 雾霾蓝, so only a whole-value match
        // keeps the default at 雾霾蓝/1.5米床 with stock 12.
        JsonObject product = Backend.find(backend.data("mall").getAsJsonArray("products"), "id", "102");
        for (JsonElement sku : product.getAsJsonArray("skus")) {
            JsonArray values = sku.getAsJsonObject().getAsJsonArray("spec");
            if (values.get(0).getAsString().equals("奶咖色")) values.set(0, new JsonPrimitive("深雾霾蓝"));
        }
        GoodsDetailsAddCartActivity spec = spec("102");
        assertEquals("库存12件", text(spec.getWindow().getDecorView(), R.id.tv_fright)); // 雾霾蓝/1.5米床
        // Colour value 1 is now 深雾霾蓝. The size 1.5米床, value 0 of group 1, must still be shown in
        // colorAccent as chosen.
        pick(spec, 0, 1);
        TextView size = row(row(spec.findViewById(R.id.skuList1), 1).findViewById(R.id.des), 0).findViewById(R.id.flow_text);
        assertEquals("1.5米床", size.getText().toString());
        assertEquals(ContextCompat.getColor(spec, R.color.colorAccent), size.getCurrentTextColor());
    }

    /** F6, F14, F7: order with another address picked from the list, pay with the pay password, then the order's detail. */
    @Test
    public void submitAndPayAnOrder() {
        HandOrderDetailsActivity order = order("103");
        View page = order.getWindow().getDecorView();
        // The order page starts with the default address, 张三.
        assertEquals("张三  13800138000", text(page, R.id.tv_address_name));

        click(order, R.id.ll_address);
        MyAddressActivity picker = follow(order, MyAddressActivity.class);
        // Choosing row 1, 李四, in the picker replaces the order's address once the result is handed
        // back.
        click(row(picker.findViewById(R.id.rec_address), 1).findViewById(R.id.choose_address));
        giveResult(picker, order);
        assertEquals("浙江省杭州市西湖区文三路100号", text(page, R.id.tv_address_detail));

        click(order, R.id.tv_submit);
        PayActivity pay = follow(order, PayActivity.class);
        // The submitted order is the last one in zyOrders, still unpaid with status 0, and it
        // carries the chosen address.
        JsonObject saved = last(backend.data("orders").getAsJsonArray("zyOrders"));
        assertEquals("0", Backend.str(saved, "status"));
        assertEquals("李四", Backend.str(saved, "name"));
        assertEquals("59.00", text(pay.getWindow().getDecorView(), R.id.tv_money));
        // The balance of 128.5 covers 59; after paying, it drops to 128.5 − 59 = 69.5.
        assertEquals("当前余额128.5", text(pay.getWindow().getDecorView(), R.id.tv_pingtai));
        Bundle unpaid = new Bundle(); // another order's payment screen, left with back
        unpaid.putString("orderId", "9001");
        unpaid.putString("payMoney", "39");
        // The closed screen for order 9001 must not be paid by the password typed later, which the
        // status check below confirms.
        close(open(PayActivity.class, unpaid));

        click(pay, R.id.tv_pay);
        EditPwdActivity password = follow(pay, EditPwdActivity.class);
        assertEquals("¥59.00元", text(password.getWindow().getDecorView(), R.id.reason_tv));
        // Typing the full pay password submits the payment with no further tap, and settle lets
        // the request answer.
        type(password, R.id.mPayPsdInputView, DEMO_PASSWORD);
        settle();
        assertEquals("支付成功", toast());
        assertEquals("1", Backend.str(saved, "status"));
        assertEquals("69.5", Backend.str(backend.userById("10001"), "balance"));
        assertEquals("0", Backend.str(Backend.find(backend.data("orders").getAsJsonArray("zyOrders"), "orderId", "9001"), "status"));

        PaySuccessActivity done = follow(pay, PaySuccessActivity.class);
        click(done, R.id.btn_add);
        // The order detail reached from the success screen must show the address chosen on the
        // order page.
        OrderDetailsActivity detail = follow(done, OrderDetailsActivity.class);
        assertEquals("浙江省杭州市西湖区文三路100号", text(detail.getWindow().getDecorView(), R.id.address));
    }

    /** A wrong pay password pays nothing; a balance below the amount stops before the password; without a pay password, set one first. */
    @Test
    public void payChecks() {
        HandOrderDetailsActivity order = order("103");
        click(order, R.id.tv_submit);
        PayActivity pay = follow(order, PayActivity.class);
        click(pay, R.id.tv_pay);
        // A wrong password leaves the order unpaid.
        type(follow(pay, EditPwdActivity.class), R.id.mPayPsdInputView, "654321");
        settle();
        assertEquals("支付密码错误", toast());
        assertEquals("0", Backend.str(last(backend.data("orders").getAsJsonArray("zyOrders")), "status"));

        // 58.99 is one cent short of 59, so paying stops with a toast before the password screen
        // starts.
        backend.userById("10001").addProperty("balance", "58.99");
        pay = open(PayActivity.class, pay.getIntent().getExtras());
        click(pay, R.id.tv_pay);
        assertEquals("余额不足", toast());
        assertNull(shadowOf(pay).getNextStartedActivity());

        // With the stored pay password set to empty, paying opens PhoneActivity to set one first.
        backend.userById("10001").addProperty("payPassword", "");
        pay = open(PayActivity.class, pay.getIntent().getExtras());
        click(pay, R.id.tv_pay);
        follow(pay, PhoneActivity.class);
    }

    /** With no address yet the order cannot be submitted; an address added from the picker becomes the default. */
    @Test
    public void orderWithoutAnAddress() {
        backend.data("mall").getAsJsonArray("addresses").remove(0); // the demo user's two addresses
        backend.data("mall").getAsJsonArray("addresses").remove(0);
        HandOrderDetailsActivity order = order("103");
        // With no address, submitting only shows a toast and starts no screen.
        click(order, R.id.tv_submit);
        assertEquals("请选择收货地址", toast());
        assertNull(shadowOf(order).getNextStartedActivity());

        click(order, R.id.ll_address);
        MyAddressActivity picker = follow(order, MyAddressActivity.class);
        AddressTest.addAddress(picker, "王二", "13600000000", "人民路1号");
        // The picker is finished by hand, and whatever result it set is then handed to the order
        // page.
        picker.finish();
        giveResult(picker, order);
        assertEquals("王二  13600000000", text(order.getWindow().getDecorView(), R.id.tv_address_name));
    }

    /** Logs in, opens the product and its spec screen from the buy button. */
    private static GoodsDetailsAddCartActivity spec(String productId) {
        login();
        Bundle extras = new Bundle();
        extras.putString("productId", productId);
        GoodsDetailsActivity detail = open(GoodsDetailsActivity.class, extras);
        click(detail, R.id.tv_goods_details_cart_price);
        return follow(detail, GoodsDetailsAddCartActivity.class);
    }

    /**
     * The spec screen's buy button is tapped for the first time here, so the throttle needs no
     * clock advance.
     */
    private static HandOrderDetailsActivity order(String productId) {
        GoodsDetailsAddCartActivity spec = spec(productId);
        click(spec, R.id.tv_goods_details_cart_price);
        return follow(spec, HandOrderDetailsActivity.class);
    }

    /** Taps value v of spec group g. */
    private static void pick(GoodsDetailsAddCartActivity spec, int g, int v) {
        // Group g's row holds a nested list of values, and value v is tapped through its flow_text
        // view.
        RecyclerView values = row(spec.findViewById(R.id.skuList1), g).findViewById(R.id.des);
        click(row(values, v).findViewById(R.id.flow_text));
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    static void giveResult(Activity finished, Activity starter) {
        // Robolectric delivers the finished screen's result code and data to the starter as the
        // result of the finished screen's intent. settle then lets any requests that result
        // triggers answer.
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /**
     * Takes the newest entry, the last element; an empty array would throw.
     */
    private static JsonObject last(JsonArray array) {
        return array.get(array.size() - 1).getAsJsonObject();
    }
}
