/*
 * Plays a notification's video full screen, shows clickable buttons over it at set playback times,
 * and can show web page modals. onCreate reads the push id from the intent, asks VideoViewModel
 * for content and collects its state flow. A Success builds a progressive media source and starts
 * the injected ExoPlayer. Once the player is ready, a 2 ms ticker polls the playback position, and
 * tickerChanged adds or removes buttons whose coordinates are scaled from the video's size to the
 * screen's. The view model keeps the playback position (saved on stop or when a link opens,
 * restored on start or when the in-app web view closes) and the video and surface sizes.
 */
package com.selvario.pushsdk.appcomponents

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
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.channels.ReceiveChannel
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.data.VideoItem
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.databinding.PushsdkVideoActivityBinding
import com.selvario.pushsdk.datasource.network.entity.NotificationButton
import com.selvario.pushsdk.datasource.network.entity.NotificationWebpageModal
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Patterns
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import kotlin.math.roundToInt

class DemoVideoActivity : BaseActivity() {

    /**
     * Set in onCreate; the binding getter throws if it is read before that.
     */
    private var _binding: PushsdkVideoActivityBinding? = null
    private val binding: PushsdkVideoActivityBinding
        get() = _binding!!

    /**
     * Holds the running position ticker; stopVideoTicker cancels it and sets it back to null.
     */
    private var tickerChannel: ReceiveChannel<Unit>? = null
    /**
     * Only set when the intent carries the push id extra; otherwise onCreate returns before any
     * content is requested.
     */
    private lateinit var notificationId: String
    private val videoViewModel: VideoViewModel by inject(VideoViewModel::class.java)
    /**
     * Success items are appended here. Button timing and display flags are always read from the
     * first item, so later items do not affect the buttons.
     */
    private val videoItemsMutableList = mutableListOf<VideoItem>()
    /**
     * Lazy because DefaultDataSource.Factory needs this activity as its context.
     */
    private val dataSourceFactory: DataSource.Factory by lazy { DefaultDataSource.Factory(this) }
    private val exoPlayer: ExoPlayer by inject(ExoPlayer::class.java)
    private val imageLoader: ImageLoader by inject(ImageLoader::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The web view's cookie setting below needs the inflated binding, so inflation must come
        // first.
        _binding = PushsdkVideoActivityBinding.inflate(layoutInflater)
        // Accept third party cookies in the web view
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
        setContentView(binding.root)
        setOnClickListeners()

        // The `?: return` exits onCreate itself, because let is inline. Without the extra, the
        // layout and close listeners are set up but no video is loaded.
        intent?.extras?.let {
            notificationId =
                it.getString("NotificationPendingIntent.EventPushId") ?: return
            try {
                videoViewModel.getVideoContent(notificationId)
                collectVideoContent()
            } catch (exception: Exception) {
                PushLog.e(exception)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun onStart() {
        super.onStart()
        // Resumes from the position saved in onStop or when a link was opened. On the first start
        // it is the view model's initial value.
        exoPlayer.seekTo(videoViewModel.playbackPosition)
        exoPlayer.play()
    }

    override fun onStop() {
        super.onStop()
        videoViewModel.playbackPosition = exoPlayer.currentPosition
        exoPlayer.pause()
    }

    private fun collectVideoContent() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarts on start, so the current state is collected again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                videoViewModel.stateFlow.collectLatest {
                    if (it is DataState.Error) {
                        PushLog.e("Could not get video content")
                    } else if (it is DataState.Success) {
                        // Each Success runs the whole setup again, including adding another player
                        // listener.
                        setupVideo(it.data)
                    }
                }
            }
        }
    }

