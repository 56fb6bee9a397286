/*
 * Runs the TV home screen: one acceleration button whose look (normal, starting, accelerating,
 * stopping) follows the goHomeBean LiveData of the app-wide goHomeViewModel, plus line and mine
 * menu entries. Pressing enter on accLayout goes to accOrStop, which either confirms and stops
 * BLVpnService or hands the bean to AccManager with two callbacks that redraw the button. The busy
 * flag is set by the start and stop UI and cleared by the normal and accelerating UI, so presses
 * are refused while a change is running. GameInfo events from GuavaBus are posted into the same
 * LiveData; initListener registers for them and onDestroy unregisters. initData also decides
 * whether to show a start ad, which is rate-limited and capped per day.
 */
package com.zennorix.acc.tv.ui

import android.graphics.drawable.GradientDrawable
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.acc.AccManager
import com.zennorix.acc.tv.acc.BLVpnService
import com.zennorix.acc.tv.base.BaseActivity
import com.zennorix.acc.tv.bean.GameInfo
import com.zennorix.acc.tv.bean.GameState
import com.zennorix.acc.tv.bus.GuavaBus
import com.zennorix.acc.tv.databinding.ActivityMainBinding
import com.zennorix.acc.tv.dialog.AdDialog
import com.zennorix.acc.tv.dialog.ConfirmDialog
import com.zennorix.acc.tv.dialog.ExitDialog
import com.zennorix.acc.tv.dialog.VpnSupportedDialog
import com.zennorix.acc.tv.ext.BLKeyListener
import com.zennorix.acc.tv.ext.GlideApp
import com.zennorix.acc.tv.ext.getString
import com.zennorix.acc.tv.ext.load
import com.zennorix.acc.tv.ext.onBackPressed
import com.zennorix.acc.tv.ext.scaleView
import com.zennorix.acc.tv.ext.setFocusScaleView
import com.zennorix.acc.tv.ext.setKeyListener
import com.zennorix.acc.tv.net.Api
import com.zennorix.acc.tv.tools.AppUpdateUtil
import com.zennorix.acc.tv.tools.SP
import com.zennorix.acc.tv.tools.XLog
import com.zennorix.acc.tv.tools.login.LoginUtils
import com.zennorix.acc.tv.viewmodel.CommonViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.common.eventbus.Subscribe
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

class MainActivity : BaseActivity<ActivityMainBinding>(R.layout.activity_main) {

    /**
     * Set right away by setAccStartUI and setAccStopUI, and cleared when the coroutines in
     * setAccNormalUI or setAccAccUI run. While it is true, accOrStop only shows a toast.
     */
    @Volatile
    var busy = false

    /**
     * Time of the last showTVStartAd pass. Calls within 2000 ms of it return at once, so
     * back-to-back triggers such as initData's call and a loginState emission right after it run
     * only one check.
     */
    private var lastStartAdCheckTime = 0L
    /**
     * True while setAccNormalUI waits out the rest of the stop animation. Further setAccNormalUI
     * calls in that window return at once, so the reset runs only once.
     */
    @Volatile
    var stopAccAnim = false
    /**
     * Time the stop animation was drawn, or 0 when no stop is in progress. setAccNormalUI reads it
     * to keep the stop GIF visible for 3000 ms, then sets it back to 0.
     */
    private var stopAccStartTime = 0L
    private val commonViewModel by viewModels<CommonViewModel>()

