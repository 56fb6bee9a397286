/*
 * Starts acceleration for one game: it checks login, gathers DNS servers, collect config, a
 * whitelist and node data, builds an engine config, gets system VPN consent and then starts
 * BLVpnService. checkAccBeforeAndStartAcc is the entry point and launches IO coroutines on the
 * activity's lifecycleScope; fetchAccConfig hands the result to startVpnService, which relies on
 * reqVpnPermission. DNS, collect config and whitelist come from CacheMemoryStaticUtils when
 * present and from Api otherwise, while node data is fetched on every call. Failures end with
 * startAccCall(false), and node errors and refused consent are also reported through
 * pushAccBuried.
 */
package com.zennorix.acc.tv.acc

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.VpnService
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.base.BaseActivity
import com.zennorix.acc.tv.base.CacheKey
import com.zennorix.acc.tv.bean.AccCollect
import com.zennorix.acc.tv.bean.AccDns
import com.zennorix.acc.tv.bean.GameInfo
import com.zennorix.acc.tv.bean.GameState
import com.zennorix.acc.tv.bean.buildEngineConfig
import com.zennorix.acc.tv.bus.GuavaBus
import com.zennorix.acc.tv.dialog.ConfirmDialog
import com.zennorix.acc.tv.ext.getString
import com.zennorix.acc.tv.ext.toJson
import com.zennorix.acc.tv.net.Api
import com.zennorix.acc.tv.tools.XLog
import com.zennorix.acc.tv.tools.login.LoginUtils
import com.zennorix.acc.tv.ui.LoginActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state besides TAG; each call receives its activity and callbacks as arguments.
 */
object AccManager {

    private const val TAG = "AccManager"

    /**
     * 这里做加速前的条件判断 一条路走到底
     */
    fun checkAccBeforeAndStartAcc(
        context: AppCompatActivity,
        accGameInfo: GameInfo,
        preconditionCompleted: (Boolean) -> Unit,
        startAccCall: (Boolean) -> Unit
    ) {

        // The launched coroutine returns at once, so callers learn the outcome only through the
        // two callbacks.
        context.lifecycleScope.launch(Dispatchers.IO) {
            //1.判断登录
            XLog.i(TAG, "1.判断登录")
            // When not logged in, the login screen opens and both callbacks get false on the main
            // thread, before any network request is made.
            if (!LoginUtils.isLogin()) {
                ActivityUtils.startActivity(LoginActivity::class.java)
                // 切换到主线程回调
                withContext(Dispatchers.Main) {
                    preconditionCompleted.invoke(false)
                    startAccCall.invoke(false)
                }
                return@launch
            }

            //2.地区判断 目前版本没有
            XLog.i(TAG, "2.地区判断 目前版本没有")
            // There is no region check, so a logged-in user always passes the preconditions at
            // this point.
            preconditionCompleted.invoke(true)

            //3.开始加速
            fetchAccConfig(context, accGameInfo, startAccCall)
        }
    }

    /**
     * 拉取所需配置
     * token 加速节点和白名单
     */
    private fun fetchAccConfig(
        context: AppCompatActivity,
        accGameInfo: GameInfo,
        startAccCall: (Boolean) -> Unit
    ) {
        // Tied to the activity's lifecycleScope, so destroying the activity cancels any fetch
        // still in flight.
        context.lifecycleScope.launch(Dispatchers.IO) {

            //准备参数
            var token = LoginUtils.token
            // An empty token ends the attempt before any request, since every endpoint below is
            // keyed by account_token.
            if (token.isEmpty()) {
                startAccCall.invoke(false)
                return@launch
            }

            //取DNS
            var accDns: List<String>? = null
            // DNS errors are only logged; accDns stays null and the completeness check below then
            // stops the start.
            try {
                val localDns = CacheMemoryStaticUtils.get<AccDns>(CacheKey.ACC_DNS)
                if (localDns == null) {
                    val response = Api.apiService.fetchAccDns(mapOf("account_token" to token))
                    accDns = response.data?.cn?.serverDns?.split(",")
                } else {
                    accDns = localDns.cn?.serverDns?.split(",")
                }
            } catch (e: Exception) {
                XLog.exception(TAG, e)
            }


            //取直采配置
            val localAccCollect = CacheMemoryStaticUtils.get<AccCollect>(CacheKey.ACC_COLLECT)
            // A cached value wins; otherwise it is fetched with the token, and a null data field
            // leaves accCollect null for the check below.
            val accCollect = localAccCollect ?: Api.apiService.fetchAccCollect(mapOf("account_token" to token)).data

            //取白名单
            val localWhiteList = CacheMemoryStaticUtils.get<List<String>>(CacheKey.ACC_WHITE_LIST)
            // Same cache-first rule as the collect config, with a null result caught by the
            // completeness check.
            val whiteList = localWhiteList ?: Api.apiService.fetchAccWhiteList(mapOf("account_token" to token)).data

            //拉取节点
            val response = Api.apiService.fetchAccNodeAndRule(
                mapOf(
                    "account_token" to token,
                    "game_id" to accGameInfo.id,
                    "area_id" to accGameInfo.selectAreaID,
                    "client_version" to "1.0.0",
                    "src_channel" to accGameInfo.id,
                    "os_type" to 8,
                    "line_id" to 0
                )
            )
            val accNode = response.data
            if (!response.success && accNode != null) {
                ToastUtils.showLong(response.msg)
                pushAccBuried(accGameInfo, response.msg ?: "加速节点获取失败", 1)
                startAccCall.invoke(false)
                return@launch
            }

            // All four inputs must be present; if any is null, the full set is logged and reported
            // with op_type 1, and a generic node error toast is shown.
            if (accDns == null || accCollect == null || whiteList == null || accNode == null) {
                "节点失败 accDns=${accDns}\naccCollect=${accCollect}whiteList=${whiteList}accDns=${accNode}".apply {
                    XLog.e(TAG, this)
                    pushAccBuried(accGameInfo, this, 1)
                }

                //提示东西不齐
                ToastUtils.showLong(R.string.acc_error_node_info)
                startAccCall.invoke(false)
                return@launch
            }

            //拼engineConfig
            val engineConfig = buildEngineConfig(
                accGameInfo,
                accDns,
                accCollect,
                whiteList,
                accNode
            )

            XLog.i(TAG, "engineConfig:\n$engineConfig")

            //拉起加速
            startVpnService(context, accGameInfo, accDns, engineConfig ?: "")
        }

    }

