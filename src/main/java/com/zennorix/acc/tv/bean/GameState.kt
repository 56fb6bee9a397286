/*
 * Holds the integer codes stored in GameInfo.gameState. A paused download is 1 and an active
 * download is 2, so the order of the codes does not follow the order they are declared in.
 */
package com.zennorix.acc.tv.bean

object GameState {
    /**
     * 未安装，没有下载
     */
    const val NOT_INSTALLED_NOT_DOWNLOADED = 0

    /**
     * 未安装，下载中
     */
    const val NOT_INSTALLED_DOWNLOADING = 2

    /**
     * 未安装，下载暂停
     */
    const val NOT_INSTALLED_DOWNLOAD_PAUSED = 1

    /**
     * 未安装，下载完成
     */
    const val NOT_INSTALLED_DOWNLOAD_COMPLETED = 3


    /**
     * 等待安装更新中
     */
    const val INSTALLED_AWAITING_UPDATE = 4


    /**
     * 已安装，未加速
     */
    const val INSTALLED_NOT_ACCELERATED = 5


    const val INSTALLED_ACCELERATING = 6
}
