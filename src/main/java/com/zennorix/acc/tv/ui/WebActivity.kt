/*
 * Shows either a remote URL or a supplied HTML string in a WebView, with a title bar and a
 * progress bar, and handles TV D-pad keys. The companion starters pack the title, URL or HTML into
 * the intent, and initData reads these extras and picks the loading path. initWebView routes link
 * clicks by scheme: http and https load in place, bilin URLs finish the screen or open login, and
 * anything else goes to an external browser. A page file upload goes through a permission request,
 * then a gallery picker. The stored uploadCallBack must be answered exactly once on every path.
 */
package com.zennorix.acc.tv.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.base.BaseActivity
import com.zennorix.acc.tv.base.IntentKey
import com.zennorix.acc.tv.databinding.ActivityWebBinding
import com.zennorix.acc.tv.ext.BLKeyListener
import com.zennorix.acc.tv.ext.gotoOtherBrowser
import com.zennorix.acc.tv.ext.setKeyListener
import com.zennorix.acc.tv.tools.BLAppUtils
import com.zennorix.acc.tv.tools.GlideEngine
import com.zennorix.acc.tv.tools.JavascriptInterfaceUtils
import com.zennorix.acc.tv.tools.PermissionUtils
import com.zennorix.acc.tv.tools.XLog
import com.zennorix.acc.tv.tools.login.LoginUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import org.jetbrains.anko.startActivity
import java.io.File

class WebActivity : BaseActivity<ActivityWebBinding>(R.layout.activity_web), View.OnClickListener {

