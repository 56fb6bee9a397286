package com.zennorix.acc.tv.base

/**
 * 防盗刷 key
 */
object LoginKey {


    /**
     * 验证码key 邮箱
     */
    const val VER_EMAIL = "VER_CODE_EMAIL"

    /**
     * 验证码key 手机
     */
    const val VER_PHONE = "VER_CODE_PHONE"

    /**
     * 修改手机
     */
    const val CHANGE_PHONE = "VER_CODE_CHANGE_PHONE"

    /**
     * 修改邮箱
     */
    const val CHANGE_EMAIL = "VER_CODE_CHANGE_EMAIL"

    /**
     * 注销邮箱
     */
    const val CANCEL_EMAIL = "VER_CODE_CANCEL_EMAIL"

    /**
     * 注销手机
     */
    const val CANCEL_PHONE = "VER_CODE_CANCEL_PHONE"


    /**
     * 登录-邮箱
     */
    const val LOGIN_EMAIL = "VER_CODE_LOGIN_EMAIL"
    /**
     * 登录-手机
     */
    const val LOGIN_PHONE = "VER_CODE_LOGIN_PHONE"
}
