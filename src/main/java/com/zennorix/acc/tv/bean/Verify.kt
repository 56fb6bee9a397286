/*
 * Holds a nullable verify_key string and a nullable integer code_type, named after their JSON
 * keys.
 */
package com.zennorix.acc.tv.bean

data class Verify(val verify_key: String?, val code_type: Int?)
