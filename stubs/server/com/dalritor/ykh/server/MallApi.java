/*
 * Part of the test backend stand-in (see Backend): the self-operated mall — goods, specs and stock, reviews,
 * collections, delivery addresses, placing an order, paying it from the balance — and the personal centre.
 * Seeded from data/mall.json; state is kept in that store.
 */
package com.dalritor.ykh.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static com.dalritor.ykh.server.Backend.*;

public class MallApi implements Backend.Area {

    static final int PAGE = 6;

    @Override
    public void register(Backend b) {
        JsonObject mall = b.data("mall");
        Media.resolveTimes(mall);
        for (JsonObject p : list(mall.getAsJsonArray("products"))) contentPage(b, p);

        b.handle("zyProductList", req -> {
            List<JsonObject> all = filter(list(mall.getAsJsonArray("products")), req.get("keyword"), "name", "subtitle");
            int pageNo = req.integer("pageNo", 1);
            JsonArray rows = new JsonArray();
            for (JsonObject p : page(all, pageNo, PAGE)) {
                JsonObject row = new JsonObject();
                row.addProperty("productId", str(p, "id"));
                row.addProperty("productName", str(p, "name"));
                row.addProperty("productImage", Media.img(b, str(p, "image")));
                row.addProperty("price", price(p));
                row.addProperty("originalPrice", str(p, "originalPrice"));
                row.addProperty("sales", str(p, "sales"));
                rows.add(row);
            }
            return paged(rows, all.size(), PAGE);
        });

        b.handle("zyProductDetail", req -> {
            JsonObject p = product(b, req.need("productId", "商品不存在"));
            JsonObject user = req.userOrNull();
            JsonObject out = ok("成功");
            out.addProperty("id", str(p, "id"));
            out.addProperty("name", str(p, "name"));
            out.addProperty("subtitle", str(p, "subtitle"));
            out.addProperty("price", price(p));
            out.addProperty("sales", str(p, "sales"));
            out.addProperty("evalNum", String.valueOf(reviews(b, str(p, "id"), "0").size()));
            out.addProperty("isCollection", user != null && collection(b, str(user, "uid"), str(p, "id")) != null ? "1" : "0");
            out.addProperty("contentUrl", contentPage(b, p));
            out.add("lbImageList", Media.imgs(b, p.getAsJsonArray("banners")));
            JsonArray groups = new JsonArray();
            for (JsonObject g : list(p.getAsJsonArray("specs"))) groups.add(pick(g, "shuId", "shuName"));
            out.add("shunameList", groups);
            JsonArray skus = new JsonArray();
            for (JsonObject s : list(p.getAsJsonArray("skus"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(s, "id"));
                row.addProperty("image", Media.img(b, str(s, "image")));
                row.addProperty("price", str(s, "price"));
                row.addProperty("stock", s.get("stock").getAsInt());
                row.addProperty("specification", specification(p, s));
                skus.add(row);
            }
            out.add("skuList", skus);
            return out;
        });

        // "You may also like": the other goods, best sellers first.
        b.handle("zyLikeList", req -> {
            String id = req.get("productId", "");
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject p : list(mall.getAsJsonArray("products"))) if (!id.equals(str(p, "id"))) others.add(p);
            sort(others, "sales", true);
            JsonArray rows = new JsonArray();
            for (JsonObject p : page(others, req.integer("pageNo", 1), 4)) {
                JsonObject row = pick(p, "id", "name");
                row.addProperty("icon", Media.img(b, str(p, "image")));
                row.addProperty("sales", str(p, "sales"));
                row.addProperty("price", price(p));
                rows.add(row);
            }
            return paged(rows, others.size(), 4);
        });

        // type: 0 all, 1 good (4-5 stars), 2 middle (3), 3 poor (1-2).
        b.handle("evaluateList", req -> {
            String id = req.need("productId", "商品不存在");
            List<JsonObject> found = reviews(b, id, req.get("type", "0"));
            JsonArray rows = new JsonArray();
            for (JsonObject r : page(found, req.integer("pageNo", 1), 10)) {
                JsonObject writer = b.userById(str(r, "uid"));
                JsonObject row = new JsonObject();
                row.addProperty("nickName", writer != null ? nick(writer) : str(r, "nickName"));
                row.addProperty("userIcon", Media.img(b, writer != null ? str(writer, "avatar") : str(r, "userIcon")));
                row.addProperty("star", str(r, "star"));
                row.addProperty("content", str(r, "content"));
                row.addProperty("adtime", str(r, "adtime"));
                row.add("imageList", Media.imgs(b, r.getAsJsonArray("images")));
                rows.add(row);
            }
            JsonObject out = paged(rows, found.size(), 10);
            out.addProperty("evalNum", String.valueOf(reviews(b, id, "0").size()));
            return out;
        });

        b.handle("collectionOrCancel", req -> {
            JsonObject user = req.user();
            JsonObject p = product(b, req.need("productId", "商品不存在"));
            JsonObject c = collection(b, str(user, "uid"), str(p, "id"));
            JsonObject out;
            if (c != null) {
                mall.getAsJsonArray("collections").remove(c);
                out = ok("取消收藏");
                out.addProperty("isCollection", "0");
            } else {
                c = new JsonObject();
                c.addProperty("id", b.nextId());
                c.addProperty("uid", str(user, "uid"));
                c.addProperty("productId", str(p, "id"));
                c.addProperty("adtime", Media.now());
                mall.getAsJsonArray("collections").add(c);
                out = ok("收藏成功");
                out.addProperty("isCollection", "1");
            }
            return out;
        });

        // ------------------------------------------------------------ addresses

        b.handle("addressList", req -> {
            JsonObject out = ok("成功");
            out.add("dataList", array(addresses(b, str(req.user(), "uid"))));
            return out;
        });

        b.handle("findDefaultAddr", req -> {
            JsonArray rows = new JsonArray();
            for (JsonObject a : addresses(b, str(req.user(), "uid"))) if ("1".equals(str(a, "isDefault"))) rows.add(a.deepCopy());
            JsonObject out = ok(rows.size() == 0 ? "还没有默认地址" : "成功");
            out.add("dataList", rows);
            return out;
        });

        // Adds (no id) or edits (id). Region parts left empty on an edit keep the stored ones; only isDefault
        // "1" makes the address the default, and a user's first address becomes the default by itself.
        b.handle("addOrUpdateAddr", req -> {
            String uid = str(req.user(), "uid");
            String name = req.need("name", "请输入姓名"), phone = req.need("phone", "请输入联系电话");
            String detail = req.need("details", "请输入详细地址");
            if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
            JsonObject a;
            if (req.get("id", null) != null) {
                a = address(b, req.get("id"));
                if (!uid.equals(str(a, "uid"))) throw fail("地址不存在");
            } else {
                if (req.get("province", null) == null) throw fail("请选择所在地区");
                a = new JsonObject();
                a.addProperty("addressId", b.nextId());
                a.addProperty("uid", uid);
                a.addProperty("isDefault", addresses(b, uid).isEmpty() ? "1" : "0");
                mall.getAsJsonArray("addresses").add(a);
            }
            a.addProperty("name", name);
            a.addProperty("phone", phone);
            a.addProperty("detail", detail);
            for (String k : new String[]{"province", "city", "area"})
                if (req.get(k, null) != null || !a.has(k)) a.addProperty(k, req.get(k, ""));
            if ("1".equals(req.get("isDefault"))) makeDefault(b, a);
            JsonObject out = ok(req.get("id", null) != null ? "修改成功" : "添加成功");
            out.add("dataList", array(java.util.Collections.singletonList(a.deepCopy())));
            return out;
        });

        b.handle("setDefaultAddr", req -> {
            makeDefault(b, address(b, req.need("id", "地址不存在")));
            return ok("设置成功");
        });

        b.handle("delAddr", req -> {
            JsonObject a = address(b, req.need("id", "地址不存在"));
            mall.getAsJsonArray("addresses").remove(a);
            List<JsonObject> rest = addresses(b, str(a, "uid"));
            if ("1".equals(str(a, "isDefault")) && !rest.isEmpty()) makeDefault(b, rest.get(0));
            return ok("删除成功");
        });

        // ------------------------------------------------------------ order and payment

        // Places an unpaid order for one SKU: checks stock and takes it (given back on cancel).
        b.handle("saveOrder", req -> {
            JsonObject user = req.user();
            JsonObject p = product(b, req.need("productId", "商品不存在"));
            JsonObject sku = find(p.getAsJsonArray("skus"), "id", req.get("skuId"));
            if (sku == null && p.getAsJsonArray("skus").size() == 1) sku = p.getAsJsonArray("skus").get(0).getAsJsonObject();
            if (sku == null) throw fail("请选择商品规格");
            int count = req.integer("count", 0);
            if (count <= 0) throw fail("请选择购买的数量");
            if (sku.get("stock").getAsInt() < count) throw fail("库存不足");
            JsonObject a = find(mall.getAsJsonArray("addresses"), "addressId", req.get("addressId"));
            if (a == null || !str(user, "uid").equals(str(a, "uid"))) throw fail("请选择收货地址");
            sku.addProperty("stock", sku.get("stock").getAsInt() - count);

            JsonObject o = new JsonObject();
            String id = b.nextId();
            o.addProperty("orderId", id);
            o.addProperty("orderNum", "ZY" + Media.now().replaceAll("\\D", "") + id.substring(Math.max(0, id.length() - 4)));
            o.addProperty("uid", str(user, "uid"));
            o.addProperty("status", "0");
            JsonObject item = new JsonObject();
            item.addProperty("productId", str(p, "id"));
            item.addProperty("skuId", str(sku, "id"));
            item.addProperty("qty", count);
            JsonArray items = new JsonArray();
            items.add(item);
            o.add("items", items);
            o.addProperty("name", str(a, "name"));
            o.addProperty("phone", str(a, "phone"));
            o.addProperty("address", str(a, "province") + str(a, "city") + str(a, "area") + str(a, "detail"));
            o.addProperty("remark", req.get("remark", ""));
            o.addProperty("adtime", Media.now());
            OrderApi.fill(b, o);
            b.data("orders").getAsJsonArray("zyOrders").add(o);
            MineApi.message(b, str(user, "uid"), "1", "您的订单 " + str(o, "orderNum") + " 已提交，请尽快付款", id);

            JsonObject out = ok("下单成功");
            out.addProperty("orderId", id);
            out.addProperty("orderNum", str(o, "orderNum"));
            out.addProperty("payMoney", str(o, "payMoney"));
            return out;
        });

        // The app checks the pay password itself (MD5 against personalCenterInfo.payPassword) and sends only
        // {orderId, uid}; a "payPassword" hash, when sent, is checked here too.
        b.handle("balancePay", req -> {
            JsonObject user = req.user();
            JsonObject o = OrderApi.order(b, req.need("orderId", "订单不存在"));
            if (!str(user, "uid").equals(str(o, "uid"))) throw fail("订单不存在");
            if (!"0".equals(str(o, "status"))) throw fail("订单已支付或已关闭");
            String hash = str(user, "payPassword");
            if (hash == null || hash.isEmpty()) throw fail("请先设置支付密码");
            if (req.get("payPassword", null) != null && !hash.equalsIgnoreCase(req.get("payPassword"))) throw fail("支付密码错误");
            double pay = num(o, "payMoney");
            if (num(user, "balance") < pay) throw fail("余额不足");
            user.addProperty("balance", money(num(user, "balance") - pay));
            o.addProperty("status", "1");
            o.addProperty("payTime", Media.now());
            for (JsonObject item : list(o.getAsJsonArray("items"))) {
                JsonObject p = find(mall.getAsJsonArray("products"), "id", str(item, "productId"));
                if (p != null) p.addProperty("sales", (int) num(p, "sales") + item.get("qty").getAsInt());
            }
            MineApi.wallet(b, str(user, "uid"), "余额支付 订单" + str(o, "orderNum"), -pay);
            MineApi.message(b, str(user, "uid"), "3", "订单 " + str(o, "orderNum") + " 已付款 ¥" + money(pay) + "，等待发货", str(o, "orderId"));
            return ok("支付成功");
        });

        // ------------------------------------------------------------ personal centre

        b.handle("personalCenterInfo", req -> {
            JsonObject user = req.user();
            String uid = str(user, "uid");
            JsonObject out = ok("成功");
            out.addProperty("uid", uid);
            out.addProperty("nickName", nick(user));
            out.addProperty("icon", Media.img(b, str(user, "avatar")));
            out.addProperty("phone", str(user, "phone"));
            out.addProperty("inviteCode", str(user, "inviteCode"));
            out.addProperty("balance", money(num(user, "balance")));
            out.addProperty("payPassword", str(user, "payPassword") == null ? "" : str(user, "payPassword"));
            out.addProperty("jryg", money(MineApi.earned(b, uid, "0", null)));
            out.addProperty("byyg", money(MineApi.earned(b, uid, "1", null)));
            out.addProperty("syyg", money(MineApi.earned(b, uid, "2", null)));
            out.addProperty("ztNum", String.valueOf(MineApi.team(b, uid).size()));
            String invite = Media.page(b, "invite-" + uid, "邀请你加入",
                    Media.paragraphs(nick(user) + " 邀请你注册\n邀请码：" + str(user, "inviteCode")));
            out.addProperty("qrcode", Media.qrImage(b, "qr-" + uid, invite));
            out.addProperty("posterImage", Media.poster(b, "poster-" + uid, 0xef5350, invite));
            return out;
        });
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject paged(JsonArray rows, int count, int pageSize) {
        JsonObject out = ok(rows.size() == 0 ? "暂无数据" : "成功");
        out.addProperty("totalPage", totalPage(count, pageSize));
        out.add("dataList", rows);
        return out;
    }

    static String nick(JsonObject user) {
        String n = str(user, "nickname");
        return n == null || n.isEmpty() ? str(user, "phone") : n;
    }

    static JsonObject product(Backend b, String id) {
        JsonObject p = find(b.data("mall").getAsJsonArray("products"), "id", id);
        if (p == null) throw fail("商品不存在");
        return p;
    }

    /** Shown price: the lowest SKU price. */
    static String price(JsonObject p) {
        double min = Double.MAX_VALUE;
        for (JsonObject s : list(p.getAsJsonArray("skus"))) min = Math.min(min, num(s, "price"));
        return money(min);
    }

    /** The spec values of a SKU, "雾霾蓝/1.8米床". */
    static String skuName(JsonObject sku) {
        List<String> v = new ArrayList<>();
        for (JsonElement e : sku.getAsJsonArray("spec")) v.add(e.getAsString());
        return String.join("/", v);
    }

    /** JSON text the app parses: one {"id": group id, "value": ...} per spec group. */
    private static String specification(JsonObject p, JsonObject sku) {
        JsonArray out = new JsonArray();
        JsonArray groups = p.getAsJsonArray("specs"), values = sku.getAsJsonArray("spec");
        for (int i = 0; i < groups.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(groups.get(i).getAsJsonObject(), "shuId"));
            o.addProperty("value", values.get(i).getAsString());
            out.add(o);
        }
        return GSON.toJson(out);
    }

