/*
 * Plays a notification's video full screen, overlays tappable buttons at set times, and opens
 * their links either in an external browser or in an in-activity web view, with optional web page
 * modals. onCreate reads the push id, asks the view model to load the content, and collects its
 * state flow. Each Success calls setupVideo, which prepares the injected ExoPlayer and registers a
 * listener. When the player becomes ready, a 2 ms ticker starts, and each tick adds or removes
 * button views based on the current position. The tick and button code always reads the first
 * entry of videoItemsMutableList, and the view model holds the saved playback position and
 * fallback video sizes. onStop saves the position, onStart seeks back to it, and onDestroy
 * releases the player.
 */
package com.selvario.pushsdk.appcomponents

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import coil.ImageLoader
import coil.request.ImageRequest
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.data.VideoItem
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.databinding.PushsdkVideoActivityBinding
import com.selvario.pushsdk.datasource.network.entity.NotificationButton
import com.selvario.pushsdk.datasource.network.entity.NotificationWebpageModal
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import org.koin.java.KoinJavaComponent.inject

class VideoActivity : BaseActivity() {
    private var _binding: PushsdkVideoActivityBinding? = null

    /**
     * Throws if read before onCreate inflates the layout; nothing in this class sets the backing
     * field back to null.
     */
    internal val binding get() = _binding!!

    internal val videoViewModel: VideoViewModel by inject(VideoViewModel::class.java)
    private lateinit var notificationId: String
    private var tickerChannel: ReceiveChannel<Unit>? = null
    /**
     * Every delivered VideoItem is appended here, but the tick and button code only ever reads
     * first(), so later items never drive button timing.
     */
    private var videoItemsMutableList = mutableListOf<VideoItem>()
    /**
     * Created on the first buildMediaSource call, which needs the activity as the context.
     */
    private val dataSourceFactory: DataSource.Factory by lazy { DefaultDataSource.Factory(this@VideoActivity) }
    /**
     * Resolved through Koin on first access; this activity releases it in onDestroy.
     */
    private val exoPlayer: ExoPlayer by inject(ExoPlayer::class.java)

