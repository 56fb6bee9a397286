/*
 * Centered popup that only shows a loading graphic and handles no keys itself.
 */
package com.zennorix.acc.tv.dialog

import android.content.Context
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.databinding.DialogLoadingBinding
import com.zennorix.acc.tv.ext.load
import com.lxj.xpopup.core.CenterPopupView

class LoadingDialog(context: Context) : CenterPopupView(context) {

    private val binding by lazy { DialogLoadingBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        // Loaded in onCreate, once the binding's views exist from the inflated dialog_loading
        // layout.
        binding.lottieView.load(R.drawable.loading)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_loading
}
