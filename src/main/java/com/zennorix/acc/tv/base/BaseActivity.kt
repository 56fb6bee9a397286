/*
 * Base activity that inflates its layout through data binding, then calls initView and
 * initListener in onCreate, and calls initData once on the first onResume. It also routes results
 * from one launcher, registered ahead of time, to the callback of the latest launchVpnPermission
 * call.
 */
package com.zennorix.acc.tv.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zennorix.acc.tv.bus.LiveDataBus
import com.zennorix.acc.tv.tools.XLog

/**
 * BaseActivity 与 BaseFragment 相同的回调顺序：onCreate 里 initView、initListener，首次 onResume 里 initData
 * 布局ID由构造参数传入，泛型决定Binding类型
 */
abstract class BaseActivity<T : ViewDataBinding>(private val layoutId: Int) : AppCompatActivity() {

    //TAG
    @JvmField
    protected val TAG: String = this.javaClass.simpleName

    fun getTAG(): String = TAG

    protected lateinit var binding: T

    private var isFirstStart = true

    // VPN 授权页的回调，每次 launchVpnPermission 时替换
    private var vpnPermissionCall: ((ActivityResult) -> Unit)? = null

    // 须在 STARTED 之前注册，所以放在字段初始化里
    private val vpnPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val call = vpnPermissionCall
            // The callback is cleared before it runs, so each callback runs at most once, and a
            // launch made from inside the callback keeps its new callback.
            vpnPermissionCall = null
            call?.invoke(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XLog.d("UI_Stack", "$TAG => onCreate")
        // binding must be set here, before initView, because subclasses reach their views through
        // it.
        binding = DataBindingUtil.setContentView(this, layoutId)
        // Lets LiveData used in layout expressions update the views while this activity is active.
        binding.lifecycleOwner = this
        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        XLog.d("UI_Stack", "$TAG => onResume")
        // The flag lives on the instance, so a recreated activity runs initData again.
        if (isFirstStart) {
            isFirstStart = false
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveDataBus.removeObserve(this)
        XLog.d("UI_Stack", "$TAG => onDestroy")
    }

    /**
     * 打开系统 VPN 授权页，结果回调 call；可在任意线程调用
     */
    fun launchVpnPermission(intent: Intent, call: (ActivityResult) -> Unit) {
        runOnUiThread {
            // Only one callback is held; a second launch before the first result replaces it, and
            // the earlier callback is never called.
            vpnPermissionCall = call
            vpnPermissionLauncher.launch(intent)
        }
    }

    /**
     * 初始化界面
     */
    protected open fun initView() {}

    /**
     * 初始化数据
     */
    protected open fun initData() {}

    /**
     * 初始化事件
     */
    protected open fun initListener() {}
}
