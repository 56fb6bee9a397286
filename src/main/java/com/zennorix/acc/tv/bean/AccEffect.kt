package com.zennorix.acc.tv.bean

import com.google.gson.annotations.SerializedName

/**
 * 加速效果（PingTask 每 3 秒测一次）
 */
data class AccEffect(
    @SerializedName("ping")
    var ping: Int? = null,
    @SerializedName("loss")
    var loss: Int? = null,
    @SerializedName("improved")
    var improved: Int? = null,
    @SerializedName("improved_by_non_member")
    var improvedByNonMember: Int? = null,
    @SerializedName("stability")
    var stability: Int? = null,
    @SerializedName("stability_by_non_member")
    var stabilityByNonMember: Int? = null,
    @SerializedName("optimization_ping")
    var optimizationPing: Int? = null
) {
    /**
     * 没有延迟或提升比例时不可展示
     */
    fun isEmpty(): Boolean = ping == null || improved == null
}
