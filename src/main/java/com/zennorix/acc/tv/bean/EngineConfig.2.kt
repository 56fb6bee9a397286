package com.zennorix.acc.tv.bean

import com.google.gson.annotations.SerializedName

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
    data class Game(
        @SerializedName("area")
        var area: String? = null,
        @SerializedName("id")
        var id: String? = null
    )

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
         * One shape serves flowReport, heart and statistics, so a field added here appears in all
         * three.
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
        data class Auth(
            @SerializedName("s5")
            var s5: String? = null,
            @SerializedName("ss")
            var ss: String? = null
        )

        /**
         * The empty-list defaults apply only when a JSON object omits a key. An explicit null
         * still overwrites them, so callers must allow null. The JSON key for aRG is uppercase
         * "ARG".
         */
        data class Geo(
            @SerializedName("ARG")
            var aRG: List<String>? = listOf(),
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
     * speedLogId has no default, so there is no no-arg constructor and Gson builds User without
     * running Kotlin defaults. A JSON object without "speed_log_id" leaves this non-null property
     * null, and token skips its default too.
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

    data class Nettest(
        @SerializedName("enable") var enable: Boolean? = null,
        @SerializedName("interval") var interval: Int? = null
    )

    data class Option(
        @SerializedName("stack_mode") var stackMode: String? = null
    )

    data class Preload(
        @SerializedName("domain") var domain: Domain? = null
    ) {
        data class Domain(
            @SerializedName("path") var path: String? = null
        )
    }

}
