/*
 * Keeps a single shared loading popup. Showing a new one dismisses any earlier one, and dismissal
 * may be called from any thread.
 */
package com.zennorix.acc.tv.dialog

import android.content.Context
import android.os.Looper

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object DialogUtils {

    private var loadingDialog : BasePopupView? = null
    fun showLoadingDialog(context: Context,isCancelable:Boolean=false){
        if(loadingDialog!=null){
            //关闭先存在的loading
            loadingDialog?.dismiss()
            loadingDialog = null
        }
        // With the default isCancelable of false, touch-outside and Back are both ignored, so only
        // dismissLoadingDialog closes the popup. The popup is destroyed on dismiss and rebuilt on
        // each show.
        loadingDialog = XPopup.Builder(context)
            .hasShadowBg(false)
            .isLightStatusBar(true)
            .isRequestFocus(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(isCancelable)
            .dismissOnBackPressed(isCancelable)
            .asCustom(LoadingDialog(context))
            .show()
    }

    fun dismissLoadingDialog(){
        // Off the main thread, the dismiss is posted to a new main-thread scope, so loadingDialog
        // is still set when this method returns.
        if(Looper.getMainLooper().thread==Thread.currentThread()){
            loadingDialog?.dismiss()
            loadingDialog = null
        }else{
            MainScope().launch {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        }

    }
}
