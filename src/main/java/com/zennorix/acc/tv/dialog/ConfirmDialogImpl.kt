/*
 * Shows a centered confirmation popup with an optional title and message and one or two buttons
 * operated by D-pad keys. The title or message view is hidden when its text is empty, and the
 * negative button appears only when negativeVisible is true. Both listeners receive the popup
 * itself, so a positive handler that runs without dismissal can close the popup on its own.
 */
package com.zennorix.acc.tv.dialog

import android.content.Context

import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.databinding.ConfirmDialogBinding
import com.zennorix.acc.tv.ext.BLKeyListener
import com.zennorix.acc.tv.ext.setFocusScaleView
import com.zennorix.acc.tv.ext.setKeyListener
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class ConfirmDialogImpl(
    context: Context,
    val title: String,
    val titleColor: Int,
    val message:CharSequence,
    val gravity:Int,
    var messageColor :Int, //消息字段颜色
    var negativeVisible :Boolean, //左边按钮是否显示
    var positiveClickListener: ((BasePopupView) -> Unit)?,
    var positiveBtnText :String,
    var positiveBeforeDismiss:Boolean, //点击事件显示回调之前还是回调之后
    var negativeListener:((BasePopupView) -> Unit)? ,
    var negativeBtnText :String):
    CenterPopupView(context) {

    /**
     * Bound lazily so the bind to popupImplView happens on first use inside onCreate, not during
     * construction.
     */
    private val binding by lazy {
        ConfirmDialogBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        // The positive button takes focus first, so pressing Enter straight away confirms.
        binding.positive.requestFocus()
        if (title.isEmpty()) binding.title.visibility = GONE else {
            binding.title.visibility = VISIBLE
            binding.title.setTextColor(titleColor)
            binding.title.text = title
        }
        if(message.isEmpty()) binding.content.visibility = GONE else {
            binding.content.visibility = VISIBLE
            binding.content.setTextColor(messageColor)
            binding.content.text = message
            binding.content.gravity = gravity
        }
        if(negativeVisible){
            binding.negative.visibility = VISIBLE
            binding.negative.text = negativeBtnText
            binding.negative.setFocusScaleView(1.02f)
            // Enter and Back on the negative button behave the same way: the popup is dismissed,
            // then negativeListener runs in the dismiss callback.
            binding.negative.setKeyListener(true, object : BLKeyListener{
                override fun onDpadEnter() {
                    this@ConfirmDialogImpl.dismissWith {
                        this@ConfirmDialogImpl.negativeListener?.invoke(this@ConfirmDialogImpl)
                    }
                }

                override fun onDpadBack() {
                    this@ConfirmDialogImpl.dismissWith {
                        this@ConfirmDialogImpl.negativeListener?.invoke(this@ConfirmDialogImpl)
                    }
                }

            })
        }else{
            binding.negative.visibility = GONE
        }
        binding.positive.text = positiveBtnText
        binding.positive.setFocusScaleView(1.02f)
        binding.positive.setKeyListener(true, object :BLKeyListener{
            override fun onDpadEnter() {
                // When true, the popup is dismissed and positiveClickListener runs in the dismiss
                // callback. When false, the listener runs while the popup stays open, so a null
                // listener leaves the popup open and does nothing.
                if(this@ConfirmDialogImpl.positiveBeforeDismiss){
                    this@ConfirmDialogImpl.dismissWith {
                        this@ConfirmDialogImpl.positiveClickListener?.invoke(this@ConfirmDialogImpl)
                    }
                }else{
                    this@ConfirmDialogImpl.positiveClickListener?.invoke(this@ConfirmDialogImpl)
                }
            }

            // Back on the positive button also counts as cancel and calls negativeListener, even
            // when the negative button is hidden.
            override fun onDpadBack() {
                this@ConfirmDialogImpl.dismissWith {
                    this@ConfirmDialogImpl.negativeListener?.invoke(this@ConfirmDialogImpl)
                }
            }
        })
    }
    override fun getMaxWidth(): Int {
        // Caps the width at five sixths of the screen width. For example, 1920 px gives 1920*5/6 =
        // 1600 px, and multiplying before dividing keeps integer division from truncating early.
        return context.resources.displayMetrics.widthPixels * 5/6
    }
    override fun getImplLayoutId(): Int {
        return R.layout.confirm_dialog
    }

}
