/*
 * Shows a privacy consent popup sized to a fraction of the screen, with caller-supplied text in a
 * scroll view that takes focus first. Two links open the user agreement and privacy policy pages
 * in WebActivity, each titled with its link text. Refusing quits the app, and agreeing closes the
 * popup and then runs the callback.
 */
package com.zennorix.acc.tv.dialog

import android.content.Context
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.base.NetConfig
import com.zennorix.acc.tv.databinding.DialogNegotiateBinding
import com.zennorix.acc.tv.ext.BLKeyListener
import com.zennorix.acc.tv.ext.setFocusScaleView
import com.zennorix.acc.tv.ext.setKeyListener
import com.zennorix.acc.tv.ui.WebActivity
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.core.CenterPopupView

class NegotiateDialog(
    context: Context,
    private val privacyContent: String,
    private val callback: () -> Unit
) : CenterPopupView(context) {

    private val binding by lazy { DialogNegotiateBinding.bind(popupImplView) }

    /**
     * Caps the width at 173/240 of the screen, multiplying first so integer division loses less;
     * for example, a screen 1920 px wide gives 1920*173/240 = 1384.
     */
    override fun getMaxWidth(): Int = context.resources.displayMetrics.widthPixels * 173 / 240

    /**
     * Caps the height the same way, so a screen 1080 px tall gives 1080*119/135 = 952.
     */
    override fun getMaxHeight(): Int = context.resources.displayMetrics.heightPixels * 119 / 135

    override fun onCreate() {
        super.onCreate()

        binding.nestedScrollView.requestFocus()
        binding.tvContent.text = privacyContent
        binding.tvRefuse.setFocusScaleView()
        binding.tvAgree.setFocusScaleView()

        binding.tvUserAgreement.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                WebActivity.start(context, binding.tvUserAgreement.text.toString(), NetConfig.APP_USER_PROTOCOL)
            }
        })

        binding.tvPrivacyPolicy.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                WebActivity.start(context, binding.tvPrivacyPolicy.text.toString(), NetConfig.APP_PRIVACY_PROTOCOL)
            }
        })

        binding.tvRefuse.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                dismissWith { AppUtils.exitApp() }
            }
        })

        binding.tvAgree.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                // The callback fires only after the popup has finished dismissing, so the caller
                // never sees the popup still showing.
                dismissWith { callback() }
            }
        })
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_negotiate
}