    private fun setupVideo(videoItem: VideoItem) {

        // Give each button a view id, starting at 10
        if (!videoItem.videoButtons.isNullOrEmpty()) {
            var buttonId = 10
            videoItem.videoButtons?.forEach { videoButton ->
                videoButton.id = buttonId
                buttonId++
            }
        }

        videoItemsMutableList.add(videoItem)

        // With no file, nothing is played and no listener is added, so neither buttons nor modals
        // ever appear.
        if (videoItem.file != null) {
            val mediaSource = buildMediaSource(videoItem)

            exoPlayer.setMediaSource(mediaSource)
            exoPlayer.prepare()

            binding.exoplayerView.player = exoPlayer
            binding.exoplayerView.useController = videoItem.showControls
            exoPlayer.playWhenReady = true
            // Applies a restored position on first setup. onStart may have run before content
            // arrived.
            exoPlayer.seekTo(videoViewModel.playbackPosition)
            binding.exoplayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            exoPlayer.addListener(object : Player.Listener {

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // STATE_READY can come more than once, for example after a seek. Each time, a
                    // new ticker starts and the modals are shown again.
                    when (playbackState) {
                        Player.STATE_READY -> {
                            startVideoTimer(videoItem)
                            setUpWebpageModals(videoItem.webPageModalPages.orEmpty())
                        }

                        Player.STATE_ENDED -> stopVideoTicker()
                    }
                }


                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    super.onVideoSizeChanged(videoSize)

                    videoViewModel.currentVideoWidth = videoSize.width
                    videoViewModel.currentVideoHeight = videoSize.height
                    videoViewModel.widthHeightRatio = videoSize.pixelWidthHeightRatio
                }

                // Keeps the first non-zero surface size. addDynamicButtons uses it when the video
                // item gives no width or height.
                override fun onSurfaceSizeChanged(width: Int, height: Int) {
                    super.onSurfaceSizeChanged(width, height)

                    if (videoViewModel.originalVideoWidth == 0) {
                        videoViewModel.originalVideoWidth = width
                    }
                    if (videoViewModel.originalVideoHeight == 0) {
                        videoViewModel.originalVideoHeight = height
                    }
                }
            })
        }
    }

    private fun buildMediaSource(videoItem: VideoItem): MediaSource {
        // Create MediaItem
        val file = videoItem.filePath ?: videoItem.file?.toUri()
        val mediaItem = MediaItem.fromUri(file.toString())

        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(mediaItem)
    }

    private fun releasePlayer() {
        exoPlayer.release()
    }

    private fun setOnClickListeners() {
        binding.closeButton.setOnClickListener(buttonClickListener)
        binding.webviewCloseButton.setOnClickListener(buttonClickListener)
        binding.modalCloseBtn.setOnClickListener(buttonClickListener)
    }

    /**
     * A single listener serves all three close controls and tells them apart by view id.
     */
    private val buttonClickListener = View.OnClickListener {
        when (it.id) {
            R.id.close_button -> {
                close()
            }

            R.id.webview_close_button -> {
                // Loading about:blank clears the page before the layout is hidden. Playback then
                // resumes from the position saved when the link opened.
                binding.webView.loadUrl("about:blank")
                exoPlayer.seekTo(videoViewModel.playbackPosition)
                exoPlayer.play()
                binding.closeButton.visibility = View.VISIBLE
                binding.webLayout.visibility = View.GONE
            }

            R.id.modalCloseBtn -> {
                hideWebpageModal()
            }
        }
    }

    private fun close() {
        finishAndRemoveTask()
    }

    /**
     * Skips the ticker only when the button list is present and empty. A null list still starts
     * it, and tickerChanged then does nothing per tick.
     */
    private fun startVideoTimer(videoItem: VideoItem) {
        if(videoItem.videoButtons != null && videoItem.videoButtons!!.isEmpty()){
            return
        }
        // Sends an event every 2 ms with no initial delay. The loop below reads the player
        // position on each event until the channel is cancelled at STATE_ENDED.
        tickerChannel = ticker(delayMillis = 2, initialDelayMillis = 0)
        videoViewModel.viewModelScope.launch {
            tickerChannel?.let { ticker ->
                for (event in ticker) {
                    tickerChanged(exoPlayer.currentPosition)
                }
            }
        }
    }

    private fun stopVideoTicker() {
        tickerChannel?.cancel()
        tickerChannel = null
    }

    private fun tickerChanged(currentTime: Long) {
        // first() would throw on an empty list. setupVideo adds the item before the player can
        // reach STATE_READY, so the list is filled by then.
        videoItemsMutableList.first().apply {
            videoButtons?.forEach { videoButton ->
                val buttonAppear = videoButton.buttonAppear ?: 0
                val buttonDisappear = videoButton.buttonDisappear ?: 50_000

                if (buttonAppear <= currentTime && currentTime <= buttonDisappear) {
                    // The displayed flag stops a button from being re-added on every 2 ms tick
                    // while it is inside its window.
                    if (!videoButton.isButtonDisplayed) {
                        // Passes the first video item's width and height; these can be null.
                        addDynamicButtons(width, height, videoButton)
                    }
                } else {
                    if (videoButton.isButtonDisplayed) {
                        removeDynamicButtons(videoButton)
                    }
                }
            }
        }
    }

    private fun addDynamicButtons(
        width: Int?,
        height: Int?,
        videoButton: NotificationButton
    ) {

        try {
            var display: Display?
            val outMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            display = windowManager.defaultDisplay
            display?.getMetrics(outMetrics)

            // A null dimension falls back to the first surface size recorded by the player
            // listener.
            val currentWidth = width ?: videoViewModel.originalVideoWidth
            val currentHeight = height ?: videoViewModel.originalVideoHeight

            // Ratio of the video's size to the screen's pixel size. For example, a width of 540 on
            // a 1080 px screen gives 0.5.
            val currentWidthRatio = currentWidth.toFloat() / outMetrics.widthPixels
            val currentHeightRatio = currentHeight.toFloat() / outMetrics.heightPixels

            val rightPosition = videoButton.position?.right ?: 0
            val leftPosition = videoButton.position?.left ?: 0
            val topPosition = videoButton.position?.top ?: 0
            val bottomPosition = videoButton.position?.bottom ?: 0

            // Divides by the ratio to map video coordinates onto the screen. With ratio 0.5, left
            // 100 and right 300 give a left margin of 200 px and a width of 400 px.
            val fullScreenLeft = leftPosition / currentWidthRatio
            val fullScreenTop = topPosition / currentHeightRatio
            val height = (bottomPosition - topPosition) / currentHeightRatio
            val width = (rightPosition - leftPosition) / currentWidthRatio

            val layoutParams = RelativeLayout.LayoutParams(
                width.roundToInt(),
                height.roundToInt()
            )
            layoutParams.topMargin = fullScreenTop.roundToInt()
            layoutParams.leftMargin = fullScreenLeft.roundToInt()

            // A button with no image URL is drawn as a styled text button; otherwise the image is
            // loaded into an ImageButton.
            if (videoButton.buttonImageUrl == null) {
                addNativeButton(videoButton, layoutParams)
            } else {
                addImageButton(videoButton, layoutParams)
            }
        } catch (e: Exception) {
            PushLog.e(e.message.toString())
        }
    }

    private fun addImageButton(
        videoButton: NotificationButton,
        layoutParams: RelativeLayout.LayoutParams
    ) {
        try {
            val imageButton = ImageButton(this)

            imageButton.setOnClickListener {
                openBrowser(videoButton.url, videoButton.linkHandling)
            }
            imageButton.id = videoButton.id
            imageButton.scaleType = ImageView.ScaleType.FIT_XY
            imageButton.setPadding(0, 0, 0, 0)
            imageButton.setBackgroundColor(Color.TRANSPARENT)
            imageButton.layoutParams = layoutParams
            // The tag is the id as text; removeDynamicButtons looks the view up by this tag.
            imageButton.tag = videoButton.id.toString()

            if (binding.videoCompletionButtonsContainer.indexOfChild(imageButton) == -1) {
                binding.videoCompletionButtonsContainer.addView(imageButton)
            }

            // Sets the flag on the passed button only when the first item's list holds a button
            // with the same id.
            videoItemsMutableList.first().videoButtons?.forEach { videoButtonInList ->
                if (videoButtonInList.id == videoButton.id) {
                    videoButton.isButtonDisplayed = true
                }
            }

            // Coil loads the image asynchronously into the button, which is already sized and
            // placed by its layout params.
            imageLoader.enqueue(
                ImageRequest.Builder(imageButton.context)
                    .data(videoButton.buttonImageUrl)
                    .target(imageButton)
                    .build()
            )
        } catch (e: Exception) {
            PushLog.e(e.message.toString())
        }
    }

    private fun addNativeButton(
        videoButton: NotificationButton,
        layoutParams: RelativeLayout.LayoutParams
    ) {
        try {
            val mVertical = videoViewModel.getTextAlignmentVertical(videoButton.textAlignmentVertical)
            val mHorizontal =
                videoViewModel.getTextAlignmentHorizontal(videoButton.textAlignmentHorizontal)

            val button: Button
            button = Button(this)

            // The two alignment values from the view model are combined as gravity flags.
            button.gravity = mVertical or mHorizontal


            button.setOnClickListener {
                openBrowser(videoButton.url, videoButton.linkHandling)
            }

            button.id = videoButton.id
            button.text = videoButton.text

            // Clearing the transformation method keeps the text as given and stops the button's
            // default all-caps style.
            button.transformationMethod = null

            // Dividing by scaledDensity before setting the size in sp makes fontSize act as
            // pixels. For example, 25 with scaledDensity 2 gives 12.5 sp, which is 25 px.
            button.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                ((videoButton.fontSize ?: 25f)) / button.resources.displayMetrics.scaledDensity
            )

            // Color strings starting with "#" are parsed by Color.parseColor; other strings go to
            // the view model's getRGBAColor. A null color uses white.
            if (videoButton.textColor == null) {
                button.setTextColor(ContextCompat.getColor(button.context, R.color.white))
            } else if (videoButton.textColor?.startsWith("#") == true) {
                button.setTextColor(Color.parseColor(videoButton.textColor))
            } else {
                button.setTextColor(videoViewModel.getRGBAColor(videoButton.textColor!!))
            }


            if (videoButton.backgroundColor == null) {
                button.background =
                    ContextCompat.getDrawable(button.context, R.drawable.pps_button_background)
            } else if (videoButton.backgroundColor?.startsWith("#") == true) {
                button.setBackgroundColor(Color.parseColor(videoButton.backgroundColor))
            } else {
                button.setBackgroundColor(videoViewModel.getRGBAColor(videoButton.backgroundColor!!))
            }




            // A border color replaces the background set above with a drawable with 5 px corners
            // and a 2 px stroke. The drawable is filled with the background color only if one is
            // given.
            if (videoButton.borderColor != null) {
                val border = GradientDrawable()

                if (videoButton.backgroundColor != null) {
                    val backgroundColor = if (videoButton.backgroundColor?.startsWith("#") == true) {
                        Color.parseColor(videoButton.backgroundColor)
                    } else {
                        videoViewModel.getRGBAColor(videoButton.backgroundColor!!)

                    }

                    border.color = ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_enabled)),
                        intArrayOf(backgroundColor)
                    )
                }


                border.cornerRadius = 5f

                val borderColor = if (videoButton.borderColor?.startsWith("#") == true) {
                    Color.parseColor(videoButton.borderColor)
                } else {
                    videoViewModel.getRGBAColor(videoButton.borderColor!!)
                }

                border.setStroke(2, borderColor)

                button.background = border
            }

            button.setPadding(0, 0, 0, 0)
            button.layoutParams = layoutParams
            button.tag = videoButton.id.toString()



            PushLog.d("isButtonDisplayed-----> ${videoButton.isButtonDisplayed}")
            // Checked here because addDynamicButtons is also only called when the flag is false,
            // so the view is not added twice.
            if (!videoButton.isButtonDisplayed) {
                binding.videoCompletionButtonsContainer.addView(
                    button
                )
                PushLog.w("Button added-----> ${button.tag}")
            }

            videoItemsMutableList.first().videoButtons?.forEach { videoButtonInList ->
                if (videoButtonInList.id == videoButton.id) {
                    videoButton.isButtonDisplayed = true
                }
            }

            PushLog.d("List after adding button -----> ${videoItemsMutableList.first().videoButtons}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeDynamicButtons(videoButton: NotificationButton) {
        try {
            val buttonToRemove = binding.videoCompletionButtonsContainer
                .findViewWithTag<View>(videoButton.id.toString())
            // Both calls are no-ops when no view with the tag exists, since the lookup result is
            // used null-safely.
            buttonToRemove?.visibility = View.GONE
            binding.videoCompletionButtonsContainer
                .removeView(buttonToRemove)

            videoItemsMutableList.first().videoButtons?.forEach { videoButtonInList ->
                if (videoButtonInList == videoButton) {
                    videoButtonInList.isButtonDisplayed = false
                }
            }

        } catch (e: Exception) {
            PushLog.e(e.message.toString())
        }
    }

    private fun openBrowser(url: String?, linkHandling: String?) {
        if (url.isNullOrBlank()) return

        // With a null linkHandling, nothing opens and playback is not paused.
        linkHandling?.let {
            if (linkHandling == "defaultBrowser") {
                try {
                    val browserIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // A missing browser app is ignored, but playback is still paused below.
                    startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                }
            } else {
                binding.webLayout.visibility = View.VISIBLE
                // INVISIBLE hides the close button but keeps its layout space.
                // webview_close_button makes it visible again.
                binding.closeButton.visibility = View.INVISIBLE

                binding.webView.settings.javaScriptEnabled = true
                binding.webView.settings.domStorageEnabled = true
                CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
                binding.webView.webViewClient = object : WebViewClient() {}
                binding.webView.loadUrl(url)
            }
            // Saves the position so closing the in-app web view resumes from here.
            videoViewModel.playbackPosition = exoPlayer.currentPosition
            exoPlayer.pause()
        }
    }

    // hide webModal
    private fun hideWebpageModal() {
        binding.modalWebView.loadUrl("about:blank")
        binding.frameLayoutModal.visibility = View.GONE
        binding.modalWebView.visibility = View.GONE
    }

    // show webModal, with a 16dp/32dp inset unless it is full screen
    private fun showWebpageModal(isFullScreen: Boolean) {
        val sidePadding: Int
        val topPadding: Int
        val rightPadding: Int
        if (!isFullScreen) {
            val density = resources.displayMetrics.density
            // Converts dp to pixels with rounding. At density 2, the sides and bottom get 32 px
            // and the top gets 64 px.
            sidePadding = (16 * density + 0.5f).toInt()
            topPadding = (32 * density + 0.5f).toInt()
            rightPadding = sidePadding
        } else {
            sidePadding = 0
            rightPadding = 0
            topPadding = 0
        }
        // The right inset equals the side inset, so only the top differs.
        binding.frameLayoutModal.setPadding(sidePadding, topPadding, rightPadding, sidePadding)
        binding.frameLayoutModal.visibility = View.VISIBLE
        binding.modalWebView.visibility = View.VISIBLE
    }

    private fun loadUrlOnWebView(url: String?) {
        binding.modalWebView.settings.javaScriptEnabled = true
        binding.modalWebView.settings.domStorageEnabled = true
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.modalWebView, true)
        // Callers pass only URLs that passed isUrlValid, so the value is not null here.
        binding.modalWebView.loadUrl(url!!)

        binding.modalWebView.webViewClient = object : WebViewClient() {}
    }

    private fun setUpWebpageModals(modalList: List<NotificationWebpageModal>) {
        lifecycleScope.launch {
            // All modals share one web view, so the last valid URL in the list is the one left
            // showing.
            modalList.forEach { modal ->
                if (isUrlValid(modal.url)) {
                    loadUrlOnWebView(modal.url)
                    showWebpageModal(modal.fullScreen)
                }
            }
        }
    }

    private fun isUrlValid(url: String?): Boolean {
        // A null URL is invalid. Otherwise the whole string must match the platform's web URL
        // pattern.
        return Patterns.WEB_URL.matcher(url ?: return false).matches()
    }


}
