/*
 * Carries a state change, ACC_STATE_START or ACC_STATE_STOP, with an error code that defaults to
 * ACC_SUCCESS and an engine code that defaults to 0; service errors use 2xxx codes and engine
 * errors use 1xxx.
 */
package com.zennorix.acc.tv.bean

//加速状态
data class AccStateEvent(var state: Int, var errCode: Int = ACC_SUCCESS,var engineErrCode:Int = 0)

const val ACC_STATE_START = 1
const val ACC_STATE_STOP = 2

////加速正常
const val ACC_SUCCESS = 999

////VPN服务异常
const val START_SERVICE_ERROR = 2001

////权限改变，网络改变
const val PERMISSION_CHANGE_NETWORK = 2002

////tun引擎关闭错误
const val TUN_CLOSE_ERROR = 2003

////加速引擎启动错误
const val START_ENGINE_ERROR = 2004

////加速引擎关闭
const val ENGINE_CLOSE = 1001

////加速引擎运行异常
const val ENGINE_ERROR = 1002
