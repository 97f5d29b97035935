/*
 * Drives the personal-centre screens as a user would, through MineScreens: each test logs in,
 * reaches the Mine fragment or a screen behind it, taps and types, then checks what the screen
 * shows and what the backend holds for user 10001 through demo(). Assertions read the shared
 * `backend` and the latest toast after each tap, so each step relies on the ones before it having
 * run. Validation tests open their screen straight after login() and fix one field per tap, so the
 * sequence of expected toasts follows the order in which the screen runs its checks.
 */
package com.dalritor.ykh.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.ChangePasswordActivity;
import com.dalritor.ykh.activity.EditPhoneActivity;
import com.dalritor.ykh.activity.PhoneActivity;
import com.dalritor.ykh.homepage.activity.PersonalActivity;
import com.dalritor.ykh.homepage.activity.SetActivity;
import com.dalritor.ykh.homepage.activity.SetPwdActivity;
import com.dalritor.ykh.server.Backend;
import com.ideal.library.utils.MD5Utils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1-H6, H18: personal centre, profile, settings, phone, login and pay passwords, customer service. */
public class ProfileTest extends MineScreens {

    /**
     * Called after each action, so an assertion reads the backend's record of user 10001 as it
     * stands at that moment.
     */
    private JsonObject demo() {
        return backend.userById("10001");
    }

    @Test
    public void personalCentreShowsTheProfileAndTheEyeMasksIt() {
        // The centre's header figures come from the demo user: nickname as title, an id shown as
        // "YKH10001", a balance of 128.5 and a count of 3.
        View root = openMine().getView();
        assertEquals("演示用户", text(root, R.id.tvTitle));
        assertEquals("YKH10001", text(root, R.id.id_phone));
        assertEquals("128.5", text(root, R.id.balance));
        assertEquals("3", text(root, R.id.number));

        // The eye masks both the balance and the id with six asterisks and reveals yan1; tapping
        // yan1 brings back the exact values shown before masking.
        click(root.findViewById(R.id.yan));
        assertEquals("******", text(root, R.id.balance));
        assertEquals("******", text(root, R.id.id_phone));
        assertEquals(View.VISIBLE, root.findViewById(R.id.yan1).getVisibility());
        click(root.findViewById(R.id.yan1));
        assertEquals("128.5", text(root, R.id.balance));
        assertEquals("YKH10001", text(root, R.id.id_phone));
    }

    @Test
    public void theEyeWaitsForTheProfile() {
        // With personalCenterInfo failing the profile never loads, so the eye has nothing to mask;
        // the test expects yan to stay visible after the tap.
        backend.handle("personalCenterInfo", req -> { throw new Backend.Fail("网络异常"); });
        View root = openMine().getView();
        click(root.findViewById(R.id.yan));
        assertEquals(View.VISIBLE, root.findViewById(R.id.yan).getVisibility());
    }

