/*
 * Reports the result of a VPN-capability check in a popup. When support is true, it shows a
 * success icon and a two-size styled message; otherwise it shows a not-supported icon and a plain
 * explanation. The single button either just closes the popup or, when VPN is unsupported, closes
 * it and then exits the app.
 */
package com.zennorix.acc.tv.dialog

import android.content.Context
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.databinding.DialogVpnSupportBinding
import com.zennorix.acc.tv.ext.BLKeyListener
import com.zennorix.acc.tv.ext.load
import com.zennorix.acc.tv.ext.setKeyListener
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView

class VpnSupportedDialog(context: Context, private val support:Boolean) : CenterPopupView(context) {
    private val binding by lazy { DialogVpnSupportBinding.bind(popupImplView) }
    override fun onCreate() {
        super.onCreate()
        if (support){
            binding.icon.load(R.mipmap.img_vpn_support)
            // Each setFontSize call applies to the text appended just before it, so the first line
            // is 18dp and the last line is 14dp, with an empty line between them.
            SpanUtils.with(binding.msg)
                .append("恭喜您")
                .setFontSize(18, true)
                .appendLine("")
                .appendLine("能正常使用比邻的加速服务！")
                .setFontSize(14, true)
                .create()
            binding.submit.text = "确认"
        }else{
            binding.icon.load(R.mipmap.img_vpn_support_not)
            binding.msg.text = "检测到当前设备不支持VPN框架，无法正常使用比邻的加速功能，建议您使用其他兼容的设备来体验我们的服务"
            binding.submit.text = "我知道了"
        }
        binding.submit.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                if (support){
                    dismiss()
                }else{
                    // dismissWith runs exitApp only after the popup has finished dismissing, so
                    // the app closes once the dialog is gone.
                    dismissWith { AppUtils.exitApp() }
                }
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_vpn_support
    }
}
