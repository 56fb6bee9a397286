package com.zennorix.acc.tv.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DigitalClockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * HH:mm is 24-hour time with no seconds, e.g. 14:05.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reposts itself on the main looper after each tick, from attach until removed on detach. The
     * one-second period means a new minute shows within a second.
     */
    private val updateTimeRunnable = object : Runnable {
        override fun run() {
            updateClock()
            handler.postDelayed(this, 1000) // Update every second
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startClock()
    }

    private fun startClock() {
        handler.post(updateTimeRunnable)
    }

    private fun updateClock() {
        val currentTime = Date()
        text = timeFormat.format(currentTime)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(updateTimeRunnable)
    }
}
