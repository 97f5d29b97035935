/*
 * Part of the test backend stand-in (see Backend): home page, platform channels, promotion lists, search and
 * category endpoints, computed from data/catalog.json. Taobao/Tmall items answer in DataListModel's shape,
 * JD items in JDModel's, PDD items in PinDuoDuoModel's (prices in cents, rates per mille).
 */
package com.dalritor.ykh.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

import static com.dalritor.ykh.server.Backend.*;

public class HomeApi implements Backend.Area {

    /** How one platform's items are named, sorted and shaped. */
    enum Platform {
        TB("tbProducts", "tbCategories", "productName", "categoryId",
                p -> num(p, "sales"), p -> num(p, "price"), p -> num(p, "rebate")),
        JD("jdProducts", "jdCategories", "skuName", "categoryId",
                p -> num(p, "inOrderCount30Days"), HomeApi::jdFinalPrice, HomeApi::jdCommission),
        PDD("pddProducts", "pddCategories", "goods_name", "category_id",
                p -> num(p, "sales"), HomeApi::pddFinalPrice, p -> pddFinalPrice(p) * num(p, "promotion_rate") / 1000);

        final String products, categories, nameField, categoryField;
        final ToDoubleFunction<JsonObject> sales, price, rebate;

        Platform(String products, String categories, String nameField, String categoryField,
                 ToDoubleFunction<JsonObject> sales, ToDoubleFunction<JsonObject> price, ToDoubleFunction<JsonObject> rebate) {
            this.products = products;
            this.categories = categories;
            this.nameField = nameField;
            this.categoryField = categoryField;
            this.sales = sales;
            this.price = price;
            this.rebate = rebate;
        }

        JsonElement shape(JsonObject p) { return this == TB ? tbItem(p) : this == JD ? jdItem(p, false) : pddItem(p); }
    }

    @Override
    public void register(Backend b) {
        b.handle("findAmoyCategory", req -> listAnswer(topCategories(b)));
        b.handle("findAmoyEjCategory", req -> {
            JsonObject top = find(catalog(b).getAsJsonArray("tbCategories"), "id", req.need("categoryId", "请选择分类"));
            if (top == null) throw fail("分类不存在");
            return listAnswer(list(top.getAsJsonArray("children")));
        });
        b.handle("indexInfo", req -> indexInfo(b, req));
        b.handle("categoryList", req -> {
            switch (req.get("type", "")) {
                case "0": // 天猫: the Taobao sub-categories that have Tmall items
                    List<JsonObject> tmall = new ArrayList<>();
                    for (JsonObject c : subCategories(b))
                        for (JsonObject p : products(b, Platform.TB))
                            if (isTmall(p) && str(c, "id").equals(str(p, "categoryId"))) { tmall.add(c); break; }
                    return listAnswer(tmall);
                case "1": return listAnswer(subCategories(b));
                case "2": return listAnswer(list(catalog(b).getAsJsonArray(Platform.JD.categories)));
                case "3": return listAnswer(list(catalog(b).getAsJsonArray(Platform.PDD.categories)));
                default: throw fail("分类类型错误");
            }
        });
        b.handle("searchList", req -> {
            Platform pf = "2".equals(req.get("type")) ? Platform.JD : "3".equals(req.get("type")) ? Platform.PDD : Platform.TB;
            return items(b, req, pf, null, p -> true);
        });
        b.handle("tmIndex", req -> channel(b, req, Platform.TB, "tmImage", "tm", HomeApi::isTmall));
        b.handle("tbIndex", req -> channel(b, req, Platform.TB, "tbImage", "tb", p -> true));
        b.handle("jdIndex", req -> channel(b, req, Platform.JD, "jdImage", "jd", p -> true));
        // TianMaoModel reads the PDD header image under the name "pddIndex"
        b.handle("pddIndex", req -> channel(b, req, Platform.PDD, "pddIndex", "pdd", p -> true));
        b.handle("tbProductByCate", req -> items(b, req, Platform.TB, req.get("categoryId"), p -> true));
        b.handle("jdProductByCate", req -> items(b, req, Platform.JD, req.get("categoryId"), p -> true));
        b.handle("pddProductByCate", req -> items(b, req, Platform.PDD, req.get("categoryId"), p -> true));
        b.handle("brandIndex", req -> {
            List<JsonObject> brands = new ArrayList<>();
            for (JsonObject brand : list(catalog(b).getAsJsonArray("brands"))) {
                JsonArray products = new JsonArray();
                for (JsonObject p : brandProducts(b, str(brand, "brandName")))
                    if (products.size() < 3)
                        products.add(pick(p, "productId", "productName", "productImage", "price", "originalPrice", "rebate"));
                if (products.size() == 0) continue;
                JsonObject row = pick(brand, "brandName", "brandIcon");
                row.add("productList", products);
                brands.add(row);
            }
            return pageAnswer(req, brands, o -> o);
        });
        b.handle("brandProductList", req -> {
            List<JsonObject> products = brandProducts(b, req.need("brandName", "请选择品牌"));
            if (products.isEmpty()) throw fail("品牌不存在");
            return pageAnswer(req, products, HomeApi::tbItem);
        });
        // 特价热卖: at least 15% off by coupon, biggest discount first
        b.handle("hotList", req -> promotion(b, req, p -> discount(p) >= 0.15, HomeApi::discount));
        // 极品爆单: 10000+ sold, best sellers first
        b.handle("baodanList", req -> promotion(b, req, p -> num(p, "sales") >= 10000, p -> num(p, "sales")));
        // 9.9包邮: coupon price up to 9.9, cheapest first
        b.handle("shippingList", req -> promotion(b, req, p -> num(p, "price") <= 9.9, p -> -num(p, "price")));
        b.handle("indexProductList", req -> {
            switch (req.get("type", "")) {
                case "0": return promotion(b, req, p -> true, p -> num(p, "sales"));                      // 热销榜
                case "1": return promotion(b, req, p -> rebateRate(p) >= 0.1, HomeApi::rebateRate);      // 高佣区
                case "2": return promotion(b, req, p -> num(p, "couponMoney") >= 10, p -> num(p, "couponMoney")); // 大额券
                default: throw fail("类型错误");
            }
        });
    }

