/*
 * Holds nullable SMS and email code keys, an expiry time and a bind status, all kept as strings.
 */
package com.zennorix.acc.tv.bean

data class SendCode(val smscode_key: String?, val emailcode_key: String?, val expiry_time: String?,val bind_status: String?)
