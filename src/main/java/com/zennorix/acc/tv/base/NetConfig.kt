/*
 * Network constants: hosts for test and release, agreement and help page URLs, a customer-service
 * chat link, a payment return URL, and server response codes.
 */
package com.zennorix.acc.tv.base

object NetConfig {
    const val RC4_KEY:String="RC4_KEY_PLACEHOLDER"

    /*测试环境*/
    const val TEST_HOST:String=" https://dev-api.devhost.example"
    const val PICTURE_TEST_HOST:String="https://dev-static.devhost.example"
    const val FILE_TEST_HOST:String="https://dev-update.devhost.example"

    /*正式环境*/
    const val RELEASE_HOST:String="https://api1.vendor.example"
    const val RELEASE_2_HOST="https://api2.vendor.example"
    const val PICTURE_RELEASE_HOST:String="https://picture.vendor.example"
    const val FILE_RELEASE_HOST:String="https://update.vendor.example"
    const val ACCOUNT_DELETE="400851"

    /**
     * A getter, so the value is produced on each access.
     */
    val agreementHost:String
        get() {
            return "https://www.vendor.example"
        }

    /**
     * Like pictureHost and fileHost, this getter returns the release host constant every time.
     */
    val host:String
        get() {
            return RELEASE_HOST
        }

    val pictureHost:String
        get() {
            return PICTURE_RELEASE_HOST
        }

    val fileHost:String
        get() {
            return FILE_RELEASE_HOST
        }


    //协议地址
    val APP_PRIVACY_PROTOCOL: String = "$agreementHost/m/appPrivacyProtocolTv"

    /**
     * Like the other agreement URLs, this one is built once when the object initializes, reading
     * agreementHost at that moment rather than on each use.
     */
    val APP_USER_PROTOCOL: String = "$agreementHost/m/appUserProtocolTv"

    //注销协议地址
    val APP_CANCEL_PROTOCOL: String = "$agreementHost/m/appCancelProtocol"

    //在线帮助
    val APP_HELP_URL: String = "$agreementHost/m/helpCenter"

    //意见反馈
    val APP_FEEDBACK_URL: String = "$agreementHost/m/helpCover"

    const val APP_CUSTOMER_SERVICE: String ="https://im2c10d5a.7x24cc.com/phone_webChat.html?accountId=ACCOUNT_ID_PLACEHOLDER&chatId=CHAT_ID_PLACEHOLDER"


    //paypal 调成功完成页面
    const val WEB_PAYPAL_RETURN_URL="vendorapp://vendor.example/paypal"

    /**
     * Response codes are kept as strings, so they only match a code value that is also a string.
     */
    const val SUCCESS = "0"
    /**
     * 未登录
     */
    const val NOT_LOGIN="400006"

    /**
     * 未设置账号昵称
     */
    const val NOT_ACCOUNT="400008"

    /**
     * token 过期
     */
    const val TOKEN_EXPIRE = "400007"

    /**
     * 异地登陆,败给别的设备登陆
     */
    const val TOKEN_SQUEEZE = "400334"

    /**
     * 登录超时
     */
    const val LOGIN_TIMEOUT = "400816"


}
