package com.company.basesdk.http.imageloader.glide;

/**
 * Named in GlobalConfiguration only; the app loads its images with commonsdk's ImageLoad (Glide).
 */
public class GlideImageLoaderStrategy {
}
