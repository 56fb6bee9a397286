/*
 * Carries a login_key and an expire_time from JSON, plus a mutable state that Gson binds by its
 * property name.
 */
package com.zennorix.acc.tv.bean

import com.google.gson.annotations.SerializedName

class QRResult(
    @SerializedName("login_key")
    val loginKey: String?,
    @SerializedName("expire_time")
    val expireTime: Int?,
    var state: Int?
)
