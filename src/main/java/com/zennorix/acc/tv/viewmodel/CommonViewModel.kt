/*
 * Suspending calls for startup, the launch advert and TV QR login; each switches to the IO
 * dispatcher and returns its result to the caller. Each network call makes one request through the
 * shared Api service. getGoHomeData also puts the matched game into the in-memory cache and posts
 * it to the app-wide GoHomeViewModel when one exists. The advert time check and the per-day key
 * share one parser that accepts a timestamp in seconds or milliseconds, or a date-time string.
 */
package com.zennorix.acc.tv.viewmodel

import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.ResourceUtils
import com.zennorix.acc.tv.base.AppConfig
import com.zennorix.acc.tv.base.BaseViewModel
import com.zennorix.acc.tv.base.CacheKey
import com.zennorix.acc.tv.bean.BannerX
import com.zennorix.acc.tv.bean.QRResult
import com.zennorix.acc.tv.bean.UserBean
import com.zennorix.acc.tv.bean.serializeGameInfo
import com.zennorix.acc.tv.net.Api
import com.zennorix.acc.tv.net.BResponse
import com.zennorix.acc.tv.tools.XLog
import com.zennorix.acc.tv.tools.login.LoginUtils
import com.zennorix.acc.tv.ui.MyApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "WelcomeViewModel"

/**
 * 启动、首页广告、扫码登录共用的接口
 */
class CommonViewModel : BaseViewModel() {

    /**
     * 隐私协议内容（服务配置里 key 为 privacy_content 的项），没有时为 null
     */
    suspend fun getPrivacyContent(): String? = withContext(Dispatchers.IO) {
        val result = Api.apiService.fetchSetting(mapOf("account_token" to LoginUtils.token))
        val item = result.data?.find { it.key == "privacy_content" }
        // A non-empty large_value wins. Otherwise value is returned only if it is a String, so a
        // missing item, a non-string value or an empty large_value with no string value gives
        // null.
        item?.large_value?.takeIf { it.isNotEmpty() } ?: item?.value as? String
    }

    /**
     * 拉取游戏列表，找出一键回国（app_game_type 为 "1"）写入缓存并通知首页
     */
    suspend fun getGoHomeData() = withContext(Dispatchers.IO) {
        val gameList = serializeGameInfo(Api.apiService.getGameList())
        XLog.i(TAG, "getGoHomeData gameList=${gameList.size}")
        // With no matching game the block returns Unit early, and neither the cache nor the
        // LiveData is touched.
        val goHomeBean = gameList.find { it.appGameType == "1" } ?: return@withContext
        CacheMemoryStaticUtils.put(CacheKey.GO_HOME_BEAN, goHomeBean)
        // If the application holds no GoHomeViewModel, only the cache is written, and
        // fetchGoHomeCache can read the entry later.
        MyApp.applicationContent.goHomeViewModel?.goHomeBean?.postValue(goHomeBean)
    }

    /**
     * 把 assets 里的引擎 ip 库拷到 AppConfig.IP_DATA_CLOUD_COUNTRY_BAT
     */
    suspend fun writeEngineBat(): Boolean = withContext(Dispatchers.IO) {
        val ok = ResourceUtils.copyFileFromAssets(
            AppConfig.IP_DATA_CLOUD_COUNTRY_BAT_NAME,
            AppConfig.IP_DATA_CLOUD_COUNTRY_BAT
        )
        XLog.i(TAG, "writeEngineBat $ok")
        ok
    }

    /**
     * 启动广告（group tv_start 的第一条）
     */
    suspend fun getBannerList(): BannerX? = withContext(Dispatchers.IO) {
        // Null when data is null or the list is empty.
        Api.apiService.getAdvertiseList("tv_start").data?.firstOrNull()
    }

    /**
     * time 是否在广告的 start_time..end_time 内；没配的一端不限制
     */
    fun currentBannerTimeEffective(time: String?, banner: BannerX): Boolean {
        // An unparseable current time fails the check, but a bound that is missing or unparseable
        // is just left open. Both ends are inclusive: a start of "1700000000" (seconds) becomes
        // 1700000000000 ms, and a now equal to that passes.
        val now = parseTime(time) ?: return false
        val start = parseTime(banner.startTime)
        val end = parseTime(banner.endTime)
        return (start == null || now >= start) && (end == null || now <= end)
    }

    /**
     * time 所在的日期 yyyy-MM-dd，用作当天展示次数的 key
     */
    fun getDate(time: String?): String? {
        val millis = parseTime(time) ?: return null
        // Locale.US keeps the digits ASCII, while the formatter's default time zone makes the day
        // boundary follow the device's zone.
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))
    }

    /**
     * 服务器时间：秒或毫秒时间戳，或 yyyy-MM-dd HH:mm:ss
     */
    private fun parseTime(time: String?): Long? {
        if (time.isNullOrBlank()) return null
        // Numbers below 100000000000 are taken as seconds: 1700000000 becomes 1700000000000, and
        // 1700000000000 is kept as milliseconds.
        time.trim().toLongOrNull()?.let { return if (it < 100000000000L) it * 1000 else it }
        return try {
            // Parsed in the device's default time zone; any parse error is logged and turns into
            // null.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time.trim())?.time
        } catch (e: Exception) {
            XLog.e(TAG, "parseTime $time ${e.message}")
            null
        }
    }

    /**
     * TV 扫码登录的 key
     */
    suspend fun getTvLoginKey(): QRResult? = withContext(Dispatchers.IO) {
        // device_info is sent as "manufacturer,model" joined by a comma.
        val result = Api.apiService.tvQRKey(
            mapOf(
                "device_id" to LoginUtils.deviceId,
                "device_info" to "${LoginUtils.manufacturer},${LoginUtils.phoneModel}",
                "client_version" to "1.0.0"
            )
        )
        XLog.d(TAG, "getTvLoginKey -> success=${result.success}, code=${result.code}")
        // data is returned whatever the success flag says, so the caller gets null on failure.
        result.data
    }

    /**
     * 扫码状态；data.login_state 1登录成功 2已扫码 3拒绝
     */
    suspend fun tvQRStateQuery(key: String): BResponse<UserBean?> = withContext(Dispatchers.IO) {
        // The whole response is returned, not just data, so the caller can check success and code
        // as well as login_state.
        Api.apiService.tvQRStateQuery(mapOf("login_key" to key, "device_id" to LoginUtils.deviceId))
    }
}
