/*
 * Builds a TV "mine" screen whose entries are driven by D-pad key listeners instead of clicks:
 * login or logout, customer service, log upload, privacy policy and user agreement. Each entry
 * gets a focus scale effect, and Back on any of them finishes the activity. Entries that open a
 * popup put focus back on themselves when it closes. Customer service and log upload send a
 * logged-out user to LoginActivity first. When data loads, a QR code of the share address with the
 * app icon is built off the main thread and shown.
 */
package com.zennorix.acc.tv.ui

import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.base.BaseActivity
import com.zennorix.acc.tv.base.NetConfig
import com.zennorix.acc.tv.databinding.ActivityMineBinding
import com.zennorix.acc.tv.dialog.ConfirmDialog
import com.zennorix.acc.tv.dialog.ContactServiceDialog
import com.zennorix.acc.tv.dialog.DialogUtils
import com.zennorix.acc.tv.ext.BLKeyListener
import com.zennorix.acc.tv.ext.setFocusScaleView
import com.zennorix.acc.tv.ext.setKeyListener
import com.zennorix.acc.tv.tools.LogUpdateUtil
import com.zennorix.acc.tv.tools.QRCodeUtils
import com.zennorix.acc.tv.tools.login.LoginUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

class MineActivity : BaseActivity<ActivityMineBinding>(R.layout.activity_mine) {

    companion object {
        /**
         * Address encoded into the share QR code by getShareAppQR.
         */
        const val shareAppUrl = "https://www.share-app.example/m"
    }

    override fun initView() {
        // Gives the remote a starting focus; without it no entry would react to D-pad Enter until
        // the user moves focus.
        binding.tvLogin.requestFocus()
        binding.tvVersion.text = "版本：1.0.0"
    }

    override fun initListener() {
        binding.tvLogin.setFocusScaleView()
        binding.layoutCustomerService.setFocusScaleView()
        binding.layoutLogPush.setFocusScaleView()
        binding.tvPrivacyPolicy.setFocusScaleView()
        binding.tvUserAgreement.setFocusScaleView()

        binding.tvLogin.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                // One entry toggles: when logged in it asks to confirm logout, otherwise it opens
                // LoginActivity.
                if (LoginUtils.isLogin()) {
                    // Touch-outside and Back are both disabled, so the dialog closes only through
                    // its own buttons.
                    ConfirmDialog(this@MineActivity).setTitle(com.zennorix.acc.tv.ext.getString(R.string.warm_tips))
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .setMessage(com.zennorix.acc.tv.ext.getString(R.string.are_you_sure_want_quit))
                        .setMessageGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss(popupView: BasePopupView?) {
                                super.onDismiss(popupView)
                                // Popups take focus while open, so focus is handed back here;
                                // otherwise the remote could be left with nothing focused on this
                                // screen.
                                binding.tvLogin.requestFocus()
                            }
                        })
                        .setPositiveClickListener { LoginUtils.logout() }.show()
                } else {
                    startActivity<LoginActivity>()
                }
            }

            // Every entry repeats this Back handler, so Back leaves the screen from whichever
            // entry has focus.
            override fun onDpadBack() {
                finish()
            }
        })

        binding.layoutCustomerService.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                // Logged-out users are redirected and the popup is not built.
                if (!LoginUtils.isLogin()) {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                    return
                }
                // Unlike the logout dialog, this popup closes on Back or an outside touch and
                // takes focus itself.
                XPopup.Builder(this@MineActivity).dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .hasBlurBg(true).isRequestFocus(true).isViewMode(true)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            super.onDismiss(popupView)
                            binding.layoutCustomerService.requestFocus()
                        }
                    })
                    .asCustom(ContactServiceDialog(this@MineActivity)).show()
            }

            override fun onDpadBack() {
                finish()
            }
        })

        binding.layoutLogPush.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                if (!LoginUtils.isLogin()) {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                    return
                }
                // Runs in lifecycleScope, so the upload is cancelled along with the activity. The
                // loading dialog covers the whole suspended upload and goes however it ends.
                lifecycleScope.launch {
                    DialogUtils.showLoadingDialog(this@MineActivity)
                    // The finally clears the loading dialog even if uploadLog throws or the
                    // coroutine is cancelled; in that case the exception still propagates and no
                    // toast is shown.
                    val pair = try {
                        LogUpdateUtil.uploadLog()
                    } finally {
                        DialogUtils.dismissLoadingDialog()
                    }
                    // first is the success flag; on failure, second is shown as the message.
                    ToastUtils.showLong(if (pair.first) "上传成功" else pair.second)
                }

            }

            override fun onDpadBack() {
                finish()
            }
        })

        binding.tvPrivacyPolicy.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                // The entry's own displayed text goes to WebActivity along with the privacy
                // address from NetConfig.
                WebActivity.start(
                    this@MineActivity,
                    binding.tvPrivacyPolicy.text.toString(),
                    NetConfig.APP_PRIVACY_PROTOCOL
                )
            }

            override fun onDpadBack() {
                finish()
            }
        })

        binding.tvUserAgreement.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                WebActivity.start(
                    this@MineActivity,
                    binding.tvUserAgreement.text.toString(),
                    NetConfig.APP_USER_PROTOCOL
                )
            }

            override fun onDpadBack() {
                finish()
            }
        })
    }

    override fun initData() {
        super.initData()
        // QR generation starts after the base class finishes its own data setup.
        getShareAppQR()
    }

    private fun getShareAppQR() {
        // Encoding runs on the IO dispatcher so building the bitmap does not block the UI thread;
        // cancelling lifecycleScope stops it with the activity.
        lifecycleScope.launch(Dispatchers.IO) {
            val bitmap = QRCodeUtils.syncEncodeQRCode(
                shareAppUrl,
                ImageUtils.getBitmap(R.mipmap.app_icon)
            )
            // The view is touched only after switching back to Main, since Android views must be
            // updated on the main thread.
            withContext(Dispatchers.Main) {
                binding.ivScanQr.setImageBitmap(bitmap)
            }
        }
    }
}
