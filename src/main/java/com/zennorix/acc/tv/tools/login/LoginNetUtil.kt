/*
 * Handles verification-code login over the app's Api service and keeps the resulting user and
 * token. A caller first calls sendSmsCode to get a code key, then passes that key with the user's
 * typed code to loginRequest. A non-empty country code selects the phone path, and a null or empty
 * one selects the email path. A successful login or getUserInfo posts the UserBean to
 * privateLoginState and stores its token in SP; the token getter reads it back. deviceId supplies
 * a device identifier that persists across runs.
 */
package com.zennorix.acc.tv.tools.login

import androidx.lifecycle.MutableLiveData
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.base.SPKey
import com.zennorix.acc.tv.bean.UserBean
import com.zennorix.acc.tv.ext.getString
import com.zennorix.acc.tv.ext.toJson
import com.zennorix.acc.tv.net.Api
import com.zennorix.acc.tv.tools.SP
import com.zennorix.acc.tv.tools.XLog
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Subclasses read privateLoginState, which is protected, and can override logout to react when
 * getUserInfo fails.
 */
abstract class LoginNetUtil {
    protected val TAG = "LoginUtils"
    val manufacturer: String by lazy {
        DeviceUtils.getManufacturer()
    }
    val phoneModel: String by lazy {
        DeviceUtils.getModel()
    }
    /**
     * This may be null, so loginRequest sends an empty hardware_id in that case.
     */
    val phoneMac by lazy {
        DeviceUtils.getMacAddress()
    }
    private val lazyDeviceId by lazy {
        DeviceUtils.getUniqueDeviceId(true)
    }

    // 随机生成一次设备标识并保存
    private val randomStringId: String by lazy {
        // The id is 5 random letters or digits followed by the current epoch milliseconds. It is
        // written to SP only on first access of this property within an instance.
        val str = System.currentTimeMillis().toString()
        val r = Random()
        val sb = StringBuilder()
        for (i in 0 until 5) {
            val c = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
            val ch = c[r.nextInt(c.length)]
            sb.append(ch)
        }
        sb.append(str)
        sb.toString().apply {
            SP.appSp.put(SPKey.APP_DEVICE, this)
        }
    }
    val deviceId: String
        get() {
            // The lookup order is the DeviceUtils id, then the id saved in SP, then a newly
            // generated id. Because a generated id is saved, later instances reuse it if the
            // DeviceUtils id stays empty.
            if (!lazyDeviceId.isNullOrEmpty()) {
                return lazyDeviceId
            }
            val savedId = SP.appSp.getString(SPKey.APP_DEVICE, "")
            return if (savedId.isNullOrEmpty()) {
                randomStringId
            } else {
                savedId
            }
        }

    val token: String
        get() = SP.appSp.getString(SPKey.USER_TOKEN, "")

    protected val privateLoginState: MutableLiveData<UserBean?> = MutableLiveData()

    /**
     * 发送验证码
     * loginText 手机号码或邮箱
     * code 国家区号
     */
    suspend fun sendSmsCode(loginText: String, code: String? = null) = withContext(Dispatchers.IO) {
        // Both a null and an empty code fall through to the email request.
        val isPhone = code.isNullOrEmpty().not()
        val map = mutableMapOf<String, String>()
        if (isPhone.not()) {
            map["email"] = loginText
            map["state"] = "0"
        } else {
            map["phone"] = loginText
            //国家区号
            map["country_code"] = code!!
        }
        val result = if (isPhone) Api.apiService.sendPhoneCode(map) else Api.apiService.sendEmailCode(
            map
        )

        XLog.d(TAG, "sendSmsCode -> ${result.toJson()}")
        // The block yields the phone or email code key on success; on failure it shows a toast and
        // yields null, so the caller gets a nullable key.
        if (result.success && result.data != null) {
            if (isPhone) result.data.smscode_key else result.data.emailcode_key
        } else {
            // The server code 400617 gets the localized "sent too frequently" message; any other
            // failure uses the server message or falls back to the no-network text.
            val msg = if (result.code == "400617") {
                //消息发送频繁
                getString(R.string.send_messages_frequently)
            } else {
                result.msg ?: getString(R.string.no_network_tip)
            }
            ToastUtils.showLong(msg)
            null
        }
    }

    /**
     * 登录接口
     * loginText 手机号码或邮箱
     * inputCode 短信/邮箱验证码
     * loginKey 验证码key
     * code 国家区号
     */
    suspend fun loginRequest(
        loginText: String, inputCode: String,
        loginKey: String, code: String? = null
    ) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        map["client_version"] = "1.0.0"
        map["device_info"] = "$manufacturer,$phoneModel"
        map["hardware_id"] = phoneMac ?: ""
        map["src_channel"] = "common"
        if (code.isNullOrEmpty().not()) {
            //国家区号/短信验证码
            map["country_code"] = code!!
            map["mobile_num"] = loginText
            map["smscode"] = inputCode
            map["smscode_key"] = loginKey
        } else {
            map["email"] = loginText
            map["mailcode"] = inputCode
            map["mailcode_key"] = loginKey
        }
        val result = if (code.isNullOrEmpty().not()) Api.apiService.loginPhone(
            map
        ) else Api.apiService.loginEmail(map)
        XLog.d(TAG, "loginRequest -> success=${result.success}, code=${result.code}")
        // postValue is used because this runs on the IO dispatcher. A missing accountToken is
        // stored as an empty string, so the token getter then reports no login.
        if (result.success && result.data != null) {
            privateLoginState.postValue(result.data)
            SP.appSp.put(SPKey.USER_TOKEN, result.data.accountToken.orEmpty())
            ToastUtils.showLong(R.string.login_success)
            true
        } else {
            ToastUtils.showLong(result.msg ?: getString(R.string.verification_code_expired))
            false
        }
    }

    /**
     * 获取个人信息
     * @param isLogout 获取不到个人信息时是否退出登录
     */
    suspend fun getUserInfo(isLogout: Boolean = true): Boolean {
        // Without a stored token this returns false without a request and without calling logout.
        if (token.isEmpty()) return false
        val result = withContext(Dispatchers.IO) {
            Api.apiService.getUserBean(mapOf("account_token" to token))
        }
        XLog.d(TAG, "getUserInfo -> success=${result.success}, code=${result.code}")
        return if (result.success && result.data != null) {
            privateLoginState.postValue(result.data)
            SP.appSp.put(SPKey.USER_TOKEN, result.data.accountToken.orEmpty())
            true
        } else {
            // Both a failed response and a null data field trigger logout, but only when isLogout
            // is true.
            if (isLogout) {
                logout()
            }
            false
        }
    }

    /**
     * The default does nothing, so getUserInfo's logout path has an effect only when a subclass
     * overrides it.
     */
    protected open fun logout() {}

}
