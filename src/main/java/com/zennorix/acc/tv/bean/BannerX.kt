/*
 * Holds one banner or popup entry as read from JSON by Gson, with each property bound by its
 * @SerializedName key. Every field is nullable, so a key missing from the payload leaves that
 * property null instead of failing the parse. Flags such as isClose and isMiniPopup are plain Int
 * values to compare with 0 and 1, while isShowTime and roundTime arrive as strings.
 */
package com.zennorix.acc.tv.bean

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so two instances compare by identity and there is no
 * generated copy().
 */
class BannerX(
    /**
     * 0  == > null
     * 1 - n == > 正常数据
     */
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("nn_url")
    val nnUrl: String?,
    @SerializedName("img_url")
    val imgUrl: String?,
    @SerializedName("group")
    val group: String?,
    @SerializedName("start_time")
    val startTime: String?,
    @SerializedName("end_time")
    val endTime: String?,
    @SerializedName("round_num")
    val roundNum: Int?,

    @SerializedName("login_type")
    val loginType: Int?,//是否新用户：0否1是
    @SerializedName("round_day")
    val roundDay: Int?,
    /**
     * 倒计时弹窗文案
     */
    @SerializedName("count_down_time")
    val countDownTime: String?,

    @SerializedName("img_md5")
    val imgMd5: String?, // a1b1533c6ff9a8aa5f19753b8e869b41

    /**
     * 是否关闭弹窗： 0 否 1 是
     */
    @SerializedName("is_close")
    val isClose: Int?,

    /**
     * 是否最小化弹窗： 0 否 1 是
     */
    @SerializedName("is_mini_popup")
    val isMiniPopup: Int?,

    /**
     * 是否限制仅展示n次: 0:否 1:是
     */
    @SerializedName("is_show_time")
    val isShowTime: String?,

    /**
     * 弹窗最小化图标（已加密）
     */
    @SerializedName("mini_popup_img")
    val miniPopupImg: String?,

    /**
     * 平台: 1 : 全平台 2: tv 3 去除tv
     */
    @SerializedName("plat_type")
    val platType: Int?,

    /**
     * 轮播图片时间
     */
    @SerializedName("round_time")
    val roundTime: String?,
    @SerializedName("update_time")
    val updateTime: String?,
)