    /**
     * 拉起加速
     */
    private fun startVpnService(
        context: Activity,
        accGameInfo: GameInfo,
        accDns: List<String>,
        engineConfig: String
    ) {
        // The first request uses any consent already held; if it is refused, a dialog offers one
        // more request, and only a second refusal or the negative button marks the game not
        // accelerated.
        reqVpnPermission(context) {
            if (it) {
                // The DNS list is passed to the service as JSON together with the engine config
                // string.
                BLVpnService.start(context, accGameInfo, accDns.toJson(), engineConfig)
            } else {
                // Focus is captured before the dialog opens so the dismiss callback can return it
                // to the same view.
                val currentFocus = context.currentFocus
                ConfirmDialog(context)
                    .setTitle(getString(R.string.acc_proxy_permission_dlg_title))
                    .setMessage(getString(R.string.acc_proxy_permission_open_tip))
                    .setPositiveClickListener(getString(R.string.acc_authorization)) {
                        reqVpnPermission(context) {
                            if (it) {
                                BLVpnService.start(context, accGameInfo, accDns.toJson(), engineConfig)
                            } else {
                                accGameInfo.gameState = GameState.INSTALLED_NOT_ACCELERATED
                                GuavaBus.post(accGameInfo)
                                pushAccBuried(accGameInfo, "用户禁止VPN授权", 2)
                            }
                        }
                    }
                    .setNegativeListener {
                        // Refusal on either path marks the game not accelerated, posts it on GuavaBus and
                        // reports op_type 2.
                        accGameInfo.gameState = GameState.INSTALLED_NOT_ACCELERATED
                        GuavaBus.post(accGameInfo)
                        pushAccBuried(accGameInfo, "用户禁止VPN授权", 2)
                    }
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView) {
                            super.onDismiss(popupView)
                            //关闭回焦
                            currentFocus?.requestFocus()
                        }
                    })
                    .show()
            }
        }
    }

    /**
     * 申请System VPN授权
     */
    private fun reqVpnPermission(context: Activity, call: (granted: Boolean) -> Unit) {
        // VpnService.prepare returns null when this app already holds VPN consent, so the callback
        // then runs at once with true and no prompt is shown.
        val intent = VpnService.prepare(context)
        if (intent == null) {
            call.invoke(true)
        } else {
            XLog.i(TAG, "VpnService.prepare 失败 context:$context")
            (context as? BaseActivity<*>)?.launchVpnPermission(intent) {
                // Only an explicit grant counts; cancelling or backing out of the system prompt
                // reports false.
                call.invoke(it.resultCode == Activity.RESULT_OK)
            }
        }
    }

    /**
     * Sends an acceleration event report without waiting, in a new MainScope on IO. errorCode is
     * sent as op_type and type defaults to 2. Callers in this object use op_type 1 for node
     * failures and 2 for refused VPN consent. A missing login state sends an empty account token.
     */
    fun pushAccBuried(accGameInfo: GameInfo, errorMsg: String, errorCode: Int, type: Int = 2) {
        MainScope().launch(Dispatchers.IO) {
            Api.apiService.pushAccBuried(
                mapOf(
                    "account_token" to (LoginUtils.loginState.value?.accountToken ?: ""),
                    "type" to type,
                    "game_id" to accGameInfo.id,
                    "area_id" to accGameInfo.selectAreaID,
                    "line_id" to accGameInfo.lineID,
                    "os_type" to 8,
                    "op_type" to errorCode,
                    "client_version" to "1.0.0",
                    "error_msg" to errorMsg
                )
            )
        }
    }

    /**
     * Returns false only when prepare() gives a consent intent that no activity on the device
     * resolves. When consent is already held the intent is null, and if any step throws the result
     * is true.
     */
    fun isVpnSupported(context: Context): Boolean {
        try {
            val pm: PackageManager = context.packageManager
            val intent = VpnService.prepare(context)

            val handler = pm.resolveActivity(intent, 0)

            XLog.i(TAG, "isVpnSupported intent:$intent resolveActivity:$handler")

            // prepare() should resolve to the VpnDialogs activity. If not,
            // treat the VPN_SERVICE intent filter as unsupported.
            return !(intent != null && handler == null)
        } catch (_: Exception) {
            return true
        }
    }
}
