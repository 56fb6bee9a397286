/*
 * Adapter for the debug page's list: each row shows one DebugInfoBean as its name and its value
 * joined by a full-width colon. submitList stores a copy of the list and redraws every row.
 */
package com.zennorix.acc.tv.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennorix.acc.tv.bean.DebugInfoBean
import com.zennorix.acc.tv.databinding.ItemDebugInfoBinding

/**
 * 调试页信息列表，每行 “名称：值”
 */
class DebugInfoAdapter : RecyclerView.Adapter<DebugInfoAdapter.Holder>() {

    class Holder(val binding: ItemDebugInfoBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<DebugInfoBean> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<DebugInfoBean>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemDebugInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = items[position]
        // For example, name "a" and value "1" show as "a：1".
        holder.binding.debugInfo.text = "${bean.name}：${bean.value}"
    }
}