    override fun initView() {
        super.initView()
        // Focus swaps the card background and scales it from 1 to 1.05, and losing focus reverses
        // the same scale, so the two branches must stay symmetric.
        val accLayoutListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.accLayoutBG.setBackgroundResource(R.drawable.rect_select_e5145)
                binding.accLayoutBG.scaleView(1F, 1.05F)
            } else {
                binding.accLayoutBG.setBackgroundResource(R.drawable.rect_e5145)
                binding.accLayoutBG.scaleView(1.05F, 1F)
            }
        }
        binding.accLayout.onFocusChangeListener = accLayoutListener
        binding.lineMenu.setFocusScaleView(1.05F)
        binding.mineMenu.setFocusScaleView(1.05F)
        // Start with the acceleration card focused, so the first D-pad enter goes to accOrStop.
        binding.accLayout.requestFocus()
    }

    override fun initListener() {
        super.initListener()
        // Lets gameStateUpdate receive GameInfo events; onDestroy must unregister this activity
        // again.
        GuavaBus.register(this)
        // Back is handled the same way on all three focusable items, so back from any of them asks
        // before leaving.
        binding.accLayout.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                accOrStop()
            }

            override fun onDpadBack() {
                showExitDialog()
            }

        })
        binding.lineMenu.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                // An empty token means no session, so line selection opens login instead.
                if (LoginUtils.token.isEmpty()) {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                } else {
                    ActivityUtils.startActivity(LineActivity::class.java)
                }
            }

            override fun onDpadBack() {
                showExitDialog()
            }

        })
        binding.mineMenu.setKeyListener(true, object : BLKeyListener {
            override fun onDpadEnter() {
                XLog.d("ViewKeyEvent", "onDpadEnter")
                startActivity<MineActivity>()
            }

            override fun onDpadBack() {
                showExitDialog()
            }

        })
        // Back presses that reach the activity itself also open the exit dialog rather than
        // closing the screen.
        this.onBackPressed(true) { showExitDialog() }
    }

    /**
     * Checks run in order: busy, then login, then whether a bean is loaded. With no bean it shows
     * a toast, logs, and asks getGoHomeData to load one so a later press can continue.
     */
    private fun accOrStop() {
        if (busy) {
            ToastUtils.showLong(getString(R.string.busy_tip))
            return
        }
        if (!LoginUtils.isLogin()) {
            ActivityUtils.startActivity(LoginActivity::class.java)
            return
        }
        val goHomeBean = MyApp.applicationContent.goHomeViewModel?.goHomeBean?.value
        if (goHomeBean == null) {
            ToastUtils.showLong(getString(R.string.ftech_acc))
            XLog.e(getTAG(), "goHomeBean==null")
            MyApp.applicationContent.goHomeViewModel?.getGoHomeData()
        } else {
            // While accelerating, the press offers to stop; any other state starts acceleration.
            when (goHomeBean.gameState) {
                GameState.INSTALLED_ACCELERATING -> {
                    // Stopping calls setAccStopUI first, which sets busy and starts the stop GIF.
                    // setAccNormalUI runs from BLVpnService.stop's callback and waits out the rest
                    // of the 3000 ms. Closing the dialog either way puts focus back on accLayout.
                    ConfirmDialog(this).setTitle(getString(R.string.acc_dlg_stop_title))
                            .setMessage(getString(R.string.acc_dlg_stop_explain))
                            .setPopupCallback(object : SimpleCallback() {
                                override fun onDismiss(popupView: BasePopupView) {
                                    super.onDismiss(popupView)
                                    this@MainActivity.binding.accLayout.requestFocus()
                                }
                            })
                            .setPositiveClickListener(getString(R.string.stop_acc)) {
                                setAccStopUI()
                                BLVpnService.stop(this@MainActivity){
                                    setAccNormalUI()
                                }
                            }.show()
                }
                else -> {
                    // Any state other than accelerating starts acceleration, and lineID on the
                    // shared bean is reset to "0" before each start.
                    goHomeBean.lineID = "0"
                    // First callback: true shows the starting UI on the main thread, false resets
                    // to normal. Second callback: true shows the accelerating UI, false resets to
                    // normal. Both targets launch their own main-thread coroutines to redraw.
                    AccManager.checkAccBeforeAndStartAcc(
                        this@MainActivity,
                        goHomeBean,
                        {
                            if (it) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    setAccStartUI()
                                }
                            } else {
                                setAccNormalUI()
                            }
                        },
                        {
                            if (it) {
                                setAccAccUI()
                            } else {
                                setAccNormalUI()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Only passes the event on; D-pad handling is done by the per-view key listeners.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun initData() {
        super.initData()
        if (!LoginUtils.isLogin()) {
            showTVStartAd()
        }
        // When VPN is not supported, the dialog can't be closed by back or by touching outside, so
        // the user stays on it.
        val supported = AccManager.isVpnSupported(this)
        if (!supported) {
            XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).hasBlurBg(true)
                    .asCustom(VpnSupportedDialog(this, false)).show()
        }
        MyApp.applicationContent.goHomeViewModel?.goHomeNode?.observe(this, {
            // Falls back to the auto-line text when there is no node or it has no alias.
            binding.lineMenuSubTitle.text = it?.lineTitleAlias ?: StringUtils.getString(R.string.auto_line_node)
        })

        // This observer is the one place that maps gameState to the button, so bus updates and
        // fetches both redraw it. Only INSTALLED_ACCELERATING shows the accelerating UI, every
        // other state shows the normal UI, and null values are ignored.
        MyApp.applicationContent.goHomeViewModel?.goHomeBean?.observe(this, {
            it?.let {
                if (it.gameState == GameState.INSTALLED_ACCELERATING) {
                    setAccAccUI()
                } else {
                    setAccNormalUI()
                }
            }
        })
        // Fetches start after both observers are attached, so their results get drawn.
        MyApp.applicationContent.goHomeViewModel?.fetchGoHomeCache()
        MyApp.applicationContent.goHomeViewModel?.fetchRegion()
        // Login changes also recheck the start ad, since which users see it depends on login. The
        // observer ends with this screen.
        LoginUtils.loginState.observe(this) {
            XLog.i(getTAG(), "loginState change")
            showTVStartAd()
            // A non-null login value loads the acc state config and lines with its accountToken,
            // or an empty string if that is null. A null value, meaning logged out, resets the
            // line instead.
            if (it != null) {
                MyApp.applicationContent.goHomeViewModel?.getAccStateConfig(it.accountToken ?: "")
                MyApp.applicationContent.goHomeViewModel?.fetchGoHomeLine(it.accountToken ?: "")
            } else {
                MyApp.applicationContent.goHomeViewModel?.resetGoHomeLine()
            }
        }
    }

    @Subscribe
    fun gameStateUpdate(gameInfo: GameInfo) {
        // Only an event whose id matches the current bean replaces it. postValue lets this run on
        // whatever thread posts to the bus.
        if (gameInfo.id == MyApp.applicationContent.goHomeViewModel?.goHomeBean?.value?.id) {
            MyApp.applicationContent.goHomeViewModel?.goHomeBean?.postValue(gameInfo)
        }
    }

    private fun showExitDialog() {
        // Focus is captured before the popup opens so onDismiss can give it back. The dialog
        // closes only through its own buttons.
        val currentFocus = this.currentFocus
        XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .isRequestFocus(true)
                .isViewMode(true)
                .hasBlurBg(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView) {
                        super.onDismiss(popupView)
                        currentFocus?.requestFocus()
                    }
                })
                .asCustom(ExitDialog(this)).show()
    }

    /**
     * Resets the button and clears busy. If a stop animation is running, it first waits out the
     * rest of 3000 ms. Example: stop drawn at t=10000, this called at 11200, so it waits 1800 ms.
     * If called at 13500, the remainder is -500 and it does not wait. With stopAccStartTime at 0
     * it resets at once.
     */
    fun setAccNormalUI() {
        if (stopAccAnim) {
            return
        }
        val animationTimeRemaining = if (stopAccStartTime != 0L) {
            // stopAccAnim is set only when a stop is pending, which blocks repeat calls until the
            // delayed reset clears it.
            stopAccAnim = true
            3000L - (System.currentTimeMillis() - stopAccStartTime)
        } else {
            0L
        }
        stopAccStartTime = 0L
        XLog.i(getTAG(), "animationTimeRemaining :$animationTimeRemaining")
        lifecycleScope.launch(Dispatchers.Main) {
            if (animationTimeRemaining > 0) {
                delay(animationTimeRemaining)
            }
            binding.outsideProgress.visibility = View.GONE
            (binding.innerBtn.drawable as? GradientDrawable)?.setColor(ColorUtils.getColor(R.color.colorPrimary))
            binding.innerIcon.load(R.mipmap.ic_home_acc_normal)
            binding.InnerText.text = getString(R.string.one_click_back_to_china)
            busy = false
            stopAccAnim = false
        }
    }

    /**
     * busy is set before the coroutine starts, so a second press before the redraw is already
     * refused. The GIF skips the disk cache.
     */
    fun setAccStartUI() {
        busy = true
        lifecycleScope.launch(Dispatchers.Main) {
            binding.outsideProgress.visibility = View.VISIBLE
            GlideApp.with(this@MainActivity).asGif().load(R.mipmap.gif_home_acc_start)
                .apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                ).into(binding.outsideProgress)
            (binding.innerBtn.drawable as? GradientDrawable)?.setColor(
                ColorUtils.getColor(
                    R.color.colorPrimary
                )
            )
            binding.innerIcon.load(R.mipmap.ic_home_acc_normal)
            binding.InnerText.text = getString(R.string.acc_in)
        }
    }

    /**
     * Reached from AccManager's second callback and from the goHomeBean observer. busy is cleared
     * only once the accelerating look is drawn.
     */
    private fun setAccAccUI() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.outsideProgress.visibility = View.VISIBLE
            GlideApp.with(this@MainActivity).asGif().load(R.mipmap.gif_home_acc_acc)
                .apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .into(binding.outsideProgress)
            (binding.innerBtn.drawable as? GradientDrawable)?.setColor(ColorUtils.getColor(R.color.colorPrimary))
            binding.innerIcon.load(R.mipmap.ic_home_acc_start)
            binding.InnerText.text = getString(R.string.accelerating)
            busy = false
        }
    }

    /**
     * busy is set at once, but stopAccStartTime is recorded inside the coroutine, that is, when
     * the stop GIF is actually drawn.
     */
    private fun setAccStopUI() {
        busy = true
        lifecycleScope.launch(Dispatchers.Main) {
            stopAccStartTime = System.currentTimeMillis()
            binding.outsideProgress.visibility = View.VISIBLE
            GlideApp.with(this@MainActivity).asGif().load(R.mipmap.gif_home_acc_stop)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(binding.outsideProgress)
            (binding.innerBtn.drawable as? GradientDrawable)?.setColor(ColorUtils.getColor(R.color.color_faaa71))
            binding.innerIcon.load(R.mipmap.ic_home_acc_stop)
            binding.InnerText.text = getString(R.string.stop_accelerating)
        }
    }

    /**
     * Flow: throttle, fetch banner, check login audience, get server time, check the schedule,
     * then count per-day showings before opening AdDialog.
     */
    private fun showTVStartAd() {
        val current = System.currentTimeMillis()
        if (current - lastStartAdCheckTime <= 2000) return
        lastStartAdCheckTime = current

        lifecycleScope.launch {
            // No banner means no ad.
            val startBannerX = commonViewModel.getBannerList() ?: return@launch
            XLog.d("showTVStartAd", "startBannerX.loginType=${startBannerX.loginType} , isLogin = ${LoginUtils.isLogin()}")
            // A loginType of 1 lets only logged-in users through. Any other value, including null,
            // lets only logged-out users through. Example: loginType null while logged in fails
            // the second check.
            if (startBannerX.loginType != null && startBannerX.loginType == 1 && !LoginUtils.isLogin()) return@launch
            if (startBannerX.loginType != 1 && LoginUtils.isLogin()) return@launch
            // The server's time is used for the schedule and the daily key, not the device clock;
            // it is null if the request fails or the response has no "time".
            val beTime = withContext(Dispatchers.IO) {
                val response = runCatching { Api.apiService.getServerTime() }.getOrNull()
                response?.data?.get("time")
            }
            XLog.d("showTVStartAd", "beTime=$beTime")
            // 当前时间在配置时间范围内
            val currentBannerTimeEffective =
                    commonViewModel.currentBannerTimeEffective(beTime, startBannerX)
            if (!currentBannerTimeEffective) {
                XLog.d("showTVStartAd", "不在时间范围内")
                return@launch
            }
            // A null or non-positive roundNum shows nothing at all, since there is no else branch.
            val bannerNum = startBannerX.roundNum
            XLog.d("showTVStartAd", "bannerNum=$bannerNum")
            // 展示频次大于0
            if (bannerNum != null && bannerNum > 0) {
                // A null date key, for example with no server time, ends the check without showing
                // anything.
                val indexDateKey = commonViewModel.getDate(beTime) ?: return@launch
                XLog.d("showTVStartAd", "indexDateKey=$indexDateKey")
                // 当前展示次数
                val currentSP = SP.openADSP.getInt(indexDateKey, 0)
                XLog.d("showTVStartAd", "currentSP old=$currentSP")
                // The first showing under a new key wipes every stored count, so after the put
                // only the current key remains.
                if (currentSP == 0) {
                    SP.openADSP.clear()
                }

                // 没有展示完
                if (currentSP < bannerNum) {
                    XLog.d("showTVStartAd", "currentSP++")
                    SP.openADSP.put(indexDateKey, currentSP + 1)
                    XLog.d("showTVStartAd", "show")
                    val currentFocus = this@MainActivity.currentFocus
                    // Focus is captured before the popup opens, and the popup is destroyed when it
                    // is dismissed, so each showing builds a new AdDialog.
                    XPopup.Builder(this@MainActivity)
                            .hasShadowBg(false) // 去掉半透明背景
                            .isDestroyOnDismiss(true)
                            .isRequestFocus(true)
                            .isViewMode(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false) // 点击返回不关闭
                            .setPopupCallback(object : SimpleCallback() {
                                override fun onDismiss(popupView: BasePopupView) {
                                    super.onDismiss(popupView)
                                    currentFocus?.requestFocus()
                                }
                            })
                            .asCustom(AdDialog(this@MainActivity, startBannerX))
                            .show()
                } else {
                    XLog.d("showTVStartAd", "当日展示频次已达上限")
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The update prompt is shown again on every resume while all three AppUpdateUtil flags
        // stay true, for example on returning from another screen.
        if (AppUpdateUtil.isShowing && AppUpdateUtil.isUpdateApp && AppUpdateUtil.firstUpdate) {
            AppUpdateUtil.showAppUpdate(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initListener so the bus no longer delivers to this
        // destroyed activity.
        GuavaBus.unregister(this)
    }
}
