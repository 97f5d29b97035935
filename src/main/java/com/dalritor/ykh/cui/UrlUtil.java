/*
 * Splits a URL string into the part before "?" and a map of query parameters, with no
 * percent-decoding.
 */
package com.dalritor.ykh.cui;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

    public static UrlEntity parse(String url){
        UrlEntity urlEntity = new UrlEntity();
        // For null or blank input, baseUrl and params both stay null.
        if(url == null){
            return urlEntity;
        }
        url = url.trim();
        if(url.equals("")){
            return urlEntity;
        }

        // Only the text between the first and second "?" is parsed; "a?b=1?c=2" gives params
        // {b=1}.
        String[] parts = url.split("\\?");
        urlEntity.baseUrl = parts[0];

        // Without a query, params stays null rather than empty.
        if(parts.length == 1){
            return urlEntity;
        }
        String[] paramArr = parts[1].split("&");
        urlEntity.params = new HashMap<>();
        for(String param : paramArr){
            // A repeated key keeps its last value, and "k=a=b" gives k the value "a".
            String[] pair = param.split("=");
            // a parameter without "=" gets an empty value
            urlEntity.params.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        return urlEntity;
    }


    public static class UrlEntity{
        public String baseUrl;
        public Map<String, String> params;
    }

}
