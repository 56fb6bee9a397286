/*
 * Keeps the signed-in user as LiveData built on privateLoginState and saves the account token in
 * shared preferences. A QR login posts the user and stores its token. Logout stops any running
 * acceleration in BLVpnService before it clears the user and the token. Token-expiry and kicked
 * statuses show one confirm dialog that cannot be dismissed; its buttons log out and return to
 * MainActivity.
 */
package com.zennorix.acc.tv.tools.login

import android.view.Gravity
import androidx.lifecycle.LiveData
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.acc.BLVpnService
import com.zennorix.acc.tv.base.SPKey
import com.zennorix.acc.tv.bean.UserBean
import com.zennorix.acc.tv.dialog.ConfirmDialog
import com.zennorix.acc.tv.ext.getString
import com.zennorix.acc.tv.net.Status
import com.zennorix.acc.tv.tools.SP
import com.zennorix.acc.tv.tools.XLog
import com.zennorix.acc.tv.ui.LoginActivity
import com.zennorix.acc.tv.ui.MainActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

object LoginUtils: LoginNetUtil() {
    val loginState: LiveData<UserBean?> get() = privateLoginState
    /**
     * Reads the current value, while updates go through postValue, so a check made right after
     * qrLogin or logout can still see the old state.
     */
    fun isLogin() = privateLoginState.value != null
    val isVip get() = privateLoginState.value?.isVip ?: false
    val userId get() = privateLoginState.value?.userId ?: ""

    fun qrLogin(bean: UserBean?) {
        privateLoginState.postValue(bean)
        // A null bean posts a logged-out state and stores an empty token instead of removing the
        // key.
        SP.appSp.put(SPKey.USER_TOKEN, bean?.accountToken ?: "")
    }

    public override fun logout() {
        XLog.d(TAG, "logout")
        // Stop the running acceleration first, then clear the login data
        if (BLVpnService.instance?.curGameInfo != null) {
            BLVpnService.stop(Utils.getApp()) {
                logoutByCleanData()
            }
        } else logoutByCleanData()
    }

    internal fun logoutByCleanData() {
        privateLoginState.postValue(null)
        SP.appSp.remove(SPKey.USER_TOKEN)
        XLog.d(TAG, "logoutByCleanData")
    }

    private var handleLoginExpireDialog: ConfirmDialog? = null

    fun handleLoginExpire(status: Status?) {
        // Returns early while an earlier expiry dialog is still showing, so repeated calls do not
        // stack dialogs.
        if (handleLoginExpireDialog?.getIsShow() == true) return
        val tip = when(status) {
            Status.TOKEN_EXPIRE, Status.TO_LOGIN -> getString(R.string.expired_tip)
            Status.BE_KICKED -> getString(R.string.be_kicked_tip)
            else -> null
        }
        XLog.d(TAG, "handleLoginExpire -> $tip")
        // Any other status, including null, gives a null tip and only logs.
        tip?.let {
            val dialog = ConfirmDialog(ActivityUtils.getTopActivity())
            handleLoginExpireDialog = dialog
            // The negative button is hidden, so the positive handler, which also opens
            // LoginActivity, is the one the user normally reaches.
            dialog
                .setTitle(getString(R.string.warm_tips))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setMessage(it)
                .setMessageGravity(Gravity.CENTER)
                .setNegativeButtonVisible(false)
                .setNegativeListener (call = {
                    logout()
                    ActivityUtils.finishOtherActivities(MainActivity::class.java)
                })
                .setPositiveClickListener (call = {
                    logout()
                    ActivityUtils.finishOtherActivities(MainActivity::class.java)
                    ActivityUtils.startActivity(LoginActivity::class.java)
                })
                .show()
        }
    }

}
