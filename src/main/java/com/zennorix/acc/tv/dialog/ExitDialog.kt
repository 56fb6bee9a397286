/*
 * Centered exit prompt for remote-key navigation that offers three choices: quit the whole app,
 * close the prompt, or send the activity's task to the background. On each choice the centre key
 * acts and the back key only closes the popup, and focus starts on the background choice.
 */
package com.zennorix.acc.tv.dialog

import android.app.Activity
import android.graphics.Color
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.databinding.DialogExitBinding
import com.zennorix.acc.tv.ext.BLKeyListener
import com.zennorix.acc.tv.ext.setKeyListener
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView

class ExitDialog(val act: Activity) : CenterPopupView(act) {

    /**
     * Lazy because popupImplView exists only once the dialog_exit layout has been inflated, and
     * its first use is in onCreate.
     */
    private val binding by lazy { DialogExitBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        // Builds the message from three spans, with the middle phrase tinted colorPrimary and the
        // phrases around it in white.
        SpanUtils.with(binding.msg)
            .append("若需要加速音视频软件，")
            .setForegroundColor(Color.WHITE)
            .append("请开启加速后")
            .setForegroundColor(ColorUtils.getColor(R.color.colorPrimary))
            .append("切换至后台")
            .setForegroundColor(Color.WHITE)
            .create()

        binding.exit.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                dismissWith { AppUtils.exitApp() }
            }

            override fun onDpadBack() {
                dismiss()
            }
        })

        binding.cancel.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() = dismiss()

            override fun onDpadBack() {
                dismiss()
            }
        })
        binding.home.requestFocus()
        binding.home.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                // moveTaskToBack leaves the activity alive in the background, unlike exitApp, and
                // both run only after the popup has finished closing.
                dismissWith { act.moveTaskToBack(true) }
            }

            override fun onDpadBack() {
                dismiss()
            }
        })
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_exit
}
