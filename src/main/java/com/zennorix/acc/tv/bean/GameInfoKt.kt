@file:JvmName("GameInfoKt")

package com.zennorix.acc.tv.bean

import org.json.JSONArray

/**
 * Any parse failure returns an empty list, dropping games already parsed before the failing
 * element.
 */
fun serializeGameInfo(json: String):List<GameInfo>{
    return try {
        val dataArray = JSONArray(json)
        val gameList: MutableList<GameInfo> = mutableListOf()
        for (index in 0 until dataArray.length()) {
            val curGameData = dataArray.getJSONObject(index)
            // getJSONArray throws when "area" is missing or not an array, so one such game empties
            // the whole result.
            val areaJson: JSONArray = curGameData.getJSONArray("area")
            val gameAreaList: MutableList<GameArea> = mutableListOf()
            for (areaIndex in 0 until areaJson.length()) {
                val curArea = areaJson.getJSONObject(areaIndex)
                // Missing area fields become "" and a missing order_id becomes 0; areas keep their
                // JSON order, and getSelectArea uses the first.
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
            // Missing fields become "", so only the body properties keep their own defaults here.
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
        emptyList()
    }
}
