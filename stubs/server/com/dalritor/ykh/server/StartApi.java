/*
 * Part of the test backend stand-in (see Backend): start-up endpoints — tab display switch, app version
 * check and agreements.
 */
package com.dalritor.ykh.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.dalritor.ykh.server.Backend.*;

public class StartApi implements Backend.Area {

    @Override
    public void register(Backend b) {
        b.handle("isShow", req -> {
            JsonObject out = ok("成功");
            out.addProperty("isShow", str(settings(b), "isShow"));
            return out;
        });
        b.handle("getversion", req -> {
            // The published version is the app's own (manifest; 0 when it names none, as PackageManager
            // then reports). System property ykh.server.version = "<code>" or "<code>:<name>" announces a newer one.
            String published = System.getProperty("ykh.server.version");
            String code = published != null ? published.split(":", 2)[0].trim() : manifest("versionCode", "0");
            String name = published != null && published.contains(":") ? published.split(":", 2)[1].trim()
                    : published != null ? code : manifest("versionName", "");
            JsonObject out = ok("成功");
            out.addProperty("vnum", code);
            out.addProperty("vname", name);
            out.addProperty("upaddr", str(settings(b), "downloadUrl"));
            return out;
        });
        b.handle("findAgreement", req -> {
            JsonObject a = find(b.data("catalog").getAsJsonArray("agreements"), "type", req.need("type", "协议类型错误"));
            if (a == null) throw fail("协议不存在");
            JsonObject out = ok("成功");
            out.addProperty("title", str(a, "title"));
            out.addProperty("content", str(a, "content"));
            return out;
        });
    }

    private static JsonObject settings(Backend b) { return b.data("catalog").getAsJsonObject("settings"); }

    /** An android: attribute of the app's manifest, or def. */
    private static String manifest(String attribute, String def) throws IOException {
        java.io.File f = projectFile("src/main/AndroidManifest.xml");
        if (!f.isFile()) return def;
        Matcher m = Pattern.compile("android:" + attribute + "\\s*=\\s*\"([^\"]*)\"")
                .matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : def;
    }
}
