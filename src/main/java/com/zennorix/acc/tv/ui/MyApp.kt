/*
 * Sets up the application-wide singleton, utility libraries and a shared view model when the
 * process starts. In onCreate, the static reference is assigned first, then the libraries are
 * initialised, and the view model is created last.
 */
package com.zennorix.acc.tv.ui

import android.app.Application
import android.view.Gravity
import androidx.lifecycle.ViewModelProvider
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.tools.LogUpdateUtil
import com.zennorix.acc.tv.viewmodel.GoHomeViewModel
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

class MyApp : Application() {
    companion object {
        /**
         * Assigned at the start of onCreate, so reading it before the Application is created
         * throws UninitializedPropertyAccessException.
         */
        lateinit var applicationContent: MyApp
    }

    /**
     * Created once per process by createViewModel and held here instead of in an activity, so any
     * screen can reach the same instance through the application object.
     */
    var goHomeViewModel: GoHomeViewModel? = null

    override fun onCreate() {
        super.onCreate()
        applicationContent = this
        initSdk()
        createViewModel()
    }

    private fun initSdk() {
        // Utils.init must run before the ToastUtils and ColorUtils calls below, which depend on
        // the context it stores.
        Utils.init(this)
        ToastUtils.getDefaultMaker().apply {
            setGravity(Gravity.CENTER, 0, 0)
            setBgResource(R.drawable.toast_round_rect)
            setTextColor(ColorUtils.getColor(R.color.color_333333))
        }
        LogUpdateUtil.initLogUpload()
    }

    private fun createViewModel() {
        // Built with the factory directly instead of a ViewModelStoreOwner, so no lifecycle owner
        // ever clears it and it lives as long as the process.
        goHomeViewModel =
            ViewModelProvider.AndroidViewModelFactory(this).create(GoHomeViewModel::class.java)
    }
}
