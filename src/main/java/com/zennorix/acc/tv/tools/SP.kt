/*
 * Hands out SPUtils preference stores: an app-wide store and an ad store, both created lazily, and
 * per-user stores named by user ID. The current user's store is found through the ID saved in the
 * app store.
 */
package com.zennorix.acc.tv.tools

import com.zennorix.acc.tv.base.SPKey
import com.zennorix.acc.tv.net.EnvType
import com.blankj.utilcode.util.SPUtils

object SP {

    private val appSPInstance: SPUtils by lazy {
        SPUtils.getInstance(SPKey.APP_SP)
    }

    val appSp: SPUtils get() {
        return appSPInstance
    }

    fun getUserSp(userID: String): SPUtils {
        return SPUtils.getInstance(userID)
    }

    // 获取当前用户的SP
    fun getCurUserSp(): SPUtils {
        val curUserID = appSp.getString(SPKey.CUR_USERID_SP, "")
        // With no saved user ID this throws IllegalStateException rather than falling back to a
        // shared store.
        if (curUserID.isNullOrEmpty()) {
            error("Unable to obtain the current user ID.没有获取到当前用户id.")
        }
        return getUserSp(curUserID)
    }
    val env: String get() {
        return appSPInstance.getString(SPKey.NET_ENV, EnvType.TEST.value)
    }

    private val openADSPInstance: SPUtils by lazy {
        SPUtils.getInstance(SPKey.OPEN_SP_KEY)
    }

    val openADSP: SPUtils get() {
        return openADSPInstance
    }
}
