package jni.socket

/**
 * 引擎要的 socket 走哪个网络：WiFi、移动网络，或系统默认网络
 */
enum class SocketType {
	TYPE_WIFI,
	TYPE_4G,
	TYPE_DEFAULT
}
