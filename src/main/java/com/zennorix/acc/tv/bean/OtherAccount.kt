/*
 * Pairs a nullable open_type string with a nullable union_info string, both named after their JSON
 * keys.
 */
package com.zennorix.acc.tv.bean

data class OtherAccount(val open_type: String?,val union_info: String?)
