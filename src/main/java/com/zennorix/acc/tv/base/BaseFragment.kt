/*
 * Base fragment that inflates the layout given to its constructor through data binding and then
 * calls hooks that subclasses override. The hooks run in a fixed order: initView and then
 * initListener once the view exists, initData on the first onResume, and refreshData on every
 * later onResume. Each lifecycle step is logged under the "UI_Stack" tag, using the subclass name
 * as the prefix.
 */
package com.zennorix.acc.tv.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.zennorix.acc.tv.bus.LiveDataBus
import com.zennorix.acc.tv.tools.XLog

/**
 * BaseFragment封装了一些通用的功能及回调方法
 * 布局ID由构造参数传入，泛型决定Binding类型
 */
abstract class BaseFragment<T : ViewDataBinding>(private val layoutId: Int) : Fragment() {

    //TAG
    protected val TAG = this.javaClass.simpleName!!

    /**
     * Set only in onCreateView, so reading it earlier throws an uninitialized-property error.
     */
    protected lateinit var binding: T

    /**
     * Lets outside code check that binding is set before touching it; once true, it is never set
     * back to false.
     */
    var isBindInit: Boolean = false

    // 控制 onResume 是调用 initData 还是 refreshData
    private var isFirstStart = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        XLog.d("UI_Stack", "$TAG => onCreateView")

        // 初始化Binding对象
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The view lifecycle is used rather than the fragment's, so bound LiveData stops updating
        // when the view is destroyed even if the fragment itself stays alive.
        binding.lifecycleOwner = this.viewLifecycleOwner
        isBindInit = true
        // 返回
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        XLog.d("UI_Stack", "$TAG => onViewCreated")
        //回调
        initView()//初始化界面
        initListener()//初始化事件
    }

    /**
     * 界面切换时调用
     */
    override fun onPause() {
        super.onPause()
        XLog.d("UI_Stack", "$TAG => onPause")
    }

    /**
     * 界面切换回来时调用
     */
    override fun onResume() {
        super.onResume()
        XLog.d("UI_Stack", "$TAG => onResume")
        // This flag is a fragment field, not a view field, so it survives view recreation:
        // returning from the back stack calls refreshData, not initData.
        if (isFirstStart) {
            //首次 initData
            isFirstStart = false
            initData()//初始化数据
        } else {
            //其他 refreshData
            refreshData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment itself is destroyed, not when only its view is.
        LiveDataBus.removeObserve(this)
        XLog.d("UI_Stack", "$TAG => onDestroy")
    }

    /**
     * Fragment 无论隐藏还是展开都会调用
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Showing or hiding through hide/show does not pass through onResume, so neither data hook
        // runs here.
        super.onHiddenChanged(hidden)
        XLog.d("UI_Stack", "$TAG => onHiddenChanged hidden = $hidden")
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

    /**
     * 刷新数据
     */
    protected open fun refreshData() {}

}