    private val imageLoader: ImageLoader by inject(ImageLoader::class.java)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PushsdkVideoActivityBinding.inflate(layoutInflater)
        // Set before setContentView on the link web view; openBrowser sets it again before loading
        // a page.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
        setContentView(binding.root)
        setOnClickListeners()
        val intent = getIntent()
        intent?.extras?.let {
            // With no push id extra, onCreate returns here, so nothing is loaded, collected or
            // reported.
            notificationId =
                it.getString("NotificationPendingIntent.EventPushId") ?: return@onCreate
            try {
                // The catch only covers exceptions thrown directly by these two calls, not
                // failures inside the coroutine that collectVideoContent launches.
                videoViewModel.getVideoContent(notificationId)
                collectVideoContent()
            } catch (ex: Exception) {
                PushLog.e(ex)
            }
            // This sits outside the try, so the message is marked viewed and "opened" is sent even
            // when the content request threw.
            videoViewModel.updateInAppMessageViewedStatus(listOf(notificationId), true)
            videoViewModel.onNotificationEvent(
                notificationId,
                "opened",
            )
        }
    }

    private fun setOnClickListeners() {
        binding.closeButton.setOnClickListener(buttonClickListener)
        binding.webviewCloseButton.setOnClickListener(buttonClickListener)
        binding.modalCloseBtn.setOnClickListener(buttonClickListener)
    }

    /**
     * collectLatest cancels the block for the previous emission when a new state arrives, but
     * setupVideo does not suspend, so each Success runs to completion; every other state is
     * ignored.
     */
    private fun collectVideoContent() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops below STARTED and restarts on return, so every Success
                // received then calls setupVideo again. Each call appends to the list and adds
                // another player listener.
                videoViewModel.stateFlow.collectLatest { videoContentState ->
                    when (videoContentState) {
                        is DataState.Success -> {
                            setupVideo(videoContentState.data)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    internal fun setupVideo(videoItem: VideoItem) {
        videoItem.videoButtons?.let { videoButtons ->
            if (videoButtons.isNotEmpty()) {
                // Button ids are renumbered from 10 in list order (three buttons get 10, 11, 12);
                // they become the view ids and, as strings, the tags that removeDynamicButtons
                // searches for.
                var idx = 10
                videoButtons.forEach { button ->
                    button.id = idx
                    idx++
                }
            }
        }

        // The item is stored even when it has no file, so the tick code can still read its
        // buttons.
        videoItemsMutableList.add(videoItem)

        // The player is set up only when file is present, although buildMediaSource prefers
        // filePath over it.
        videoItem.file?.let {
            exoPlayer.setMediaSource(buildMediaSource(videoItem))
            exoPlayer.prepare()
            binding.exoplayerView.player = exoPlayer
            binding.exoplayerView.useController = videoItem.showControls
            exoPlayer.playWhenReady = true
            // Seeks after prepare to the position the view model holds, so playback resumes where
            // it was last saved.
            exoPlayer.seekTo(videoViewModel.playbackPosition)
            binding.exoplayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL

            exoPlayer.addListener(
                object : Player.Listener {
                    // READY can recur after buffering or a seek, and each time a new ticker is
                    // assigned and modal setup runs again; ENDED cancels only the ticker currently
                    // held.
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_READY) {
                            startVideoTimer(videoItem)
                            setUpWebpageModals(videoItem.webPageModalPages)
                        } else if (playbackState == Player.STATE_ENDED) {
                            stopVideoTicker()
                        }
                    }

                    // Records the decoded video size and pixel ratio in the view model.
                    override fun onVideoSizeChanged(videoSize: VideoSize) {
                        videoViewModel.currentVideoWidth = videoSize.width
                        videoViewModel.currentVideoHeight = videoSize.height
                        videoViewModel.widthHeightRatio = videoSize.pixelWidthHeightRatio
                    }

                    override fun onSurfaceSizeChanged(
                        width: Int,
                        height: Int,
                    ) {
                        // Only the first non-zero surface size is kept; addDynamicButtons uses it
                        // when the item has no width or height.
                        if (videoViewModel.originalVideoWidth == 0) {
                            videoViewModel.originalVideoWidth = width
                        }
                        if (videoViewModel.originalVideoHeight == 0) {
                            videoViewModel.originalVideoHeight = height
                        }
                    }
                },
            )
        }
    }

    private fun setUpWebpageModals(modalList: List<NotificationWebpageModal>?) {
        // Launched on lifecycleScope so the web view calls run on the main dispatcher and are
        // dropped if the activity is destroyed first.
        lifecycleScope.launch { webpageModalSetup(modalList, this@VideoActivity) }
    }

    private fun buildMediaSource(videoItem: VideoItem): MediaSource {
        val videoUri =
            videoItem.filePath ?: videoItem.file?.let {
                Uri.fromFile(it)
            }

        val mediaItem =
            MediaItem.fromUri(videoUri.toString())

        // A progressive source over the default data source serves both local file URIs and
        // network URLs.
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

        return mediaSource
    }

    /**
     * The ticker is skipped only for a present but empty button list; a null list still starts it,
     * and its ticks then do nothing.
     */
    private fun startVideoTimer(videoItem: VideoItem) {
        val videoButtons = videoItem.videoButtons
        if (videoButtons != null) {
            if (videoButtons.isEmpty()) return
        }
        // Ticks every 2 ms with no initial delay, and the loop runs in the view model's scope, not
        // the activity's, until stopVideoTicker cancels the channel.
        tickerChannel = ticker(delayMillis = 2, initialDelayMillis = 0)
        videoViewModel.viewModelScope.launch {
            // Cancelling the channel ends this loop; if the field was already null at launch, the
            // coroutine returns at once.
            for (event in tickerChannel ?: return@launch) {
                tickerChanged(exoPlayer.currentPosition)
            }
        }
    }

    private fun stopVideoTicker() {
        tickerChannel?.cancel()
        tickerChannel = null
    }

    /**
     * The player position in ms is checked against each button's inclusive window, which defaults
     * to 0..50000. For example, appear 3000 with no disappear value shows the button from 3000 to
     * 50000 and removes it at the first tick past 50000. The isButtonDisplayed flag keeps each 2
     * ms tick from adding it again.
     */
    private fun tickerChanged(currentVideo: Long) {
        val videoItem = videoItemsMutableList.first()
        videoItem.videoButtons?.forEach { button ->
            val buttonAppearTime = button.buttonAppear ?: 0
            val buttonDisappearTime = button.buttonDisappear ?: 50000
            if (currentVideo in buttonAppearTime..buttonDisappearTime) {
                if (!button.isButtonDisplayed) {
                    addDynamicButtons(videoItem.width, videoItem.height, button)
                }
            } else if (button.isButtonDisplayed) {
                removeDynamicButtons(button)
            }
        }
    }

    private val buttonClickListener =
        View.OnClickListener {
            // Only the three layout buttons route through here; dynamic buttons get their own
            // listeners in addImageButton and addNativeButton.
            when (it.id) {
                R.id.close_button -> {
                    close()
                }
                R.id.webview_close_button -> {
                    // Loading a blank page stops the linked page, and playback resumes from the
                    // position openBrowser saved before pausing.
                    binding.webView.loadUrl("about:blank")
                    exoPlayer.seekTo(videoViewModel.playbackPosition)
                    exoPlayer.play()
                    binding.closeButton.visibility = View.VISIBLE
                    binding.webLayout.visibility = View.GONE
                }
                R.id.modalCloseBtn -> hideWebpageModal()
                else -> {
                }
            }
        }

    private fun close() {
        // The "viewed" event is sent before finishing, and the task is removed with the activity.
        videoViewModel.onNotificationEvent(
            notificationId,
            "viewed",
        )
        finishAndRemoveTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    private fun releasePlayer() {
        exoPlayer.release()
    }

    /**
     * Whole-string match against Android's WEB_URL pattern; null gives false.
     */
    internal fun isUrlValid(url: String?): Boolean {
        return url?.let {
            Patterns.WEB_URL.matcher(it).matches()
        } ?: false
    }

    private fun openBrowser(
        link: String?,
        linkHandling: String?,
    ) {
        link?.let {
            // The link must be non-blank and pass URLUtil.isValidUrl, and linkHandling must be
            // non-null. "defaultBrowser" starts an external view intent. Any other value opens the
            // link in the in-activity web view and hides the close button until
            // webview_close_button is tapped.
            if (it.isNotBlank() && URLUtil.isValidUrl(link) && linkHandling != null) {
                when (linkHandling) {
                    "defaultBrowser" -> {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // A missing browser is swallowed, yet the "link_opened" event and the
                            // pause below still happen.
                            startActivity(intent)
                        } catch (exception: ActivityNotFoundException) {
                            // Ignore
                        }
                    }
                    else -> {
                        binding.webLayout.visibility = View.VISIBLE
                        binding.closeButton.visibility = View.INVISIBLE
                        binding.webView.settings.javaScriptEnabled = true
                        binding.webView.settings.domStorageEnabled = true
                        CookieManager.getInstance()
                            .setAcceptThirdPartyCookies(binding.webView, true)
                        binding.webView.webViewClient = object : WebViewClient() {}
                        binding.webView.loadUrl(it)
                    }
                }
                videoViewModel.onNotificationEvent(
                    notificationId,
                    "link_opened",
                    link,
                )

                // The saved position is what webview_close_button and onStart seek back to.
                videoViewModel.playbackPosition = exoPlayer.currentPosition
                exoPlayer.pause()
            }
        }
    }

    private fun removeDynamicButtons(videoButton: NotificationButton) {
        try {
            // Finds the view by the id-string tag set when it was added; the flag is then cleared
            // on the matching entry of the first item's button list.
            val deleteButton =
                binding.videoCompletionButtonsContainer.findViewWithTag<View>(videoButton.id.toString())
            deleteButton?.visibility = View.GONE
            binding.videoCompletionButtonsContainer.removeView(deleteButton)
            videoItemsMutableList.first().videoButtons?.forEach { button ->
                if (button == videoButton) {
                    button.isButtonDisplayed = false
                }
            }
        } catch (e: Exception) {
            PushLog.e(e.message.toString())
        }
    }

    /**
     * Button positions are in source-video pixels and are scaled to screen pixels on each axis
     * separately, which matches the FILL resize mode. For example, a 1920-wide video on a 1080-px
     * screen gives a factor of about 1.778, so left 192 maps to x = 108 and a 384-px-wide button
     * to 216 px. The item's width and height win, and the first surface size from the player
     * listener is the fallback.
     */
    private fun addDynamicButtons(
        videoWidth: Int?,
        videoHeight: Int?,
        button: NotificationButton,
    ) {
        try {
            val displayMetrics = DisplayMetrics()
            // Uses the full display size, the same area the FILL-mode player view stretches the
            // video to.
            windowManager.defaultDisplay?.getMetrics(displayMetrics)
            val deviceWidth = displayMetrics.widthPixels
            val deviceHeight = displayMetrics.heightPixels
            val originalWidth = videoWidth ?: videoViewModel.originalVideoWidth
            val originalHeight = videoHeight ?: videoViewModel.originalVideoHeight
            val horizontalScaleFactor = originalWidth.toFloat() / deviceWidth
            val verticalScaleFactor = (originalHeight.toFloat() / deviceHeight)
            val btnRight = button.position?.right ?: 0
            val btnLeft = button.position?.left ?: 0
            val btnTop = button.position?.top ?: 0
            val btnBottom = button.position?.bottom ?: 0
            val x = (btnLeft.div(horizontalScaleFactor)).toFloat()
            val y = (btnTop.div(verticalScaleFactor)).toFloat()
            val width = ((btnRight.minus(btnLeft)).div(horizontalScaleFactor)).toFloat()
            val height = ((btnBottom.minus(btnTop)).div(verticalScaleFactor)).toFloat()
            val rlParams =
                RelativeLayout.LayoutParams(
                    width.roundToInt(),
                    height.roundToInt(),
                )
            rlParams.topMargin = y.roundToInt()
            rlParams.leftMargin = x.roundToInt()
            // A button with an image URL becomes an ImageButton; otherwise a styled text Button is
            // drawn.
            if (button.buttonImageUrl == null) addNativeButton(button, rlParams) else addImageButton(
                button,
                rlParams,
            )
        } catch (e: Exception) {
            PushLog.e(e.message.toString())
        }
    }

    private fun addImageButton(
        btn: NotificationButton,
        rlParam: RelativeLayout.LayoutParams,
    ) {
        try {
            val imageButton =
                ImageButton(this@VideoActivity).apply {
                    setOnClickListener {
                        openBrowser(
                            btn.url,
                            btn.linkHandling,
                        )
                    }
                    // The id and the tag both come from the renumbered button id, so later removal
                    // can find this view.
                    this.id = btn.id
                    scaleType = ImageView.ScaleType.FIT_XY
                    setPadding(0, 0, 0, 0)
                    setBackgroundColor(Color.TRANSPARENT)
                    layoutParams = rlParam
                    tag = btn.id.toString()
                }
            if (binding.videoCompletionButtonsContainer.indexOfChild(imageButton) == -1) {
                binding.videoCompletionButtonsContainer.addView(imageButton)
            }
            // btn is the same object taken from the first item's list, so setting its flag stops
            // the next ticks from adding it again.
            videoItemsMutableList.first().videoButtons?.forEach { button ->
                if (button.id == btn.id) {
                    btn.isButtonDisplayed = true
                }
            }

            val imageUrl = btn.buttonImageUrl
            // Coil loads the image asynchronously into the button, and FIT_XY stretches it to the
            // scaled bounds.
            imageLoader.enqueue(
                ImageRequest.Builder(imageButton.context)
                    .data(imageUrl)
                    .target(imageButton)
                    .build(),
            )
        } catch (e: Exception) {
            PushLog.e(e.message.toString())
        }
    }

    private fun addNativeButton(
        btn: NotificationButton,
        rlParam: RelativeLayout.LayoutParams,
    ) {
        try {
            val alignmentVertical = videoViewModel.getTextAlignmentVertical(btn.textAlignmentVertical)
            val alignmentHorizontal =
                videoViewModel.getTextAlignmentHorizontal(btn.textAlignmentHorizontal)
            val button =
                Button(this@VideoActivity).apply {
                    // The view model maps the two alignment strings to gravity flags, which are
                    // OR-ed into one value.
                    gravity = alignmentVertical or alignmentHorizontal

                    setOnClickListener {
                        openBrowser(
                            btn.url,
                            btn.linkHandling,
                        )
                    }
                    this.id = btn.id
                    text = btn.text
                    transformationMethod = null // disabling uppercase for button text

                    // Text size
                    val textFontSize = btn.fontSize ?: 25f
                    // The font size is halved and applied in sp, so the default of 25 becomes
                    // 12.5sp.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, textFontSize / 2)

                    // Text Color
                    val textColor = btn.textColor
                    // Colors starting with "#" go through Color.parseColor, and others through the
                    // view model's RGBA parser. A parse exception reaches the outer catch, and
                    // then the button is not added.
                    if (textColor == null) {
                        setTextColor(ContextCompat.getColor(context, R.color.white))
                    } else if (textColor.startsWith("#")) {
                        setTextColor(Color.parseColor(textColor))
                    } else {
                        val buttonTextColor = videoViewModel.getRGBAColor(textColor)
                        setTextColor(buttonTextColor)
                    }

                    // Button Background Color
                    val bckgroundColor = btn.backgroundColor
                    if (bckgroundColor == null) {
                        background = ContextCompat.getDrawable(context, R.drawable.pps_button_background)
                    } else if (bckgroundColor.startsWith("#")) {
                        setBackgroundColor(Color.parseColor(bckgroundColor))
                    } else {
                        val buttonBckgroundColor = videoViewModel.getRGBAColor(bckgroundColor)
                        setBackgroundColor(buttonBckgroundColor)
                    }
                    // Button Border Color
                    val borderColor = btn.borderColor
                    // A border replaces any background set above with a GradientDrawable: a 2-px
                    // stroke, a 5-px corner radius, and the background color repeated as its fill.
                    // With no background color, the drawable has no fill and the default button
                    // drawable is dropped.
                    if (borderColor != null) {
                        val gradientDrawable = GradientDrawable()
                        if (bckgroundColor != null) {
                            val bgColor =
                                if (bckgroundColor.startsWith("#")) {
                                    Color.parseColor(bckgroundColor)
                                } else {
                                    videoViewModel.getRGBAColor(bckgroundColor)
                                }
                            val colorList: ColorStateList =
                                ColorStateList(
                                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                                    intArrayOf(bgColor),
                                )
                            gradientDrawable.color = colorList
                        }
                        gradientDrawable.cornerRadius = 5f
                        if (borderColor.startsWith("#")) {
                            val buttonStrokeColor = Color.parseColor(borderColor)
                            gradientDrawable.setStroke(2, buttonStrokeColor)
                        } else {
                            val buttonBorderColor = videoViewModel.getRGBAColor(borderColor)
                            gradientDrawable.setStroke(2, buttonBorderColor)
                        }
                        background = gradientDrawable
                    }
                    setPadding(0, 0, 0, 0)
                    layoutParams = rlParam
                    tag = btn.id.toString()
                }
            PushLog.d("isButtonDisplayed-----> ${btn.isButtonDisplayed}")
            // Even if called for a button that is already displayed, the view is not added twice.
            if (!btn.isButtonDisplayed) {
                binding.videoCompletionButtonsContainer.addView(button)
                PushLog.w("Button added-----> ${button.tag}")
            }

            videoItemsMutableList.first().videoButtons?.forEach { button ->
                if (button.id == btn.id) {
                    btn.isButtonDisplayed = true
                }
            }
            PushLog.d("List after adding button -----> ${videoItemsMutableList.first().videoButtons}")
        } catch (e: Exception) {
            // Unlike the other helpers, failures here are printed to the stack trace instead of
            // going to PushLog.
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onStop: the position saved when the activity stopped is restored each time it
        // starts again.
        exoPlayer.seekTo(videoViewModel.playbackPosition)
        exoPlayer.play()
    }

    override fun onStop() {
        super.onStop()
        // The position is saved before pausing, so setupVideo and the web view close button can
        // seek back to it.
        videoViewModel.playbackPosition = exoPlayer.currentPosition
        exoPlayer.pause()
    }

    internal fun showWebpageModal(isFullScreen: Boolean) {
        var startPadding = 0
        var topPadding = 0
        var endPadding = 0
        var bottomPadding = 0
        if (!isFullScreen) {
            // Converts dp to px with rounding. At density 2.625, 16dp gives 42.5, truncated to 42
            // px, and the 32dp top gives 84 px. Full-screen modals get no padding.
            startPadding = (resources.displayMetrics.density * 16f + 0.5f).toInt()
            topPadding = (resources.displayMetrics.density * 32f + 0.5f).toInt()
            endPadding = startPadding
            bottomPadding = startPadding
        }

        binding.frameLayoutModal.setPadding(startPadding, topPadding, endPadding, bottomPadding)
        binding.frameLayoutModal.visibility = View.VISIBLE
        binding.modalWebView.visibility = View.VISIBLE
    }

    internal fun loadUrlOnWebView(url: String?) {
        binding.modalWebView.settings.javaScriptEnabled = true
        binding.modalWebView.settings.domStorageEnabled = true
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.modalWebView, true)
        binding.modalWebView.webViewClient = object : WebViewClient() {}
        // Throws on null; the only caller in this file first checks isUrlValid, which returns
        // false for null.
        binding.modalWebView.loadUrl(url!!)
    }

    internal fun hideWebpageModal() {
        // The blank page stops the modal's content before both views are hidden; modalCloseBtn
        // triggers this.
        binding.modalWebView.loadUrl("about:blank")
        binding.frameLayoutModal.visibility = View.GONE
        binding.modalWebView.visibility = View.GONE
    }
}

/**
 * Loads each valid modal URL into the activity's one web view and shows it; with several, the
 * last stays loaded.
 */
internal fun webpageModalSetup(modalList: List<NotificationWebpageModal>?, activity: VideoActivity) {
    // Each valid modal is loaded and shown in turn, so both the page and the full-screen padding
    // left in place come from the last valid entry.
    modalList?.forEach { modal ->
        if (activity.isUrlValid(modal.url)) {
            activity.loadUrlOnWebView(modal.url)
            activity.showWebpageModal(modal.fullScreen)
        }
    }
}
