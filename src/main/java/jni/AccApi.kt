/*
 * Loads the native acceleration engine library and declares its entry points as external
 * functions, while the remaining public functions serve as callbacks the engine invokes. OnStart
 * and OnClose turn engine lifecycle changes into AccStateEvent posts on GuavaBus. GetSocket,
 * CloseSocket and protectFd let the engine borrow sockets built by SocketFactory and exempt them
 * from the VPN. GetNetWork and the usage getters report device state as plain numbers or strings.
 */
package jni

import com.zennorix.acc.tv.acc.BLVpnService
import com.zennorix.acc.tv.bean.ACC_STATE_START
import com.zennorix.acc.tv.bean.ACC_STATE_STOP
import com.zennorix.acc.tv.bean.ACC_SUCCESS
import com.zennorix.acc.tv.bean.AccStateEvent
import com.zennorix.acc.tv.bean.ENGINE_CLOSE
import com.zennorix.acc.tv.bean.ENGINE_ERROR
import com.zennorix.acc.tv.bus.GuavaBus
import com.zennorix.acc.tv.tools.PerformanceUtils
import com.zennorix.acc.tv.tools.XLog
import com.blankj.utilcode.util.NetworkUtils
import java.net.SocketException
import jni.socket.SocketFactory
import jni.socket.SocketType

object AccApi {

	private const val TAG = "AccApi"

	/**
	 * An object initializer runs on first access, so the library is loaded before any external
	 * function can be called.
	 */
	init {
		System.loadLibrary("accEngineJni")
	}

	// acc SDK
	external fun SetNetworkStatus(type: Int, stat: Int, fds: IntArray?)
	external fun Configure(jsonText: String): Int
	external fun GetVersion(): String
	external fun Start(fd: Int): Int
	external fun Close()
	external fun SetWhitelist(whitelist: String): Int

	external fun SetNetMod(mod: Int)

	/**
	 * @param code 0-正常结束acc 其他-发生错误，退出acc
	 */
	fun OnClose(code: Int) {
		XLog.i(TAG, "引擎 OnClose Code:${code} ThreadName:${Thread.currentThread().name}")
		// Code 0 posts ENGINE_CLOSE with engineErrCode 0; any other code posts ENGINE_ERROR and passes
		// the engine code on as engineErrCode.
		if (code == 0) {
			GuavaBus.post(
				AccStateEvent(
					state = ACC_STATE_STOP,
					errCode = ENGINE_CLOSE,
					engineErrCode = 0
				)
			)
		} else {

			GuavaBus.post(
				AccStateEvent(
					state = ACC_STATE_STOP,
					errCode = ENGINE_ERROR,
					engineErrCode = code
				)
			)

		}

	}

	/**
	 * Only logs the code; unlike OnClose it posts no state event.
	 */
	fun OnError(code: Int) {
		XLog.e(TAG, "引擎 OnError Code:${code} ThreadName:${Thread.currentThread().name}")
	}

	fun OnStart() {
		GuavaBus.post(
			AccStateEvent(
				state = ACC_STATE_START,
				errCode = ACC_SUCCESS
			)
		)
		XLog.i(TAG, "引擎 OnStart ThreadName:${Thread.currentThread().name}")
	}

	/**
	 * The event and data are only logged, and the engine always gets an empty string back.
	 */
	fun OnEvent(event: String, data: String): String {
		XLog.i(TAG, "引擎 OnEvent event=$event data=$data")
		return ""
	}

	/**
	 * The pid is only logged; the figure comes from PerformanceUtils.getCpuUsage, which takes no
	 * argument.
	 */
	fun GetCpuUsage(pid: Int): Float {
		XLog.i(TAG, "引擎 GetCpuUsage pid=$pid")
		return PerformanceUtils.getCpuUsage()
	}

	fun GetMemUsage(pid: Int): String {
		XLog.i(TAG, "引擎 GetMemUsage pid=$pid")
		return PerformanceUtils.getMemUsage()
	}

	fun GetNetWork(type: Int): Int {
		XLog.i(TAG, "引擎 GetNetWork type=$type")
		// Answers with a 1/0 flag: type 1 checks that Wi-Fi is connected, type 2 only checks that
		// mobile data is enabled, and any other type, such as 0 or 3, gives 0.
		return when (type) {
			1 -> {
				if (NetworkUtils.isWifiConnected()) 1 else 0
			}

			2 -> {
				if (NetworkUtils.getMobileDataEnabled()) 1 else 0
			}

			else -> {
				0
			}
		}
	}

	@Throws(SocketException::class)
	fun GetSocket(type: Int): Int {
		XLog.i(TAG, "引擎 GetSocket type=$type")
		// Uses the same codes as GetNetWork: 1 maps to Wi-Fi and 2 to 4G, and any other value
		// falls back to the default type rather than failing.
		val socketType = when (type) {
			1 -> SocketType.TYPE_WIFI
			2 -> SocketType.TYPE_4G
			else -> SocketType.TYPE_DEFAULT
		}
		val socket = SocketFactory.buildSocket(socketType)
		XLog.d(TAG, "引擎调用java GetSocket type=$type fd=$socket")
		return socket
	}

	/**
	 * 使用java创建的socket  由acc回调java关闭
	 */
	fun CloseSocket(fd: Int) {
		XLog.i(TAG, "引擎 CloseSocket fd=$fd")
		SocketFactory.close(fd)
	}


	/**
	 * 通过VpnService保护socket，VPN服务不存在时返回false
	 */
	fun protectFd(socket: Int): Boolean {
		return BLVpnService.instance?.protect(socket) ?: false
	}
}
