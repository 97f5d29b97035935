/*
 * Lets the album picker display media through Glide. A picked AlbumFile is loaded by its path, and
 * a fixed mipmap is shown while loading and if loading fails.
 */
package com.dalritor.ykh.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalritor.ykh.R;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * 使用glide进行图片加载
 */
public class MediaLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        // Routes through the String overload, so both entry points share the same placeholder and
        // error options.
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.start_bg)
                    .error(R.mipmap.start_bg);
            Glide.with(imageView.getContext())
                    .load(url)
					.apply(requestOptions)
                    .into(imageView);

    }
}
