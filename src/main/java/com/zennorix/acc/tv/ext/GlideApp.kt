/*
 * Returns Glide's request manager for a context, activity or view, cast to GlideRequests. The cast
 * throws ClassCastException if Glide returns a different type.
 */
package com.zennorix.acc.tv.ext

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide

/**
 * Glide 入口：GeneratedAppGlideModuleImpl 让 Glide 生成的 RequestManager 都是 GlideRequests
 */
object GlideApp {
    fun with(context: Context): GlideRequests = Glide.with(context) as GlideRequests

    fun with(activity: FragmentActivity): GlideRequests = Glide.with(activity) as GlideRequests

    fun with(view: View): GlideRequests = Glide.with(view) as GlideRequests
}
