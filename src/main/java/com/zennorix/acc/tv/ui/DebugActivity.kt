/*
 * Shows a debug screen that lists screen size, app and system versions, device model, ABIs and
 * signing digests, and lets the user switch the network environment with the D-pad. The base class
 * is expected to call initView, initData and initListener: initView attaches the adapter, initData
 * fills the list once and checks the button that matches the stored environment, and initListener
 * binds the key handlers. Pressing enter on an environment button saves that choice and relaunches
 * the app. Back on any of the four buttons closes the screen.
 */
package com.zennorix.acc.tv.ui

import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.adapter.DebugInfoAdapter
import com.zennorix.acc.tv.base.BaseActivity
import com.zennorix.acc.tv.base.SPKey
import com.zennorix.acc.tv.bean.DebugInfoBean
import com.zennorix.acc.tv.databinding.ActivityDebugBinding
import com.zennorix.acc.tv.ext.BLKeyListener
import com.zennorix.acc.tv.ext.setKeyListener
import com.zennorix.acc.tv.net.EnvType
import com.zennorix.acc.tv.tools.SP
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * Description: 调试页面
 */
class DebugActivity : BaseActivity<ActivityDebugBinding>(R.layout.activity_debug)  {

    /**
     * Lazy, so the adapter is built on first use in initView and the same instance then receives
     * the list in initData.
     */
    private val infoAdapter by lazy { DebugInfoAdapter() }

    override fun initView() {
        super.initView()
        binding.infoList.layoutManager = LinearLayoutManager(this)
        binding.infoList.adapter = infoAdapter
    }

    override fun initData() {
        super.initData()
        // Both size rows put height first, so a 1080p landscape screen shows "1080 x 1920". Each
        // signature row takes only the first digest and shows an empty string if none is returned.
        infoAdapter.submitList(listOf(
            DebugInfoBean(name = "PX", value = "${ScreenUtils.getScreenHeight()} x ${ScreenUtils.getScreenWidth()}"),
            DebugInfoBean(name = "DP", value = "${SizeUtils.px2dp(ScreenUtils.getScreenHeight().toFloat())} x ${SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat())}"),
            DebugInfoBean(name = "APPVersion", value = "${AppUtils.getAppVersionName()}(${AppUtils.getAppVersionCode()})"),
            DebugInfoBean(name = "SYSVersion", value = "${DeviceUtils.getSDKVersionName()}(${DeviceUtils.getSDKVersionCode()})"),
            DebugInfoBean(name = "Development", value = DeviceUtils.isDevelopmentSettingsEnabled().toString()),
            DebugInfoBean(name = "Device", value = "${DeviceUtils.getManufacturer()} - ${DeviceUtils.getModel()}"),
            DebugInfoBean(name = "架构", value = Build.SUPPORTED_ABIS.toList().toString()),
            DebugInfoBean(name = "签名SHA1", value = AppUtils.getAppSignaturesSHA1().getOrNull(0) ?: ""),
            DebugInfoBean(name = "签名SHA25", value = AppUtils.getAppSignaturesSHA256().getOrNull(0) ?: ""),
            DebugInfoBean(name = "签名MD5", value = AppUtils.getAppSignaturesMD5().getOrNull(0) ?: ""),
        ))

        // If the stored value matches none of the three environments, no button is checked.
        when(SP.env) {
            EnvType.TEST.value -> {
                binding.netTest.isChecked = true
            }
            EnvType.RELEASE.value -> {
                binding.netRelease1.isChecked = true
            }
            EnvType.RELEASE_2.value -> {
                binding.netRelease2.isChecked = true
            }
        }

        // Focus always starts on the test button, whichever environment is checked.
        binding.netTest.requestFocus()
    }

    override fun initListener() {
        super.initListener()
        binding.netTest.setKeyListener(true, object: BLKeyListener {
            override fun onDpadEnter() {
                // The choice is stored before the relaunch so that the restarted app reads the new
                // environment.
                SP.appSp.put(SPKey.NET_ENV, EnvType.TEST.value, true)
                AppUtils.relaunchApp(true)
            }

            override fun onDpadBack() {
                finish()
            }
        })

        binding.netRelease1.setKeyListener(true, object: BLKeyListener {
            override fun onDpadEnter() {
                SP.appSp.put(SPKey.NET_ENV, EnvType.RELEASE.value, true)
                AppUtils.relaunchApp(true)
            }

            override fun onDpadBack() {
                finish()
            }
        })

        binding.netRelease2.setKeyListener(true, object: BLKeyListener {
            override fun onDpadEnter() {
                SP.appSp.put(SPKey.NET_ENV, EnvType.RELEASE_2.value, true)
                AppUtils.relaunchApp(true)
            }

            override fun onDpadBack() {
                finish()
            }
        })

        binding.tvSkipClear.setKeyListener(true, object: BLKeyListener {
            override fun onDpadEnter() {
                // Clears only the openADSP store; the environment setting in appSp is kept.
                SP.openADSP.clear()
                ToastUtils.showLong("清除成功")
            }

            override fun onDpadBack() {
                finish()
            }
        })
    }
}
