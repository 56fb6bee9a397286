package com.zennorix.acc.tv.ext

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * 加载图片：资源 id（含 GIF）或 url
 */
fun ImageView.load(res: Any?) {
    val requests = GlideApp.with(this)
    // 资源 id 走 load(Int)，带上资源签名
    val request = if (res is Int) requests.load(res) else requests.load(res)
    request.into(this)
}

/**
 * 圆形头像，url 为空或失败时显示 placeholder
 */
fun ImageView.loadAvatar(url: String?, @DrawableRes placeholder: Int) {
    GlideApp.with(this).load(url)
        .placeholder(placeholder)
        .error(placeholder)
        .circleCrop()
        .into(this)
}
