/*
 * String keys for cached entries. Each value equals its constant name, so renaming a constant
 * leaves existing cached data reachable, while changing a value orphans whatever was stored under
 * the old one.
 */
package com.zennorix.acc.tv.base

object CacheKey {
    /**
     * Neither this key nor GO_HOME_LINE_ID has a description; their values match their names like
     * the rest.
     */
    const val ACC_COLLECT = "ACC_COLLECT"
    const val GO_HOME_LINE_ID = "GO_HOME_LINE_ID"


    /**
     * 原生app 列表
     */
    const val ALL_APP_LIST = "ALL_APP_LIST"
    /**
     * 游戏列表分类缓存
     */
    const val ALL_GAME_LIST = "ALL_GAME_LIST"
    /**
     * 游戏缓存 分类 游戏标签
     */
    const val GAME_All_MAP = "GAME_All_MAP"
    /**
     * 原生app列表标签
     */
    const val NATIVE_APP_LIST = "NATIVE_APP_LIST"
    /**
     * 原生游戏分类
     */
    const val NATIVE_GAME_LIST = "NATIVE_GAME_LIST"
    /**
     * 热门游戏列表
     */
    const val HOT_GAME_LIST = "HOT_GAME_LIST"
    /**
     * DNS配置
     */
    const val ACC_DNS = "ACC_DNS"
    /**
     * 异步加速图标列表
     */
    const val ACC_WHITE_LIST = "ACC_WHITE_LIST"
    /**
     * 首页服务器weblink对象
     */
    const val GO_HOME_BEAN = "GO_HOME_BEAN"

    /**
     * 监听语言的lang 在切换后，首次重启检查是否需要重启弹窗
     */
    const val IS_CHECK_LANGUAGE_REBOOT = "IS_CHECK_LANGUAGE_REBOOT"
}
