/*
 * Covers the wallet and withdrawals along MyMoneyActivity, then WithdrawActivity with an Alipay
 * and a WeChat fragment in its pager, then EditPwdActivity for the pay password and
 * SuccessfulApplicationActivity on success. The wallet and withdraw fields are shared by
 * openWithdraw(), payPassword() and the tests, so payPassword() only works once withdraw holds the
 * screen whose button was tapped. The demo user starts with a balance of 128.5, and the tests
 * check the backend balance afterwards, lowered by the amount only after the right pay password.
 */
package com.dalritor.ykh.mine;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.EditPwdActivity;
import com.dalritor.ykh.activity.PhoneActivity;
import com.dalritor.ykh.activity.SuccessfulApplicationActivity;
import com.dalritor.ykh.mine.fragment.WithdrawALiPayFragment;
import com.dalritor.ykh.mine.fragment.WithdrawWxFragment;
import com.dalritor.ykh.server.Backend;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H8-H10: wallet, withdrawals to Alipay and WeChat, their checks and the pay password. */
public class WalletTest extends MineScreens {

    /**
     * Set by openWithdraw() or by a test; withdraw is reassigned when a second withdraw screen is
     * opened, and payPassword() follows from whichever it holds.
     */
    private MyMoneyActivity wallet;
    private WithdrawActivity withdraw;

    private WithdrawActivity openWithdraw() {
        openMine();
        wallet = tapMine(R.id.tixian, MyMoneyActivity.class);
        withdraw = follow(wallet.findViewById(R.id.tv_recharge), WithdrawActivity.class);
        return withdraw;
    }

    /**
     * The backend's balance for user 10001 as a double, compared within 0.001.
     */
    private double balance() {
        return backend.userById("10001").get("balance").getAsDouble();
    }

    /**
     * Sets the text straight into the fragment's field by id; the view found must be a TextView.
     */
    private static void put(Fragment f, int id, String text) {
        ((TextView) f.getView().findViewById(id)).setText(text);
    }

    /** Enters the pay password on the screen the withdraw button opened. */
    private void payPassword(String password) {
        // The pay password screen is started by the withdraw screen, so this call belongs after a
        // btn_bind tap; settle() lets the entered password be handled.
        EditPwdActivity pwd = follow(withdraw, EditPwdActivity.class);
        type(pwd, R.id.mPayPsdInputView, password);
        settle();
    }

