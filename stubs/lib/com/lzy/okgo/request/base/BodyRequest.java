// Stand-in for OkGo 3.x (not served by any registry): a request with a body (JSON, form or multipart).
package com.lzy.okgo.request.base;

import org.json.JSONObject;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private String json;
    /** File fields as (key, file) pairs. */
    private final List<Object[]> files = new ArrayList<>();

    protected BodyRequest(String url) {
        super(url);
    }

    /** Sends the object as the JSON body; form fields and files are then not sent. */
    public R upJson(JSONObject jsonObject) {
        this.json = jsonObject.toString();
        return (R) this;
    }

    /** Adds each file under the same key; the body becomes multipart/form-data. */
    public R addFileParams(String key, List<File> fileList) {
        if (fileList != null) {
            for (File file : fileList) files.add(new Object[]{key, file});
        }
        return (R) this;
    }

    protected RequestBody generateRequestBody() {
        if (json != null) return RequestBody.create(JSON, json);
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params) multipart.addFormDataPart(p[0], p[1]);
            for (Object[] f : files) {
                File file = (File) f[1];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = type == null ? OCTET : MediaType.parse(type);
                multipart.addFormDataPart((String) f[0], file.getName(), RequestBody.create(mediaType, file));
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (String[] p : params) form.add(p[0], p[1]);
        return form.build();
    }
}
