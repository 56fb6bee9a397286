/*
 * Requests Android runtime permissions through the blankj PermissionUtils builder. It adds a
 * confirm dialog when the library asks for a rationale and, after a permanent denial, an optional
 * dialog that sends the user to the app's settings page. The callback overload drives the request.
 * The suspend overload wraps it so a coroutine gets the same true or false result. Neither keeps
 * state between calls.
 */
package com.zennorix.acc.tv.tools

import android.content.Context
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.dialog.ConfirmDialog
import com.zennorix.acc.tv.ext.getString
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object PermissionUtils {

    const val TAG = "LSPermissionUtils"

    fun isGranted(vararg permissions: String): Boolean {
        return com.blankj.utilcode.util.PermissionUtils.isGranted(*permissions)
    }

    suspend fun request(
        permissions: List<String>,
        context: Context,
        prevTitle: String?,
        prevMsg: String?,
        positiveText: String? = null,
        negativeText: String? = null,
        afterTitle: String? = null,
        afterMsg: String? = null,
        afterBtnText: String? = null,
    ): Boolean {
        return suspendCancellableCoroutine {
            request(
                permissions,
                context,
                prevTitle,
                prevMsg,
                positiveText,
                negativeText,
                afterTitle,
                afterMsg,
                afterBtnText
            ) { granted ->
                if (it.isActive) {
                    // The continuation is resumed only while it is still active, so a later
                    // callback or one that arrives after cancellation is ignored instead of
                    // resuming twice.
                    it.resume(granted)
                }
            }
        }
    }

    fun request(
        permissions: List<String>,
        context: Context,
        prevTitle: String?,
        prevMsg: String?,
        positiveText: String? = null,
        negativeText: String? = null,
        afterTitle: String? = null,
        afterMsg: String? = null,
        afterBtnText: String? = null,
        callback: (Boolean) -> Unit
    ) {
        com.blankj.utilcode.util.PermissionUtils
            .permission(*permissions.toTypedArray())
            .explain { activity, denied, shouldRequest -> //拒绝过一次后 下次申请前提示用户授权的弹窗，不应该出现在永久拒绝后的申请。
                XLog.d(TAG, "denied:$denied shouldRequest:$shouldRequest")
                // A null title or message shows as empty text, and a null or empty button label
                // falls back to the confirm or cancel string. Back press and outside touch are
                // disabled, so the user must press a button, and that choice decides whether the
                // library goes on with the request.
                ConfirmDialog(activity).setTitle(prevTitle ?: "").setMessage(prevMsg ?: "")
                    .setPositiveClickListener(positiveText.takeIf { !it.isNullOrEmpty() }
                        ?: getString(R.string.confirm)) {
                        shouldRequest.start(true)
                    }.setNegativeListener(negativeText.takeIf { !it.isNullOrEmpty() }
                        ?: getString(R.string.cancel)) {
                        shouldRequest.start(false)
                        callback(false)
                    }.dismissOnBackPressed(false).dismissOnTouchOutside(false).show()
            }
            .callback { allGranted, _, deniedForever, _ ->
                if (allGranted) {
                    callback(true)
                } else {
                    callback(false)
                    // The settings dialog appears only when an after-message is given and at least
                    // one permission was denied forever. False has already been reported above, so
                    // nothing the user does there reaches the caller.
                    if (!afterMsg.isNullOrEmpty() && deniedForever.size > 0) {
                        ConfirmDialog(context)
                            .setTitle(afterTitle ?: "")
                            .setMessage(afterMsg)
                            .setPositiveClickListener(afterBtnText.takeIf { !it.isNullOrEmpty() }
                                ?: getString(R.string.goto_setting)) {
                                com.blankj.utilcode.util.PermissionUtils.launchAppDetailsSettings()
                            }.setNegativeButtonVisible(false).show()
                    }
                }
            }
            .request()
    }

}