    @Test
    public void walletShowsBalanceAndRecords() {
        openMine();
        wallet = tapMine(R.id.tixian, MyMoneyActivity.class);
        // The wallet shows the demo balance of 128.5.
        assertEquals("128.5", text(wallet.findViewById(android.R.id.content), R.id.my_money));
        RecyclerView list = wallet.findViewById(R.id.rec_consume);
        // Six records; the first laid-out row, taken with getChildAt(0), shows a balance payment
        // for an order of -128.
        assertEquals(6, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("余额支付 订单ZY202400010003", text(first, R.id.title));
        assertEquals("-128", text(first, R.id.money));
    }

    /** A withdrawal left at the pay password, then one made on a new screen: only the new one is sent. */
    @Test
    public void withdrawToAlipay() {
        // First attempt: 50 entered, the pay password screen and the withdraw screen both closed
        // without a password. Then a fresh withdraw screen from the wallet sends 20 with the right
        // password: 128.5 − 20 = 108.5, whereas sending the left 50 as well would leave 58.5.
        WithdrawALiPayFragment left = fragment(openWithdraw(), WithdrawALiPayFragment.class);
        put(left, R.id.ed_payname, "张三");
        put(left, R.id.ed_username, "zhangsan@example.com");
        put(left, R.id.ed_money, "50");
        click(left.getView().findViewById(R.id.btn_bind));
        close(follow(withdraw, EditPwdActivity.class));
        close(withdraw);

        withdraw = follow(wallet.findViewById(R.id.tv_recharge), WithdrawActivity.class);
        WithdrawALiPayFragment ali = fragment(withdraw, WithdrawALiPayFragment.class);
        // The new Alipay page shows the current balance as the available amount.
        assertEquals("128.5", text(ali.getView(), R.id.money));
        put(ali, R.id.ed_payname, "张三");
        put(ali, R.id.ed_username, "zhangsan@example.com");
        put(ali, R.id.ed_money, "20");
        click(ali.getView().findViewById(R.id.btn_bind));
        payPassword(DEMO_PASSWORD);

        SuccessfulApplicationActivity done = follow(withdraw, SuccessfulApplicationActivity.class);
        View root = done.findViewById(android.R.id.content);
        assertEquals("20", text(root, R.id.money));
        assertEquals("支付宝", text(root, R.id.type));
        assertTrue(withdraw.isFinishing());
        assertEquals(108.5, balance(), 0.001);
    }

    /** Only the page that asked for the pay password withdraws, even with the Alipay page filled in. */
    @Test
    public void withdrawToWeChat() {
        // The Alipay page holds 20 but the WeChat page submits 30.5: 128.5 − 30.5 = 98, and the
        // success screen names WeChat.
        WithdrawALiPayFragment ali = fragment(openWithdraw(), WithdrawALiPayFragment.class);
        put(ali, R.id.ed_payname, "张三");
        put(ali, R.id.ed_username, "zhangsan@example.com");
        put(ali, R.id.ed_money, "20");
        ((android.support.v4.view.ViewPager) withdraw.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        WithdrawWxFragment wx = fragment(withdraw, WithdrawWxFragment.class);
        put(wx, R.id.ed_money, "30.5");
        click(wx.getView().findViewById(R.id.btn_bind));
        payPassword(DEMO_PASSWORD);

        SuccessfulApplicationActivity done = follow(withdraw, SuccessfulApplicationActivity.class);
        assertEquals("微信", text(done.findViewById(android.R.id.content), R.id.type));
        assertEquals(98, balance(), 0.001);
    }

    @Test
    public void withdrawalChecks() {
        // Alipay checks run in order: name, account, amount, then amount against the balance;
        // 128.51 is one cent over 128.5. No screen is started for any of them.
        WithdrawALiPayFragment ali = fragment(openWithdraw(), WithdrawALiPayFragment.class);
        View bind = ali.getView().findViewById(R.id.btn_bind);
        click(bind);
        assertEquals("请输入支付宝真实姓名", toast());
        put(ali, R.id.ed_payname, "张三");
        click(bind);
        assertEquals("请输入支付宝账号", toast());
        put(ali, R.id.ed_username, "zhangsan@example.com");
        click(bind);
        assertEquals("请输入提现金额", toast());
        put(ali, R.id.ed_money, "128.51");
        click(bind);
        assertEquals("提现金额不能大于账户总金额", toast());
        assertNull(shadowOf(withdraw).getNextStartedActivity());

        // The WeChat page only asks for an amount: empty, then 200 against a balance of 128.5.
        WithdrawWxFragment wx = fragment(withdraw, WithdrawWxFragment.class);
        click(wx.getView().findViewById(R.id.btn_bind));
        assertEquals("请输入提现金额", toast());
        put(wx, R.id.ed_money, "200");
        click(wx.getView().findViewById(R.id.btn_bind));
        assertEquals("提现金额不能大于账户总金额", toast());
        assertNull(shadowOf(withdraw).getNextStartedActivity());
    }

    /** The withdraw pages' profile request failed: a tap asks to try later instead of crashing. */
    @Test
    public void withdrawWithoutTheProfileAsksToTryLater() {
        openMine();
        wallet = tapMine(R.id.tixian, MyMoneyActivity.class);
        // Installed after the wallet opened but before the withdraw screen, so only the withdraw
        // screen's profile request fails; both pages then answer "稍后再试" and start nothing.
        backend.handle("personalCenterInfo", req -> Backend.failure("网络异常"));
        withdraw = follow(wallet.findViewById(R.id.tv_recharge), WithdrawActivity.class);
        WithdrawALiPayFragment ali = fragment(withdraw, WithdrawALiPayFragment.class);
        put(ali, R.id.ed_payname, "张三");
        put(ali, R.id.ed_username, "zhangsan@example.com");
        put(ali, R.id.ed_money, "20");
        click(ali.getView().findViewById(R.id.btn_bind));
        assertEquals("稍后再试", toast());
        WithdrawWxFragment wx = fragment(withdraw, WithdrawWxFragment.class);
        put(wx, R.id.ed_money, "20");
        click(wx.getView().findViewById(R.id.btn_bind));
        assertEquals("稍后再试", toast());
        assertNull(shadowOf(withdraw).getNextStartedActivity());
    }

    @Test
    public void wrongPayPasswordSendsNothing() {
        WithdrawALiPayFragment ali = fragment(openWithdraw(), WithdrawALiPayFragment.class);
        put(ali, R.id.ed_payname, "张三");
        put(ali, R.id.ed_username, "zhangsan@example.com");
        put(ali, R.id.ed_money, "20");
        click(ali.getView().findViewById(R.id.btn_bind));
        // A wrong password gives "支付密码错误", leaves the balance at 128.5 and starts no success
        // screen.
        payPassword("111111");
        assertEquals("支付密码错误", toast());
        assertEquals(128.5, balance(), 0.001);
        assertNull(shadowOf(withdraw).getNextStartedActivity());
    }

    @Test
    public void withoutPayPasswordItAsksToSetOne() {
        // An empty pay password on the user, set before the screens open, makes btn_bind lead to
        // PhoneActivity, the screen that begins setting a pay password, instead of the password
        // entry.
        backend.userById("10001").addProperty("payPassword", "");
        WithdrawWxFragment wx = fragment(openWithdraw(), WithdrawWxFragment.class);
        put(wx, R.id.ed_money, "10");
        click(wx.getView().findViewById(R.id.btn_bind));
        follow(withdraw, PhoneActivity.class);
    }
}
