/*
 * Runs a VPN service that routes one game's traffic, or for one game type every app except this
 * one, through a tunnel and hands the tunnel's file descriptor to the native AccApi engine. start
 * asks for CHANGE_NETWORK_STATE and, once it is granted, sends ACTION_CONNECT with the game, DNS
 * JSON and engine config as extras. onStartCommand shows the foreground notification and calls
 * connect, which builds the tunnel and starts the engine. AccStateEvent posts on GuavaBus drive
 * the rest: START marks the game accelerating and starts pings, while STOP resets the game state,
 * reports engine errors and calls disconnect, which tears everything down and clears the static
 * instance.
 */
package com.zennorix.acc.tv.acc

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.base.CacheKey
import com.zennorix.acc.tv.bean.ACC_STATE_START
import com.zennorix.acc.tv.bean.ACC_STATE_STOP
import com.zennorix.acc.tv.bean.AccStateEvent
import com.zennorix.acc.tv.bean.ENGINE_ERROR
import com.zennorix.acc.tv.bean.START_ENGINE_ERROR
import com.zennorix.acc.tv.bean.START_SERVICE_ERROR
import com.zennorix.acc.tv.bean.TUN_CLOSE_ERROR
import com.zennorix.acc.tv.bean.GameInfo
import com.zennorix.acc.tv.bean.GameState
import com.zennorix.acc.tv.bus.GuavaBus
import com.zennorix.acc.tv.ext.getInt
import com.zennorix.acc.tv.ext.getString
import com.zennorix.acc.tv.ext.toJson
import com.zennorix.acc.tv.tools.PermissionUtils
import com.zennorix.acc.tv.tools.XLog
import com.zennorix.acc.tv.ui.MainActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ArrayUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.Utils
import com.google.common.eventbus.Subscribe
import java.net.InetSocketAddress
import jni.AccApi
import jni.socket.SocketFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BLVpnService : VpnService() {
    companion object {
        private const val TAG = "BLVpnService"

        const val DNS_EXTRA = "DNS_EXTRA"
        const val GAME_INFO_EXTRA = "GAME_INFO_EXTRA"
        const val ENGINE_CONFIG_EXTRA = "ENGINE_CONFIG_EXTRA"

        const val ACTION_CONNECT = "ACTION_CONNECT"
        const val ACTION_DISCONNECT = "ACTION_DISCONNECT"

        const val CHANNEL_ID = "BL_CH_ID_VPN"

        /**
         * Set at the end of onCreate and cleared in disconnect and onDestroy. stop reaches the
         * running service only through this field, so it does nothing when no service exists or
         * after disconnect has already run.
         */
        var instance: BLVpnService? = null

        const val VPN_SERVICE_NOTIFICATION_ID = 20

        const val NOTIFICATION_PENDING_INTENT_CONTENT = 0
        const val NOTIFICATION_PENDING_INTENT_STOP = 1

        /**
         * The intent is sent only if the permission callback reports every permission granted; on
         * refusal nothing happens. If startService throws, the failure is posted as a STOP event
         * with START_SERVICE_ERROR and engine code 0, so no exception escapes to the caller.
         */
        fun start(context: Context, gameInfo: GameInfo, dnsJson: String, engineConfig: String) {
            PermissionUtils.request(
                ArrayUtils.asArrayList(Manifest.permission.CHANGE_NETWORK_STATE),
                ActivityUtils.getTopActivity(),
                null, R.string.request_permission_net_state.getString(),
                afterMsg = R.string.refuse_permission_net_state.getString()
            ) { isAllGranted ->
                if (isAllGranted) {
                    context.apply {
                        val intent =
                            Intent(context, BLVpnService::class.java).setAction(ACTION_CONNECT)
                                .apply {
                                    putExtra(GAME_INFO_EXTRA, gameInfo)
                                    putExtra(DNS_EXTRA, dnsJson)
                                    putExtra(ENGINE_CONFIG_EXTRA, engineConfig)
                                }
                        try {
                            startService(intent)
                        } catch (ex: Exception) {
                            GuavaBus.post(AccStateEvent(ACC_STATE_STOP, START_SERVICE_ERROR, 0))
                        }
                    }
                }
            }
        }

        /**
         * disconnect runs on an IO coroutine in a new MainScope. When instance is null, complete
         * is never invoked, so callers must not depend on it always firing.
         */
        fun stop(context: Context, complete: () -> Unit) {
            XLog.i(TAG, "stop ${(context as? AppCompatActivity)?.javaClass?.simpleName}")
            MainScope().launch(Dispatchers.IO) {
                instance?.apply {
                    disconnect(complete)
                }
            }
        }
    }


    /**
     * The tunnel descriptor whose fd is passed to AccApi.Start. connect replaces it and closeVpn
     * sets it back to null.
     */
    private var mTun: ParcelFileDescriptor? = null
    private var mConfigureIntent: PendingIntent? = null

    /**
     * Created on the first connect on API 28 and later, then kept after unregistering, so every
     * later connect reuses the same callback object.
     */
    private var defaultNetworkCallback: ConnectivityManager.NetworkCallback? = null

    var curGameInfo: GameInfo? = null

    /**
     * Asks for an internet-capable network that is not a VPN, over cellular or Wi-Fi, so the
     * tunnel itself can never become its own underlying network.
     */
    private val defaultNetworkRequest: NetworkRequest by lazy {
        NetworkRequest.Builder().apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }.build()
    }

    private val connectivity: ConnectivityManager by lazy {
        getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val startAccIntent by lazy {
        Intent(Utils.getApp(), MainActivity::class.java)
    }

    private val configureIntent by lazy {
        PendingIntent.getActivity(this, 0, startAccIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private val notificationManager: NotificationManager
            by lazy {
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            }


    override fun onCreate() {
        super.onCreate()
        XLog.i(TAG, "onCreate")
        GuavaBus.register(this)

        // startVpn dereferences mConfigureIntent with !!, so it must be built here. Android runs
        // onCreate before the first onStartCommand, which guarantees this order.
        val configIntent = Intent(
            MainActivity::class.java.name, Uri.parse("accapp://app.example/main")
        )
        // From Android S on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there and FLAG_UPDATE_CURRENT on older versions.
        mConfigureIntent = if (android.os.Build.VERSION.SDK_INT < android.os.Build
                .VERSION_CODES.S
        ) {
            PendingIntent.getActivity(this, 0, configIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(this, 0, configIntent, PendingIntent.FLAG_IMMUTABLE)
        }
        instance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        XLog.i(TAG, "onStartCommand action=${intent?.action}")
        // The notification is posted for every start command, including ACTION_DISCONNECT, whose
        // disconnect then removes it again with stopForeground.
        showNotification()

        when (intent?.action) {
            ACTION_CONNECT -> {
                // A missing extra or one of the wrong type gives null. connect still runs, and
                // startVpn then takes the allowed-application branch with an empty package name.
                curGameInfo = intent.getSerializableExtra(GAME_INFO_EXTRA) as? GameInfo
                XLog.i(TAG, "onStartCommand game=${curGameInfo?.title}")
                val dns = intent.getStringExtra(DNS_EXTRA)
                val engineConfig = intent.getStringExtra(ENGINE_CONFIG_EXTRA)
                connect(curGameInfo, engineConfig, dns)
            }

            ACTION_DISCONNECT -> {
                disconnect {}
            }
        }

        // With START_NOT_STICKY the system does not recreate the service with a null intent after
        // its process is killed, so connect never reruns without extras.
        return START_NOT_STICKY
    }

    private fun connect(gameInfo: GameInfo?, engineConfig: String?, dnsJson: String?) {
        XLog.i(TAG, "connect ${gameInfo?.gamePackage} ${gameInfo?.title}")
        try {
            // Closing the previous tunnel first lets a repeated ACTION_CONNECT replace it. A close
            // failure is reported as TUN_CLOSE_ERROR and connecting continues.
            mTun?.close()
        } catch (ex: Exception) {
            GuavaBus.post(AccStateEvent(ACC_STATE_STOP, TUN_CLOSE_ERROR))
            XLog.exception(TAG, ex)
        }
        // On API 28 and later, the network chosen by defaultNetworkRequest is set as the VPN's
        // underlying network, so the system sees the real transport. onLost passes null, which
        // makes the system fall back to its default network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            try {
                if (defaultNetworkCallback == null)
                    defaultNetworkCallback = object : ConnectivityManager.NetworkCallback() {
                        override fun onAvailable(network: Network) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                                setUnderlyingNetworks(arrayOf(network))
                        }

                        override fun onCapabilitiesChanged(
                            network: Network,
                            networkCapabilities: NetworkCapabilities
                        ) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                                setUnderlyingNetworks(arrayOf(network))
                        }

                        override fun onLost(network: Network) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                                setUnderlyingNetworks(null)
                        }
                    }
                connectivity.requestNetwork(defaultNetworkRequest, defaultNetworkCallback!!)
            } catch (ex: Exception) {
                XLog.exception(TAG, ex)
            }

        // The result is null both when establish fails and when the game's package cannot be
        // found, and both cases take the same STOP path below.
        mTun = startVpn(gameInfo, dnsJson)
        XLog.i(TAG, "mTun 创建成功 ${mTun?.fd}")

        // establish returns null when the app is not prepared for VPN or permission was revoked.
        // No engine is started then, and the stop event tears the service down.
        if (mTun == null) {
            if (gameInfo != null) {
                AccManager.pushAccBuried(gameInfo, "mTun==null", 2)
            }
            XLog.e(TAG, "mTun==null")
            GuavaBus.post(AccStateEvent(ACC_STATE_STOP, START_SERVICE_ERROR))
            return
        }

        startEngineAcc(mTun!!, engineConfig)
    }

    private fun startVpn(gameInfo: GameInfo?, dnsJson: String?): ParcelFileDescriptor? {
        XLog.i(TAG, "startVpn ${gameInfo?.gamePackage} ${gameInfo?.title}")
        // Builds a tunnel with one host address, a default IPv4 route so all IPv4 traffic of the
        // included apps enters it, and a non-blocking descriptor.
        val builder = Builder().setSession(R.string.app_name.getString()).setMtu(1500)
            .addAddress("10.26.26.2", 32).addRoute("0.0.0.0", 0)
            .setConfigureIntent(mConfigureIntent!!).setBlocking(false)
        // A builder accepts either allowed or disallowed applications but not both, so these
        // branches are exclusive: type "1" excludes only this app, and any other type includes
        // only the game.
        if (gameInfo?.appGameType == "1") {
            XLog.i(TAG, "Disallowed ${AppUtils.getAppPackageName()}")
            builder.addDisallowedApplication(AppUtils.getAppPackageName())
        } else {
            XLog.i(TAG, "Allowed ${gameInfo?.gamePackage ?: ""}")
            try {
                builder.addAllowedApplication(gameInfo?.gamePackage ?: "")
            } catch (ex: PackageManager.NameNotFoundException) {
                // A game that is not installed gets no tunnel.
                XLog.exception(TAG, ex)
                return null
            }
        }
        // Only the address part of the socket address is used. The port is discarded by
        // addDnsServer.
        builder.addDnsServer(InetSocketAddress("2.2.2.2", 53).address)
        return builder.establish()
    }

    private fun startEngineAcc(tun: ParcelFileDescriptor, engineConfig: String?) {
        XLog.i(TAG, "startEngineAcc ${curGameInfo?.gamePackage} ${curGameInfo?.title}")
        try {
            // Reads the whitelist from the in-memory cache, falling back to an empty list when the
            // key is absent, and serializes it to JSON for the engine.
            val whiteList = CacheMemoryStaticUtils.get(CacheKey.ACC_WHITE_LIST, emptyList<String>()).toJson()

            XLog.i(
                TAG,
                "startEngineAcc:\nwhiteList : $whiteList\nengineConfig : $engineConfig fd:${tun.fd}"
            )
            // The engine calls run inside a launched coroutine, so an exception they throw does
            // not reach the catch below. That catch only sees failures in building the whitelist
            // and logging.
            MainScope().launch(Dispatchers.IO) {
                // Order matters: the whitelist and configuration are set before Start receives the
                // tunnel fd. A null config is passed as an empty string.
                AccApi.SetWhitelist(whiteList)
                AccApi.Configure(engineConfig ?: "")
                AccApi.Start(tun.fd)
            }
        } catch (ex: Exception) {
            curGameInfo?.also { game ->
                AccManager.pushAccBuried(
                    game,
                    "白名单或config失败 ${ex.message}",
                    2
                )
            }
            GuavaBus.post(AccStateEvent(ACC_STATE_STOP, START_ENGINE_ERROR))
            XLog.exception(TAG, ex)
            // After posting START_ENGINE_ERROR, the teardown runs directly here, so the tunnel and
            // notification do not outlive the failed start.
            disconnect {}
        }
    }

    /**
     * Teardown order: stop tracking the network, release sockets, close the engine, cancel pings,
     * close the tunnel, drop the notification, then stopSelf. The engine is closed before closeVpn
     * closes the descriptor it was given.
     */
    internal fun disconnect(complete: () -> Unit) {
        XLog.i(TAG, "disconnect ${curGameInfo?.gamePackage} ${curGameInfo?.title}")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            try {
                defaultNetworkCallback?.apply {
                    connectivity.unregisterNetworkCallback(this)
                }
            } catch (ex: Exception) {
                XLog.exception(TAG, ex)
            }
        SocketFactory.release()
        AccApi.Close()
        PingTask.cancelPingTask()
        closeVpn()
        cancelNotification()
        // stopSelf does not end the method. The state reset below still runs, and onDestroy later
        // unregisters from the bus.
        stopSelf()
        // 更新本地信息，进入未开始加速状态
        curGameInfo?.apply {
            gameState = GameState.INSTALLED_NOT_ACCELERATED
            GuavaBus.post(this)
        }
        // After this, stop calls find no instance, and a later STOP event finds no game to update.
        instance = null
        curGameInfo = null
        // 完成结束的回调
        MainScope().launch {
            complete.invoke()
        }
        XLog.i(TAG, "stopSelf")
    }

    /**
     * The finally block nulls mTun even when close throws, so a later connect never tries to close
     * the same descriptor again.
     */
    private fun closeVpn() {
        XLog.i(TAG, "closeVpn ${curGameInfo?.gamePackage} ${curGameInfo?.title}")
        try {
            mTun?.close()
        } catch (ex: Exception) {
            XLog.exception(TAG, ex)
        } finally {
            mTun = null
        }
    }

    /**
     * The system calls this when the VPN permission is taken away: the acceleration ends as on a
     * stop. The default super implementation stops the service.
     */
    override fun onRevoke() {
        XLog.i(TAG, "onRevoke ${curGameInfo?.gamePackage} ${curGameInfo?.title}")
        disconnect {}
        super.onRevoke()
    }

    private fun showNotification() {

        // The action goes back to this service with ACTION_DISCONNECT, so a tap on stop is handled
        // by onStartCommand and then disconnect.
        val intent = Intent(Utils.getApp(), BLVpnService::class.java)
        intent.action = ACTION_DISCONNECT
        // Its own request code keeps this PendingIntent distinct from the content intent.
        val disconnectIntent = PendingIntent.getService(
            Utils.getApp(),
            NOTIFICATION_PENDING_INTENT_STOP,
            intent,
            PendingIntent.FLAG_MUTABLE
        )
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.app_icon).setContentTitle(R.string.acc_vpn_notice_name.getString())
            .setPriority(NotificationCompat.PRIORITY_MIN).setOngoing(true)
            .setShowWhen(true).setOnlyAlertOnce(true)
            .addAction(R.drawable.ic_close_empty, R.string.stop_connection.getString(), disconnectIntent)

        // On Android O and later, a notification needs a channel. Creating a channel that already
        // exists with the same ID leaves it in place, so repeating this on each start command is
        // harmless.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                CHANNEL_ID,
                R.string.acc_vpn_notice_name.getString(), NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(mChannel)
        }

        // The fixed ID means repeated connects update a single notification instead of adding new
        // ones.
        startForeground(VPN_SERVICE_NOTIFICATION_ID, builder.build())
    }

    private fun cancelNotification() {
        stopForeground(true)
    }

    /**
     * Receives every AccStateEvent posted on GuavaBus while the service is registered, including
     * the ones this service posts itself from connect and startEngineAcc. States other than START
     * and STOP are ignored.
     */
    @Subscribe
    fun gameStateUpdate(accStateEvent: AccStateEvent) {
        when (accStateEvent.state) {
            ACC_STATE_START -> {
                XLog.i(TAG, "gameStateUpdate ACC_STATE_START")
                // The ping task starts only once the engine reports START, and disconnect cancels
                // it.
                PingTask.startPingTask()
                curGameInfo?.apply {
                    gameState = GameState.INSTALLED_ACCELERATING
                    ignoreNativeShow = false
                    lastAccTime = System.currentTimeMillis()
                    GuavaBus.post(this)
                    AccManager.pushAccBuried(this, "加速成功", 0, 1)
                }
            }
            ACC_STATE_STOP -> {
                XLog.i(TAG, "gameStateUpdate ACC_STATE_STOP curGameInfo=$curGameInfo")
                curGameInfo?.apply {
                    when {
                        // Checks run in this order: installed version first, then downloaded file
                        // version, else an update is needed. Example: versionCode "120",
                        // nativeVersionCode 110, nativeFileVersion 120 and an empty
                        // nativeFilePatch give NOT_INSTALLED_DOWNLOAD_PAUSED.
                        nativeVersionCode >= versionCode.getInt() -> {
                            // The versions compared here are nativeVersionCode, nativeFileVersion
                            // and versionCode parsed with getInt.
                            XLog.i(TAG, "$gamePackage 和本地游戏匹配上了 是最新版本 删除安装包")
                            gameState = GameState.INSTALLED_NOT_ACCELERATED
                        }
                        nativeFileVersion >= versionCode.getInt() -> {
                            XLog.i(TAG, "$gamePackage 和本地游戏匹配上了 当前下载的版本就是最新版")
                            if (nativeFilePatch.isNullOrEmpty()) {
                                XLog.i(TAG, "$gamePackage 和本地游戏匹配上了 还没下完")
                                gameState = GameState.NOT_INSTALLED_DOWNLOAD_PAUSED
                            } else {
                                XLog.i(TAG, "$gamePackage 和本地游戏匹配上了 下载好了")
                                gameState = GameState.NOT_INSTALLED_DOWNLOAD_COMPLETED
                            }
                        }
                        else -> {
                            XLog.i(TAG, "$gamePackage 和本地游戏匹配上了 需要更新")
                            gameState = GameState.INSTALLED_AWAITING_UPDATE
                        }
                    }
                    // The updated game is posted before any error report, so listeners see the new
                    // state even for failed runs.
                    GuavaBus.post(this)
                    // Engine error codes are reported only for ENGINE_ERROR. Codes 4 and 5 are
                    // pushed with level 3, all others with level 2.
                    if (accStateEvent.errCode == ENGINE_ERROR) {
                        when (accStateEvent.engineErrCode) {
                            -1 -> {
                                AccManager.pushAccBuried(
                                    this,
                                    "心跳ping失败，onError=-1",
                                    2
                                )
                            }
                            2 -> {
                                AccManager.pushAccBuried(
                                    this,
                                    "加速配置问题",
                                    2
                                )
                            }
                            3 -> {
                                AccManager.pushAccBuried(
                                    this,
                                    "运行tun失败，onError=3",
                                    2
                                )
                            }
                            4, 5 -> {
                                AccManager.pushAccBuried(
                                    this,
                                    "单个节点和节点组ping失败，onError=4||5",
                                    3
                                )
                            }
                            else -> {
                                AccManager.pushAccBuried(
                                    this,
                                    "其它错误，错误码${accStateEvent.engineErrCode}",
                                    2
                                )
                            }
                        }
                    }
                }
                // Every STOP event ends in disconnect, whether or not a game was set, which also
                // removes the foreground notification.
                disconnect {}
            }
        }
    }

    /**
     * Clears the game and instance again for the case where the system destroys the service
     * without disconnect having run.
     */
    override fun onDestroy() {
        super.onDestroy()
        XLog.i(TAG, "onDestroy")
        GuavaBus.unregister(this)
        curGameInfo = null
        instance = null
    }
}
