/*
 * Part of the test backend stand-in (see Backend): the "mine" area — profile, phone, login and pay passwords,
 * collections, wallet records and withdrawals, earnings (from the affiliate orders of the user and of the
 * two-level team), the team, help pages, the savings calculator and messages.
 * Seeded from data/mine.json and data/users.json; state is kept in that store.
 */
package com.dalritor.ykh.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dalritor.ykh.server.Backend.*;
import static com.dalritor.ykh.server.MallApi.nick;
import static com.dalritor.ykh.server.MallApi.paged;

public class MineApi implements Backend.Area {

    @Override
    public void register(Backend b) {
        JsonObject mine = b.data("mine");
        Media.resolveTimes(mine);
        Media.resolveTimes(b.data("users"));

        b.handle("updateInfo", req -> {
            JsonObject user = req.user();
            String name = req.need("nickName", "请输入昵称").trim();
            if (name.isEmpty() || name.length() > 20) throw fail("昵称为1到20个字");
            user.addProperty("nickname", name);
            if (req.get("icon", null) != null) user.addProperty("avatar", req.get("icon"));
            return ok("保存成功");
        });

        b.handle("updatePhoneNum", req -> {
            JsonObject user = req.user();
            String phone = req.need("phone", "请输入新手机号");
            if (!req.get("oldPhone", "").equals(str(user, "phone"))) throw fail("原手机号不正确");
            if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
            if (phone.equals(str(user, "phone"))) throw fail("新手机号不能与原手机号相同");
            if (b.userByPhone(phone) != null) throw fail("该手机号已被注册");
            if (!b.checkSms(phone, req.need("code", "请输入验证码"))) throw fail("验证码错误");
            user.addProperty("phone", phone);
            return ok("手机号修改成功");
        });

        // All three passwords come as MD5 hashes.
        b.handle("updatePassword", req -> {
            JsonObject user = req.user();
            if (!req.need("oldPassword", "请输入旧密码").equalsIgnoreCase(str(user, "password"))) throw fail("旧密码错误");
            String pw = req.need("password", "请设置新密码");
            if (!pw.equals(req.get("qrPassword"))) throw fail("密码不一致");
            user.addProperty("password", pw.toLowerCase());
            return ok("密码修改成功");
        });

        // Sets or resets the pay password (MD5 hash) after the SMS code sent to the account's phone.
        b.handle("updatePayPassword", req -> {
            JsonObject user = req.user();
            String phone = req.need("phone", "请输入手机号");
            if (!phone.equals(str(user, "phone"))) throw fail("请使用本账号绑定的手机号");
            if (!b.checkSms(phone, req.need("code", "请输入验证码"))) throw fail("验证码错误");
            String hash = req.need("payPassword", "请输入密码");
            if (!hash.matches("[0-9a-fA-F]{32}")) throw fail("请输入密码");
            user.addProperty("payPassword", hash.toLowerCase());
            return ok("支付密码设置成功");
        });

        b.handle("collectionList", req -> {
            String uid = str(req.user(), "uid");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : list(b.data("mall").getAsJsonArray("collections")))
                if (uid.equals(str(c, "uid")) && find(b.data("mall").getAsJsonArray("products"), "id", str(c, "productId")) != null) found.add(c);
            Media.newestFirst(found, "adtime");
            JsonArray rows = new JsonArray();
            for (JsonObject c : page(found, req.integer("pageNo", 1), PAGE_SIZE)) {
                JsonObject p = MallApi.product(b, str(c, "productId"));
                JsonObject row = pick(c, "id", "productId");
                row.addProperty("name", str(p, "name"));
                row.addProperty("icon", Media.img(b, str(p, "image")));
                row.addProperty("price", MallApi.price(p));
                row.addProperty("sales", str(p, "sales"));
                rows.add(row);
            }
            return paged(rows, found.size(), PAGE_SIZE);
        });

        // cid: one collection id, or several joined by ",".
        b.handle("delCollection", req -> {
            int n = 0;
            for (String id : req.need("cid", "请选择要删除的收藏").split(",")) {
                JsonObject c = find(b.data("mall").getAsJsonArray("collections"), "id", id.trim());
                if (c != null && b.data("mall").getAsJsonArray("collections").remove(c)) n++;
            }
            if (n == 0) throw fail("收藏不存在");
            return ok("删除成功");
        });

