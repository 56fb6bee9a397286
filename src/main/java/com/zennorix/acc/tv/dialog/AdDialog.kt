/*
 * Shows a centered popup holding one banner image, sized to fixed fractions of the screen, for
 * example 944 by 864 pixels on a 1920 by 1080 display. The close label starts hidden, then a
 * second after creation it appears and takes focus. Pressing the remote's center key or back on
 * that label dismisses the popup.
 */
package com.zennorix.acc.tv.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.base.NetConfig
import com.zennorix.acc.tv.bean.BannerX
import com.zennorix.acc.tv.databinding.DialogAdBinding
import com.zennorix.acc.tv.ext.BLKeyListener
import com.zennorix.acc.tv.ext.load
import com.zennorix.acc.tv.ext.setKeyListener
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 广告
 */
@SuppressLint("ViewConstructor")
class AdDialog(context: Context, private val bannerX: BannerX) : CenterPopupView(context) {

    /**
     * Lazy, so the binding is first created when onCreate touches it, after super.onCreate has
     * run.
     */
    private val binding: DialogAdBinding by lazy { DialogAdBinding.bind(popupImplView) }

    // 最大宽度
    override fun getMaxWidth(): Int = context.resources.displayMetrics.widthPixels * 472 / 960

    // 最大高度
    override fun getMaxHeight(): Int = context.resources.displayMetrics.heightPixels * 432 / 540

    override fun onCreate() {
        super.onCreate()
        // INVISIBLE keeps the label's layout space while it cannot be focused or pressed.
        binding.tvAdClose.visibility = View.INVISIBLE
        // show the close button after a short delay
        lifecycleScope.launch {
            // The coroutine runs in the popup's lifecycleScope, so it does not outlive the popup.
            delay(1000)
            binding.tvAdClose.visibility = View.VISIBLE
            binding.tvAdClose.requestFocus()
        }
        binding.tvAdClose.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                dismiss()
            }

            override fun onDpadBack() {
                dismiss()
            }

        })
        // The URL is plain string concatenation, so imgUrl must be a path relative to pictureHost.
        binding.ivAd.load(NetConfig.pictureHost + bannerX.imgUrl)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_ad
}
