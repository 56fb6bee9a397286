/*
 * Shows a centered popup with a QR code for reaching customer service, sized to a fixed share of
 * the screen. onCreate focuses the tip image, starts building the QR bitmap in the background and
 * lets Back on that image close the popup.
 */
package com.zennorix.acc.tv.dialog

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.lifecycleScope

import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.databinding.DialogContactCustomerServiceBinding
import com.zennorix.acc.tv.ext.BLKeyListener
import com.zennorix.acc.tv.ext.setKeyListener
import com.zennorix.acc.tv.tools.BLAppUtils
import com.zennorix.acc.tv.tools.QRCodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.lxj.xpopup.core.CenterPopupView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactServiceDialog(context: Context):CenterPopupView(context) {
    internal val binding:DialogContactCustomerServiceBinding by lazy {
        DialogContactCustomerServiceBinding.bind(popupImplView)
    }
    /**
     * Width and height scale from a 960x540 layout. For example, on a 1920x1080 screen the caps
     * are 1920*457/960 = 914 px and 1080*272/540 = 544 px.
     */
    override fun getMaxWidth(): Int {
        return context.resources.displayMetrics.widthPixels * 457/960
    }
    override fun getMaxHeight(): Int {
        return context.resources.displayMetrics.heightPixels * 272/540
    }
    override fun onCreate() {
        super.onCreate()
        // Focus must sit on the tip image so that its key listener receives Back.
        binding.ivScanQrTips.requestFocus()
        getShareAppQR()
        binding.ivScanQrTips.setKeyListener(true, object:BLKeyListener{
            override fun onDpadBack() {
                this@ContactServiceDialog.dismiss()
            }
        })
    }

    private fun getShareAppQR() {
        // The job is tied to this popup's lifecycle, so it stops if the popup is destroyed. The
        // logo and the code are made off the main thread.
        this.lifecycleScope.launch(Dispatchers.IO) {
            // The string returned by gotoServices becomes the QR content, and the app icon is
            // embedded in the code as its logo.
            val url = BLAppUtils.gotoServices("https://webchat.example/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID")
            val logo = ImageUtils.getBitmap(R.mipmap.app_icon)
            val qrCodeBitmap: Bitmap? = QRCodeUtils.syncEncodeQRCode(url, logo)
            withContext(Dispatchers.Main) {
                // The image view is updated on the main thread, and a null bitmap leaves the view
                // with no image.
                binding.ivScanQr.setImageBitmap(qrCodeBitmap)
            }
        }

    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_contact_customer_service
    }
}
