/*
 * Holds a network-region record read by Gson, where each @SerializedName maps a snake_case JSON
 * key onto a camelCase property.
 */
package com.zennorix.acc.tv.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so keys missing from the JSON stay null; latitude and
 * longitude are kept as strings, and mobileCode and regionCode are kept as integers.
 */
data class NetRegion(
    @SerializedName("city_name_cn")
    var cityNameCn: String?,
    @SerializedName("ip_address")
    var ipAddress: String?,
    @SerializedName("ip_type")
    var ipType: String?,
    @SerializedName("iso")
    var iso: String?,
    @SerializedName("isp")
    var isp: String?,
    @SerializedName("latitude")
    var latitude: String?,
    @SerializedName("longitude")
    var longitude: String?,
    @SerializedName("mobile_code")
    var mobileCode: Int?,
    @SerializedName("province")
    var province: String?,
    @SerializedName("province_code")
    var provinceCode: String?,
    @SerializedName("region_code")
    var regionCode: Int?
)
