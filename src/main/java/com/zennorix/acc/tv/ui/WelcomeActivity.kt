/*
 * Shows a splash image, then gates startup on a privacy agreement before loading startup data and
 * opening MainActivity. initData reads a stored flag and, while it is set, fetches privacy text;
 * non-empty text brings up a dialog whose accept callback clears the flag. fetchGameList then runs
 * four calls concurrently on IO, waits for all of them, and switches to the main thread to
 * navigate.
 */
package com.zennorix.acc.tv.ui

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.base.BaseActivity
import com.zennorix.acc.tv.base.SPKey
import com.zennorix.acc.tv.databinding.ActivityWelcomeBinding
import com.zennorix.acc.tv.dialog.NegotiateDialog
import com.zennorix.acc.tv.ext.load
import com.zennorix.acc.tv.tools.AppUpdateUtil
import com.zennorix.acc.tv.tools.SP
import com.zennorix.acc.tv.tools.login.LoginUtils
import com.zennorix.acc.tv.viewmodel.CommonViewModel
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>(R.layout.activity_welcome) {

    private val commonViewModel: CommonViewModel by viewModels()

    private var startTime = 0L
    override fun initView() {
        binding.ivBg.load(R.mipmap.bg_start_app)
    }

    override fun initData() {
        // The flag defaults to true, so a fresh install takes the privacy path.
        if (SP.appSp.getBoolean(SPKey.APP_USER_PRIVACY, true)) {
            lifecycleScope.launch {
                val privacy = commonViewModel.getPrivacyContent()
                // With null or empty text no dialog appears and the flag stays true, so the text
                // is fetched again on the next launch.
                if (privacy.isNullOrEmpty()) {
                    fetchGameList()
                } else {
                    XPopup.Builder(this@WelcomeActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isRequestFocus(true)
                        .isViewMode(true)
                        .hasBlurBg(false)
                        .asCustom(NegotiateDialog(this@WelcomeActivity, privacy) {
                            // Storing false before continuing makes later launches go straight to
                            // fetchGameList.
                            SP.appSp.put(SPKey.APP_USER_PRIVACY, false)
                            fetchGameList()
                        })
                        .show()
                }

            }
        } else {
            fetchGameList()
        }
    }

    private fun fetchGameList() {
        lifecycleScope.launch(Dispatchers.IO) {
            // awaitAll rethrows the first failure among the tasks, so navigation runs only when
            // all four complete normally.
            supervisorScope {
                // 定义并发执行的任务块
                val deferredTasks = listOf(
                    async { commonViewModel.getGoHomeData() }, // 第一个接口调用
                    async { LoginUtils.getUserInfo() }, // 第二个接口调用
                    async { AppUpdateUtil.checkUpdate() },
                    async { commonViewModel.writeEngineBat() }
                )
                // 等待所有并发任务完成
                deferredTasks.awaitAll()
                // 并发任务完成后，切换到主线程执行跳转操作
                withContext(Dispatchers.Main) {
                    ActivityUtils.startActivity(MainActivity::class.java)
                    // Finishes every activity except MainActivity, which includes this one.
                    ActivityUtils.finishOtherActivities(
                        MainActivity::class.java,
                        false
                    )
                }
            }
        }
    }


}