    // ---------------------------------------------------------------- endpoints' work

    private static JsonObject indexInfo(Backend b, Req req) {
        JsonObject c = catalog(b), out = ok("成功");
        out.addProperty("cybl", str(c.getAsJsonObject("settings"), "cybl"));
        JsonObject user = req.userOrNull();
        boolean unread = false; // a message with status "0" (data/mine.json's "messages") is unread
        if (user != null)
            for (JsonObject m : list(b.data("mine").getAsJsonArray("messages")))
                unread |= str(user, "uid").equals(str(m, "uid")) && "0".equals(str(m, "status"));
        out.addProperty("isMsg", unread ? "1" : "0");
        for (String k : c.getAsJsonObject("tools").keySet()) out.add(k, c.getAsJsonObject("tools").get(k));
        out.add("categoryList", c.getAsJsonArray("platformTiles").deepCopy());
        JsonArray banners = new JsonArray(); // a type "0" banner opens a mall product: only while it is on sale
        for (JsonObject banner : list(c.getAsJsonArray("banners")))
            if (!"0".equals(str(banner, "type")) || find(b.data("mall").getAsJsonArray("products"), "id", str(banner, "productId")) != null)
                banners.add(banner.deepCopy());
        out.add("bannerList", banners);
        return out;
    }

    /** A platform channel: header image and categories, plus one page of items of the categoryId ("0" = all). */
    private static JsonObject channel(Backend b, Req req, Platform pf, String imageKey, String image, Predicate<JsonObject> which) {
        JsonObject out = items(b, req, pf, req.get("categoryId"), which);
        out.addProperty(imageKey, str(catalog(b).getAsJsonObject("platformImages"), image));
        JsonArray cats = new JsonArray();
        for (JsonObject cat : list(catalog(b).getAsJsonArray(pf.categories))) cats.add(pick(cat, "id", "name", "icon"));
        out.add("categoryList", cats);
        return out;
    }

    /** One page of a platform's items, filtered by category, keyword and which, ordered by sortType. */
    static JsonObject items(Backend b, Req req, Platform pf, String categoryId, Predicate<JsonObject> which) {
        Set<String> cats = categoryIds(b, pf, categoryId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : filter(products(b, pf), req.get("keyword"), pf.nameField))
            if (which.test(p) && (cats == null || cats.contains(str(p, pf.categoryField)))) found.add(p);
        sort(found, req.get("sortType", "0"), pf);
        return pageAnswer(req, found, pf::shape);
    }

