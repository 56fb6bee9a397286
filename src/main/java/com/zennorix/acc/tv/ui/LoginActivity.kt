/*
 * Runs a two-mode login screen for remote-control input: scanning a QR code, or entering a phone
 * number and an SMS code. Focus on one of the two mode tabs sets selectedLoginType and picks which
 * layout is shown. A loop started in initListener ticks once per second while isCodeTimer is set.
 * It regenerates the QR code when qrTime reaches updateTime, and polls the scan state every third
 * tick while the QR tab is selected. In the SMS path, the phone text watcher keeps isValid and
 * inputTelNum current, and sendVerifyCode stores verifyKey for login to send back later.
 */
package com.zennorix.acc.tv.ui

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.base.BaseActivity
import com.zennorix.acc.tv.bean.Country
import com.zennorix.acc.tv.databinding.ActivityLoginBinding
import com.zennorix.acc.tv.dialog.DialogUtils
import com.zennorix.acc.tv.ext.BLKeyListener
import com.zennorix.acc.tv.ext.getColor
import com.zennorix.acc.tv.ext.getString
import com.zennorix.acc.tv.ext.isNumeric
import com.zennorix.acc.tv.ext.setFocusScaleView
import com.zennorix.acc.tv.ext.setKeyListener
import com.zennorix.acc.tv.ext.startCountDown
import com.zennorix.acc.tv.tools.QRCodeUtils
import com.zennorix.acc.tv.tools.XLog
import com.zennorix.acc.tv.tools.login.LoginUtils
import com.zennorix.acc.tv.viewmodel.CommonViewModel
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Key handling goes through BLKeyListener callbacks: Enter acts on the focused control, and Back
 * usually closes the screen.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>(R.layout.activity_login) {
    var selectedLoginType = 0 // 选中的登录类型，0为二维码登录，1为验证码登录

    private val commonViewModel: CommonViewModel by viewModels()

    private var isValid = false //判断手机号是否合法
    private lateinit var formatter: AsYouTypeFormatter // 手机号格式化工具

    private var verifyKey: String? = null  // 验证码的key,由短信验证接口返回

    /**
     * true hides layoutQrState and false shows it; the observer registered in initListener applies
     * the change on the main thread.
     */
    private val qrCodeState = MutableLiveData<Boolean>()

    private var countryCode = "86" // 国际电话区号
    private var locale = "CN" // 选择的地区
    /**
     * Cleared while the watcher writes formatted text back into the field, so the nested
     * onTextChanged that setText triggers skips the formatting block.
     */
    private var textFlag = true
    private var inputTelNum = "" // 输入的手机号
    private var inputVerifyCode = ""// 输入的验证码

    /**
     * Seconds elapsed since the current QR code was made; reset to 0 by generateQRCode and
     * compared against updateTime by the polling loop.
     */
    var qrTime = 0L
    /**
     * Stays false until the first generateQRCode finishes, so the loop neither counts nor polls
     * before a key exists.
     */
    var isCodeTimer = false
    var updateTime = 180 // 二维码的刷新时间
    /**
     * Key of the QR code currently on screen; qrCodeStateControl returns at once while it is null
     * or empty.
     */
    private var qrKey: String? = null
    private var reloadNum = 3//初始化二维码时，如果key为空则主动重试的次数

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity is started.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            if (resultCode == RESULT_OK) {
                // 获取传递的数据
                val bundle = data?.extras?.getBundle("data")
                bundle?.getParcelable<Country>("country")?.let {
                    countryCode = it.code
                    locale = it.locale
                    // The formatter is rebuilt for the new region so later digits are grouped by
                    // that region's rules; countryCode is the value sent with SMS and login
                    // requests.
                    formatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(locale)
                    binding.tvAreaCode.text = "+$countryCode"
                    binding.tvAreaCode.requestLayout()
                }
            }
        }


    /**
     * The first QR code is requested once at startup; later codes come from the polling loop or
     * from qrCodeStateControl.
     */
    override fun initData() {
        lifecycleScope.launch {
            generateQRCode()
        }
    }

    override fun initView() {
        // Must be set before the phone watcher runs, because the lateinit formatter is read on
        // every text change.
        formatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(locale)
        binding.tvQrLogin.requestFocus()
        binding.tvQrLogin.isSelected = true
        SpanUtils.with(binding.tvQrTips)
            .append("请使用")
            .setForegroundColor(getColor(R.color.white))
            .setFontSize(16, true)// 设置字体大小 sp
            .append("星桥 APP")
            .setForegroundColor(getColor(R.color.colorPrimary))
            .setFontSize(16, true)// 设置字体大小 sp
            .appendLine("扫描此二维码登录\n")
            .setForegroundColor(getColor(R.color.white))
            .setFontSize(16, true)// 设置字体大小 sp
            .append("打开")
            .setForegroundColor(getColor(R.color.white))
            .setFontSize(14, true)// 设置字体大小 sp
            .append(" 星桥 App")
            .setForegroundColor(getColor(R.color.colorPrimary))
            .setFontSize(14, true)// 设置字体大小 sp
            .append("(1.5.0及以上版本)，点击我的页面右上角的二维码扫描按钮，扫描二维码即可登录。\n" + "未下载")
            .setForegroundColor(getColor(R.color.white))
            .setFontSize(14, true)// 设置字体大小 sp
            .append(" 星桥 App ")
            .setForegroundColor(getColor(R.color.colorPrimary))
            .setFontSize(14, true)// 设置字体大小 sp
            .append("的用户，扫描二维码也可下载")
            .setForegroundColor(getColor(R.color.white))
            .setFontSize(14, true)// 设置字体大小 sp
            .create()
    }

    override fun initListener() {
        // 监听登录方式的焦点变动，切换选中状态及布局   0:二维码登录
        binding.tvQrLogin.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // QR polling in the loop only happens while this is 0, so moving focus to the SMS
                // tab pauses status queries but not the refresh countdown.
                selectedLoginType = 0
                binding.tvQrLogin.isSelected = true
                binding.tvCodeLogin.isSelected = false
                binding.layoutQrLogin.visibility = View.VISIBLE
                binding.layoutCodeLogin.visibility = View.GONE
            }
        }

        // 验证码登录
        binding.tvCodeLogin.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                selectedLoginType = 1
                binding.tvQrLogin.isSelected = false
                binding.tvCodeLogin.isSelected = true
                binding.layoutQrLogin.visibility = View.GONE
                binding.layoutCodeLogin.visibility = View.VISIBLE
            }
        }

        // Done on either field only hides the keyboard and consumes the action; other actions fall
        // through to default handling.
        binding.etPhoneNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(binding.etPhoneNumber)
                return@setOnEditorActionListener true
            }
            false
        }
        binding.etVerifyCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(binding.etVerifyCode)
                return@setOnEditorActionListener true
            }
            false
        }

        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Separators are stripped first, so "(010) 1234-5678" is checked as "01012345678".
                val formatText = getFormatText(s.toString())
                // Empty input is no valid number and needs no formatting.
                if (formatText.isEmpty()) {
                    isValid = false
                    return
                }
                try {
                    // Every digit is fed to the formatter in order; only after the last one is its
                    // output written back to the field.
                    if (textFlag) {
                        for (i in formatText.indices) {
                            val c = formatText[i]
                            if (isNumeric(c.toString())) {
                                if (i == formatText.lastIndex) {
                                    // The formatter's result for the final digit is the whole
                                    // number with grouping applied, and it replaces the field
                                    // text.
                                    val finalText = formatter.inputDigit(formatText[formatText.lastIndex])
                                    textFlag = false  // 防止监听改变输入框，避免递归调用
                                    binding.etPhoneNumber.setText(finalText)
                                    binding.etPhoneNumber.setSelection(finalText.length)
                                    // Clearing lets the next change rebuild the formatting from
                                    // the full stripped text rather than appending to earlier
                                    // digits.
                                    formatter.clear()
                                    textFlag = true  // 打开监听
                                } else {
                                    formatter.inputDigit(formatText[i])
                                }
                            }
                        }
                        // 校验号码是否有效
                        val instance = PhoneNumberUtil.getInstance()
                        // A parse failure falls into the catch below and leaves isValid unchanged
                        // from the previous keystroke.
                        val number = instance.parse(formatText, locale)
                        isValid = instance.isValidNumber(number)//格式是否有效
                        // For the CN region, a number the phone library rejects can still pass if
                        // it matches the exact mobile-number pattern from RegexUtils.
                        if (!isValid && locale.equals("CN", true)) {
                            isValid = RegexUtils.isMobileExact(formatText)
                        }

                        // inputTelNum changes only on valid input, so an invalid edit keeps the
                        // last valid number; the send-code handler re-reads the field anyway.
                        if (isValid) {
                            inputTelNum = formatText
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The stored code is stripped of spaces, dashes and brackets; an empty result
                // blocks login.
                inputVerifyCode = getFormatText(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // 二维码登录,点击后获取焦点
        binding.tvQrLogin.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                binding.tvQrLogin.requestFocus()
            }

            override fun onDpadBack() {
                finish()
            }
        })

        // 验证码登录,点击后获取焦点
        binding.tvCodeLogin.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                binding.tvCodeLogin.requestFocus()
            }

            override fun onDpadBack() {
                finish()
            }
        })

        //点击国家区号
        binding.tvAreaCode.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                activityResultLauncher.launch(
                    Intent(
                        this@LoginActivity,
                        CountryCodeActivity::class.java
                    )
                )
            }

            override fun onDpadBack() {
                finish()
            }
        })

        //输入框点击回车弹出软键盘，返回键在软键盘显示时隐藏软键盘，否则退出
        binding.etPhoneNumber.setKeyListener(false, object : BLKeyListener {
            override fun onDpadEnter() {
                KeyboardUtils.showSoftInput(binding.etPhoneNumber)
            }

            // Back on a text field first closes the soft keyboard, and only closes the screen when
            // no keyboard is shown.
            override fun onDpadBack() {
                if (KeyboardUtils.isSoftInputVisible(this@LoginActivity)) {
                    KeyboardUtils.hideSoftInput(this@LoginActivity)
                } else {
                    finish()
                }
            }
        })
        binding.etVerifyCode.setKeyListener(false, object : BLKeyListener {
            override fun onDpadEnter() {
                KeyboardUtils.showSoftInput(binding.etVerifyCode)
            }

            override fun onDpadBack() {
                if (KeyboardUtils.isSoftInputVisible(this@LoginActivity)) {
                    KeyboardUtils.hideSoftInput(this@LoginActivity)
                } else {
                    finish()
                }
            }
        })

        binding.tvGetVerifyCode.setFocusScaleView()
        // 获取验证码
        binding.tvGetVerifyCode.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                // Both this button and Login rely on isValid as set by the phone watcher on the
                // latest edit.
                if (!isValid) {
                    ToastUtils.showLong(getString(R.string.please_enter_correct_mobile_phone_number))
                    return
                }
                // Re-read here so the number sent matches the field at the moment Enter is
                // pressed.
                inputTelNum = getFormatText(binding.etPhoneNumber.text.toString())
                sendVerifyCode()
            }

            override fun onDpadBack() {
                finish()
            }
        })

        binding.tvLogin.setFocusScaleView()
        binding.tvLogin.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                if (!isValid) {
                    ToastUtils.showLong(getString(R.string.please_enter_correct_mobile_phone_number))
                    return
                }

                // Only emptiness is checked here; the code's length and content are left to the
                // login request.
                if (inputVerifyCode.isEmpty()) {
                    ToastUtils.showLong(getString(R.string.please_enter_verification_code))
                    return
                }
                login()
            }

            override fun onDpadBack() {
                finish()
            }
        })

        qrCodeState.observe(this) {
            binding.layoutQrState.visibility = if (!it) View.VISIBLE else View.GONE
        }

        // 每秒轮询一次二维码状态，到期自动刷新
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher for the lifetime of lifecycleScope; with the default
            // updateTime of 180, status checks happen at ticks 3, 6 and so on up to 177, and tick
            // 180 starts a refresh.
            while (true) {
                if (isCodeTimer) {
                    qrTime++
                    if (qrTime >= updateTime) {
                        XLog.d(TAG, "二维码自动触发刷新了")
                        generateQRCode()
                    } else if (qrTime % 3 == 0L && selectedLoginType == 0) {
                        qrCodeStateControl()
                    }
                }
                delay(1000)
            }
        }
    }

    //发送短信验证码
    private fun sendVerifyCode() {
        // The loading dialog stays up until sendSmsCode returns, and the button is then locked for
        // the countdown.
        lifecycleScope.launch {
            DialogUtils.showLoadingDialog(this@LoginActivity)
            // The returned key is kept for login; if no code was sent, login falls back to an
            // empty key.
            verifyKey = LoginUtils.sendSmsCode(inputTelNum, countryCode)

            DialogUtils.dismissLoadingDialog()
            binding.tvGetVerifyCode.setTextColor(getColor(R.color.colorPrimary))
            KeyboardUtils.showSoftInput(binding.etVerifyCode)

            // The button is made unfocusable and disabled so it cannot be triggered again while
            // the 60-second countdown shows the remaining seconds.
            binding.tvGetVerifyCode.isFocusable = false
            binding.tvGetVerifyCode.isEnabled = false
            startCountDown(60, lifecycleScope, {
                binding.tvGetVerifyCode.text = "${it}s"
            }, {
                binding.tvGetVerifyCode.text = getString(R.string.retry)
                binding.tvGetVerifyCode.setTextColor(getColor(R.color.white))
                binding.tvGetVerifyCode.isFocusable = true
                binding.tvGetVerifyCode.isEnabled = true
            })
        }
    }

    //验证码登录
    private fun login() {
        lifecycleScope.launch {
            DialogUtils.showLoadingDialog(this@LoginActivity)
            val loginRequest =
                LoginUtils.loginRequest(inputTelNum, inputVerifyCode, verifyKey ?: "", countryCode)
            DialogUtils.dismissLoadingDialog()
            // The screen stays open on failure so the user can retry; on success it closes.
            if (loginRequest) {
                finish()
            }
        }
    }

    //生成二维码
    suspend fun generateQRCode() {
        // Dialogs and views are touched only on Main, because this function is also called from
        // the IO polling loop.
        withContext(Dispatchers.Main) {
            DialogUtils.showLoadingDialog(this@LoginActivity)
        }
        val result = commonViewModel.getTvLoginKey()
        if (reloadNum > 0 && result?.loginKey.isNullOrEmpty()) {//如果key为空，再尝试一次
            // With reloadNum at 3, an empty key leads to up to three more requests; after that the
            // code continues with whatever came back, and the counter is reset to 3 below.
            reloadNum--
            generateQRCode()
            return
        }

        // A missing or non-positive expireTime falls back to 180 seconds; for example, a server
        // value of 120 makes the loop refresh at tick 120.
        val expireTime = result?.expireTime ?: 180
        updateTime = if (expireTime > 0) {
            expireTime
        } else 180

        qrKey = result?.loginKey
        reloadNum = 3
        // Turning the timer on and zeroing qrTime here restarts the countdown for the new code.
        isCodeTimer = true
        qrTime = 0
        // postValue is used because this may run off the main thread; true hides the scan-state
        // overlay from the previous code.
        qrCodeState.postValue(true)

        // The login key is appended with "&" if the base already has a query string and with "?"
        // if not.
        val schema = "https://www.app.example/m".let { baseUrl ->
            if (baseUrl.contains("?")) {
                "$baseUrl&loginKey=${result?.loginKey}"
            } else {
                "$baseUrl?loginKey=${result?.loginKey}"
            }
        }
        // The QR bitmap is built with the app icon passed as the centre image.
        val qrCode = QRCodeUtils.syncEncodeQRCode(schema, ImageUtils.getBitmap(R.mipmap.app_icon))
        withContext(Dispatchers.Main) {
            binding.ivQrLogin.setImageBitmap(qrCode)
            DialogUtils.dismissLoadingDialog()
        }
    }

    //判断二维码状态（接口轮询）
    suspend fun qrCodeStateControl() {
        qrKey.let {
            // Polling without a key is skipped, which covers the case where every retry in
            // generateQRCode returned an empty key.
            if (it.isNullOrEmpty()) return
            val requestResult = commonViewModel.tvQRStateQuery(it)
            if (!requestResult.success) {
                if (requestResult.code == "400953") {//二维码过期重新获取
                    generateQRCode()
                    ToastUtils.showLong("二维码已过期，已自动刷新")
                }
                return
            }
            // Null data or any state other than 1, 2 or 3 is ignored, and the next poll asks
            // again.
            when (requestResult.data?.loginState) {
                1 -> { //1.登录成功
                    LoginUtils.qrLogin(requestResult.data)
                    ToastUtils.showLong(R.string.login_success)
                    finish()
                }

                2 -> {
                    // State 2 keeps the same code but sets the flag to false, which shows
                    // layoutQrState over the QR image.
                    qrCodeState.postValue(false)
                }

                3 -> {//拒绝授权
                    ToastUtils.showLong("您拒绝了授权，请重新扫码登录")
                    generateQRCode()
                }

                else -> {}
            }
        }

    }


    /**
     * Removes spaces, dashes and parentheses but keeps every other character, so a "+" or letters
     * still reach parse and the numeric checks.
     */
    private fun getFormatText(formatText: String): String {
        return formatText.replace(" ", "").replace("-", "").replace("(", "").replace(")", "")
    }
}
