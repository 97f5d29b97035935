// Stand-in for OkGo 3.x (not served by any registry): an HTTP POST.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * The self type is raw, and the fluent setters are redeclared here, so that chains which lose the
 * type argument (e.g. OkGo.post(url).tag(this)) still end in a PostRequest the callers can assign.
 */
@SuppressWarnings("rawtypes")
public class PostRequest<T> extends BodyRequest<T, PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public PostRequest tag(Object tag) {
        return super.tag(tag);
    }

    @Override
    public PostRequest params(String key, String value) {
        return super.params(key, value);
    }

    @Override
    public PostRequest upJson(JSONObject jsonObject) {
        return super.upJson(jsonObject);
    }

    @Override
    public PostRequest addFileParams(String key, List<File> fileList) {
        return super.addFileParams(key, fileList);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return new okhttp3.Request.Builder().url(url).tag(tag).post(generateRequestBody()).build();
    }
}
