/*
 * Turns a game, a DNS list, report settings and a node list into the JSON configuration string for
 * the acceleration engine. buildEngineConfig picks one speed node at random and stores its address
 * in SP. It then fills an EngineConfig section by section and serializes it with toJson. The
 * nested data classes mirror the JSON sections, and their @SerializedName values fix the key
 * names, so renaming a Kotlin property does not change the output keys.
 */
package com.zennorix.acc.tv.bean

import com.google.gson.annotations.SerializedName
import com.zennorix.acc.tv.base.AppConfig
import com.zennorix.acc.tv.base.SPKey
import com.zennorix.acc.tv.ext.getInt
import com.zennorix.acc.tv.ext.toJson
import com.zennorix.acc.tv.tools.LogUpdateUtil
import com.zennorix.acc.tv.tools.SP
import com.zennorix.acc.tv.tools.XLog
import com.zennorix.acc.tv.tools.login.LoginUtils

suspend fun buildEngineConfig(
    game: GameInfo,
    accDns: List<String>,
    accCollect: AccCollect,
    whiteList: List<String>,
    accNode: AccNode
): String? {
    var config = EngineConfig()
    // An empty speedNodeList makes random() throw NoSuchElementException, which is logged here and
    // turned into a null return before anything is stored.
    val node = try {
        accNode.speedNodeList.random()
    } catch (e: Exception) {
        XLog.i("EngineConfig", e.message)
        return null
    }
    // The chosen node's IP and port are saved before the rest of the config is built, so they stay
    // persisted even if a later step throws.
    SP.appSp.put(SPKey.LAST_PROXY_IP, node.proxyIp)
    SP.appSp.put(SPKey.LAST_PROXY_PORT, node.proxyPort.getInt())
    with(config) {
        // Both area and id are null when the game has no selected area.
        this.game = EngineConfig.Game(game.selectArea?.region, game.selectArea?.id)
        try {
            // bandwidth is "up/down"; a missing or malformed value leaves the limit unset
            limit = (node.bandwidth?.split("/") ?: emptyList()).let {
                // Example: "100/200" gives up = 100 and down = 200. A null bandwidth, or one
                // without "/", makes the index lookup throw, and the catch below logs it.
                val up = it[0].getInt()
                val down = it[1].getInt()
                // The argument order is cdnKb, dataKb, playKb. The CDN cap is always 0, download
                // goes to dataKb and upload goes to playKb.
                EngineConfig.Limit(0, down, up)
            }
        } catch (e: Exception) {
            XLog.exception("buildEngineConfig", e)
        }
        // Sets level "all" with file output on, at the path returned by LogUpdateUtil.
        log = EngineConfig.Log("all", true, LogUpdateUtil.getLogcatFilePath())
        // All three report sections reuse the Heart shape. A null source section still yields a
        // Heart whose fields are all null, not an absent section.
        report = EngineConfig.Report(
            flowReport = accCollect.flowReport.let {
                EngineConfig.Report.Heart(it?.enable, it?.interval, it?.url)
            },
            heart = accCollect.heart.let {
                EngineConfig.Report.Heart(it?.enable, it?.interval, it?.url)
            },
            statistics = accCollect.statistics.let {
                EngineConfig.Report.Heart(it?.enable, it?.interval, it?.url)
            }
        )
        // Stays null when the node has no rules list. Each rule's gameSers become host and its
        // nodes become serv.
        rules = accNode.rulesList?.map {
            EngineConfig.Rule(it.gameSers, it.nodes)
        }
        val connList =
            mutableListOf<AccNode.SpeedNode>()
        // Adds each node followed by its spare servers, in order. Nodes A (spares A1, A2) and B
        // give A, A1, A2, B.
        accNode.speedNodeList.forEach {
            connList.add(it)
            it.spareServer?.let { it1 -> connList.addAll(it1) }
        }
        server = EngineConfig.Server(
            auth = EngineConfig.Server.Auth(
                "${node.proxyUser}:${node.proxyPass}",
                "${node.encryptedMethod}:${node.proxyPass}"
            ),
            dns = accDns.map { "dns://$it" },
            geo = EngineConfig.Server.Geo(),
            tcp = connList.map { "s5://${it.proxyUser}:${it.proxyPass}@${it.proxyIp}:${it.proxyPort}" },
            udp = connList.map { "s5://${it.proxyUser}:${it.proxyPass}@${it.proxyIp}:${it.proxyPort}" }
        )
        // The token falls back to an empty string when there is no login state.
        user = EngineConfig.User(
            token = LoginUtils.loginState.value?.accountToken ?: "",
            speedLogId = accNode.speedLogId
        )
        // Points the engine at the country IP data file path taken from AppConfig.
        ipData = EngineConfig.IpData(AppConfig.IP_DATA_CLOUD_COUNTRY_BAT)
    }
    return config.toJson()
}

/**
 *
 * Engine配置文件
 *
 */
