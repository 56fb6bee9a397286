/*
 * Creates UDP sockets for the native engine, optionally tied to Wi-Fi or cellular, and hands back
 * their file descriptor numbers. Each socket and its descriptor are kept in a map keyed by that
 * number, so they stay open while the engine uses them. close removes one entry and release
 * removes all.
 */
package jni.socket

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.ParcelFileDescriptor
import com.blankj.utilcode.util.Utils
import com.zennorix.acc.tv.tools.XLog
import java.net.DatagramSocket
import java.net.SocketException
import java.util.concurrent.ConcurrentHashMap

/**
 * 给引擎创建绑定在指定网络上的 UDP socket，按 fd 保存，引擎回调 CloseSocket 或停止加速时关闭
 */
object SocketFactory {

	private const val TAG = "SocketFactory"

	private val sockets = ConcurrentHashMap<Int, SocketCache>()

	/**
	 * @return 交给引擎的 fd
	 */
	@Throws(SocketException::class)
	fun buildSocket(type: SocketType): Int {
		// The socket is bound to a free local port. For the default type it is left unbound to any
		// network and follows the system's default.
		val socket = DatagramSocket()
		try {
			if (type != SocketType.TYPE_DEFAULT) {
				val network = findNetwork(type) ?: throw SocketException("no network for $type")
				network.bindSocket(socket)
			}
			// The descriptor holds a duplicate of the socket's fd, and that number is what the
			// engine receives.
			val descriptor = ParcelFileDescriptor.fromDatagramSocket(socket)
			val cache = SocketCache(socket, descriptor, descriptor.fd, type)
			cache.isHasSentToNative = true
			sockets[cache.fd] = cache
			XLog.d(TAG, "buildSocket type=$type fd=${cache.fd} port=${socket.localPort}")
			return cache.fd
		} catch (e: Exception) {
			// Any failure closes the new socket. Errors that are not SocketException are
			// rewrapped, keeping only their message.
			socket.close()
			XLog.e(TAG, "buildSocket type=$type error ${e.message}")
			throw e as? SocketException ?: SocketException(e.message)
		}
	}

	fun close(fd: Int) {
		// Removing the entry before closing it makes a repeated or unknown fd a no-op.
		sockets.remove(fd)?.close()
	}

	/**
	 * 关闭全部 socket（停止加速时）
	 */
	fun release() {
		XLog.d(TAG, "release size=${sockets.size}")
		// Iterates over a copy of the keys because close removes entries.
		sockets.keys.toList().forEach { close(it) }
	}

	private fun findNetwork(type: SocketType): Network? {
		// Every type but TYPE_WIFI asks for cellular; TYPE_DEFAULT never reaches this method.
		val transport = if (type == SocketType.TYPE_WIFI) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR
		val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		return cm.allNetworks.firstOrNull { network ->
			cm.getNetworkCapabilities(network)?.let {
				// Networks that also have a VPN transport are skipped, and a network with no
				// capabilities counts as no match.
				it.hasTransport(transport) && !it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
			} == true
		}
	}
}