    private static String contentPage(Backend b, JsonObject p) {
        StringBuilder body = new StringBuilder(Media.paragraphs(str(p, "content")));
        for (JsonElement e : p.getAsJsonArray("details"))
            body.append("<img style=\"width:100%\" src=\"").append(e.getAsString()).append("\">");
        return Media.page(b, "product-" + str(p, "id"), str(p, "name"), body.toString());
    }

    static List<JsonObject> reviews(Backend b, String productId, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list(b.data("mall").getAsJsonArray("reviews"))) {
            if (!productId.equals(str(r, "productId"))) continue;
            int star = (int) num(r, "star");
            if ("0".equals(type) || ("1".equals(type) && star >= 4) || ("2".equals(type) && star == 3) || ("3".equals(type) && star <= 2))
                out.add(r);
        }
        Media.newestFirst(out, "adtime");
        return out;
    }

    static JsonObject collection(Backend b, String uid, String productId) {
        for (JsonObject c : list(b.data("mall").getAsJsonArray("collections")))
            if (uid.equals(str(c, "uid")) && productId.equals(str(c, "productId"))) return c;
        return null;
    }

    private static JsonObject address(Backend b, String id) {
        JsonObject a = find(b.data("mall").getAsJsonArray("addresses"), "addressId", id);
        if (a == null) throw fail("地址不存在");
        return a;
    }

    /** A user's addresses, the default first, then the newest. */
    private static List<JsonObject> addresses(Backend b, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list(b.data("mall").getAsJsonArray("addresses"))) if (uid.equals(str(a, "uid"))) out.add(0, a);
        for (Iterator<JsonObject> it = out.iterator(); it.hasNext(); ) {
            JsonObject a = it.next();
            if ("1".equals(str(a, "isDefault"))) {
                it.remove();
                out.add(0, a);
                break;
            }
        }
        return out;
    }

    /** One default per user. */
    private static void makeDefault(Backend b, JsonObject a) {
        for (JsonObject other : list(b.data("mall").getAsJsonArray("addresses")))
            if (str(a, "uid").equals(str(other, "uid"))) other.addProperty("isDefault", other == a ? "1" : "0");
    }
}
