/*
 * Loads images for the PictureSelector picker through the app's Glide API, using one shared
 * instance handed out by createGlideEngine. Each call first checks that the context's activity is
 * still alive and does nothing otherwise, because Glide cannot start requests for a destroyed
 * activity. Album and grid thumbnails are resized to fixed squares and center-cropped; full images
 * load at their natural or given size.
 */
package com.zennorix.acc.tv.tools

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.luck.picture.lib.engine.ImageEngine
import com.zennorix.acc.tv.ext.GlideApp

/**
 * PictureSelector 的图片加载引擎，用 Glide 实现
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * The instance is created on first request and reused afterwards; the constructor is
         * private, so this is the only instance.
         */
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityUtils.isActivityAlive(context)) return
        GlideApp.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityUtils.isActivityAlive(context)) return
        GlideApp.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityUtils.isActivityAlive(context)) return
        // Album covers are decoded as bitmaps at 180 by 180 pixels, grid cells at 200 by 200, and
        // both are center-cropped to fill the view.
        GlideApp.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityUtils.isActivityAlive(context)) return
        GlideApp.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    /**
     * Pausing and resuming act on the request manager for this context, so they affect only that
     * screen's loads.
     */
    override fun pauseRequests(context: Context) {
        if (!ActivityUtils.isActivityAlive(context)) return
        GlideApp.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityUtils.isActivityAlive(context)) return
        GlideApp.with(context).resumeRequests()
    }
}
