/*
 * Names for preference files and entries: app, device, network environment, privacy consent,
 * current user id and token, a debug IP-check switch, and the last manual proxy.
 */
package com.zennorix.acc.tv.base

//SP KEY
object SPKey {
    /**
     * Unlike its neighbours, this value differs from the constant's name.
     */
    const val OPEN_SP_KEY = "OPEN_AD_SP_KEY" //系统配置SP KEY
    const val APP_SP = "APP_SP"
    const val APP_DEVICE = "APP_DEVICE"
    const val NET_ENV = "NET_ENV"
    const val APP_USER_PRIVACY = "APP_USER_PRIVACY"
    const val CUR_USERID_SP = "CUR_USERID_SP" //当前的用户ID
    const val USER_TOKEN = "USER_TOKEN" //当前的用户token

    /**
     * 调试模块,跳过ip开关
     */
    const val DEBUG_SKIP_IP_CHECK = "DEBUG_SKIP_IP_CHECK"

    /**
     * 保存上次手动连接的ip池
     */
    const val LAST_PROXY_IP="LAST_PROXY_IP"

    /**
     * 保存上次手动连接的ip端口
     */
    const val LAST_PROXY_PORT="LAST_PROXY_PORT"
}
