/*
 * Part of the test backend stand-in (see Backend): helpers of the mall, order and mine areas — the clock,
 * picture URLs, QR codes and posters (zxing, PNG files served under /files/) and small HTML pages (served
 * under /page/).
 */
package com.dalritor.ykh.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Media {

    private Media() {}

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    // ---------------------------------------------------------------- time

    static String now() { return format(System.currentTimeMillis()); }

    static String format(long millis) { return new SimpleDateFormat(TIME).format(new Date(millis)); }

    static long millis(String time) {
        try {
            return time == null || time.isEmpty() ? 0 : new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Seeds give times relative to today, "@-3d 10:20" = three days ago at 10:20 (never later than now), so
     * "today" and "this month" figures always have data. Every such string in o is replaced in place.
     */
    static void resolveTimes(JsonElement o) {
        if (o.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsString().startsWith("@-")) e.setValue(new JsonPrimitive(seedTime(v.getAsString())));
                else resolveTimes(v);
            }
        } else if (o.isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray()) resolveTimes(e);
        }
    }

    private static String seedTime(String s) {
        String[] p = s.substring(2).split("d\\s*");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(p[0]));
        String[] hm = (p.length > 1 ? p[1] : "09:00").split(":");
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        c.set(Calendar.SECOND, 0);
        return format(Math.min(c.getTimeInMillis(), System.currentTimeMillis()));
    }

    /** Start of the period: 0 today, 1 this month, 2 last month; end is exclusive. */
    static long[] period(String type) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if ("0".equals(type)) {
            long from = c.getTimeInMillis();
            c.add(Calendar.DAY_OF_MONTH, 1);
            return new long[]{from, c.getTimeInMillis()};
        }
        c.set(Calendar.DAY_OF_MONTH, 1);
        if ("2".equals(type)) c.add(Calendar.MONTH, -1);
        long from = c.getTimeInMillis();
        c.add(Calendar.MONTH, 1);
        return new long[]{from, c.getTimeInMillis()};
    }

    // ---------------------------------------------------------------- pictures and pages

    /** The URL of a picture: a path on this server ("/files/..." as uploadImage answers) gets the base. */
    static String img(Backend b, String ref) {
        if (ref == null || ref.isEmpty()) return "";
        return ref.startsWith("/") ? b.baseUrl() + ref : ref;
    }

    static JsonArray imgs(Backend b, JsonArray refs) {
        JsonArray out = new JsonArray();
        if (refs != null) for (JsonElement e : refs) out.add(img(b, e.getAsString()));
        return out;
    }

    /** A poster: a solid background with the QR code of text in its lower middle. Returns its URL. */
    static String poster(Backend b, String name, int background, String text) {
        BufferedImage img = new BufferedImage(300, 480, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 480; y++) for (int x = 0; x < 300; x++) img.setRGB(x, y, background);
        BitMatrix m = qr(text, 220);
        for (int y = 0; y < 220; y++) for (int x = 0; x < 220; x++) img.setRGB(x + 40, y + 200, m.get(x, y) ? 0 : 0xffffff);
        return write(b, name, img);
    }

    /** A QR code (black on white) of text. Returns its URL. */
    static String qrImage(Backend b, String name, String text) {
        BitMatrix m = qr(text, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        return write(b, name, img);
    }

    private static BitMatrix qr(String text, int size) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String write(Backend b, String name, BufferedImage img) {
        try {
            ImageIO.write(img, "png", new File(b.uploadDir, name + ".png"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return b.baseUrl() + Backend.FILES + name + ".png";
    }

    /** A small UTF-8 HTML page (body is HTML), served by the frame from the "pages" of data/mine.json. Returns its URL. */
    static String page(Backend b, String name, String title, String body) {
        JsonObject mine = b.data("mine");
        mine.getAsJsonObject("pages").addProperty(name, "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title)
                + "</title></head><body style=\"font-family:sans-serif;margin:12px\"><h3>" + esc(title) + "</h3>"
                + body + "</body></html>");
        return b.baseUrl() + Backend.PAGES + name;
    }

    /** Lines of plain text as HTML paragraphs. */
    static String paragraphs(String text) {
        StringBuilder sb = new StringBuilder();
        for (String line : (text == null ? "" : text).split("\n")) sb.append("<p>").append(esc(line)).append("</p>");
        return sb.toString();
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Newest first by a time field. */
    static void newestFirst(List<JsonObject> items, String timeField) {
        Collections.sort(items, (x, y) -> Long.compare(millis(Backend.str(y, timeField)), millis(Backend.str(x, timeField))));
    }
}
