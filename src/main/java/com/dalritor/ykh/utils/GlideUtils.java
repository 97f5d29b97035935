/*
 * Static helpers that load an image from a URL, a resource id or a file into an ImageView with
 * Glide. The overloads that take only a view use the view's own context and delegate to the
 * Context overloads. Those return without loading when the Activity is finishing, and they swallow
 * any exception thrown while starting the request, so callers get no error. Options differ per
 * overload: full disk caching, ARGB_8888 decoding, fit-center or center-crop scaling, rounded
 * corners, or one drawable used as both placeholder and error image.
 */
package com.dalritor.ykh.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 加载图片
 */
public class GlideUtils {

    /***
     * 默认加载图片
     */
    public static void load(ImageView imageView, String strURL) {
        // The view supplies the context for the delegated call, so a null view ends here before
        // any loading starts.
        if (imageView == null) {
            return;
        }

        load(imageView.getContext(), strURL, imageView);
    }

    /***
     * 默认加载图片
     */
    public static void load(ImageView imageView, int resourceId) {
        if (imageView == null) {
            return;
        }

        load(imageView.getContext(), resourceId, imageView);
    }

    /***
     * 默认加载图片
     */
    public static void load(Context context, String url, ImageView imageView) {
        try {
            // The cast makes an Activity context a precondition: any other Context throws
            // ClassCastException, which the catch swallows, so nothing loads. Finishing Activities
            // are skipped because Glide refuses to start loads for a destroyed Activity.
            if (context == null || ((Activity) context).isFinishing()) {
                return;
            }

            // ALL caches both the source data and the decoded result on disk. PREFER_ARGB_8888
            // asks for full 32-bit colour with alpha rather than a cheaper format.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .format(DecodeFormat.PREFER_ARGB_8888);

            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {

        }
    }


    /***
     * 默认加载图片
     */
    public static void loadRound(int resourceId, ImageView imageView) {
        if (imageView == null) {
            return;
        }

        loadRound(imageView.getContext(), resourceId, imageView);
    }

    /***
     * 默认加载图片
     */
    public static void loadRound(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }

        loadRound(imageView.getContext(), url, imageView);
    }

    /***
     * 默认加载图片
     */
    public static void loadRound(Context context, int resourceId, ImageView imageView) {
        try {
            if (context == null || ((Activity) context).isFinishing()) {
                return;
            }
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // The corner radius is 6 pixels, not dp, so the rounding looks smaller on denser
            // screens. Only this transform is applied to the request.
            RequestOptions cropImg = RequestOptions.bitmapTransform( new RoundedCorners(6));

            Glide.with(context)
                    .load(resourceId)
                    .apply(cropImg)
                    .into(imageView);
        } catch (Exception e) {

        }

    }

    /***
     * 默认加载图片
     */
    public static void loadRound(Context context, String url, ImageView imageView) {
        try {
            if (context == null || ((Activity) context).isFinishing()) {
                return;
            }

            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            RequestOptions cropImg = RequestOptions.bitmapTransform( new RoundedCorners(6));

            Glide.with(context)
                    .load(url)
                    .apply(cropImg)
                    .into(imageView);
        } catch (Exception e) {

        }

    }
    /***
     * 默认加载图片
     */
    public static void loadDefaule(String url, ImageView imageView, @DrawableRes int resourceId) {
        // Unlike the Context overloads there is no Activity cast and no finishing check. Glide
        // works out the lifecycle from the view's context.
        if (imageView == null) {
            return;
        }

        try {
            if(imageView.getContext() == null ){
                return;
            }
            // The same drawable serves as the placeholder while loading and as the error image, so
            // a failed or null URL still leaves that drawable showing.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .placeholder(resourceId )
                    .error(resourceId); // 加载失败

            Glide.with(imageView.getContext())
                    .load(url)
					.apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {

        }
    }




    /***
     * 默认加载图片
     */
    public static void load(Context context, int resourceId, ImageView imageView) {
        try {
            if (context == null || ((Activity) context).isFinishing()) {
                return;
            }

            // fitCenter scales the resource to fit inside the view with its aspect ratio kept,
            // leaving empty space rather than cropping.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter();

            Glide.with(context)
                    .load(resourceId)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {

        }

    }

    /**
     * 加载文件
     * @param context
     * @param file
     * @param imageView imageView
     */
    public static void load(Context context, File file, ImageView imageView) {
        try {
            if (context == null || ((Activity) context).isFinishing()) {
                return;
            }

            // centerCrop fills the whole view and trims the overflow, so a local file always
            // covers it.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop();

            Glide.with(context)
                    .load(file)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {

        }

    }
}
