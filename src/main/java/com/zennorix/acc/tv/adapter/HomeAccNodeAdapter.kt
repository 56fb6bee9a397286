/*
 * Adapter that lists SpeedNode lines by their alias title and marks as selected the row whose
 * lineId equals selectLineID. Enter on a row passes its node to the onSelect constructor callback,
 * and Back finishes the hosting activity. items can be read from outside but is replaced only by
 * submitList, which stores a copy and redraws all rows.
 */
package com.zennorix.acc.tv.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.zennorix.acc.tv.bean.AccNode
import com.zennorix.acc.tv.databinding.ItemAccNodeBinding
import com.zennorix.acc.tv.ext.BLKeyListener
import com.zennorix.acc.tv.ext.setFocusScaleView
import com.zennorix.acc.tv.ext.setKeyListener

/**
 * 回国线路列表，lineId 等于 selectLineID 的一行标为选中；确认键回调 onSelect
 */
class HomeAccNodeAdapter(private val onSelect: (AccNode.SpeedNode) -> Unit) :
    RecyclerView.Adapter<HomeAccNodeAdapter.Holder>() {

    class Holder(val binding: ItemAccNodeBinding) : RecyclerView.ViewHolder(binding.root)

    var items: List<AccNode.SpeedNode> = emptyList()
        private set

    /**
     * Setting this redraws nothing; the mark changes on the next bind, such as after submitList.
     */
    var selectLineID: String? = null

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<AccNode.SpeedNode>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemAccNodeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val node = items[position]
        with(holder.binding) {
            lineTitle.text = node.lineTitleAlias
            // This is an equality check, so only rows with the same lineId as selectLineID get the
            // selected state, and every other row is reset when it is rebound.
            nodeSelect.isSelected = node.lineId == selectLineID
            root.setFocusScaleView(1.02f)
            root.setKeyListener(true, object : BLKeyListener {
                override fun onDpadEnter() {
                    onSelect(node)
                }

                override fun onDpadBack() {
                    ActivityUtils.getActivityByContext(root.context)?.finish()
                }
            })
        }
    }
}