    /** Taobao items matching which, best "score" first. */
    private static JsonObject promotion(Backend b, Req req, Predicate<JsonObject> which, ToDoubleFunction<JsonObject> score) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products(b, Platform.TB)) if (which.test(p)) found.add(p);
        found.sort(Comparator.comparingDouble(score).reversed());
        return pageAnswer(req, found, HomeApi::tbItem);
    }

    /** sortType: 0 as listed, 1/2 sales up/down, 3/4 price up/down, 5/6 rebate up/down. */
    static void sort(List<JsonObject> items, String sortType, Platform pf) {
        ToDoubleFunction<JsonObject> key;
        switch (sortType) {
            case "1": case "2": key = pf.sales; break;
            case "3": case "4": key = pf.price; break;
            case "5": case "6": key = pf.rebate; break;
            default: return;
        }
        Comparator<JsonObject> c = Comparator.comparingDouble(key);
        items.sort(Integer.parseInt(sortType) % 2 == 0 ? c.reversed() : c);
    }

    /** The category ids an id stands for (itself and its sub-categories); null for all ("0" or none). */
    private static Set<String> categoryIds(Backend b, Platform pf, String id) {
        if (id == null || id.isEmpty() || "0".equals(id)) return null;
        Set<String> ids = new HashSet<>();
        ids.add(id);
        JsonObject cat = find(catalog(b).getAsJsonArray(pf.categories), "id", id);
        if (cat != null && cat.has("children")) for (JsonObject sub : list(cat.getAsJsonArray("children"))) ids.add(str(sub, "id"));
        return ids;
    }

    // ---------------------------------------------------------------- data access and shapes

    static JsonObject catalog(Backend b) { return b.data("catalog"); }

    static List<JsonObject> products(Backend b, Platform pf) { return list(catalog(b).getAsJsonArray(pf.products)); }

    static JsonObject product(Backend b, Platform pf, String id) {
        String key = pf == Platform.TB ? "productId" : pf == Platform.JD ? "skuId" : "goods_id";
        return find(catalog(b).getAsJsonArray(pf.products), key, id);
    }

    private static List<JsonObject> topCategories(Backend b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(catalog(b).getAsJsonArray("tbCategories"))) out.add(pick(c, "id", "name", "icon"));
        return out;
    }

    private static List<JsonObject> subCategories(Backend b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(catalog(b).getAsJsonArray("tbCategories"))) out.addAll(list(c.getAsJsonArray("children")));
        return out;
    }

    private static List<JsonObject> brandProducts(Backend b, String brandName) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products(b, Platform.TB)) if (brandName.equals(str(p, "brandName"))) out.add(p);
        return out;
    }

    static boolean isTmall(JsonObject p) { return "tmall".equals(str(p, "shopType")); }

    private static double discount(JsonObject p) { return num(p, "couponMoney") / Math.max(0.01, num(p, "originalPrice")); }

    private static double rebateRate(JsonObject p) { return num(p, "rebate") / Math.max(0.01, num(p, "price")); }

    /** A Taobao/Tmall item as DataListModel.DataListBean. */
    static JsonObject tbItem(JsonObject p) {
        return pick(p, "productId", "productName", "productImage", "price", "originalPrice", "couponMoney", "rebate", "sales");
    }

    /** The JD coupon applies when the lowest price reaches its quota. */
    private static boolean jdCouponApplies(JsonObject p) {
        return num(p, "couponDiscount") > 0 && num(p, "lowestPrice") >= num(p, "couponQuota");
    }

    static double jdFinalPrice(JsonObject p) {
        return num(p, "lowestPrice") - (jdCouponApplies(p) ? num(p, "couponDiscount") : 0);
    }

    static double jdCommission(JsonObject p) { return jdFinalPrice(p) * num(p, "commissionShare") / 100; }

    /** A JD item as JDModel.DataListBean, or (detail) as JingDongGoodsDetailsModel.ItemCouponInfoBean. */
    static JsonObject jdItem(JsonObject p, boolean detail) {
        JsonObject o = pick(p, "skuId", "skuName", "inOrderCount30Days");
        JsonObject price = pick(p, "price", "lowestPrice");
        price.addProperty("lowestCouponPrice", jdCouponApplies(p) ? money(jdFinalPrice(p)) : "");
        o.add("priceInfo", price);
        JsonArray coupons = new JsonArray();
        if (num(p, "couponDiscount") > 0) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("discount", str(p, "couponDiscount"));
            coupon.addProperty("quota", str(p, "couponQuota"));
            if (detail) coupon.addProperty("link", "https://coupon.jd.example/" + str(p, "skuId") + "?discount=" + str(p, "couponDiscount"));
            coupons.add(coupon);
        }
        JsonObject couponInfo = new JsonObject();
        couponInfo.add("couponList", coupons);
        o.add("couponInfo", couponInfo);
        JsonObject commission = pick(p, "commissionShare");
        commission.addProperty("commission", money(jdCommission(p)));
        o.add("commissionInfo", commission);
        JsonObject category = new JsonObject();
        category.addProperty("cid1", str(p, "categoryId"));
        o.add("categoryInfo", category);
        JsonArray images = new JsonArray();
        for (JsonElement url : p.getAsJsonArray("images")) {
            JsonObject image = new JsonObject();
            image.add("url", url);
            images.add(image);
        }
        JsonObject imageInfo = new JsonObject();
        imageInfo.add("imageList", images);
        o.add("imageInfo", imageInfo);
        if (detail) o.addProperty("materialUrl", jdMaterialUrl(p));
        return o;
    }

    /** The JD item page, without scheme as the app expects it (it adds "https://"). */
    static String jdMaterialUrl(JsonObject p) { return "item.jd.example/" + str(p, "skuId") + ".html"; }

    /** PDD coupon price in cents. */
    static double pddFinalPrice(JsonObject p) { return num(p, "min_group_price") - num(p, "coupon_discount"); }

    /** A PDD item as PinDuoDuoModel.DataListBean (prices in cents, promotion_rate per mille). */
    static JsonObject pddItem(JsonObject p) {
        JsonObject o = pick(p, "goods_id", "goods_name", "goods_image_url", "category_id", "min_group_price", "coupon_discount", "promotion_rate");
        double sales = num(p, "sales");
        o.addProperty("sales_tip", sales >= 10000 ? money(Math.floor(sales / 1000) / 10) + "万+" : String.valueOf((long) sales));
        return o;
    }
}
