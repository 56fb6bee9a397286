/*
 * Shows a TV popup that offers an app update, downloads the APK when the update button is pressed,
 * shows percentage progress, and passes the finished file to the system installer. onCreate sets
 * the showing flag in AppUpdateUtil and picks the visible buttons from isGreyUpdate. initListener
 * wires the D-pad enter keys. downloadInstall builds a download manager and queues one request,
 * whose ApkDownloadCallback updates the binding and dismisses the popup on success or failure.
 * Each dismiss runs beforeDismiss, which clears the flag and releases the manager.
 */
package com.zennorix.acc.tv.dialog

import android.content.Context
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.databinding.DialogAppUpdateBinding
import com.zennorix.acc.tv.ext.BLKeyListener
import com.zennorix.acc.tv.ext.setFocusScaleView
import com.zennorix.acc.tv.ext.setKeyListener
import com.zennorix.acc.tv.tools.AppUpdateUtil
import com.zennorix.acc.tv.tools.CacheUtil
import com.zennorix.acc.tv.tools.XLog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.coolerfall.download.DownloadCallback
import com.coolerfall.download.DownloadManager
import com.coolerfall.download.DownloadRequest
import com.coolerfall.download.OkHttpDownloader
import com.lxj.xpopup.core.CenterPopupView
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class UpdateDialog(
    context: Context,
    private val apkVersion: String,
    private val upDateContent: String,
    private val apkUrl: String,
    private val isGreyUpdate: Boolean
) : CenterPopupView(context) {
    /**
     * Bound lazily to popupImplView, which exists only after the layout from getImplLayoutId is
     * inflated, so the first access must happen in onCreate or later.
     */
    private val binding by lazy { DialogAppUpdateBinding.bind(popupImplView) }
    private val TAG = "UpdateApp_DownloadApk"
    /**
     * Stays null until the update button starts a download, so the safe call in beforeDismiss
     * covers closing without ever downloading.
     */
    private var downloadManager: DownloadManager? = null

    override fun beforeDismiss() {
        AppUpdateUtil.setDialogShowing(false)
        // The download's threads end with the dialog, after a success or failure too.
        downloadManager?.release()
        super.beforeDismiss()
    }

    override fun onCreate() {
        super.onCreate()
        // Paired with the setDialogShowing(false) call in beforeDismiss, so the flag stays true
        // only while this popup is up.
        AppUpdateUtil.setDialogShowing(true)
        binding.tvClickUpdate.requestFocus()
        binding.tvAppVersion.text = ("版本号：$apkVersion")
        binding.tvUpdateContent.text = upDateContent

        // A grey update shows both the update and skip buttons; otherwise only the update button
        // is visible, so this popup offers no skip choice.
        if (isGreyUpdate) {
            binding.tvClickUpdate.visibility = VISIBLE
            binding.tvClickNotUpdate.visibility = VISIBLE
            binding.tvProgress.visibility = GONE
            binding.viewProgress.visibility = GONE
        } else {
            binding.tvClickUpdate.visibility = VISIBLE
            binding.tvClickNotUpdate.visibility = GONE
            binding.tvProgress.visibility = GONE
            binding.viewProgress.visibility = GONE
        }

        binding.viewProgress.progress = 0
        initListener()
    }

    private fun initListener() {
        binding.tvClickNotUpdate.setFocusScaleView()
        // Enter swaps both buttons for the progress views, then clears cached update files before
        // the new download starts.
        binding.tvClickUpdate.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                binding.tvClickUpdate.visibility = GONE
                binding.tvClickNotUpdate.visibility = GONE
                binding.tvProgress.visibility = VISIBLE
                binding.viewProgress.visibility = VISIBLE
                CacheUtil.cleanAppUpdateFile(context)
                downloadInstall()
            }
        })
        binding.tvClickNotUpdate.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                // Only the skip path also calls AppUpdateUtil.setShowing(false), a flag separate
                // from setDialogShowing; the download success and failure paths leave it
                // unchanged.
                dismiss()
                AppUpdateUtil.setShowing(false)
            }
        })
    }

    private fun downloadInstall() {
        // A new manager is built on each press, and a pool size of 1 gives it a single download
        // thread.
        downloadManager = DownloadManager.Builder().context(context)
            .downloader(OkHttpDownloader.create(OkHttpClient.Builder().build()))
            .threadPoolSize(1)
            .build()
        // If the download fails, it is retried twice, 5 seconds apart. Progress is reported once
        // per second, and the file is stored under the relative directory "/updates".
        downloadManager?.add(
            DownloadRequest.Builder().url(apkUrl)
                .retryTime(2)
                .retryInterval(5, TimeUnit.SECONDS)
                .progressInterval(1, TimeUnit.SECONDS)
                .relativeDirectory("/updates")
                .downloadCallback(ApkDownloadCallback())
                .build()
        )
    }

    inner class ApkDownloadCallback : DownloadCallback {
        override fun onSuccess(downloadId: Int, filepath: String) {
            super.onSuccess(downloadId, filepath)
            XLog.d(
                TAG,
                "onSuccess -> downloadId = $downloadId , filepath = $filepath"
            )
            // The downloaded path goes to the installer, then dismiss releases the manager through
            // beforeDismiss.
            AppUtils.installApp(filepath)
            dismiss()
        }

        override fun onRetry(downloadId: Int) {
            super.onRetry(downloadId)
            XLog.d(TAG, "onRetry -> downloadId = $downloadId")
        }

        override fun onStart(downloadId: Int, totalBytes: Long) {
            super.onStart(downloadId, totalBytes)
            XLog.d(
                TAG,
                "onStart -> downloadId = $downloadId , totalBytes = $totalBytes"
            )
        }

        /**
         * For example, 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25. The
         * product is taken in Long before toInt, so large files do not overflow.
         */
        override fun onProgress(downloadId: Int, bytesWritten: Long, totalBytes: Long) {
            super.onProgress(downloadId, bytesWritten, totalBytes)
            XLog.d(
                TAG,
                "onProgress -> downloadId = $downloadId , bytesWritten = $bytesWritten , totalBytes = $totalBytes"
            )
            // Total size may be unknown (0 or negative) when the server sends no length
            val percent = if (totalBytes > 0) (bytesWritten * 100 / totalBytes).toInt() else 0
            binding.viewProgress.progress = percent
            // The same percent feeds both the progress bar and the layout's data-binding variable.
            binding.updateProgress = percent
        }

        override fun onFailure(downloadId: Int, statusCode: Int, errMsg: String?) {
            super.onFailure(downloadId, statusCode, errMsg)
            XLog.d(
                TAG,
                "onFailure -> downloadId = $downloadId , statusCode = $statusCode , errMsg = $errMsg"
            )
            // Runs once the retries are used up: it shows a toast and closes the popup, and no
            // install is attempted.
            ToastUtils.showLong("Updating Failure")
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_update
    }
}
