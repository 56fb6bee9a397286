/*
 * Holds one constant, the database name, kept apart from other config.
 */
package com.zennorix.acc.tv.base

//数据库初始化
object DBConfig {
    const val BL_DATABASE_NAME = "dldb"
}
