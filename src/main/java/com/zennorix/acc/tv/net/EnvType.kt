/*
 * Lists the three environments, each with a lowercase string value.
 */
package com.zennorix.acc.tv.net

enum class EnvType(val value: String) {
    TEST("test"),
    RELEASE("release"),
    RELEASE_2("release_2");
}
