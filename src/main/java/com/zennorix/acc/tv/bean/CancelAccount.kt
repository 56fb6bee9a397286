/*
 * Gson binding for the single cancel_protect_time string, which is null when absent.
 */
package com.zennorix.acc.tv.bean

import com.google.gson.annotations.SerializedName

data class CancelAccount(
    @SerializedName("cancel_protect_time")
    val cancelTime:String?
)
