/*
 * Declares the HTTP endpoints reached through Api.apiService. Paths start with a slash, so
 * Retrofit resolves them against the root of NetConfig.host and drops any path in the base URL.
 * The two @Url methods instead take a full URL by default, one under NetConfig.pictureHost and one
 * at a fixed geo-IP address. Most endpoints post a Map as the body, but the two code-sending calls
 * turn their map into query parameters, and the crash report is a multipart upload with a file
 * part. Methods return BResponse or String rather than Call, which Retrofit accepts only through
 * the call adapter factories registered in Api.
 */
package com.zennorix.acc.tv.net

import com.zennorix.acc.tv.base.NetConfig
import com.zennorix.acc.tv.bean.AccCollect
import com.zennorix.acc.tv.bean.AccDns
import com.zennorix.acc.tv.bean.AccNode
import com.zennorix.acc.tv.bean.AppUpdateBean
import com.zennorix.acc.tv.bean.BannerX
import com.zennorix.acc.tv.bean.NetRegion
import com.zennorix.acc.tv.bean.QRResult
import com.zennorix.acc.tv.bean.SendCode
import com.zennorix.acc.tv.bean.ServiceConfig
import com.zennorix.acc.tv.bean.UserBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Stops Kotlin from putting wildcard generics into the Java signatures, so Retrofit and its
 * converters see types such as Map<String, Any> exactly as written.
 */
@JvmSuppressWildcards
interface ApiService {


    /**
     * app更新
     */
    @POST("/tools/app/upgrade/version")
    fun checkAppUpdate(@Body body: Map<String, Any>): BResponse<AppUpdateBean?>


    /**
     * 上传崩溃日志
     */
    @Multipart
    @POST("/tools/user/crash/report")
    fun appLogReport(
        @Part("account_token") accountToken: RequestBody,
        @Part("client_version") clientVersion: RequestBody,
        @Part crashReport: MultipartBody.Part // file
    ): BResponse<Any>


    /**
     *  邮箱验证码
     */
    @POST("/tools/mailcode")
    fun sendEmailCode(@QueryMap body: Map<String, Any>): BResponse<SendCode?>

    /**
     *  手机验证码
     */
    @POST("/tools/smscode")
    fun sendPhoneCode(@QueryMap body: Map<String, Any>): BResponse<SendCode?>


    /**
     *  登录邮箱
     */
    @NetEncryption
    @POST("/client/login/mail")
    fun loginEmail(@Body body: Map<String, Any>): BResponse<UserBean?>

    /**
     *  登录手机号
     */
    @NetEncryption
    @POST("/client/login/code")
    fun loginPhone(@Body body: Map<String, Any>): BResponse<UserBean?>

    /**
     * 游戏列表
     */
    @GET
    fun getGameList(@Url url: String = NetConfig.pictureHost + "/pc/gamelist/tv/game_list.json"): String


    /**
     * 广告列表
     */
    @GET("/tools/advertise/list")
    fun getAdvertiseList(@Query("group") group: String): BResponse<List<BannerX>>


    /**
     * 登录信息获取
     */
    @NetEncryption
    @POST("/client/pause/status")
    fun getUserBean(@Body map: Map<String, Any>): BResponse<UserBean?>


    /**
     * TV二维码
     */
    @NetEncryption
    @POST("/client/login/tv/key")
    fun tvQRKey(@Body map: Map<String, Any>): BResponse<QRResult?>


    /**
     * TV二维码状态查询
     */
    @NetEncryption
    @POST("/client/login/tv/state")
    fun tvQRStateQuery(@Body map: Map<String, Any>): BResponse<UserBean?>

    /**
     * Returns a single AccNode, and its nested SpeedNode type is also the element type of the list
     * that accNodeList returns.
     */
    @NetEncryption
    @POST("/client/game/start/acc")
    fun fetchAccNodeAndRule(@Body map: Map<String, Any>): BResponse<AccNode?>

    /**
     * 长连接域名
     */
    @NetEncryption
    @POST("/client/speed/dns/info")
    fun fetchAccDns(@Body map: Map<String, Any>): BResponse<AccDns?>

    /**
     * 开始加速
     */
    @NetEncryption
    @POST("/client/speed/buried")
    fun pushAccBuried(@Body map: Map<String, Any>): BResponse<Any?>

    /**
     *  获取服务配置
     */
    @NetEncryption
    @POST("/client/setting")
    fun fetchSetting(@Body map: Map<String, Any>): BResponse<List<ServiceConfig>>


    /**
     *  获取白名单域名
     */
    @NetEncryption
    @POST("/client/game/white/list")
    fun fetchAccWhiteList(@Body map: Map<String, Any>): BResponse<List<String>>

    /**
     * 用户自定义上报
     */
    @NetEncryption
    @POST("/client/game/report")
    fun searchNotGameReport(@Body map: Map<String, Any>): BResponse<Any?>

    /**
     * 行为上报
     */
    @POST("/tools/behavior/reported")
    fun reportCommon(@Body map: Map<String, Any>): BResponse<Any?>


    /**
     * 发送弹窗收集
     */
    @NetEncryption
    @POST("/client/event/open")
    fun fetchAccCollect(@Body map: Map<String, Any>): BResponse<AccCollect?>


    /**
     * The node list comes back directly as data, not as a paged BListResponse.
     */
    @NetEncryption
    @POST("/client/speed/line/list")
    fun accNodeList(@Body map: Map<String, Any>): BResponse<List<AccNode.SpeedNode>>


    /**
     *  获取用户所在地区
     */
    @GET
    fun checkNetRegion(@Url url: String = "https://geoip.acc-service.example/geoip2/index.php"): BResponse<NetRegion?>


    @GET("/tools/system_time")
    suspend fun getServerTime(): BResponse<Map<String, String>?>

}
