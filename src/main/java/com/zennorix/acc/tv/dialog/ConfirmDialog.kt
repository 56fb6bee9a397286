/*
 * Builds a confirm popup from chained setter calls, each of which stores one option in a field and
 * returns the same instance. show() captures the activity's current focus, passes every stored
 * field to a ConfirmDialogImpl and displays it through an XPopup builder. Setters therefore take
 * effect only if they are called before show(). The default dismiss callback hands focus back to
 * the captured view. dismiss() and getIsShow() act on the popup created by the latest show() call.
 */
package com.zennorix.acc.tv.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.ext.getString
import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 提供可按后退键关闭，点击空白关闭，动画，取消按钮可见，内容文字样式，内容文字位置和颜色样式，标题文字和颜色样式，按返回恢复之前的焦点
 */
class ConfirmDialog(private var context: Context) {
    /**
     * Assigned by show(). Until then it is null, so dismiss() does nothing and getIsShow() returns
     * false.
     */
    private var popup: BasePopupView? = null

    /* 标题 */
    private var title = ""
    /**
     * Colors are resolved from resources once, when the instance is constructed; setTitle and
     * setMessage replace them.
     */
    private var titleColor = ColorUtils.getColor(R.color.white)

    /* 内容 */
    private var message: CharSequence = ""
    /**
     * This is a Gravity constant that is passed unchanged to ConfirmDialogImpl for the message.
     */
    private var gravity = Gravity.CENTER
    private var messageColor = ColorUtils.getColor(R.color.white)

    /* 是否显示取消按钮 */
    private var negativeVisible = true

    /* 确定按钮 */
    private var positiveBtnText = getString(R.string.confirm)
    /**
     * Stays null unless setPositiveClickListener is called, and is then handed to
     * ConfirmDialogImpl as it is.
     */
    private var positiveClickListener: ((v: BasePopupView) -> Unit)? = null

    /**
     * Defaults to true; only setPositiveBeforeDismiss changes it, and it is passed to
     * ConfirmDialogImpl together with the positive handler.
     */
    private var positiveBeforeDismiss = true

    /* 取消按钮 */
    private var negativeBtnText = getString(R.string.cancel)
    /**
     * Stays null unless setNegativeListener is called; setNegativeText changes only the label.
     */
    private var negativeListener: ((v: BasePopupView) -> Unit)? = null

    /* 按返回键可关闭 */
    private var dismissOnBackPressedEnabled = true

    /* 点击外部可关闭 */
    private var dismissOnTouchOutsideEnabled = true

    /* 阴影 */
    private var hasShadowBgEnabled = true

    /* 模糊背景 */
    private var hasBlurBgEnabled = true

    /* 关闭时的动态监听 */
    private var simpleCallback: SimpleCallback = object : SimpleCallback() {
        /*
        * 恢复之前焦点
        * */
        override fun onDismiss(popupView: BasePopupView) {
            super.onDismiss(popupView)
            // focus is read at dismiss time, so it is the view saved by the latest show(). When no
            // focused view was captured, nothing is refocused.
            focus?.requestFocus()
        }
    }

    /**
     * The default color is resolved on each call, so calling setTitle with only a text resets the
     * title color to white.
     */
    fun setTitle(text: String, color: Int = ColorUtils.getColor(R.color.white)): ConfirmDialog {
        this.title = text
        this.titleColor = color
        return this
    }

    fun setMessage(text: CharSequence, color: Int = ColorUtils.getColor(R.color.white)): ConfirmDialog {
        message = text
        messageColor = color
        return this
    }

    fun setMessageGravity(gravity: Int): ConfirmDialog {
        this.gravity = gravity
        return this
    }

    fun setNegativeButtonVisible(visible: Boolean): ConfirmDialog {
        negativeVisible = visible
        return this
    }

    /**
     * btnText: 按钮内容
     */
    fun setPositiveClickListener(
        btnText: String = getString(R.string.confirm),
        call: (v: BasePopupView) -> Unit
    ): ConfirmDialog {
        // The text is replaced as well, so omitting btnText resets the button label to the confirm
        // string.
        positiveClickListener = call
        positiveBtnText = btnText
        return this
    }

    fun setPositiveText(btnText: String = getString(R.string.confirm)): ConfirmDialog {
        positiveBtnText = btnText
        return this
    }

    fun setPositiveBeforeDismiss(dismiss: Boolean = true): ConfirmDialog {
        positiveBeforeDismiss = dismiss
        return this
    }

    /**
     * btnText: 按钮内容
     */
    fun setNegativeListener(
        btnText: String = getString(R.string.cancel),
        call: (v: BasePopupView) -> Unit
    ): ConfirmDialog {
        negativeListener = call
        negativeBtnText = btnText
        return this
    }

    fun setNegativeText(btnText: String = getString(R.string.cancel)): ConfirmDialog {
        negativeBtnText = btnText
        return this
    }

    fun dismissOnTouchOutside(enabled: Boolean): ConfirmDialog {
        dismissOnTouchOutsideEnabled = enabled
        return this
    }

    fun dismissOnBackPressed(enabled: Boolean): ConfirmDialog {
        dismissOnBackPressedEnabled = enabled
        return this
    }

    fun hasShadowBg(enabled: Boolean): ConfirmDialog {
        hasShadowBgEnabled = enabled
        return this
    }

    fun hasBlurBg(enabled: Boolean): ConfirmDialog {
        hasBlurBgEnabled = enabled
        return this
    }

    /**
     * This replaces the default callback entirely, so focus is no longer restored on dismiss
     * unless the given callback does it.
     */
    fun setPopupCallback(callback: SimpleCallback): ConfirmDialog {
        simpleCallback = callback
        return this
    }

    /**
     * 按返回恢复之前的焦点
     */
    private var focus: View? = null
    /**
     * Each call builds a new popup from the current field values and overwrites popup; an earlier
     * popup is not dismissed here.
     */
    fun show() {
        // Focus is captured only when context is an Activity. For any other context focus becomes
        // null and no view is refocused.
        focus = (context as? Activity)?.currentFocus
        // Options are read at this point, so changing fields after show() does not affect the
        // popup already shown.
        popup = XPopup.Builder(context)
            .dismissOnBackPressed(dismissOnBackPressedEnabled)
            .dismissOnTouchOutside(dismissOnTouchOutsideEnabled)
            .hasShadowBg(hasShadowBgEnabled)
            .hasBlurBg(hasBlurBgEnabled)
            .setPopupCallback(simpleCallback)
            .isRequestFocus(true)
            .isViewMode(true)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            // 内部自定义dialog
            .asCustom(
                ConfirmDialogImpl(
                    context,
                    title,
                    titleColor,
                    message,
                    gravity,
                    messageColor,
                    negativeVisible,
                    positiveClickListener,
                    positiveBtnText,
                    positiveBeforeDismiss,
                    negativeListener,
                    negativeBtnText
                )
            )
            .show()
    }

    fun dismiss() {
        // Does nothing if show() has never been called.
        popup?.dismiss()
    }

    /**
     * Reflects only the popup from the latest show(), and is false before any show().
     */
    fun getIsShow(): Boolean = popup?.isShow ?: false
}
