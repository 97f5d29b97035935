/*
 * Part of the test backend stand-in (see Backend): log in, register, SMS codes and password reset. Passwords
 * are kept and compared as the MD5 hex the app sends; SMS codes are "sent" to the log (Backend.sendSms).
 */
package com.dalritor.ykh.server;

import com.google.gson.JsonObject;

import static com.dalritor.ykh.server.Backend.*;

public class LoginApi implements Backend.Area {

    @Override
    public void register(Backend b) {
        b.handle("login", req -> {
            JsonObject user = b.userByPhone(req.need("phone", "请输入手机号"));
            String password = req.need("password", "请输入密码");
            if (user == null) throw fail("该手机号未注册");
            if (!password.equalsIgnoreCase(str(user, "password"))) throw fail("密码错误");
            JsonObject out = ok("登录成功");
            for (String k : new String[]{"uid", "phone", "relationId"}) out.addProperty(k, str(user, k) == null ? "" : str(user, k));
            out.addProperty("isBind", "1");
            return out;
        });
        b.handle("sendSmsCode", req -> {
            String phone = req.need("phoneNum", "请输入手机号");
            if (!phone.matches("1[3-9]\\d{9}")) throw fail("手机号格式不正确");
            b.sendSms(phone);
            return ok("验证码已发送");
        });
        b.handle("register", req -> {
            String phone = checkForm(req);
            if (b.userByPhone(phone) != null) throw fail("该手机号已注册");
            checkCode(b, req, phone);
            // a new user starts from the "newUser" defaults of users.json
            JsonObject user = b.data("users").getAsJsonObject("newUser").deepCopy();
            int uid = 10000;
            for (JsonObject u : list(b.users())) uid = Math.max(uid, (int) num(u, "uid"));
            user.addProperty("uid", String.valueOf(uid + 1));
            user.addProperty("phone", phone);
            user.addProperty("password", req.get("password").toLowerCase());
            user.addProperty("nickname", "用户" + phone.substring(7));
            user.addProperty("inviteCode", "YKH" + (uid + 1));
            b.users().add(user);
            log("registered " + phone + " as uid " + str(user, "uid"));
            return ok("注册成功");
        });
        b.handle("findPassword", req -> {
            String phone = checkForm(req);
            JsonObject user = b.userByPhone(phone);
            if (user == null) throw fail("该手机号未注册");
            checkCode(b, req, phone);
            user.addProperty("password", req.get("password").toLowerCase());
            return ok("密码修改成功");
        });
    }

    /** Checks phone, code and the two passwords of a register/reset form; returns the phone. */
    private static String checkForm(Req req) {
        String phone = req.need("phone", "请输入手机号");
        if (!phone.matches("1[3-9]\\d{9}")) throw fail("手机号格式不正确");
        req.need("code", "请输入验证码");
        String password = req.need("password", "请输入密码");
        if (!password.equals(req.need("qrPassword", "请再次输入密码"))) throw fail("密码不一致");
        return phone;
    }

    private static void checkCode(Backend b, Req req, String phone) {
        if (!b.checkSms(phone, req.get("code"))) throw fail("验证码错误");
    }
}
