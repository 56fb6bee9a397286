/*
 * String keys for values passed between screens, grouped by login, verification code, rebinding,
 * password change, account cancellation and web page flows. Each value equals its name, so sender
 * and receiver must use the same constant.
 */
package com.zennorix.acc.tv.base

object IntentKey {
    /**
     * 登录
     */
    const val LOGIN_COMMON_TYPE = "LOGIN_COMMON_TYPE"

    /**
     * 登录获取验证码 KEY
     */
    const val LOGIN_CODE_KEY = "LOGIN_CODE_KEY"

    /**
     * 登录-收到验证码
     */
    const val LOGIN_PHONE_CODE = "LOGIN_PHONE_CODE"
    const val LOGIN_INPUT_TEXT = "LOGIN_INPUT_TEXT"

    /**
     * 验证码
     */
    const val VER_ADD_CODE = "VER_ADD_CODE"



    /**
     * 登录-防三方plugin-返回结果
     */
    const val TX_BEHAVIOR_AUTH_TICKET = "TX_BEHAVIOR_AUTH_TICKET"
    /**
     * Paired with TX_BEHAVIOR_AUTH_TICKET; together they carry the result of the login anti-abuse
     * plugin.
     */
    const val TX_BEHAVIOR_AUTH_RANDSTR = "TX_BEHAVIOR_AUTH_RANDSTR"


    /**换绑，邮箱，手机号*/
    const val BIND_PHONE_MAIL_TYPE = "BIND_PHONE_MAIL_TYPE"

    /**修改 或者设置密码*/
    const val CHANGER_VERIFY_CODE_KEY = "CHANGER_VERIFY_CODE_KEY"
    const val CHANGER_VERIFY_CODE = "CHANGER_VERIFY_CODE"

    /**注销 邮箱手机号*/
    const val CANCEL_SMS_CODE = "CANCEL_SMS_CODE"


    /**
     * These four keys serve the web page flow: a URL, HTML content, a title and an HTML option.
     */
    const val WEB_URL = "WEB_URL"
    const val WEB_HTML = "WEB_HTML"
    const val WEB_TITLE = "WEB_TITLE"
    const val WEB_HTML_OPT = "WEB_HTML_OPT"
}
