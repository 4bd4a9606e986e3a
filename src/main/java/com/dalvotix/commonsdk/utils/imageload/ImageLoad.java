/*
 * Static wrappers that start a Glide load tied to the given context, optionally with placeholder
 * and error drawables or a circular crop, and put the image into an ImageView.
 */
package com.dalvotix.commonsdk.utils.imageload;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images with Glide.
 */
public class ImageLoad {
    public static void loadUrl(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadUrl(Context context, ImageView view, String url, @DrawableRes int placeholder, @DrawableRes int error) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(view);
    }

    public static void loadUrlCircle(Context context, ImageView view, String url, @DrawableRes int placeholder) {
        // circleCropTransform crops the image to a circle; only a placeholder is set here, no
        // error drawable.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder)).into(view);
    }
}
