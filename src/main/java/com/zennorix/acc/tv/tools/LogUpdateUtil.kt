/*
 * Keeps one app log file under internal storage and uploads the whole log folder as a zip.
 * initLogUpload must run first: it creates the folder, drops an oversized file and hands the file
 * to XLog, which then appends every logged line to it. uploadLog zips the folder into the cache
 * directory, posts it with the login token, and returns a success flag with a message to show.
 */
package com.zennorix.acc.tv.tools

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ZipUtils
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.ext.getString
import com.zennorix.acc.tv.net.Api
import com.zennorix.acc.tv.tools.login.LoginUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 日志文件（XLog 与加速引擎共用）与日志上传
 */
object LogUpdateUtil {

    private const val TAG = "LogUpdateUtil"

    // 超过这个大小启动时清空重写
    private const val MAX_LOG_SIZE = 10L * 1024 * 1024

    private val logDir: File
        get() = File(Utils.getApp().filesDir, "log")

    fun getLogcatFilePath(): String = File(logDir, "app.log").absolutePath

    fun initLogUpload() {
        val file = File(getLogcatFilePath())
        file.parentFile?.mkdirs()
        // The size is checked only here, at start-up. A file over 10 MiB (10,485,760 bytes) is
        // deleted, and XLog starts a fresh one on its next write.
        if (file.length() > MAX_LOG_SIZE) file.delete()
        XLog.logFile = file
    }

    /**
     * 打包日志目录并上传，返回 (是否成功, 失败提示)
     */
    suspend fun uploadLog(): Pair<Boolean, String> = withContext(Dispatchers.IO) {
        // A missing folder gives null here and counts as empty; zero-length files do not count as
        // logs.
        val logs = logDir.listFiles()?.filter { it.isFile && it.length() > 0 }
        if (logs.isNullOrEmpty()) {
            return@withContext Pair(false, getString(R.string.no_log_yet))
        }
        // The time in the name keeps the zips of separate uploads apart.
        val zip = File(Utils.getApp().cacheDir, "log_${System.currentTimeMillis()}.zip")
        val zipped = try {
            // The whole folder is zipped, not only the files counted above. A thrown error is
            // logged and treated as a failed zip.
            ZipUtils.zipFile(logDir, zip)
        } catch (e: Exception) {
            XLog.exception(TAG, e)
            false
        }
        if (!zipped) {
            return@withContext Pair(false, getString(R.string.log_generation_failed))
        }
        try {
            val text = "text/plain".toMediaType()
            val result = Api.apiService.appLogReport(
                LoginUtils.token.toRequestBody(text),
                "1.0.0".toRequestBody(text),
                MultipartBody.Part.createFormData(
                    "crash_report", zip.name, zip.asRequestBody("application/zip".toMediaType())
                )
            )
            XLog.d(TAG, "uploadLog -> success=${result.success}, code=${result.code}")
            // A failed answer shows the server's message, or the no-network text when there is
            // none. An exception from the request is not caught and reaches the caller.
            if (result.success) Pair(true, "") else Pair(false, result.msg ?: getString(R.string.no_network_tip))
        } finally {
            // This runs whether the request returned or threw, so no zip stays in the cache after
            // an upload attempt.
            zip.delete()
        }
    }
}