        // Balance records (withdrawals, payments, refunds, credited earnings), newest first; money is signed.
        b.handle("tixianMingxi", req -> {
            String uid = str(req.user(), "uid");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject w : list(mine.getAsJsonArray("wallet"))) if (uid.equals(str(w, "uid"))) found.add(w);
            Media.newestFirst(found, "adtime");
            JsonArray rows = new JsonArray();
            for (JsonObject w : page(found, req.integer("pageNo", 1), PAGE_SIZE)) rows.add(pick(w, "id", "title", "money", "adtime", "status"));
            return paged(rows, found.size(), PAGE_SIZE);
        });

        // type "1" Alipay {name, account}, "0" WeChat {wxid}; takes the money from the balance at once.
        b.handle("applyWithdraw", req -> {
            JsonObject user = req.user();
            String type = req.get("type", "");
            double money;
            try {
                money = Double.parseDouble(req.need("money", "请输入提现金额"));
            } catch (NumberFormatException e) {
                throw fail("请输入正确的提现金额");
            }
            if (money <= 0) throw fail("请输入提现金额");
            if (money > num(user, "balance") + 1e-9) throw fail("提现金额不能大于账户总金额");
            if (str(user, "payPassword") == null || str(user, "payPassword").isEmpty()) throw fail("请先设置支付密码");
            String to;
            if ("1".equals(type)) {
                req.need("name", "请输入支付宝真实姓名");
                to = "支付宝(" + req.need("account", "请输入支付宝账号") + ")";
            } else if ("0".equals(type)) {
                to = "微信";
            } else {
                throw fail("请选择提现方式");
            }
            user.addProperty("balance", money(num(user, "balance") - money));
            wallet(b, str(user, "uid"), "提现到" + to, -money).addProperty("status", "审核中");
            return ok("提现申请已提交");
        });

        // type 0 today, 1 this month, 2 last month: estimated income and order count per platform.
        b.handle("shouyiInfo", req -> {
            String uid = str(req.user(), "uid"), type = req.get("type", "0");
            JsonObject out = ok("成功");
            out.addProperty("totalMoney", money(earned(b, uid, null, null)));
            String[][] keys = {{"0", "tbsr", "tbdd"}, {"1", "jdsr", "jddd"}, {"2", "pddsr", "pdddd"}};
            for (String[] k : keys) {
                out.addProperty(k[1], money(earned(b, uid, type, k[0])));
                out.addProperty(k[2], String.valueOf(earnings(b, uid, type, k[0]).size()));
            }
            return out;
        });

        b.handle("yjTeamList", req -> {
            JsonObject user = req.user();
            List<JsonObject> team = team(b, str(user, "uid"));
            JsonObject out = paged(members(b, page(team, req.integer("pageNo", 1), PAGE_SIZE)), team.size(), PAGE_SIZE);
            JsonObject tjr = b.userById(str(user, "pid"));
            out.addProperty("tjrName", tjr == null ? "" : nick(tjr));
            out.addProperty("tjrPhone", tjr == null ? "" : str(tjr, "phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            out.addProperty("tjrIcon", tjr == null ? "" : Media.img(b, str(tjr, "avatar")));
            out.addProperty("zjNum", String.valueOf(team.size()));
            return out;
        });

        // bid: a member of the user's team; lists that member's own invitees.
        b.handle("ejTeamList", req -> {
            JsonObject member = b.userById(req.need("bid", "成员不存在"));
            if (member == null) throw fail("成员不存在");
            List<JsonObject> team = team(b, str(member, "uid"));
            JsonObject out = paged(members(b, page(team, req.integer("pageNo", 1), PAGE_SIZE)), team.size(), PAGE_SIZE);
            out.addProperty("zjNum", String.valueOf(team.size()));
            return out;
        });

        b.handle("helpList", req -> {
            JsonArray rows = new JsonArray();
            for (JsonObject h : list(mine.getAsJsonArray("help"))) {
                JsonObject row = pick(h, "id", "title");
                row.addProperty("contentUrl", Media.page(b, "help-" + str(h, "id"), str(h, "title"), Media.paragraphs(str(h, "content"))));
                rows.add(row);
            }
            JsonObject out = ok("成功");
            out.add("dataList", rows);
            return out;
        });

        // type 0 自购赚 (own orders), 1 分享赚 (the team's orders, at the team rates).
        b.handle("calculatorList", req -> {
            String uid = str(req.user(), "uid");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject e : earnings(b, uid, null, null))
                if ("0".equals(req.get("type", "0")) == "0".equals(str(e, "level"))) found.add(e);
            JsonArray rows = new JsonArray();
            for (JsonObject e : page(found, req.integer("pageNo", 1), PAGE_SIZE)) rows.add(pick(e, "title", "money", "adtime"));
            return paged(rows, found.size(), PAGE_SIZE);
        });

        b.handle("messageaList", req -> {
            String uid = str(req.user(), "uid");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : list(mine.getAsJsonArray("messages"))) if (uid.equals(str(m, "uid"))) found.add(m);
            Media.newestFirst(found, "adtime");
            JsonArray rows = new JsonArray();
            for (JsonObject m : page(found, req.integer("pageNo", 1), PAGE_SIZE)) {
                JsonObject row = pick(m, "id", "type", "title", "adtime", "status");
                row.addProperty("oid", str(m, "oid") == null ? "" : str(m, "oid"));
                row.addProperty("contentUrl", str(m, "content") == null ? ""
                        : Media.page(b, "msg-" + str(m, "id"), str(m, "title"), Media.paragraphs(str(m, "content"))));
                rows.add(row);
            }
            return paged(rows, found.size(), PAGE_SIZE);
        });

        b.handle("delMessage", req -> {
            JsonObject m = find(mine.getAsJsonArray("messages"), "id", req.need("msgId", "消息不存在"));
            if (m == null) throw fail("消息不存在");
            mine.getAsJsonArray("messages").remove(m);
            return ok("删除成功");
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The users a user invited (direct members). */
    static List<JsonObject> team(Backend b, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : list(b.users())) if (uid != null && uid.equals(str(u, "pid"))) out.add(u);
        Media.newestFirst(out, "adtime");
        return out;
    }

    private static JsonArray members(Backend b, List<JsonObject> users) {
        JsonArray rows = new JsonArray();
        for (JsonObject u : users) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(u, "uid"));
            row.addProperty("nickName", nick(u));
            row.addProperty("userIcon", Media.img(b, str(u, "avatar")));
            row.addProperty("adtime", str(u, "adtime") == null ? "" : str(u, "adtime"));
            row.addProperty("zjNum", String.valueOf(team(b, str(u, "uid")).size()));
            int orders = 0;
            for (JsonObject o : list(b.data("orders").getAsJsonArray("tkOrders"))) if (str(u, "uid").equals(str(o, "uid"))) orders++;
            row.addProperty("orderCount", String.valueOf(orders));
            rows.add(row);
        }
        return rows;
    }

    /**
     * The user's earnings, newest first: the commission of each own affiliate order (level 0) and the team
     * rate of those of direct (level 1) and second-level (level 2) members; invalid orders (status 2) earn
     * nothing. period: null all, else as Media.period; platform: null all, else "0" 淘宝, "1" 京东, "2" 拼多多.
     */
    static List<JsonObject> earnings(Backend b, String uid, String period, String platform) {
        JsonObject rates = b.data("mine").getAsJsonObject("teamRates");
        List<List<String>> levels = new ArrayList<>();
        levels.add(Arrays.asList(uid));
        for (int l = 1; l <= 2; l++) {
            List<String> next = new ArrayList<>();
            for (String u : levels.get(l - 1)) for (JsonObject m : team(b, u)) next.add(str(m, "uid"));
            levels.add(next);
        }
        long[] range = period == null ? null : Media.period(period);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(b.data("orders").getAsJsonArray("tkOrders"))) {
            if ("2".equals(str(o, "status")) || (platform != null && !platform.equals(str(o, "type")))) continue;
            long t = Media.millis(str(o, "adtime"));
            if (range != null && (t < range[0] || t >= range[1])) continue;
            for (int l = 0; l <= 2; l++) {
                if (!levels.get(l).contains(str(o, "uid"))) continue;
                double rate = l == 0 ? 1 : num(rates, String.valueOf(l));
                JsonObject e = new JsonObject();
                e.addProperty("level", String.valueOf(l));
                e.addProperty("title", (l == 0 ? "自购 " : (l == 1 ? "直属成员 " : "二级成员 ")
                        + nick(b.userById(str(o, "uid"))) + " 购买 ") + str(o, "productName"));
                e.addProperty("money", money(num(o, "pubSharePreFee") * rate));
                e.addProperty("adtime", str(o, "adtime"));
                out.add(e);
            }
        }
        Media.newestFirst(out, "adtime");
        return out;
    }

    static double earned(Backend b, String uid, String period, String platform) {
        double sum = 0;
        for (JsonObject e : earnings(b, uid, period, platform)) sum += num(e, "money");
        return sum;
    }

    /** Adds a balance record (amount signed) and returns it. */
    static JsonObject wallet(Backend b, String uid, String title, double amount) {
        JsonObject w = new JsonObject();
        w.addProperty("id", b.nextId());
        w.addProperty("uid", uid);
        w.addProperty("title", title);
        w.addProperty("money", (amount >= 0 ? "+" : "-") + money(Math.abs(amount)));
        w.addProperty("adtime", Media.now());
        w.addProperty("status", "已完成");
        b.data("mine").getAsJsonArray("wallet").add(w);
        return w;
    }

    /** Adds a message; type 1/3 (order notices) point to order oid. */
    static void message(Backend b, String uid, String type, String title, String oid) {
        JsonObject m = new JsonObject();
        m.addProperty("id", b.nextId());
        m.addProperty("uid", uid);
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("oid", oid);
        m.addProperty("adtime", Media.now());
        m.addProperty("status", "0");
        b.data("mine").getAsJsonArray("messages").add(m);
    }
}
