package com.zennorix.acc.tv.viewmodel

import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.bean.AccNode
import com.blankj.utilcode.util.StringUtils

/**
 * Lazy, so the string resource is read on first use rather than when this file loads.
 */
val AUTO_NODE by lazy {
    AccNode.SpeedNode(0).apply {
        lineId = "0"
        lineTitleAlias = StringUtils.getString(R.string.auto_line_node)
    }
}


private const val TAG = "GoHomeViewModel"
