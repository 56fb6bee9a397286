/*
 * Carries location and network details for a client IP, filled by Gson from snake_case keys and
 * passable between Android components as a Parcelable or through Java serialization. writeToParcel
 * and Creator.createFromParcel must walk the fields in the same order. Strings are written
 * directly, while each nullable number is preceded by an Int presence flag. The companion's
 * CREATOR is the field the Parcel framework looks up to rebuild instances.
 */
package com.zennorix.acc.tv.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ClientIpInfo(
    @SerializedName("city_name_cn")
    val cityNameCn: String?, // 北京市
    @SerializedName("city_name_en")
    val cityNameEn: String?, // Beijing
    @SerializedName("city_name_iso_code")
    val cityNameIsoCode: String?, // BJS
    @SerializedName("country_iso_code")
    val countryIsoCode: String?, // CN
    @SerializedName("country_name_cn")
    val countryNameCn: String?, // 中国
    @SerializedName("country_name_en")
    val countryNameEn: String?, // China
    @SerializedName("in_line_type")
    val inLineType: Int?, // 1
    @SerializedName("ip")
    val ip: String?,
    @SerializedName("isp")
    val isp: String?, // 中国电信宽带用户
    @SerializedName("latitude")
    val latitude: Double?, // 39.9289
    @SerializedName("longitude")
    val longitude: Double? // 116.3883
) : Parcelable, Serializable {

    /**
     * Writes 0 for a null Int or Double and nothing more, or 1 followed by the value; for example
     * a latitude of 39.9289 is written as 1 then 39.9289, and a null longitude as just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityNameCn)
        parcel.writeString(cityNameEn)
        parcel.writeString(cityNameIsoCode)
        parcel.writeString(countryIsoCode)
        parcel.writeString(countryNameCn)
        parcel.writeString(countryNameEn)
        if (inLineType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inLineType)
        }
        parcel.writeString(ip)
        parcel.writeString(isp)
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ClientIpInfo> {
        /**
         * Reads back in exactly the write order; a flag of 0 yields null without consuming a
         * value, and any other flag reads the following number, so adding a field means changing
         * both sides together.
         */
        override fun createFromParcel(parcel: Parcel): ClientIpInfo {
            return ClientIpInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    }
                },
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ClientIpInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientIpInfo> = Creator()
    }
}
