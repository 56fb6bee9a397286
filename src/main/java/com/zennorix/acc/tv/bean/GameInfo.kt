/*
 * Holds one game's catalogue entry, with Gson names for its JSON fields, alongside download,
 * install and acceleration state that lives only on the device. serializeGameInfo parses a JSON
 * array of entries by hand with org.json. For each object it builds the GameArea list first and
 * then the GameInfo. selectArea and selectAreaID choose an area based on appGameType: type "1"
 * relies on state set locally, and every other type takes the first area sent by the server.
 */
@file:JvmName("GameInfoKt")

package com.zennorix.acc.tv.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import org.json.JSONArray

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
     * Sets id and versionName to empty strings and leaves the other eighteen constructor fields
     * null.
     */
    constructor() : this(
        "", null, null, null, null, "", null, null, null, null,
        null, null, null, null, null, null, null, null, null, null
    )

    /**
     * This property is declared in the class body, so it is left out of the data class equals,
     * hashCode and copy, and copy() resets it to 0. The same holds for every field below it.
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
    /**
     * Starts as the string "0", not as an empty string.
     */
    var lineID = "0"

    /**
     * Gives null when appGameType is "1" and selectGoHomeArea has not been set, or when area is
     * null or empty.
     */
    val selectArea: GameArea? get() {
        return if (appGameType == "1"){
            selectGoHomeArea
        } else {
            area?.firstOrNull()
        }
    }

    /**
     * For type "1" this always gives "5", even when selectGoHomeArea is null or has another id.
     * Otherwise it gives the first area's id, so area ids ["12","30"] give "12", and an empty list
     * gives "".
     */
    val selectAreaID: String get() {
        return if (appGameType == "1"){
            "5"
        } else {
            area?.firstOrNull()?.id ?: ""
        }
    }

    /**
     * Leaves out nativeFileTmpPatch, lastLaunchTime and lineID.
     */
    override fun toString(): String {
        return "GameInfo(id='$id', title=$title, gameState=$gameState, gameInfo=$gameInfo, appGameType=$appGameType, versionCode=$versionCode, versionName=$versionName, gamePackage=$gamePackage, gameDownloadUrl=$gameDownloadUrl, alias=$alias, gamePicUrl=$gamePicUrl, gameBackgroundUrl=$gameBackgroundUrl, smallImage=$smallImage, area=$area, hot=$hot, gameType=$gameType, free=$free, largeImage=$largeImage, new=$new, search=$search, speedPlatformId=$speedPlatformId, nativeFilePatch=$nativeFilePatch, nativeFileDownloadProgress=$nativeFileDownloadProgress, nativeFileVersion=$nativeFileVersion, nativeVersionCode=$nativeVersionCode, nativeVersionName='$nativeVersionName', curDownloadSpeed=$curDownloadSpeed, ignoreNativeShow=$ignoreNativeShow, lastAccTime=$lastAccTime, selectGoHomeArea=$selectGoHomeArea, downloadID=$downloadID, downloadManagerSelect=$downloadManagerSelect)"
    }
}

fun serializeGameInfo(json: String):List<GameInfo>{
    return try {
        val dataArray = JSONArray(json)
        val gameList: MutableList<GameInfo> = mutableListOf()
        for (index in 0 until dataArray.length()) {
            val curGameData = dataArray.getJSONObject(index)
            // If any entry lacks an "area" array, getJSONArray throws and the whole result becomes
            // empty, not just that entry.
            val areaJson: JSONArray = curGameData.getJSONArray("area")
            val gameAreaList: MutableList<GameArea> = mutableListOf()
            for (areaIndex in 0 until areaJson.length()) {
                val curArea = areaJson.getJSONObject(areaIndex)
                // Area keys differ from the field names, for example "area_title" fills title. A
                // missing order_id becomes 0.
                val gameArea = GameArea(
                    id = curArea.optString("id", ""),
                    title = curArea.optString("area_title", ""),
                    subTitle = curArea.optString("sub_title", ""),
                    picUrl = curArea.optString("area_pic", ""),
                    region = curArea.optString("area_region", ""),
                    dnsinfo = curArea.optString("dns_info", ""),
                    orderId = curArea.optInt("order_id", 0)
                )
                gameAreaList.add(gameArea)
            }
            val gameInfo = GameInfo(
                id = curGameData.optString("id", ""),
                title = curGameData.optString("title"),
                gameInfo = curGameData.optString("game_info", ""),
                appGameType = curGameData.optString("app_game_type", ""),
                versionCode = curGameData.optString("android_version", ""),
                versionName = curGameData.optString("android_version_name", ""),
                gamePackage = curGameData.optString("android_package_name", ""),
                gameDownloadUrl = curGameData.optString("download_game_url", ""),
                alias = curGameData.optString("alias", ""),
                gamePicUrl = curGameData.optString("game_pic_url", ""),
                gameBackgroundUrl = curGameData.optString("game_background_url", ""),
                smallImage = curGameData.optString("small_image", ""),
                area = gameAreaList,
                hot = curGameData.optString("hot", ""),
                gameType = curGameData.optString("game_type", ""),
                free = curGameData.optString("is_free", ""),
                largeImage = curGameData.optString("large_image", ""),
                new = curGameData.optString("new", ""),
                search = curGameData.optString("is_search", ""),
                speedPlatformId = curGameData.optString("speed_platform_id", "")
            )
            gameList.add(gameInfo)
        }
        gameList
    }catch (e: Exception){
        // Malformed JSON, a non-object element or a missing area array all land here, so callers
        // cannot tell a parse failure from an empty array.
        emptyList()
    }
}
