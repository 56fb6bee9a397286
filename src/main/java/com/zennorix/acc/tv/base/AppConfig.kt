/*
 * Holds the IP data file's name and its absolute path inside the app's internal files directory;
 * the path is rebuilt on each read.
 */
package com.zennorix.acc.tv.base

import com.blankj.utilcode.util.Utils
import java.io.File

object AppConfig {

    /**
     * 引擎使用的 ip 库文件，启动时由 CommonViewModel.writeEngineBat 从 assets 同名文件拷贝到这里
     */
    const val IP_DATA_CLOUD_COUNTRY_BAT_NAME = "ip_data_cloud_country.bat"

    val IP_DATA_CLOUD_COUNTRY_BAT: String
        get() = File(Utils.getApp().filesDir, IP_DATA_CLOUD_COUNTRY_BAT_NAME).absolutePath
}
