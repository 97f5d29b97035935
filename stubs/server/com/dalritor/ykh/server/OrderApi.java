/*
 * Part of the test backend stand-in (see Backend): orders — self-operated orders through their states
 * (0 unpaid, 1 paid/to ship, 2 shipped, 3 to review, 4 done, 5 cancelled, 6 refund applied, 7 refunded),
 * affiliate (淘宝/京东/拼多多) orders of the user and of the team, cancel/refund reasons, image upload and a
 * plain courier-tracking stand-in (no courier service is asked; traces follow from the order's shipping time).
 * Seeded from data/orders.json; state is kept in that store.
 */
package com.dalritor.ykh.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.dalritor.ykh.server.Backend.*;
import static com.dalritor.ykh.server.MallApi.paged;

public class OrderApi implements Backend.Area {

    static final int PAGE = 8;
    static final long HOUR = 3600_000L;

    @Override
    public void register(Backend b) {
        JsonObject orders = b.data("orders");
        Media.resolveTimes(orders);
        for (JsonObject o : list(orders.getAsJsonArray("zyOrders"))) fill(b, o);

        // type: "" all, 0 unpaid, 1 to ship, 2 shipped, 3 refunds (6 and 7).
        b.handle("zyOrderList", req -> {
            String uid = str(req.user(), "uid"), type = req.get("type", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : list(orders.getAsJsonArray("zyOrders"))) {
                String s = str(o, "status");
                boolean refund = "6".equals(s) || "7".equals(s);
                if (uid.equals(str(o, "uid")) && (type.isEmpty() || ("3".equals(type) ? refund : type.equals(s))))
                    found.add(o);
            }
            Media.newestFirst(found, "adtime");
            JsonArray rows = new JsonArray();
            for (JsonObject o : page(found, req.integer("pageNo", 1), PAGE)) {
                JsonObject row = pick(o, "orderId", "orderNum", "status", "payMoney", "adtime", "expressCode", "expressNo");
                JsonArray products = products(b, o);
                row.add("productList", products);
                JsonObject first = products.get(0).getAsJsonObject();
                row.addProperty("productName", str(first, "productName"));
                row.addProperty("productImage", str(first, "productImage"));
                rows.add(row);
            }
            return paged(rows, found.size(), PAGE);
        });

        b.handle("zyOrderDetail", req -> {
            JsonObject o = order(b, req.need("orderId", "订单不存在"));
            JsonObject out = ok("成功");
            for (String k : new String[]{"orderId", "orderNum", "status", "name", "phone", "address", "totalPrice", "freight",
                    "payMoney", "remark", "adtime", "payTime", "sendTime", "finishTime", "cancelTime", "cancelReason",
                    "expressCode", "expressNo", "refundMoney", "refundReason", "refundContent", "applyTime", "checkTime"})
                out.addProperty(k, str(o, k) == null ? "" : str(o, k));
            out.addProperty("expressName", courier(b, str(o, "expressCode")));
            out.add("refundImages", Media.imgs(b, o.getAsJsonArray("refundImages")));
            out.add("dataList", products(b, o));
            return out;
        });

        // type: 0 reasons to cancel, 1 reasons for a refund.
        b.handle("reasonList", req -> {
            JsonArray titles = orders.getAsJsonObject("reasons").getAsJsonArray(req.get("type", "0"));
            if (titles == null) throw fail("原因类型不正确");
            JsonArray rows = new JsonArray();
            for (JsonElement t : titles) {
                JsonObject row = new JsonObject();
                row.addProperty("title", t.getAsString());
                rows.add(row);
            }
            JsonObject out = ok("成功");
            out.add("dataList", rows);
            return out;
        });

        b.handle("cancelOrder", req -> {
            JsonObject o = order(b, req.need("orderId", "订单不存在"));
            if (!"0".equals(str(o, "status"))) throw fail("只有待付款的订单可以取消");
            String reason = req.need("reason", "请选择一个原因");
            o.addProperty("status", "5");
            o.addProperty("cancelReason", reason);
            o.addProperty("cancelTime", Media.now());
            for (JsonObject item : list(o.getAsJsonArray("items"))) {
                JsonObject sku = sku(b, item);
                if (sku != null) sku.addProperty("stock", sku.get("stock").getAsInt() + item.get("qty").getAsInt());
            }
            return ok("订单已取消");
        });

        b.handle("confirmShouhuo", req -> {
            JsonObject o = order(b, req.need("orderId", "订单不存在"));
            if (!"2".equals(str(o, "status"))) throw fail("订单不是待收货状态");
            o.addProperty("status", "3");
            o.addProperty("finishTime", Media.now());
            return ok("已确认收货");
        });

        // Paid orders (to ship or shipped) may ask for a refund of at most what was paid; it waits for review (6).
        b.handle("applyRefund", req -> {
            JsonObject o = order(b, req.need("orderId", "订单不存在"));
            String s = str(o, "status");
            if (!"1".equals(s) && !"2".equals(s)) throw fail("该订单不能申请退款");
            double money;
            try {
                money = Double.parseDouble(req.get("money", str(o, "payMoney")));
            } catch (NumberFormatException e) {
                throw fail("请输入正确的退款金额");
            }
            if (money <= 0) throw fail("请输入退款金额");
            if (money > num(o, "payMoney") + 1e-9) throw fail("退款金额不能大于实付金额");
            JsonArray images = paths(b, req.get("images", ""));
            o.addProperty("status", "6");
            o.addProperty("refundMoney", money(money));
            o.addProperty("refundReason", req.get("reason", "其他"));
            o.addProperty("refundContent", req.get("content", ""));
            o.add("refundImages", images);
            o.addProperty("applyTime", Media.now());
            o.addProperty("checkTime", "");
            return ok("退款申请已提交，等待审核");
        });

        // A review of one product of an order waiting for review; the order is then done (4).
        b.handle("evaluateOrder", req -> {
            JsonObject user = req.user();
            JsonObject o = order(b, req.need("orderId", "订单不存在"));
            if (!str(user, "uid").equals(str(o, "uid"))) throw fail("订单不存在");
            if (!"3".equals(str(o, "status"))) throw fail("订单不是待评价状态");
            String productId = req.need("productId", "请选择评价的商品");
            if (find(o.getAsJsonArray("items"), "productId", productId) == null) throw fail("该订单中没有这件商品");
            int star = req.integer("star", 0);
            if (star < 1 || star > 5) throw fail("请选择评分");
            String content = req.need("content", "请输入评价内容");
            JsonObject r = new JsonObject();
            r.addProperty("id", b.nextId());
            r.addProperty("productId", productId);
            r.addProperty("orderId", str(o, "orderId"));
            r.addProperty("uid", str(user, "uid"));
            r.addProperty("star", star);
            r.addProperty("content", content);
            r.addProperty("adtime", Media.now());
            r.add("images", paths(b, req.get("images", "")));
            b.data("mall").getAsJsonArray("reviews").add(r);
            o.addProperty("status", "4");
            return ok("评价成功");
        });

        // userType 0: the user's own affiliate orders, 1: those of the team (two levels).
        // type: "" all, 0 paid, 1 settled, 2 invalid.
        b.handle("tkOrderList", req -> {
            String uid = str(req.user(), "uid"), type = req.get("type", "");
            List<String> owners = new ArrayList<>();
            if ("1".equals(req.get("userType", "0"))) {
                for (JsonObject m : MineApi.team(b, uid)) {
                    owners.add(str(m, "uid"));
                    for (JsonObject m2 : MineApi.team(b, str(m, "uid"))) owners.add(str(m2, "uid"));
                }
            } else {
                owners.add(uid);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : list(orders.getAsJsonArray("tkOrders")))
                if (owners.contains(str(o, "uid")) && (type.isEmpty() || type.equals(str(o, "status")))) found.add(o);
            Media.newestFirst(found, "adtime");
            JsonArray rows = new JsonArray();
            for (JsonObject o : page(found, req.integer("pageNo", 1), PAGE)) {
                JsonObject row = pick(o, "orderId", "orderNum", "type", "status", "productName", "payMoney", "pubSharePreFee", "adtime");
                row.addProperty("productImage", Media.img(b, str(o, "productImage")));
                rows.add(row);
            }
            return paged(rows, found.size(), PAGE);
        });

        // Multipart "file" (one or more): answers each file's path on this server, which the app sends back
        // as is (reviews, refunds) or puts after Api.base (avatar).
        b.handle("uploadImage", req -> {
            JsonArray paths = new JsonArray();
            for (Req.Upload u : req.files) paths.add(u.url.substring(b.baseUrl().length()));
            if (paths.size() == 0) throw fail("请选择图片");
            JsonObject out = ok("上传成功");
            out.add("dataList", paths);
            return out;
        });

        // Form param json = {"cmd":"kdniaoInfo","emsno":courier number,"emscode":courier code}. Answers
        // {"url": JSON text of {"Traces":[{AcceptTime, AcceptStation}] oldest first, "Reason"}}.
        b.handle("service", req -> {
            JsonElement json = req.json("json");
            JsonObject cmd = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            if (!"kdniaoInfo".equals(str(cmd, "cmd"))) throw fail("不支持的服务");
            String no = str(cmd, "emsno"), code = str(cmd, "emscode");
            JsonObject info = new JsonObject();
            info.addProperty("LogisticCode", no == null ? "" : no);
            info.addProperty("ShipperCode", code == null ? "" : code);
            JsonArray traces = new JsonArray();
            JsonObject o = null;
            for (JsonObject x : list(orders.getAsJsonArray("zyOrders")))
                if (no != null && no.equals(str(x, "expressNo")) && (code == null || code.isEmpty() || code.equals(str(x, "expressCode")))) o = x;
            if (o == null) {
                info.addProperty("Reason", no == null || no.isEmpty() ? "没有快递单号" : "暂无物流信息，请核对快递单号");
            } else {
                traces = traces(b, o);
                info.addProperty("Reason", traces.size() == 0 ? "快件尚未揽收" : "");
            }
            info.addProperty("State", o == null ? "0" : ("2".equals(str(o, "status")) ? "2" : "3"));
            info.add("Traces", traces);
            JsonObject out = ok("成功");
            out.addProperty("url", GSON.toJson(info));
            return out;
        });
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject order(Backend b, String id) {
        JsonObject o = find(b.data("orders").getAsJsonArray("zyOrders"), "orderId", id);
        if (o == null) throw fail("订单不存在");
        return o;
    }

    private static JsonObject sku(Backend b, JsonObject item) {
        JsonObject p = find(b.data("mall").getAsJsonArray("products"), "id", str(item, "productId"));
        return p == null ? null : find(p.getAsJsonArray("skus"), "id", str(item, "skuId"));
    }

    /** Completes an order from its items {productId, skuId, qty}: the goods as bought and the money. */
    static void fill(Backend b, JsonObject o) {
        double total = 0;
        for (JsonObject item : list(o.getAsJsonArray("items"))) {
            JsonObject p = find(b.data("mall").getAsJsonArray("products"), "id", str(item, "productId"));
            JsonObject sku = sku(b, item);
            if (!item.has("productName")) item.addProperty("productName", str(p, "name"));
            if (!item.has("productImage")) item.addProperty("productImage", sku.has("image") ? str(sku, "image") : str(p, "image"));
            if (!item.has("skuName")) item.addProperty("skuName", MallApi.skuName(sku));
            if (!item.has("price")) item.addProperty("price", str(sku, "price"));
            total += num(item, "price") * item.get("qty").getAsInt();
        }
        if (!o.has("freight")) o.addProperty("freight", "0");
        if (!o.has("totalPrice")) o.addProperty("totalPrice", money(total));
        if (!o.has("payMoney")) o.addProperty("payMoney", money(total + num(o, "freight")));
    }

    private static JsonArray products(Backend b, JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonObject item : list(o.getAsJsonArray("items"))) {
            JsonObject row = pick(item, "productId", "productName", "skuName", "price", "qty");
            row.addProperty("productImage", Media.img(b, str(item, "productImage")));
            out.add(row);
        }
        return out;
    }

