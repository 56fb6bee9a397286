/*
 * Holds a Gson-mapped response made of a log id, a list of speed nodes and a list of bypass rules,
 * with each JSON key bound by @SerializedName. Speed nodes can nest backup nodes of the same
 * shape, and the one field not in the constructor is meant to be filled in locally.
 */
package com.zennorix.acc.tv.bean

import com.google.gson.annotations.SerializedName

data class AccNode(
        @SerializedName("speed_log_id")
        var speedLogId: String,
        @SerializedName("speed_node_list")
        var speedNodeList: List<SpeedNode>,
        @SerializedName("by_passes")
        var rulesList: List<Passes>

) {
    /**
     * Every field except appAreaId has a null default, so Kotlin callers can build a node from
     * just an area id; spareServer holds backup nodes of this same type.
     */
    data class SpeedNode(
            @SerializedName("app_area_id")
            var appAreaId: Int,
            @SerializedName("bandwidth")
            var bandwidth: String? = null,
            @SerializedName("encryptedMethod")
            var encryptedMethod: String? = null,
            @SerializedName("lan_delay")
            var lanDelay: Int? = null,
            @SerializedName("line_id")
            var lineId: String? = null,
            @SerializedName("proxyIp")
            var proxyIp: String? = null,
            @SerializedName("proxyPass")
            var proxyPass: String? = null,
            @SerializedName("proxyPort")
            var proxyPort: String? = null,
            @SerializedName("proxyUser")
            var proxyUser: String? = null,
            @SerializedName("server_id")
            var serverId: Int? = null,
            @SerializedName("server_type")
            var serverType: Int? = null,
            @SerializedName("line_title_alias")
            var lineTitleAlias: String? = null,
            @SerializedName("line_enter")
            var lineEnter: String? = null,
            @SerializedName("line_exit")
            var lineExit: String? = null,
            @SerializedName("line_title_alias_en")
            var lineTitleAliasEn: String? = null,
            @SerializedName("spare_server")
            var spareServer: List<SpeedNode>? = null) {
        var networkDelay: String? = null
    }

    data class Passes(
            val gameSers: List<String>?,
            val nodes: List<String>?
    )
}
