/*
 * Adapter for a country calling-code list driven by remote keys. Each row shows a flag, a name and
 * the code. The group tag appears only on isTop rows and the bottom divider only on isEnd rows,
 * and both are hidden in search mode. setSearch and setCountryCodeClick only store state that is
 * read at bind time, so call setSearch before submitList, which copies the list and redraws every
 * row.
 */
package com.zennorix.acc.tv.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.zennorix.acc.tv.bean.Country
import com.zennorix.acc.tv.databinding.ItemCountryCodeBinding
import com.zennorix.acc.tv.ext.BLKeyListener
import com.zennorix.acc.tv.ext.setKeyListener

/**
 * 国家区号列表：分组第一项显示标签（isTop），最后一项下面显示分隔线（isEnd）；搜索时都不显示
 */
class CountryCodeAdapter : RecyclerView.Adapter<CountryCodeAdapter.Holder>() {

    class Holder(val binding: ItemCountryCodeBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<Country> = emptyList()
    /**
     * Read only in onBindViewHolder; changing it does not redraw anything by itself.
     */
    private var isSearch = false
    private var countryCodeClick: ((Country) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Country>) {
        // 拷贝一份，调用方之后再改自己的列表不影响这里
        items = list.toList()
        notifyDataSetChanged()
    }

    fun setCountryCodeClick(click: (Country) -> Unit) {
        countryCodeClick = click
    }

    fun setSearch(search: Boolean) {
        isSearch = search
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemCountryCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val country = items[position]
        with(holder.binding) {
            tvTag.visibility = if (country.isTop && !isSearch) View.VISIBLE else View.GONE
            tvTag.text = country.tag
            layoutBottom.visibility = if (country.isEnd && !isSearch) View.VISIBLE else View.GONE
            // A flag of 0 means no image; clearing the drawable stops a recycled row from keeping
            // the previous country's flag.
            if (country.flag != 0) ivFlag.setImageResource(country.flag) else ivFlag.setImageDrawable(null)
            tvName.text = country.nameCn
            // For example, a code of 1 shows as "+1".
            tvCode.text = "+${country.code}"
            // The listener is set again on every bind, so a recycled holder reports the country
            // now at its position; Enter does nothing while no click callback is set.
            layoutCode.setKeyListener(true, object : BLKeyListener {
                override fun onDpadEnter() {
                    countryCodeClick?.invoke(country)
                }

                override fun onDpadBack() {
                    ActivityUtils.getActivityByContext(root.context)?.finish()
                }
            })
        }
    }
}
