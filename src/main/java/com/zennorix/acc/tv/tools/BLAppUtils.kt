/*
 * Adds the logged-in user's identity to a support URL as query parameters.
 */
package com.zennorix.acc.tv.tools

import android.net.Uri
import com.zennorix.acc.tv.tools.login.LoginUtils

object BLAppUtils {

    /**
     * 客服链接：已登录时带上用户标识，客服可看到是谁在咨询
     */
    fun gotoServices(url: String): String {
        // When no one is logged in, the URL comes back unchanged. A missing nickname falls back to
        // the phone number, then to an empty value.
        val user = LoginUtils.loginState.value ?: return url
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("visitorId", user.userId ?: "")
            .appendQueryParameter("nickName", user.nickname ?: user.mobileNum ?: "")
            .build()
            .toString()
    }
}
