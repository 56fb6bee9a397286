/*
 * Runs only if it has been added as an observer to some lifecycle; when that owner is destroyed,
 * it passes itself to LiveDataBus.removeObserve.
 */
package com.zennorix.acc.tv.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.zennorix.acc.tv.bus.LiveDataBus

/**
 * BaseViewModel 在销毁时移除 LiveDataBus 上的观察者
 */
abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LiveDataBus.removeObserve(this)

    }


}
