/*
 * Holds one page of a paged list reply; Gson maps the snake_case keys, and each field is null when
 * its key is absent.
 */
package com.zennorix.acc.tv.net

import com.google.gson.annotations.SerializedName

data class BListResponse<T>(
    @SerializedName("current_page") val currentPage: Int?,
    @SerializedName("last_page") val lastPage: Int?,
    @SerializedName("list") val list: List<T>?,
    @SerializedName("per_page") val perPage: Int?,
    @SerializedName("total") val total: Int?
)
