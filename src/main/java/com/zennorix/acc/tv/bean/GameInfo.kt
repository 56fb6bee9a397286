package com.zennorix.acc.tv.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GameInfo(
    @SerializedName("id")
    var id: String,
    @SerializedName("title")
    var title: String?,
    @SerializedName("game_info")
    var gameInfo: String?,
    @SerializedName("app_game_type")
    var appGameType: String?,
    @SerializedName("android_version")
    var versionCode: String?,
    @SerializedName("android_version_name")
    var versionName: String?,
    @SerializedName("android_package_name")
    var gamePackage: String?,
    @SerializedName("download_game_url")
    var gameDownloadUrl: String?,
    @SerializedName("alias")
    var alias: String?,
    @SerializedName("game_pic_url")
    var gamePicUrl: String?,
    @SerializedName("game_background_url")
    var gameBackgroundUrl: String?,
    @SerializedName("small_image")
    var smallImage: String?,
    @SerializedName("area")
    var area: List<GameArea>?,

    @SerializedName("hot")
    var hot: String?,
    @SerializedName("game_type")
    var gameType: String?,
    @SerializedName("is_free")
    var free: String?,
    @SerializedName("large_image")
    var largeImage: String?,
    @SerializedName("new")
    var new: String?,
    @SerializedName("is_search")
    var search: String?,
    @SerializedName("speed_platform_id")
    var speedPlatformId: String?,

    ) : Serializable {

    /**
     * Every constructor field starts as null except id and versionName, which start as empty
     * strings.
     */
    constructor() : this(
        "", null, null, null, null, "", null, null, null, null,
        null, null, null, null, null, null, null, null, null, null
    )

    /**
     * Properties declared in the body are not part of the data class equals, hashCode or copy, so
     * two games differing only here compare equal.
     */
    var gameState: Int = 0

    var nativeFilePatch: String? = null
    var nativeFileTmpPatch: String? = null
    var nativeFileDownloadProgress: Int = 0

    var nativeFileVersion = 0L

    //原生标志位
    var nativeVersionCode = 0L
    var nativeVersionName = ""
    var selectGoHomeArea :GameArea ?=null
    //本地设置属性不刷新
    //下载速度
    var curDownloadSpeed = 0
    //设置后下次更新不显示原生游戏更新
    var ignoreNativeShow = false
    var lastAccTime = 0L
    //下载管理器下载id
    var downloadID = -1
    var downloadManagerSelect = false
    var lastLaunchTime = 0L
    var lineID = "0"

    /**
     * Type "1" returns the chosen selectGoHomeArea, which may be null; other types return the
     * first area, or null when the list is null or empty.
     */
    val selectArea: GameArea? get() {
        return if (appGameType == "1"){
            selectGoHomeArea
        } else {
            area?.firstOrNull()
        }
    }

    /**
     * Type "1" always gives "5", whatever selectGoHomeArea holds; other types give the first area
     * id, or "" when there is none.
     */
    val selectAreaID: String get() {
        return if (appGameType == "1"){
            "5"
        } else {
            area?.firstOrNull()?.id ?: ""
        }
    }

    /**
     * Leaves out lineID, lastLaunchTime and nativeFileTmpPatch.
     */
    override fun toString(): String {
        return "GameInfo(id='$id', title=$title, gameState=$gameState, gameInfo=$gameInfo, appGameType=$appGameType, versionCode=$versionCode, versionName=$versionName, gamePackage=$gamePackage, gameDownloadUrl=$gameDownloadUrl, alias=$alias, gamePicUrl=$gamePicUrl, gameBackgroundUrl=$gameBackgroundUrl, smallImage=$smallImage, area=$area, hot=$hot, gameType=$gameType, free=$free, largeImage=$largeImage, new=$new, search=$search, speedPlatformId=$speedPlatformId, nativeFilePatch=$nativeFilePatch, nativeFileDownloadProgress=$nativeFileDownloadProgress, nativeFileVersion=$nativeFileVersion, nativeVersionCode=$nativeVersionCode, nativeVersionName='$nativeVersionName', curDownloadSpeed=$curDownloadSpeed, ignoreNativeShow=$ignoreNativeShow, lastAccTime=$lastAccTime, selectGoHomeArea=$selectGoHomeArea, downloadID=$downloadID, downloadManagerSelect=$downloadManagerSelect)"
    }
}