    /** "a|b" as a list of the pictures it names: files uploaded here ("/files/name") or web URLs; anything else is refused. */
    private static JsonArray paths(Backend b, String joined) {
        JsonArray out = new JsonArray();
        for (String s : joined.split("\\|")) {
            String name = s.trim().startsWith(Backend.FILES) ? s.trim().substring(Backend.FILES.length()) : null;
            if (s.trim().isEmpty()) continue;
            if (!s.trim().matches("https?://\\S+") && (name == null || name.contains("/") || !new File(b.uploadDir, name).isFile()))
                throw fail("图片不存在");
            out.add(s.trim());
        }
        return out;
    }

    private static String courier(Backend b, String code) {
        String name = code == null ? null : str(b.data("orders").getAsJsonObject("couriers"), code);
        return name == null ? "" : name;
    }

    /**
     * The stand-in's tracking: stations reached at fixed hours after shipping, those passed by now, and
     * the signature when the order was received.
     */
    private static JsonArray traces(Backend b, JsonObject o) {
        JsonArray out = new JsonArray();
        long sent = Media.millis(str(o, "sendTime"));
        if (sent == 0) return out;
        String city = str(o, "address").replaceAll("^(.*?[省市区])?(.*?市).*$", "$2");
        String[][] steps = {
                {"0", "【发货仓】" + courier(b, str(o, "expressCode")) + " 已揽收，运单号 " + str(o, "expressNo")},
                {"4", "快件已到达【发货仓转运中心】"},
                {"6", "快件已从【发货仓转运中心】发出，下一站【" + city + "转运中心】"},
                {"20", "快件已到达【" + city + "转运中心】"},
                {"26", "快件已到达【" + city + "营业点】，正在派送，派送员电话 95338"}};
        long now = System.currentTimeMillis(), done = Media.millis(str(o, "finishTime"));
        for (String[] s : steps) {
            long t = sent + Long.parseLong(s[0]) * HOUR;
            if (t > now || (done > 0 && t > done)) break;
            out.add(trace(Media.format(t), s[1]));
        }
        if (done > 0) out.add(trace(str(o, "finishTime"), "快件已签收，签收人：" + str(o, "name") + "，感谢使用" + courier(b, str(o, "expressCode"))));
        return out;
    }

    private static JsonObject trace(String time, String station) {
        JsonObject t = new JsonObject();
        t.addProperty("AcceptTime", time);
        t.addProperty("AcceptStation", station);
        return t;
    }
}
