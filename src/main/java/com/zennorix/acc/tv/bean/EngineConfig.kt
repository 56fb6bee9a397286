package com.zennorix.acc.tv.bean

import com.zennorix.acc.tv.base.AppConfig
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
    // random() throws on an empty speedNodeList, so no config is built and null is returned.
    val node = try {
        accNode.speedNodeList.random()
    } catch (e: Exception) {
        XLog.i("EngineConfig", e.message)
        return null
    }
    // The picked node is stored before anything else is built, so it is kept even if later steps
    // fail.
    SP.appSp.put("LAST_PROXY_IP", node.proxyIp)
    SP.appSp.put("LAST_PROXY_PORT", node.proxyPort.getInt())
    with(config) {
        this.game = EngineConfig.Game(game.selectArea?.region, game.selectArea?.id)
        try {
            // bandwidth is "up/down"; a missing or malformed value leaves the limit unset
            limit = (node.bandwidth?.split("/") ?: emptyList()).let {
                val up = it[0].getInt()
                val down = it[1].getInt()
                // For "10/20", up is 10 and down is 20, giving Limit(0, 20, 10); down comes before
                // up.
                EngineConfig.Limit(0, down, up)
            }
        } catch (e: Exception) {
            XLog.exception("buildEngineConfig", e)
        }
        log = EngineConfig.Log("all", true, LogUpdateUtil.getLogcatFilePath())
        report = EngineConfig.Report(
            flow = accCollect.flowReport.let {
                EngineConfig.Report.Heart(it?.enable, it?.interval, it?.url)
            },
            heart = accCollect.heart.let {
                EngineConfig.Report.Heart(it?.enable, it?.interval, it?.url)
            },
            statistics = accCollect.statistics.let {
                EngineConfig.Report.Heart(it?.enable, it?.interval, it?.url)
            }
        )
        rules = accNode.rulesList?.map {
            EngineConfig.Rule(it.gameSers, it.nodes)
        }
        val connList =
            mutableListOf<AccNode.SpeedNode>()
        // Each node is followed by its spare servers, so both proxy lists hold every node in that
        // order, not just the picked one.
        accNode.speedNodeList.forEach {
            connList.add(it)
            it.spareServer?.let { it1 -> connList.addAll(it1) }
        }
        // Auth uses only the picked node's credentials.
        server = EngineConfig.Server(
            auth = EngineConfig.Server.Auth(
                "${node.proxyUser}:${node.proxyPass}",
                "${node.encryptedMethod}:${node.proxyPass}"
            ),
            dns = accDns.map { "dns://$it" },
            geo = EngineConfig.Server.Geo(),
            tcpProxy = connList.map { "s5://${it.proxyUser}:${it.proxyPass}@${it.proxyIp}:${it.proxyPort}" },
            udpProxy = connList.map { "s5://${it.proxyUser}:${it.proxyPass}@${it.proxyIp}:${it.proxyPort}" }
        )
        user = EngineConfig.User(
            token = (LoginUtils.getLoginState().value as UserBean?)?.accountToken ?: "",
            sid = accNode.speedLogId
        )
        ipData = EngineConfig.IpData(AppConfig.IP_DATA_CLOUD_COUNTRY_BAT)
    }
    return config.toJson()
}
