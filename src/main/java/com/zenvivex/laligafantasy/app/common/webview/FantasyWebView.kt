package com.zenvivex.laligafantasy.app.common.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view the app's layouts declare; screens set its settings and load its URL.
 */
class FantasyWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
