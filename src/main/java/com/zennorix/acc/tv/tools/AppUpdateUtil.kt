/*
 * Keeps the result of the last update check and decides whether to show the update dialog.
 * checkUpdate fetches version info on the IO dispatcher and stores it. showAppUpdate reads that
 * state and opens UpdateDialog through XPopup. The dialog reports back through setDialogShowing
 * and setShowing.
 */
package com.zennorix.acc.tv.tools

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.zennorix.acc.tv.base.NetConfig
import com.zennorix.acc.tv.bean.AppUpdateBean
import com.zennorix.acc.tv.dialog.UpdateDialog
import com.zennorix.acc.tv.net.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * App 更新：启动时 checkUpdate，回到首页时（MainActivity.onResume）弹 UpdateDialog
 */
object AppUpdateUtil {

    private const val TAG = "AppUpdateUtil"

    /**
     * Stays null until a check succeeds. A failed check keeps the previous value.
     */
    private var updateBean: AppUpdateBean? = null

    // 还需要提示更新；用户选择“暂不更新”后为 false
    private var showing = false

    // UpdateDialog 正在显示
    private var dialogShowing = false

    val isShowing: Boolean get() = showing

    /** 服务器有比当前高的版本 */
    val isUpdateApp: Boolean get() = updateBean?.versionCompare == 1

    /** 已完成过一次更新检查 */
    var firstUpdate = false
        private set

    /**
     * 检查更新，返回是否有新版本
     */
    suspend fun checkUpdate(): Boolean {
        // Runs on IO because the service call executes synchronously on the calling thread.
        val result = withContext(Dispatchers.IO) {
            Api.apiService.checkAppUpdate(mapOf("client_version" to "1.0.0"))
        }
        XLog.d(TAG, "checkUpdate -> success=${result.success}, data=${result.data}")
        // On failure no state changes, and the return value reflects the earlier result, if there
        // was one.
        if (result.success) {
            updateBean = result.data
            showing = isUpdateApp
            firstUpdate = true
        }
        return isUpdateApp
    }

    fun showAppUpdate(activity: Activity) {
        val bean = updateBean ?: return
        // dialogShowing stops a second dialog only if the dialog sets it through setDialogShowing.
        if (dialogShowing || !isUpdateApp) return
        // 相对地址放在更新文件服务器下
        val url = bean.packageUrl.orEmpty().let { if (it.startsWith("http")) it else NetConfig.fileHost + it }
        // forceUpdate 1 turns off back-press dismissal and passes false as the dialog's last
        // argument.
        val force = bean.forceUpdate == 1
        XPopup.Builder(activity)
            .dismissOnBackPressed(!force)
            .dismissOnTouchOutside(false)
            .isRequestFocus(true)
            .isViewMode(true)
            .asCustom(UpdateDialog(activity, bean.appVersion.orEmpty(), bean.upgradeRemark.orEmpty(), url, !force))
            .show()
    }

    fun setDialogShowing(showing: Boolean) {
        dialogShowing = showing
    }

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }
}
