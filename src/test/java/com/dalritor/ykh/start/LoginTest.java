/*
 * Drives the login, registration, password-reset and logout screens through the shared harness by
 * typing into fields and clicking buttons, then checks the toast shown, which screen finishes and
 * what SPUserUtils.sharedInstance() holds afterwards. Registration and reset both need an SMS
 * code, so each test clicks the code button first and then reads the code with Backend.lastSmsCode
 * for that same phone. The helpers open, click, type, follow, toast and login come from Harness,
 * and fillForm fills the three fields that the register and reset forms share.
 */
package com.dalritor.ykh.start;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.dalritor.ykh.Harness;
import com.dalritor.ykh.MainActivity;
import com.dalritor.ykh.R;
import com.dalritor.ykh.homepage.activity.OnSaleActivity;
import com.dalritor.ykh.homepage.activity.SetActivity;
import com.dalritor.ykh.homepage.fragment.MineFragment;
import com.dalritor.ykh.login.activity.FindPwdActivity;
import com.dalritor.ykh.login.activity.LoginActivity;
import com.dalritor.ykh.login.activity.RegistActivity;
import com.dalritor.ykh.server.Backend;
import com.dalritor.ykh.utils.SPUserUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs B1-B5 of issue 5: log in, register, reset the password, log out. */
public class LoginTest extends Harness {

    /**
     * A phone the register tests expect to be unregistered: registration with it succeeds, and a
     * wrong code for it is refused as a bad code rather than as an existing account.
     */
    private static final String NEW_PHONE = "13912345678";

    @Test
    public void loginFromMineTabThenMineShows() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_navigation_my);
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, R.id.phone, DEMO_PHONE);
        type(login, R.id.password, DEMO_PASSWORD);
        click(login, R.id.btn_login);

        // A finishing login screen is the sign of success; the stored user must then be the demo
        // account with uid "10001" and the typed phone.
        assertTrue(login.isFinishing());
        SPUserUtils config = SPUserUtils.sharedInstance();
        assertTrue(config.isLogin());
        assertEquals("10001", config.getUid());
        assertEquals(DEMO_PHONE, config.getPhone());
        // The same Mine tab that opened the login screen before now switches the pager to page 4.
        click(main, R.id.ll_navigation_my);
        assertEquals(4, ((ViewPager) main.findViewById(R.id.content_vp)).getCurrentItem());
    }

    @Test
    public void registerThenTheNewAccountLogsIn() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        RegistActivity regist = follow(login, RegistActivity.class);
        type(regist, R.id.ed_username, NEW_PHONE);
        // The code click must come before Backend.lastSmsCode, which reads the code sent to this
        // phone.
        click(regist, R.id.tv_code);
        assertEquals("验证码已发送", toast());
        fillForm(regist, Backend.lastSmsCode(NEW_PHONE), "abc123", "abc123");
        click(regist, R.id.btn_login);
        assertEquals("注册成功", toast());
        assertTrue(regist.isFinishing());

        // The new account must log in with the password chosen at registration.
        login(NEW_PHONE, "abc123");
        assertTrue(SPUserUtils.sharedInstance().isLogin());
        assertEquals(NEW_PHONE, SPUserUtils.sharedInstance().getPhone());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget);
        FindPwdActivity find = follow(login, FindPwdActivity.class);
        type(find, R.id.ed_username, DEMO_PHONE);
        click(find, R.id.tv_code);
        fillForm(find, Backend.lastSmsCode(DEMO_PHONE), "654321", "654321");
        click(find, R.id.btn_login);
        assertEquals("密码修改成功", toast());
        assertTrue(find.isFinishing());

        // The old demo password must now be refused and leave the user logged out.
        login(DEMO_PHONE, DEMO_PASSWORD);
        assertEquals("密码错误", toast());
        assertFalse(SPUserUtils.sharedInstance().isLogin());
        login(DEMO_PHONE, "654321");
        assertTrue(SPUserUtils.sharedInstance().isLogin());
    }

    @Test
    public void logoutGoesHomeAndToLoginAndForgetsTheUser() {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_navigation_my);
        // The settings entry lives in MineFragment's view, not the activity layout, so it is found
        // through the fragment.
        click(fragment(main, MineFragment.class).getView().findViewById(R.id.tv_set));
        SetActivity set = follow(main, SetActivity.class);
        set.findViewById(R.id.logout).performClick();
        settle(); // the home page's answers land before the login screen opens
        follow(set, LoginActivity.class);

        assertTrue(set.isFinishing());
        // Logging out must also move the still-open main screen back to page 0.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.content_vp)).getCurrentItem());
        SPUserUtils config = SPUserUtils.sharedInstance();
        assertFalse(config.isLogin());
        assertEquals("", config.getUid()); // S3
    }

    @Test
    public void afterLogoutProductRowsStillShowTheirRebate() { // S4
        login();
        // Logs out straight from a freshly opened SetActivity, without going through the Mine tab.
        click(open(SetActivity.class), R.id.logout);

        // OnSaleActivity is given its title under the "title" key.
        Bundle title = new Bundle();
        title.putString("title", "特价热卖");
        RecyclerView rows = open(OnSaleActivity.class, title).findViewById(R.id.mRecyclerView);
        assertTrue(rows.getChildCount() > 0);
        // The first row's price2 text must read like "返1.5金币": 返, then digits and dots, then 金币.
        assertTrue(text(rows.getChildAt(0), R.id.price2).matches("返[0-9.]+金币"));
    }

    @Test
    public void loginChecksItsInputAndShowsTheRefusal() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", toast());
        type(login, R.id.phone, "1380013800");
        click(login, R.id.btn_login);
        assertEquals("手机号格式不正确", toast());
        type(login, R.id.phone, "13800000000");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", toast());
        type(login, R.id.password, DEMO_PASSWORD);
        click(login, R.id.btn_login);
        assertEquals("该手机号未注册", toast());
        assertFalse(login.isFinishing());
        assertFalse(SPUserUtils.sharedInstance().isLogin());
    }

    @Test
    public void registerChecksItsInputAndShowsTheRefusal() {
        RegistActivity regist = open(RegistActivity.class);
        click(regist, R.id.tv_code);
        assertEquals("请输入手机号", toast());

        type(regist, R.id.ed_username, NEW_PHONE);
        // With a phone but an empty code, the code check is reached first.
        fillForm(regist, "", "abc123", "abc123");
        click(regist, R.id.btn_login);
        assertEquals("请输入验证码", toast());
        // Code "000000" is wrong, yet the password mismatch is reported first, so the passwords
        // are compared before the code.
        fillForm(regist, "000000", "abc123", "abc124");
        click(regist, R.id.btn_login);
        assertEquals("密码不一致", toast());
        fillForm(regist, "000000", "abc123", "abc123");
        click(regist, R.id.btn_login);
        assertEquals("验证码错误", toast());

        // A valid code for the demo phone passes the code check, leaving the already-registered
        // refusal.
        type(regist, R.id.ed_username, DEMO_PHONE);
        click(regist, R.id.tv_code);
        fillForm(regist, Backend.lastSmsCode(DEMO_PHONE), "abc123", "abc123");
        click(regist, R.id.btn_login);
        assertEquals("该手机号已注册", toast());
        assertFalse(regist.isFinishing());
    }

    /**
     * Register and reset forms both use ed_code, ed_password and ed_password2, so one helper fills
     * either.
     */
    private static void fillForm(android.app.Activity form, String code, String password, String again) {
        type(form, R.id.ed_code, code);
        type(form, R.id.ed_password, password);
        type(form, R.id.ed_password2, again);
    }
}
