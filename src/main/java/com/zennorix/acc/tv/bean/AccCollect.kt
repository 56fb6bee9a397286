/*
 * Gson model with three optional Heart configs, each holding an enable flag, an interval and a
 * url.
 */
package com.zennorix.acc.tv.bean

import com.google.gson.annotations.SerializedName

data class AccCollect(
    @SerializedName("flowReport")
    var flowReport: Heart?,
    @SerializedName("heart")
    var heart: Heart?,
    @SerializedName("statistics")
    var statistics: Heart?
) {
    // 保留 Object 的默认比较与输出
    override fun equals(other: Any?): Boolean = super.equals(other)

    /**
     * Together with equals above, this swaps the data class versions for Object's, so instances
     * with equal fields compare unequal.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = super.toString()

    data class Heart(
        @SerializedName("enable")
        var enable: Boolean?,
        @SerializedName("interval")
        var interval: Int?,
        @SerializedName("url")
        var url: String?
    )
}
