/*
 * Deletes the downloaded-update folder under the app's external files directory, or under internal
 * storage when external storage is unavailable.
 */
package com.zennorix.acc.tv.tools

import android.content.Context
import java.io.File

object CacheUtil {

    /**
     * 删除已下载的更新安装包目录（UpdateDialog 下载到 relativeDirectory "/updates"）
     */
    fun cleanAppUpdateFile(context: Context) {
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        val dir = File(root, "updates")
        // A folder that does not exist is a no-op; only a failed delete is logged.
        if (dir.exists() && !dir.deleteRecursively()) {
            XLog.e("CacheUtil", "cleanAppUpdateFile failed ${dir.absolutePath}")
        }
    }
}
