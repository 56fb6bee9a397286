/*
 * Describes one selectable country with names in several scripts, a pinyin key, a flag drawable id
 * and a combined search string, and can be sent through a Parcel. Only the eight constructor
 * values are parcelled, so tag, isTop and isEnd are not written: a rebuilt copy has tag equal to
 * py and both flags false.
 */
package com.zennorix.acc.tv.bean

import android.os.Parcel
import android.os.Parcelable

class Country(
    val code: String,//缩写
    val nameCn: String,//中文简体名
    val nameEn: String,//英文名
    val nameTw: String,//繁体名
    val locale: String,//areaId
    val py: String,//拼音
    val flag: Int,//国旗Res
    val seek: String//用来查询的拼接字符串
) : Parcelable {
    var tag: String = py//分类标签
    var isTop = false//是否为常用
    var isEnd = false//是否为最后一个

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(nameCn)
        parcel.writeString(nameEn)
        parcel.writeString(nameTw)
        parcel.writeString(locale)
        parcel.writeString(py)
        parcel.writeInt(flag)
        parcel.writeString(seek)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Country> {
        /**
         * Each string is read with !!, so a null in the parcel throws NullPointerException instead
         * of producing a Country.
         */
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = Creator()
    }
}
