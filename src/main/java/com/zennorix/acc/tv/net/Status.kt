/*
 * Maps response code strings to a fixed set of statuses.
 */
package com.zennorix.acc.tv.net

import com.zennorix.acc.tv.base.NetConfig

/**
 * 接口返回状态, 由 BResponse.code 得出; 网络异常没有服务端 code, 用 NET_ERROR.
 */
enum class Status(val code: String) {
    SUCCESS(NetConfig.SUCCESS),
    TO_LOGIN(NetConfig.NOT_LOGIN),
    NOT_ACCOUNT(NetConfig.NOT_ACCOUNT),
    TOKEN_EXPIRE(NetConfig.TOKEN_EXPIRE),
    BE_KICKED(NetConfig.TOKEN_SQUEEZE),
    LOGIN_TIMEOUT(NetConfig.LOGIN_TIMEOUT),
    ACCOUNT_DELETE(NetConfig.ACCOUNT_DELETE),
    FAIL(""),
    NET_ERROR("-1");

    companion object {
        /**
         * Searches in declaration order, so if two constants share a code the earlier one wins.
         * FAIL is never matched directly, so null and unmatched codes fall back to it.
         */
        fun of(code: String?): Status = values().firstOrNull { it.code == code && it != FAIL } ?: FAIL
    }
}
