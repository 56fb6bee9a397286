/*
 * Wraps each API reply with a status, code, message and data; success compares code with
 * NetConfig.SUCCESS on every read.
 */
package com.zennorix.acc.tv.net

import com.zennorix.acc.tv.base.NetConfig

data class BResponse<T>(
    var status: Status? = null,
    var code: String? = null,
    var msg: String? = null,
    val data: T? = null
) {
    val success: Boolean
        get() = code == NetConfig.SUCCESS
}
