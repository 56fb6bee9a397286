package com.zennorix.acc.tv.bus

import android.os.Looper
import androidx.collection.ArrayMap
import androidx.core.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zennorix.acc.tv.tools.XLog

/**
 *
 * To set item from background thread use postValue and off course from main thread use setValue
 * MutableLiveData<String> liveData = new MutableLiveData<>();
 *
 * single thread :
 * liveData.setValue(string);
 *
 * background thread
 * liveData.postValue(string);
 */
object LiveDataBus {
    private const val TAG = "LiveDataBus"

    /**
     * Maps each registrant to its own tag -> (LiveData, observer) table, so one send reaches every
     * registrant listening on that tag.
     */
    private val mLiveDataMap: ArrayMap<Any, ArrayMap<Any, Pair<MutableLiveData<Any>, Observer<Any>>?>> =
            ArrayMap<Any, ArrayMap<Any, Pair<MutableLiveData<Any>, Observer<Any>>?>>()

    /**
     * register; a registrant observes each tag only once
     *
     * @param registrants the owner of the observer; lifecycle-bound observation needs a LifecycleOwner
     * @param tag         consume result
     * @param observer    note: only observe a tag
     * @param isForever   if true, you should do removeObservers method when you don't want to get result.
     *                    if false, the observer is bound to the registrant's lifecycle
     * @param <R>         result
     */
    fun <R> observe(registrants: Any, tag: Any, observer: Observer<R>, isForever: Boolean = registrants !is LifecycleOwner) {
        // A new LiveData starts with no value, so an observer only gets results sent after it
        // registers; nothing is replayed.
        val liveData = MutableLiveData<Any>()
        // The map is shared with send, which may run on any thread.
        synchronized(mLiveDataMap) {
            var map: ArrayMap<Any, Pair<MutableLiveData<Any>, Observer<Any>>?>? = mLiveDataMap[registrants]
            if (map == null) {
                map = ArrayMap()
                mLiveDataMap[registrants] = map
            }
            // A second registration of the same tag by the same registrant is ignored, and the
            // first observer stays.
            if (map[tag] != null) {
                return
            }
            map[tag] = Pair(liveData, observer as Observer<Any>)
        }
        // When the owner is destroyed, LiveData drops the observer and its entry leaves
        // mLiveDataMap.
        if (registrants is LifecycleOwner && !isForever) {
            liveData.observe(registrants, observer as Observer<Any>)
            registrants.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) removeObserve(registrants)
            })
        } else {
            liveData.observeForever(observer as Observer<Any>)
        }
    }

    /**
     * remove observe
     *
     * @param registrants removes every observer registered by this registrant
     */
    fun removeObserve(registrants: Any): Unit = synchronized(mLiveDataMap) {
        var map: ArrayMap<Any, Pair<MutableLiveData<Any>, Observer<Any>>?>? = mLiveDataMap[registrants]
        if (map != null) {
            map.entries.forEach { (_, value) -> value?.run { first?.removeObserver(value.second!!) } }
        }
        // This is a no-op for a registrant that never registered.
        mLiveDataMap.remove(registrants)
    }

    /**
     * remove observe
     *
     * @param registrants register tag
     */
    fun removeObserve(registrants: Any, tag: Any): Unit = synchronized(mLiveDataMap) {
        var map: ArrayMap<Any, Pair<MutableLiveData<Any>, Observer<Any>>?>? = mLiveDataMap[registrants]
        if (map != null) {
            val pair: Pair<MutableLiveData<Any>, Observer<Any>>? = map[tag]
            if (pair != null) {
                pair.first?.removeObserver(pair.second!!)
                // Even when the last tag is removed, the registrant's empty table stays in
                // mLiveDataMap.
                map.remove(tag)
            }
        }
    }

    /**
     * send result
     *
     * @param tag      send tag
     * @param result   send result
     * @param inUiThread true delivers with setValue (main thread only), false delivers with postValue
     */
    @JvmStatic
    fun send(tag: Any, result: Any, inUiThread: Boolean = Looper.getMainLooper().thread == Thread.currentThread()) {
        XLog.d(TAG, "send tag = $tag ,result = $result, inUiThread = $inUiThread")
        synchronized(mLiveDataMap) {
            for ((_, value) in mLiveDataMap) {
                var value = value ?: return
                for (entry in value.entries) {
                    // Tags are matched with equals, so an equal but separate key object still
                    // matches.
                    if (entry.key == tag) {
                        // setValue must run on the main thread. postValue keeps only the last value
                        // if several posts come before the main thread runs.
                        if (inUiThread) {
                            entry.value!!.first?.value = result
                        } else {
                            entry.value!!.first?.postValue(result)
                        }
                    }
                }
            }
        }
    }
}
