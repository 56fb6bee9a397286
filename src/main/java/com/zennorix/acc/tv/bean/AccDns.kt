/*
 * Gson model holding DNS settings under key "cn"; abbr is declared non-null, serverDns may be
 * null.
 */
package com.zennorix.acc.tv.bean

import com.google.gson.annotations.SerializedName

data class AccDns(
    @SerializedName("cn")
    var cn: Cn
) {
    data class Cn(
        @SerializedName("abbr")
        var abbr: String,
        @SerializedName("serverDns")
        var serverDns: String?
    ) {
        override fun toString(): String = "Cn(abbr='$abbr', serverDns=$serverDns)"
    }
}
