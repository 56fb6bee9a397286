/*
 * Shows a list of selectable lines plus a separate auto option, and the user's current IP region,
 * all fed by LiveData from the app-wide goHomeViewModel. Choosing a row or the auto view goes
 * through setLine, which moves the adapter's selection highlight. A user choice also saves the
 * line id to the disk cache, posts the node to the view model and closes the screen.
 */
package com.zennorix.acc.tv.ui

import android.text.SpannableStringBuilder
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.adapter.HomeAccNodeAdapter
import com.zennorix.acc.tv.base.BaseActivity
import com.zennorix.acc.tv.base.CacheKey
import com.zennorix.acc.tv.bean.AccNode
import com.zennorix.acc.tv.bean.NetRegion
import com.zennorix.acc.tv.databinding.ActivityLineBinding
import com.zennorix.acc.tv.ext.BLKeyListener
import com.zennorix.acc.tv.ext.setFocusScaleView
import com.zennorix.acc.tv.ext.setKeyListener
import com.zennorix.acc.tv.viewmodel.AUTO_NODE
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LineActivity : BaseActivity<ActivityLineBinding>(R.layout.activity_line) {
    /**
     * Row clicks pass their node to setLine, so list and auto view share one selection path.
     */
    private val homeAccNodeAdapter by lazy {
        HomeAccNodeAdapter {
            setLine(it)
        }
    }

    override fun initView() {
        super.initView()
        binding.nodeName.text = AUTO_NODE.lineTitleAlias
        binding.autoNode.setFocusScaleView(1.02f)
        binding.autoNode.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                setLine(AUTO_NODE)
            }

            override fun onDpadBack() {
                finish()
            }
        })
        binding.lines.apply {
            // A zero change duration makes the notifyItemChanged calls in setLine redraw rows
            // without a change animation.
            this.itemAnimator?.changeDuration = 0
            this.layoutManager = LinearLayoutManager(this.context)
            this.adapter = homeAccNodeAdapter
        }
    }

    override fun initData() {
        super.initData()
        MyApp.applicationContent.goHomeViewModel?.region?.observe(this) {
            it?.let { setRegion(it) }
        }
        MyApp.applicationContent.goHomeViewModel?.goHomeNodeList?.observe(this) { nodes ->
            homeAccNodeAdapter.submitList(nodes)
            // Every new list re-marks the view model's current node, or AUTO_NODE if none, with
            // init true, so nothing is saved and the screen stays open.
            setLine(MyApp.applicationContent.goHomeViewModel?.goHomeNode?.value ?: AUTO_NODE, true)
        }
    }

    private fun setRegion(region: NetRegion): SpannableStringBuilder = with(binding) {
        // SpanUtils bound to the region TextView sets the white label and primary-coloured region
        // text on it.
        SpanUtils.with(this.region)
            .append(com.zennorix.acc.tv.ext.getString(R.string.current_ip))
            .setForegroundColor(ColorUtils.getColor(R.color.white))
            .append("${region.province}-${region.cityNameCn}")
            .setForegroundColor(ColorUtils.getColor(R.color.colorPrimary))
            .create()

    }

    private fun setLine(node: AccNode.SpeedNode, init: Boolean = false) {
        lifecycleScope.launch {
            // A node without a lineId is treated as "0", the only id that marks the auto view
            // selected.
            val lineID: String = node.lineId ?: "0"
            // The old id is read before being overwritten so its row can lose its highlight.
            val selectLineID = homeAccNodeAdapter.selectLineID
            homeAccNodeAdapter.selectLineID = lineID
            // Refresh both the previously selected row and the newly selected one
            homeAccNodeAdapter.items.forEachIndexed { index, item ->
                if (item.lineId == selectLineID) {
                    homeAccNodeAdapter.notifyItemChanged(index)
                }
                if (item.lineId == lineID) {
                    homeAccNodeAdapter.notifyItemChanged(index)
                }
            }
            binding.nodeSelect.isSelected = lineID == "0"
            if (!init) {
                // postValue delivers asynchronously; the 200 ms delay comes before finish.
                CacheDiskStaticUtils.put(CacheKey.GO_HOME_LINE_ID, lineID)
                MyApp.applicationContent.goHomeViewModel?.goHomeNode?.postValue(node)
                delay(200)
                finish()
            }
        }

    }
}