    companion object {
        fun start(context: Context, title: String?, url: String?) {
            val intent = Intent(context, WebActivity::class.java)
            title?.let { intent.putExtra(IntentKey.WEB_TITLE, it) }
            url?.let {
                val langUrl = if (it.contains("lang", ignoreCase = true)) {
                    it
                } else {
                    val split = if (it.contains("?")) "&" else "?"
                    "$it${split}lang=zh_CN"
                }
                intent.putExtra(IntentKey.WEB_URL, langUrl)
            }
            // NEW_TASK lets callers start this with a non-activity context such as the
            // Application.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * isOpt is stored as an extra. When true, initData wraps the HTML through loadHtml. When
         * false, it loads the string as given.
         */
        fun startContent(
            context: Context, title: String?,
            htmlContent: String?, isOpt: Boolean = true
        ) {
            val intent = Intent(context, WebActivity::class.java)
            title?.let { intent.putExtra(IntentKey.WEB_TITLE, it) }
            htmlContent?.let { intent.putExtra(IntentKey.WEB_HTML, it) }
            intent.putExtra(IntentKey.WEB_HTML_OPT, isOpt)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Holds the WebView's pending file-chooser callback from onShowFileChooser until a result, a
     * cancel or a denial answers it. It is nulled afterwards so it is not answered twice.
     */
    private var uploadCallBack: ValueCallback<Array<Uri>>? = null
    private var url: String? = null
    private val intentTitle by lazy { intent.getStringExtra(IntentKey.WEB_TITLE) }
    /**
     * A missing extra becomes an empty string, so the HTML path always has something to load.
     */
    private val intentHtml by lazy { intent.getStringExtra(IntentKey.WEB_HTML) ?: "" }
    private val intentHtmlOpt by lazy { intent.getBooleanExtra(IntentKey.WEB_HTML_OPT, true) }

    override fun initView() {
        binding.tvTitle.text = intentTitle
        // When offline, focus goes to the error view instead, so that its D-pad Enter handler can
        // retry loading.
        if (NetworkUtils.isConnected()) {
            binding.webView.requestFocus()
        } else {
            binding.errorAction.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
    }

    override fun initListener() {
        binding.webView.setKeyListener(isTouch = false, object : BLKeyListener {
            override fun onDpadBack() {
                finish()
            }
        })
        binding.errorAction.setKeyListener(isTouch = true, object : BLKeyListener {
            override fun onDpadEnter() {
                if (!url.isNullOrEmpty()) {
                    url?.let { binding.webView.loadUrl(it) }
                }
            }

            override fun onDpadBack() {
                finish()
            }
        })
    }

    override fun initData() {
        url = intent.getStringExtra(IntentKey.WEB_URL)
        // initWebView must run before any load so that the clients, settings and the JS bridge
        // apply to the first page.
        initWebView()
        if (url.isNullOrEmpty()) {
            if (intentHtmlOpt) {
                loadHtml(intentHtml)
            } else {
                binding.webView.loadDataWithBaseURL(null, intentHtml, "text/html", "utf-8", null)
            }
        } else {
            if (!url!!.startsWith("http://") && !url!!.startsWith("https://")
                && !url!!.startsWith("file:///")
            ) {
                url = "http://$url"
            }
            XLog.d(TAG, "url : $url")
            binding.webView.loadUrl(url!!)
        }
    }

    private fun loadHtml(htmlStr: String) {
        // Undoes escaping in the incoming text: \" becomes a quote, and the literal two-character
        // sequences \r\n and \n are removed (real line breaks stay). The result is then trimmed
        // and wrapped in a page whose viewport meta allows zoom up to 2x. A CSS rule and an inline
        // script cap every img at 100% width so that images fit the screen.
        val str = ("<html><head><meta charset='utf-8'>"
                + "<meta name='viewport' content='width=device-width,user-scalable=yes,initial-scale=1.0,minimum-scale=1.0,maximum-scale=2.0'>"
                + "<style>img{max-width: 100%; width:auto; height: auto; align: middle;}</style></head><body>"
                + (htmlStr.replace("\\\"", "\"").replace("\\r\\n", "").replace("\\n", "")
            .trim())
                + "<script>var eles = document.getElementsByTagName(\"img\");" +
                "for (var i = 0; i < eles.length; i++) {eles[i].style=\"max-width:100%\";}</script></body></html>")
        binding.webView.loadDataWithBaseURL("", str, "text/html", "utf-8", null)
    }

    private fun initWebView() {
        with(binding.webView) {
            // Fully transparent, so the layout behind shows through until the page draws.
            setBackgroundColor(Color.argb(0, 0, 0, 0))
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    XLog.d(TAG, "onPageFinished , url = $url")
                }

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    XLog.d(TAG, "shouldOverrideUrlLoading : url = $url")
                    if (url.isNullOrEmpty()) return false
                    url.let { endUrl ->
                        when {
                            // The "http" prefix test also matches https. One chat page URL is
                            // first rewritten by BLAppUtils.gotoServices, and every other web URL
                            // reloads in this same WebView.
                            endUrl.startsWith("http") || endUrl.startsWith("https") -> {
                                if (endUrl.startsWith("https://YOUR_ACCOUNT_ID.7x24cc.com/phone_webChat.html", true)) {
                                    view?.loadUrl(BLAppUtils.gotoServices(endUrl))
                                } else {
                                    view?.loadUrl(endUrl)
                                }
                            }

                            // The app's own scheme: webFinish closes the screen, and login opens
                            // LoginActivity only when not logged in, then closes this screen. Any
                            // other bilin URL is swallowed with no action.
                            endUrl.startsWith("bilin", true) -> {
                                when {
                                    endUrl.startsWith("bilin://webFinish", true) -> {
                                        finish()
                                    }

                                    endUrl.startsWith("bilin://login", true) -> {
                                        if (!LoginUtils.isLogin()) startActivity<LoginActivity>()
                                        finish()
                                    }
                                    else -> {}
                                }
                            }

                            else -> {
                                // Any remaining scheme, such as tel or an app link, is handed off
                                // outside the WebView.
                                gotoOtherBrowser(endUrl)
                            }
                        }
                    }
                    return true
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    XLog.d(
                        TAG,
                        "onConsoleMessage , ${consoleMessage?.message()} -- From line ${consoleMessage?.lineNumber()} of ${consoleMessage?.sourceId()}"
                    )
                    return super.onConsoleMessage(consoleMessage)
                }

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Progress 100 hides the bar. The page title is used only when no title came
                    // through the intent, so a title from the intent always takes priority.
                    if (newProgress == 100) {
                        binding.progressBar.visibility = View.GONE
                        if (binding.tvTitle.text.isNullOrEmpty()) {
                            binding.tvTitle.text = view.title
                        }
                    } else {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBar.progress = newProgress
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    XLog.d(TAG, "fileChooserParams:$fileChooserParams")
                    // Returning true commits this activity to calling filePathCallback later.
                    // chooseFile and checkCamera take care of this on every outcome.
                    uploadCallBack = filePathCallback
                    chooseFile(fileChooserParams?.acceptTypes)
                    return true
                }
            }
            setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
                com.zennorix.acc.tv.ext.gotoOtherBrowser(url)
            }
            removeJavascriptInterface("searchBoxJavaBridge_")
            removeJavascriptInterface("accessibility")
            removeJavascriptInterface("accessibilityTraversal")
            with(settings) {
                setSupportZoom(true)
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
                allowContentAccess = true
                databaseEnabled = true
                domStorageEnabled = true
                // LOAD_NO_CACHE fetches each page from the network, and MIXED_CONTENT_NEVER_ALLOW
                // blocks http subresources on https pages.
                cacheMode = WebSettings.LOAD_NO_CACHE
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            // Page scripts can call the methods of JavascriptInterfaceUtils through the global
            // object named "bilin". onDestroy removes it under the same name.
            addJavascriptInterface(JavascriptInterfaceUtils(), "bilin")
        }
        WebView.setWebContentsDebuggingEnabled(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.home -> {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
            }
        }
    }

    private fun chooseFile(acceptTypes: Array<String>?) {
        // From Android 13 (TIRAMISU) the media-specific READ_MEDIA_IMAGES replaces
        // READ_EXTERNAL_STORAGE. The camera is requested in both cases.
        val permissionList = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) arrayListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) else arrayListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        )
        PermissionUtils.request(
            permissionList,
            ActivityUtils.getTopActivity(),
            null,
            com.zennorix.acc.tv.ext.getString(R.string.request_permission_storage),
            null,
            null,
            null,
            com.zennorix.acc.tv.ext.getString(R.string.refuse_permission_storage),
            null
        ) { isPass ->
            if (isPass) {
                checkCamera(acceptTypes)
            } else {
                // A denial still answers the WebView's callback with null. Without this, the
                // page's file input would be left waiting.
                clearUploadMessage()
            }
        }
    }

    private fun clearUploadMessage() {
        // Passing null tells the WebView that nothing was chosen, which lets the page open the
        // chooser again.
        uploadCallBack?.onReceiveValue(null)
        uploadCallBack = null
    }

    private fun checkCamera(acceptTypes: Array<String>?) {
        val type = when (acceptTypes?.firstOrNull()) {
            "image/*" -> SelectMimeType.TYPE_IMAGE
            "video/mp4" -> SelectMimeType.TYPE_VIDEO
            else -> SelectMimeType.TYPE_ALL
        }
        // 调用相册选择
        PictureSelector.create(this)
            .openGallery(type)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    try {
                        // first() throws on an empty list. The catch below turns that, or any
                        // failure while building the Uri, into a null answer.
                        val localMedia = result.first()
                        val path = localMedia.realPath
                        val imageFile = File(path)
                        XLog.d("checkCamera path=$path")
                        // From Android 7 (N) a content Uri from the FileProvider is used instead
                        // of a file Uri. The authority string has to match the provider the app
                        // declares.
                        val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(
                                this@WebActivity,
                                "com.zennorix.acc.tv.fileProvider",
                                imageFile
                            )
                        } else {
                            Uri.fromFile(imageFile)
                        }
                        uploadCallBack?.onReceiveValue(arrayOf(imageUri))
                        uploadCallBack = null
                    } catch (e: Throwable) {
                        XLog.e("BiLin", e.message)
                        clearUploadMessage()
                    }
                }

                override fun onCancel() {
                    clearUploadMessage()
                }
            })
    }

    override fun onBackPressed() {
        when {
            // Matches the home button in onClick: it steps back through WebView history and closes
            // the screen only when no history is left.
            binding.webView.canGoBack() -> binding.webView.goBack()
            else -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        with(binding.webView) {
            (parent as ViewGroup).removeView(this)
            stopLoading()
            // The bridge is removed and scripts are disabled before destroy(), so that no page
            // code can reach JavascriptInterfaceUtils during teardown.
            removeJavascriptInterface("bilin")
            settings.javaScriptEnabled = false
            clearHistory()
            clearView()
            removeAllViews()
            destroy()
        }
    }
}
