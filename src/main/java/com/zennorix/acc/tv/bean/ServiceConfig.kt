/*
 * A config entry whose value is typed Any, so its runtime type depends on the parsed JSON;
 * large_value is a separate string.
 */
package com.zennorix.acc.tv.bean

data class ServiceConfig(val key: String?, val value: Any?, val large_value: String?)
