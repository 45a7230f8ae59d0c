/*
 * Shows a web page in the X5 WebView, taking its path and an optional title bar text from the
 * launching intent. Callers pass the path under URL and the title under TITLE. init loads the page
 * and sets up the title bar, while addListener installs the clients, the settings and a JavaScript
 * bridge named Android. The Escape key walks back through page history before it closes the
 * screen.
 */
package com.zalsano.retail.view

import android.content.Context
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import com.zalsano.general.base.BaseActivity
import com.zalsano.general.utils.Logger
import com.zalsano.retail.databinding.ActivityWebBinding
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

class WebActivity :BaseActivity<ActivityWebBinding>(){
    companion object{
        /**
         * Intent extra keys read in init; either one may be absent.
         */
        const val URL :String = "url"
        const val TITLE :String = "title"
    }


    override fun init() {
        val webUrl  = intent.getStringExtra(URL)
        val title  = intent.getStringExtra(TITLE)
        Logger.d("webUrl: $webUrl")

        // The extra is appended to a fixed base address, so it must be a path that starts with a
        // slash; a missing extra appends the text null.
        mViewBinding.webView.loadUrl("https://www.webhost.example$webUrl")
        // A null title and an empty title both hide the bar.
        if(title.isNullOrEmpty()){
            mViewBinding.titleBar.visibility = View.GONE
        }else{
            mViewBinding.titleBar.visibility = View.VISIBLE
            mViewBinding.titleTv.text = title
        }

    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the key release is handled, so one Escape press acts once; the press event itself
        // falls through to the default handling.
        if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_ESCAPE) {
            //do ESC
            if(mViewBinding.webView.canGoBack()){
                mViewBinding.webView.goBack()
            }else{
                finish()
            }
            // Returning true consumes the release, so the base class does not also handle it.
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun addListener() {
        mViewBinding.backBtn.setOnClickListener {
            finish()
        }
        mViewBinding.webView.webViewClient = object : com.tencent.smtt.sdk.WebViewClient() {
            override fun onReceivedHttpAuthRequest(
                view: com.tencent.smtt.sdk.WebView,
                handler: com.tencent.smtt.export.external.interfaces.HttpAuthHandler,
                host: String,
                realm: String,
            ) {
                // Pages that require HTTP authentication are refused without prompting for
                // credentials.
                handler.cancel()
            }

            override fun shouldOverrideUrlLoading(view: com.tencent.smtt.sdk.WebView?, url: String?): Boolean {
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view?.loadUrl(request?.url.toString())
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        mViewBinding.webView.webChromeClient = object :com.tencent.smtt.sdk.WebChromeClient(){
            override fun onShowFileChooser(webView: com.tencent.smtt.sdk.WebView?,
                                           filePathCallback: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>?,
                                           fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            }
        }
        val webSettings: WebSettings = mViewBinding.webView.getSettings()

        // TBS特有的二级X5内核的设置
        mViewBinding.webView.getSettingsExtension()
        // Fixed at 100 so that system font scaling does not change the size of page text.
        webSettings.setTextZoom(100) // 设置页面字体缩放百分比

        webSettings.setLoadsImagesAutomatically(true) // 设置自动加载图片
        webSettings.setBlockNetworkImage(false) // 无图模式
        webSettings.setAllowFileAccess(true) //设置可以访问文件
        webSettings.setAppCacheEnabled(true) //是否使用缓存
        webSettings.setBuiltInZoomControls(false) // 设置内建的缩放工具
        webSettings.setJavaScriptEnabled(true) // 设置支持JavaScript
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        // Page scripts reach WebAppInterface through the global object Android; only methods
        // marked with JavascriptInterface are exposed to them.
        mViewBinding.webView.addJavascriptInterface(WebAppInterface(this), "Android")
    }

    /**
     * Bridge object whose userLogin method can be called from page JavaScript; its body is empty.
     */
    class WebAppInterface(context: Context) {
        // 提供给JavaScript调用的方法
        @JavascriptInterface
        fun userLogin() {
        }
    }


    override fun callback() {

    }

    override fun getViewBinding(): Class<ActivityWebBinding> {
        return ActivityWebBinding::class.java
    }
}
