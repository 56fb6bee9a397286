/*
 * Describes one selectable area of a game, mapped from JSON keys such as area_title, area_region
 * and dns_info. It implements java.io.Serializable, so instances can go through Java
 * serialization.
 */
package com.zennorix.acc.tv.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameArea(
    @SerializedName("id")
    var id: String?,
    @SerializedName("area_title")
    var title: String?,
    @SerializedName("sub_title")
    var subTitle: String?,
    @SerializedName("area_pic")
    var picUrl: String?,
    @SerializedName("area_region")
    var region: String?,
    @SerializedName("dns_info")
    var dnsinfo: String?,
    @SerializedName("order_id")
    var orderId: Int?
) : Serializable
