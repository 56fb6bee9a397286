/*
 * Pairs a DatagramSocket with its ParcelFileDescriptor and raw fd number. close releases both,
 * each in its own try, so a failing socket close still closes the descriptor.
 */
package jni.socket

import android.os.ParcelFileDescriptor
import com.zennorix.acc.tv.tools.XLog
import java.net.DatagramSocket

class SocketCache(
	private val socket: DatagramSocket,
	private val descriptor: ParcelFileDescriptor,
	val fd: Int,
	val type: SocketType
) {
	var isHasSentToNative = false

	fun close() {
		XLog.d("SocketCache", "close before fd=$fd port=${socket.port}")
		try {
			socket.close()
		} catch (e: Exception) {
			XLog.e("SocketCache", "关闭socket close error ${e.message}")
		}
		try {
			descriptor.close()
		} catch (e: Exception) {
			XLog.e("SocketCache", "descriptor close error ${e.message}")
		}
	}
}
