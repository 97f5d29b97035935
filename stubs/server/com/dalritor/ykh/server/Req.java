/*
 * Part of the test backend stand-in (see Backend): one request to an endpoint, with its parameters as
 * strings (from a JSON body, a form body, multipart fields or the query string) and its uploaded files.
 */
package com.dalritor.ykh.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {

    /** An uploaded file, kept by the backend and served back at url. */
    public static class Upload {
        public final String field, fileName, url;

        Upload(String field, String fileName, String url) {
            this.field = field;
            this.fileName = fileName;
            this.url = url;
        }
    }

    public final Backend backend;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();

    Req(Backend backend) {
        this.backend = backend;
    }

    /** A parameter, or null. */
    public String get(String key) { return params.get(key); }

    /** A parameter, or def when absent or empty. */
    public String get(String key, String def) {
        String v = params.get(key);
        return v == null || v.isEmpty() ? def : v;
    }

    public int integer(String key, int def) {
        try {
            return Integer.parseInt(get(key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A parameter that must be present and not empty, else the request fails with message. */
    public String need(String key, String message) {
        String v = get(key, null);
        if (v == null) throw Backend.fail(message);
        return v;
    }

    /** A parameter parsed as JSON (for params that carry a JSON string, e.g. "json"), or null. */
    public JsonElement json(String key) {
        String v = get(key, null);
        return v == null ? null : new JsonParser().parse(v);
    }

    /** The user named by the "uid" parameter, or null. */
    public JsonObject userOrNull() { return backend.userById(get("uid", null)); }

    /** The user named by the "uid" parameter; fails "请先登录" when none. */
    public JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw Backend.fail("请先登录");
        return u;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(params.toString());
        for (Upload u : files) sb.append(" file ").append(u.field).append('=').append(u.fileName).append(" -> ").append(u.url);
        return sb.toString();
    }

    // ---------------------------------------------------------------- parsing

    static Req parse(Backend backend, HttpExchange ex) throws IOException {
        Req r = new Req(backend);
        r.form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            r.multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.contains("json") || text.startsWith("{")) {
            if (!text.isEmpty()) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) r.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            r.form(text);
        }
        return r;
    }

    private void form(String encoded) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void multipart(byte[] body, String boundary) throws IOException {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            int head = indexOf(body, headEnd, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            int from = head + 4, to = next - 2; // the part's content ends with CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, from, Math.max(from, to));
            String name = attr(headers, "name"), fileName = attr(headers, "filename");
            if (fileName == null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String url = backend.keep(fileName, content);
                files.add(new Upload(name, fileName, url));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