data class EngineConfig(
    @SerializedName("game")
    var game: Game? = null,
    @SerializedName("limit")
    var limit: Limit? = null,
    @SerializedName("log")
    var log: Log? = null,
    @SerializedName("report")
    var report: Report? = null,
    @SerializedName("rules")
    var rules: List<Rule>? = null,
    @SerializedName("server")
    var server: Server? = null,
    @SerializedName("user")
    var user: User? = null,
    @SerializedName("ipdata")
    var ipData: IpData? = null,
) {
    /**
     * Written under the keys area and id, and filled from the selected area's region and id.
     */
    data class Game(
        @SerializedName("area")
        var area: String? = null,
        @SerializedName("id")
        var id: String? = null
    )

    /**
     * Bandwidth caps that buildEngineConfig fills from the node's up/down string.
     */
    data class Limit(
        @SerializedName("cdn_kb")
        var cdnKb: Int? = null,
        @SerializedName("data_kb")
        var dataKb: Int? = null,
        @SerializedName("play_kb")
        var playKb: Int? = null
    )

    data class Log(
        @SerializedName("level")
        var level: String? = null,
        @SerializedName("outFile")
        var outFile: Boolean? = null,
        @SerializedName("path")
        var path: String? = null
    )

    data class Report(
        @SerializedName("flowReport")
        var flowReport: Heart? = null,
        @SerializedName("heart")
        var heart: Heart? = null,
        @SerializedName("statistics")
        var statistics: Heart? = null
    ) {
        /**
         * Shared by flowReport, heart and statistics: an on/off flag, a reporting interval and a
         * target url.
         */
        data class Heart(
            @SerializedName("enable")
            var enable: Boolean? = null,
            @SerializedName("interval")
            var interval: Int? = null,
            @SerializedName("url")
            var url: String? = null
        )

        data class White(
            @SerializedName("url")
            var url: String? = null
        )
    }

    /**
     * host and serv are copied unchanged from a node rule's gameSers and nodes.
     */
    data class Rule(
        @SerializedName("host")
        var host: List<String>? = null,
        @SerializedName("serv")
        var serv: List<String>? = null
    )

    data class Server(
        @SerializedName("auth")
        var auth: Auth? = null,
        @SerializedName("dns")
        var dns: List<String>? = null,
        @SerializedName("geo")
        var geo: Geo? = null,
        @SerializedName("tcp")
        var tcp: List<String>? = null,
        @SerializedName("udp")
        var udp: List<String>? = null,
        @SerializedName("nodes")
        var nodes: List<String>? = null
    ) {
        /**
         * Each value is a colon-joined pair: s5 holds user:password and ss holds method:password.
         */
        data class Auth(
            @SerializedName("s5")
            var s5: String? = null,
            @SerializedName("ss")
            var ss: String? = null
        )

        /**
         * The empty-list defaults apply only when a JSON object omits a key. An explicit null
         * still overwrites them, so callers must allow null. The JSON key for arg is uppercase
         * "ARG".
         */
        data class Geo(
            @SerializedName("ARG")
            var arg: List<String>? = listOf(),
            @SerializedName("asia")
            var asia: List<String>? = listOf(),
            @SerializedName("au")
            var au: List<String>? = listOf(),
            @SerializedName("cn")
            var cn: List<String>? = listOf(),
            @SerializedName("de")
            var de: List<String>? = listOf(),
            @SerializedName("eu")
            var eu: List<String>? = listOf(),
            @SerializedName("global")
            var global: List<String>? = listOf(),
            @SerializedName("hk")
            var hk: List<String>? = listOf(),
            @SerializedName("jp")
            var jp: List<String>? = listOf(),
            @SerializedName("kr")
            var kr: List<String>? = listOf(),
            @SerializedName("mx")
            var mx: List<String>? = listOf(),
            @SerializedName("ru")
            var ru: List<String>? = listOf(),
            @SerializedName("sea")
            var sea: List<String>? = listOf(),
            @SerializedName("tw")
            var tw: List<String>? = listOf(),
            @SerializedName("us")
            var us: List<String>? = listOf()
        )
    }

    /**
     * speedLogId has no default and is not nullable, so every User must be given one.
     */
    data class User(
        @SerializedName("token")
        var token: String? = null,
        @SerializedName("speed_log_id")
        var speedLogId: String
    )

    data class IpData(
        var path: String
    )

    /**
     * Follows the same flag-and-interval pattern as Heart, without a url.
     */
    data class Nettest(
        @SerializedName("enable") var enable: Boolean? = null,
        @SerializedName("interval") var interval: Int? = null
    )

    data class Option(
        @SerializedName("stack_mode") var stackMode: String? = null
    )

    /**
     * Nests a path under domain, giving JSON of the form {"domain":{"path":...}}.
     */
    data class Preload(
        @SerializedName("domain") var domain: Domain? = null
    ) {
        data class Domain(
            @SerializedName("path") var path: String? = null
        )
    }

}