    @Test
    public void editNicknameAndAvatar() throws Exception {
        openMine();
        // The avatar in the centre opens PersonalActivity, which starts out showing the current
        // nickname.
        PersonalActivity personal = tapMine(R.id.ivPic, PersonalActivity.class);
        assertEquals("演示用户", text(personal.findViewById(android.R.id.content), R.id.tv_name));
        // ll_amend has to be tapped before the nickname field takes the new text.
        click(personal, R.id.ll_amend);
        type(personal, R.id.tv_name, "新名字");

        click(personal, R.id.zanzhu);
        // The avatar button starts the image selector for a result; the test answers that request
        // itself with one PNG path under ImageSelector.SELECT_RESULT, the key the selector library
        // uses for its result.
        ShadowActivity.IntentForResult picker = shadowOf(personal).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture(personal).getAbsolutePath());
        shadowOf(personal).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, picked));
        // Lets the screen handle the picked picture before save is tapped.
        settle();
        click(personal, R.id.tv_save);

        // A save is proved at four places: the toast, the screen finishing, the backend's nickname
        // and an avatar URL under baseUrl() + "/files/", and the centre's title once it is back in
        // front.
        assertEquals("保存成功", toast());
        assertTrue(personal.isFinishing());
        assertEquals("新名字", demo().get("nickname").getAsString());
        assertTrue(demo().get("avatar").getAsString().startsWith(backend.baseUrl() + "/files/"));
        assertEquals("新名字", text(mine.getView(), R.id.tvTitle));
    }

    @Test
    public void clearCache() throws Exception {
        openMine();
        // A 40000-byte file in the cache dir makes the cache size on the settings screen non-zero,
        // so "0B" afterwards can only come from clearing.
        File junk = new File(main.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[40000]);
        }
        SetActivity set = tapMine(R.id.tv_set, SetActivity.class);
        assertFalse("0B".equals(text(set.findViewById(android.R.id.content), R.id.catchTV)));
        // The size label is itself the clear button; afterwards the file must be gone and the
        // label must read "0B".
        click(set, R.id.catchTV);
        assertEquals("清除缓存成功", toast());
        assertFalse(junk.exists());
        assertEquals("0B", text(set.findViewById(android.R.id.content), R.id.catchTV));
    }

    @Test
    public void changePhone() {
        openMine();
        // rel1 on the settings screen leads to the phone change screen, which shows the current
        // number, DEMO_PHONE, as the old phone.
        EditPhoneActivity edit = follow(tapMine(R.id.tv_set, SetActivity.class).findViewById(R.id.rel1), EditPhoneActivity.class);
        assertEquals(DEMO_PHONE, text(edit.findViewById(android.R.id.content), R.id.oldPhone));
        type(edit, R.id.phone, "13900139000");
        // tv_code has the backend issue an SMS code; Backend.lastSmsCode reads back the code
        // issued for that number so the test can type it in.
        click(edit, R.id.tv_code);
        type(edit, R.id.ed_code, Backend.lastSmsCode("13900139000"));
        click(edit, R.id.btn_bind);
        assertEquals("手机号修改成功", toast());
        assertEquals("13900139000", demo().get("phone").getAsString());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void phoneAndCodeChecks() {
        // Opens EditPhoneActivity directly after login; the centre is not needed for the checks.
        login();
        EditPhoneActivity edit = open(EditPhoneActivity.class);
        // Ten digits are refused before any request: no SMS code is recorded for that number, so
        // lastSmsCode answers null.
        type(edit, R.id.phone, "1390013900");
        click(edit, R.id.tv_code);
        assertEquals("手机号格式不正确", toast());
        assertNull(Backend.lastSmsCode("1390013900"));
        // Then empty phone, empty code and a wrong code "000000", one per tap; the screen stays
        // open and the stored phone stays DEMO_PHONE.
        type(edit, R.id.phone, "");
        click(edit, R.id.btn_bind);
        assertEquals("请输入手机号", toast());
        type(edit, R.id.phone, "13900139000");
        click(edit, R.id.btn_bind);
        assertEquals("请输入验证码", toast());
        type(edit, R.id.ed_code, "000000");
        click(edit, R.id.btn_bind);
        assertEquals("验证码错误", toast());
        assertFalse(edit.isFinishing());
        assertEquals(DEMO_PHONE, demo().get("phone").getAsString());
    }

    @Test
    public void changeLoginPassword() {
        openMine();
        // rel2 on the settings screen opens the login password change.
        ChangePasswordActivity change = follow(tapMine(R.id.tv_set, SetActivity.class).findViewById(R.id.rel2), ChangePasswordActivity.class);
        // On this screen ed_username takes the old password.
        type(change, R.id.ed_username, DEMO_PASSWORD);
        type(change, R.id.ed_password, "abc888");
        type(change, R.id.ed_password2, "abc888");
        click(change, R.id.btn_login);
        assertEquals("密码修改成功", toast());
        // The backend stores the MD5 of the new password, so it is compared against
        // MD5Utils.encode of the typed text.
        assertEquals(MD5Utils.encode("abc888"), demo().get("password").getAsString());
    }

    @Test
    public void loginPasswordChecks() {
        // Each tap fills one more field, so the toasts trace the checks in order: old password,
        // new password, repeat, match, then the old password itself. "wrong1" passes every local
        // check and is only refused once the two new entries agree.
        login();
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        click(change, R.id.btn_login);
        assertEquals("请输入旧密码", toast());
        type(change, R.id.ed_username, "wrong1");
        click(change, R.id.btn_login);
        assertEquals("请设置新密码", toast());
        type(change, R.id.ed_password, "abc888");
        click(change, R.id.btn_login);
        assertEquals("请再次输入密码", toast());
        type(change, R.id.ed_password2, "abc889");
        click(change, R.id.btn_login);
        assertEquals("密码不一致", toast());
        type(change, R.id.ed_password2, "abc888");
        click(change, R.id.btn_login);
        assertEquals("旧密码错误", toast());
        assertFalse(change.isFinishing());
    }

    @Test
    public void setPayPassword() {
        openMine();
        // rel3 on the settings screen opens PhoneActivity, which shows the account's phone in
        // ed_username.
        PhoneActivity phone = follow(tapMine(R.id.tv_set, SetActivity.class).findViewById(R.id.rel3), PhoneActivity.class);
        assertEquals(DEMO_PHONE, text(phone.findViewById(android.R.id.content), R.id.ed_username));
        // Confirming before any code is requested shows "请输入验证码".
        click(phone, R.id.btn_login);
        assertEquals("请输入验证码", toast());
        click(phone, R.id.tv_code);
        type(phone, R.id.ed_code, Backend.lastSmsCode(DEMO_PHONE));
        click(phone, R.id.btn_login);
        // The correct SMS code leads on to SetPwdActivity; four digits are refused with "请输入密码",
        // six are accepted and stored as their MD5.
        SetPwdActivity set = follow(phone, SetPwdActivity.class);
        type(set, R.id.pa3, "6543");
        click(set, R.id.btn_login);
        assertEquals("请输入密码", toast());
        type(set, R.id.pa3, "654321");
        click(set, R.id.btn_login);
        assertEquals("支付密码设置成功", toast());
        assertEquals(MD5Utils.encode("654321"), demo().get("payPassword").getAsString());
    }

    @Test
    public void customerServiceDialsTheShownNumber() {
        View root = openMine().getView();
        // kefu starts a dial intent whose number is the one shown in the phone view, so the
        // expected number is read from the screen.
        click(root.findViewById(R.id.kefu));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + text(root, R.id.phone), dial.getDataString());
    }

    /**
     * Writes an 8 by 8 ARGB image as PNG at quality 100 into the activity's cache dir, overwriting
     * any earlier avatar.png, so the picker result points at a real, readable picture file.
     */
    private static File picture(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "avatar.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
