package com.zennorix.acc.tv.bean

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable because Gson leaves absent JSON keys as null. Read each field with a
 * default, and decode flags using the codes noted on each field.
 */
data class AppUpdateBean(
    /**
     * 应用名称
     */
    @SerializedName("app_name")
    val appName: String?,
    /**
     * 应用版本
     */
    @SerializedName("app_version")
    val appVersion: String?,

    /**
     * 是否强制更新
     * 是否强制更新：0否1是
     */
    @SerializedName("force_update")
    val forceUpdate: Int?,

    /**
     *  是否正式版本 0：否 ( 走测试 ip 逻辑 ）  1: 是 (走正常的 ip验证逻辑）
     */
    @SerializedName("is_release")
    val isRelease: Int?,

    /**
     * 操作系统，1安卓2IOS 3Apple TV
     */
    @SerializedName("os_type")
    val osType: Int?,
    /**
     * 安装包地址
     */
    @SerializedName("package_url")
    val packageUrl: String?,
    /**
     * 更新内容
     */
    @SerializedName("upgrade_remark")
    val upgradeRemark: String?,
    /**
     * 当前版本比较<br>
     * -1表示比当前版本低  0:相同 1:比当前版本高
     */
    @SerializedName("version_compare")
    val versionCompare: Int?
)
