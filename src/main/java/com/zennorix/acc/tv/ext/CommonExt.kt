/*
 * Small app-wide helpers: resource lookups through the utilcode library, lenient number parsing,
 * JSON through GsonUtils, opening a URL in an external app, and a coroutine countdown.
 */
package com.zennorix.acc.tv.ext

import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.zennorix.acc.tv.tools.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun getString(@StringRes resId: Int): String = StringUtils.getString(resId)

@JvmName("getStringOf")
fun Int.getString(): String = getString(this)

fun getColor(@ColorRes resId: Int): Int = ColorUtils.getColor(resId)

/**
 * 数字字符串转 Int，空或非数字为 0
 */
fun String?.getInt(): Int = this?.trim()?.toIntOrNull() ?: 0

/**
 * Accepts only ASCII digits, so "-1", "1.5" and "" give false. A digit string too long for an Int
 * still gives true.
 */
fun isNumeric(str: String?): Boolean = !str.isNullOrEmpty() && str.all { it in '0'..'9' }

fun Any?.toJson(): String = GsonUtils.toJson(this)

/**
 * 用系统浏览器（或能处理该 scheme 的应用）打开
 */
fun gotoOtherBrowser(url: String) {
    // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the context used is not an Activity.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // A false result means no app could handle the URL, and the case is only logged.
    if (!ActivityUtils.startActivity(intent)) {
        XLog.e("gotoOtherBrowser", "no activity for $url")
    }
}

/**
 * 倒计时：onTick 依次收到 seconds..1，每秒一次，结束后 onFinish；都在主线程
 */
fun startCountDown(
    seconds: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit
): Job = scope.launch(Dispatchers.Main) {
    // With seconds 3, onTick receives 3, 2 and 1 one second apart, and onFinish runs about 3 s
    // after launch. With 0 or less the loop is skipped and onFinish runs at once. Cancelling the
    // returned Job stops both callbacks.
    for (left in seconds downTo 1) {
        onTick(left)
        delay(1000)
    }
    onFinish()
}
