/*
 * Writes every message to logcat at once. Once a log file has been set, it also queues a
 * timestamped copy for one background thread that appends it to that file. All level helpers
 * funnel into print, and exceptions are logged as their stack trace at error level.
 */
package com.zennorix.acc.tv.tools

import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * 日志：输出到 logcat，LogUpdateUtil.initLogUpload 之后同时追加到可上传的日志文件
 */
object XLog {

    private const val DEFAULT_TAG = "XLog"

    // 单线程顺序写文件，不阻塞调用线程
    private val writer = Executors.newSingleThreadExecutor { Thread(it, "XLog").apply { isDaemon = true } }
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    @Volatile
    internal var logFile: File? = null

    fun d(msg: String?) = d(DEFAULT_TAG, msg)

    fun d(tag: String, msg: String?) = print(Log.DEBUG, tag, msg)

    fun i(tag: String, msg: String?) = print(Log.INFO, tag, msg)

    fun w(tag: String, msg: String?) = print(Log.WARN, tag, msg)

    fun e(tag: String, msg: String?) = print(Log.ERROR, tag, msg)

    fun exception(tag: String, e: Throwable) = print(Log.ERROR, tag, Log.getStackTraceString(e))

    private fun print(level: Int, tag: String, msg: String?) {
        val text = msg ?: "null"
        Log.println(level, tag, text)
        // Without a file, logging stays logcat-only. The file is read once per message, so setting
        // it affects only later lines.
        val file = logFile ?: return
        // The time is taken here, not in the writer, so each line carries the moment it was logged
        // even when the queue is behind.
        val time = System.currentTimeMillis()
        // The level letter is picked by level number: Log.DEBUG is 3, which selects 'D' from "
        // VDIWE".
        writer.execute {
            try {
                // SimpleDateFormat 非线程安全，只在写线程里用
                file.appendText("${timeFormat.format(Date(time))} ${"  VDIWE"[level]}/$tag: $text\n")
            } catch (e: Exception) {
                // A failed write is reported only to logcat, so later lines are still attempted.
                Log.e(DEFAULT_TAG, "write log file failed ${e.message}")
            }
        }
    }
}
