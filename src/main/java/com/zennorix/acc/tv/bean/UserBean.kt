package com.zennorix.acc.tv.bean

import com.google.gson.annotations.SerializedName

/**
 * 登录、个人信息、扫码状态接口返回的用户
 */
data class UserBean(
    @SerializedName("account_token")
    var accountToken: String? = null,
    @SerializedName("is_vip")
    var isVip: Boolean? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("mobile_num")
    var mobileNum: String? = null,
    @SerializedName("user_url")
    var userUrl: String? = null,
    /**
     * 扫码登录状态：1登录成功 2已扫码待确认 3拒绝授权
     */
    @SerializedName("login_state")
    var loginState: Int? = null
)
