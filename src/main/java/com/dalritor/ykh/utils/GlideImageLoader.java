/*
 * Adapts Glide to the banner library's image loader. Each banner path, of any model type Glide
 * accepts, is loaded into its ImageView with default request options.
 */
package com.dalritor.ykh.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions myOptions = new RequestOptions();
        Glide.with(context).load(path).apply(myOptions).into(imageView);
    }
}
