/*
 * Extension helpers for a TV-style Android UI: debounced clicks, saving a view snapshot to the
 * photo album off the main thread, turning remote and gamepad keys into listener calls, a focus
 * zoom effect, back-press interception, and data-binding adapters that draw user info.
 * setKeyListener builds on setMultipleClicks, and setFocusScaleView builds on scaleView. The
 * binding adapters branch on whether the UserBean is null, which here means logged in or not.
 */
package com.zennorix.acc.tv.ext

import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.bean.UserBean
import com.zennorix.acc.tv.tools.XLog
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.MainScope

fun View.setMultipleClicks(
    duration: Long = 500,
    onClick: (View) -> Unit
) {
    // Repeated taps within duration ms (default 500) trigger onClick only once, and the view
    // itself is passed to it.
    ClickUtils.applySingleDebouncing(this, duration) { onClick(this) }
}

fun View.viewToAlbum(call: (Boolean) -> Unit) {
    // Capture and saving run on the IO dispatcher; the result is handed back on Main so the
    // callback can touch views.
    MainScope().launch(Dispatchers.IO) {
        // Any exception from bitmap conversion or saving becomes null, so the callback gets false.
        val file: File? = try {
            ImageUtils.save2Album(ConvertUtils.view2Bitmap(this@viewToAlbum), Bitmap.CompressFormat.JPEG)
        } catch (e: Exception) {
            XLog.e("ViewExt", "viewToAlbum 失败 ${e.message}")
            null
        }
        withContext(Dispatchers.Main) {
            // Reports true only when a file came back and it exists as a regular file.
            call.invoke(file?.isFile ?: false)
        }
    }
}

fun EditText.clear() = setText("")

fun View.setKeyListener(
    isTouch: Boolean,
    listener: BLKeyListener,
) {
    // With isTouch, a touch click goes to onDpadEnter too, so touch and remote confirm share one
    // handler.
    if (isTouch) {
        this.setMultipleClicks {
            listener.onDpadEnter()
        }
    }
    this.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BUTTON_SELECT,
                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_ENTER,
                KeyEvent.KEYCODE_NUMPAD_ENTER,
                KeyEvent.KEYCODE_BUTTON_A -> {
                    listener.onDpadEnter()
                    return@setOnKeyListener true
                }
                // Arrow keys notify the listener but are not consumed, so the system's default
                // focus movement still happens.
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    listener.onDpadLeft();
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    listener.onDpadRight();
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    listener.onDpadUp();
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    listener.onDpadDown();
                }
                KeyEvent.KEYCODE_BUTTON_B,
                KeyEvent.KEYCODE_BACK -> {
                    listener.onDpadBack();
                    return@setOnKeyListener true
                }
                else -> return@setOnKeyListener listener.onDpadOther(keyCode);
            }
        }
        false
    }
}

/**
 * 聚焦的时候改变大小
 */
fun View.setFocusScaleView(magnification: Float = 1.05f) {
    // Gaining focus grows the view from 1 to magnification (1.05 means 5% larger); losing focus
    // shrinks it back.
    this.setOnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            v.scaleView(1f, magnification)
        } else {
            v.scaleView(magnification, 1f)
        }
    }
}

fun View.scaleView(startScale: Float, endScale: Float) {
    // Both pivots are 0.5 relative to the view, so it scales evenly around its centre.
    val animationScale = ScaleAnimation(
        startScale,
        endScale,
        startScale,
        endScale,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )
    animationScale.duration = 200
    // fillAfter keeps the end scale once the 200 ms animation ends, instead of snapping back.
    animationScale.fillAfter = true
    this.startAnimation(animationScale)
}

/** 拦截返回事件 */
fun AppCompatActivity.onBackPressed(isEnabled: Boolean, callback: () -> Unit) {
    // The activity is passed as the lifecycle owner, so the callback is tied to the activity's
    // lifecycle; with isEnabled false it is registered but inactive.
    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(isEnabled) {
            override fun handleOnBackPressed() {
                callback.invoke()
            }
        }
    )
}

@BindingAdapter("loadUserName")
fun TextView.loadUserName(userBean: UserBean?) {
    this.text = if (userBean != null) {
        // A logged-in user with no nickname is shown the app name.
        userBean.nickname ?: getString(R.string.app_name)
    } else {
        getString(R.string.not_logged_in)
    }

}

@BindingAdapter("loadUserNumber")
fun TextView.loadUserNumber(userBean: UserBean?) {
    this.text = if (userBean != null) {
        "ID：${userBean.userId ?: userBean.mobileNum}"
    } else {
        getString(R.string.log_desc_more)
    }

}

@BindingAdapter("loadAvatar")
fun ImageView.loadAvatar(userBean: UserBean?) {
    this.loadAvatar(userBean?.userUrl, R.drawable.ic_user_default)
}

@BindingAdapter("loadUserBtn")
fun TextView.loadUserBtn(userBean: UserBean?) {
    // A logged-in user gets the logout label and styling; a null user gets the login button.
    if (userBean != null) {
        this.setBackgroundResource(R.drawable.select_bef4e2_btn)
        this.setTextColor(getColor(R.color.colorPrimary))
        this.text = getString(R.string.loginout)
    } else {
        this.setBackgroundResource(R.drawable.select_03cb8e_btn)
        this.setTextColor(getColor(R.color.white))
        this.text = getString(R.string.login)
    }
}
