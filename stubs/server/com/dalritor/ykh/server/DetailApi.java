/*
 * Part of the test backend stand-in (see Backend): third-party product details, recommendations and link
 * conversion. The platforms' conversion services (Taobao relation ids / coupon links / tkl tokens, JD short
 * links, PDD promotion links) are plain stand-ins here: links and tokens are built from the product and the user.
 */
package com.dalritor.ykh.server;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.dalritor.ykh.server.Backend.*;
import static com.dalritor.ykh.server.HomeApi.Platform;

public class DetailApi implements Backend.Area {

    @Override
    public void register(Backend b) {
        b.handle("tbProductDetail", req -> {
            JsonObject p = product(b, Platform.TB, req);
            JsonObject out = ok("成功");
            for (String k : new String[]{"productId", "productName", "price", "originalPrice", "couponMoney", "rebate", "sales", "tag", "lbImageList", "content"})
                if (p.has(k)) out.add(k, p.get(k).deepCopy());
            return out;
        });
        b.handle("jdProductDetail", req -> {
            JsonObject p = product(b, Platform.JD, req);
            JsonObject out = ok("成功");
            out.add("descPic", p.getAsJsonArray("descPic").deepCopy());
            out.add("itemCouponInfo", HomeApi.jdItem(p, true));
            return out;
        });
        b.handle("pddProductDetail", req -> {
            JsonObject p = product(b, Platform.PDD, req);
            JsonObject item = HomeApi.pddItem(p);
            // the app opens this in a web page, so it is one address: the first gallery picture
            item.addProperty("goods_gallery_urls", p.getAsJsonArray("goods_gallery_urls").get(0).getAsString());
            return listAnswer(Collections.singletonList(item));
        });
        // Taobao recommendations: the item's own sub-category first, then the rest of its top category
        b.handle("likeList", req -> {
            JsonObject p = product(b, Platform.TB, req);
            String sub = str(p, "categoryId");
            String top = topCategoryOf(b, sub);
            List<JsonObject> same = new ArrayList<>(), near = new ArrayList<>();
            for (JsonObject o : HomeApi.products(b, Platform.TB)) {
                if (o == p) continue;
                if (sub.equals(str(o, "categoryId"))) same.add(o);
                else if (top != null && top.equals(topCategoryOf(b, str(o, "categoryId")))) near.add(o);
            }
            same.addAll(near);
            return pageAnswer(req, same, HomeApi::tbItem);
        });
        // Taobao authorization: the OAuth code becomes the user's relation id
        b.handle("getRelationId", req -> {
            JsonObject user = req.user();
            String code = req.need("code", "授权失败，请重新授权");
            String relationId = String.valueOf(2000000000L + Long.parseLong(token(code + "|" + str(user, "uid"), 12), 16) % 1000000000L);
            user.addProperty("relationId", relationId);
            log("taobao authorized uid " + str(user, "uid") + " code " + code + " -> relationId " + relationId);
            JsonObject out = ok("授权成功");
            out.addProperty("relationId", relationId);
            return out;
        });
        // Taobao high-commission link: needs the user's relation id, else isGet "0" (authorize first)
        b.handle("gaoyongzhuanlian", req -> {
            JsonObject user = req.user();
            JsonObject p = product(b, Platform.TB, req);
            String rid = str(user, "relationId");
            JsonObject out = ok("成功");
            boolean authorized = rid != null && !rid.isEmpty();
            out.addProperty("isGet", authorized ? "1" : "0");
            out.addProperty("coupon_click_url", authorized ? setting(b, "tbClickHost") + str(p, "productId")
                    + "?relationId=" + rid + "&activityId=" + token(str(p, "productId") + "|" + str(p, "couponMoney"), 12) : "");
            log("taobao link: " + (authorized ? str(out, "coupon_click_url") : "uid " + str(user, "uid") + " not authorized"));
            return out;
        });
        // Taobao password token (tkl) for a link
        b.handle("openTklCreate", req -> {
            String url = req.need("url", "链接不能为空");
            JsonObject out = ok("成功");
            out.addProperty("tkl", "￥" + token(url + "|" + req.get("text", ""), 11) + "￥");
            log("taobao tkl for " + url + ": " + str(out, "tkl"));
            return out;
        });
        // JD: the item page (+ coupon link) becomes a short link carrying the user
        b.handle("doItemCpsUrl", req -> {
            JsonObject user = req.user();
            Matcher m = Pattern.compile("(\\d+)\\.html").matcher(req.need("materialId", "商品链接不能为空"));
            JsonObject p = m.find() ? HomeApi.product(b, Platform.JD, m.group(1)) : null;
            if (p == null) throw fail("商品不存在");
            String shortUrl = setting(b, "jdShortHost")
                    + token(str(p, "skuId") + "|" + req.get("couponUrl", "") + "|" + str(user, "uid") + "|" + req.get("type", ""), 8);
            JsonObject data = new JsonObject();
            data.addProperty("shortURL", shortUrl);
            log("jd short link for sku " + str(p, "skuId") + ": " + shortUrl);
            JsonObject out = ok("成功");
            out.add("data", data);
            return out;
        });
        // PDD promotion link; a visitor (unknown uid) gets the site's link without a user
        b.handle("getpdditemtgurl", req -> {
            JsonObject p = product(b, Platform.PDD, req);
            JsonObject user = req.userOrNull();
            String uid = user == null ? "" : str(user, "uid");
            String goodsId = str(p, "goods_id");
            String url = setting(b, "pddHost") + "?goods_id=" + goodsId + "&pid=" + URLEncoder.encode(setting(b, "pddPid"), "UTF-8")
                    + "&authDuoId=" + (uid.isEmpty() ? "0" : uid) + "&cpsSign=CC_" + token(goodsId + "|" + uid, 16)
                    + "&duoduo_type=2";
            JsonObject item = new JsonObject();
            item.addProperty("we_app_web_view_url", url);
            item.addProperty("mobile_url", url);
            log("pdd link: " + url);
            return listAnswer(Collections.singletonList(item));
        });
    }

    /** The product named by the "productId" parameter; fails "商品不存在". */
    private static JsonObject product(Backend b, Platform pf, Req req) {
        JsonObject p = HomeApi.product(b, pf, req.need("productId", "商品不存在"));
        if (p == null) throw fail("商品不存在");
        return p;
    }

    private static String topCategoryOf(Backend b, String subId) {
        for (JsonObject top : list(HomeApi.catalog(b).getAsJsonArray("tbCategories")))
            if (find(top.getAsJsonArray("children"), "id", subId) != null) return str(top, "id");
        return null;
    }

    private static String setting(Backend b, String key) { return str(HomeApi.catalog(b).getAsJsonObject("settings"), key); }

    /** A stable token of length chars (hex) derived from text. */
    static String token(String text, int length) {
        String hex = md5(text);
        return hex.substring(0, Math.min(length, hex.length()));
    }
}
