/*
 * Names the debug actions available, with NONE among them.
 */
package com.zennorix.acc.tv.bean

enum class DebugAction {
    NONE,
    APP_SETTING_SYS,
    SKIP_IP_CHECK,
    APPS_INFO,
    TEST_CRASH,
    AD_VIEW
}
