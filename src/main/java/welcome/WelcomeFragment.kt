/*
 * Shows the welcome screen: a looping splash video revealed by fading out a background overlay,
 * buttons leading to account creation or login, and a terms line whose links open through the
 * activity view model. All wiring is redone in onResume, so each return to the screen restarts the
 * video and rebinds the listeners.
 */
package welcome

import android.animation.ObjectAnimator
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import app.binding.WelcomeBinding
import app.legal.PolicyLinkBuilder
import app.forms.setDebouncedClickAction
import app.forms.setPoliciesText
import app.welcome.fragment.AbstractWelcomeFragment
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivityViewModel
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.notifications.SelvarioUtils
import java.util.Locale

class WelcomeFragment : AbstractWelcomeFragment() {

    private var _binding: WelcomeBinding? = null
    /**
     * Throws IllegalStateException if used outside the view's lifetime, instead of failing
     * silently on null.
     */
    private val binding get() = checkNotNull(_binding)

    private fun showSelvarioNotification() {
        SelvarioUtils.showInAppNotification()
    }

    private fun bindActionButtons() {
        binding.fbWelcomeCreateAccountButton.setDebouncedClickAction {
            activityViewModel.navigateTo(WelcomeActivityViewModel.WelcomeStep.CREATE_ACCOUNT)
        }
        binding.fbWelcomeLoginButton.setDebouncedClickAction {
            activityViewModel.navigateTo(WelcomeActivityViewModel.WelcomeStep.LOGIN)
        }
    }

    private fun bindTermsLink() = binding.tvWelcomeTermsAndConditions.let {
        // Each link click records the title and URL on the activity view model before asking it to
        // open the URL.
        it.setPoliciesText(object : PolicyLinkBuilder.ClickableSpanListener {
            override fun onClick(spannableTitle: String, url: String) {
                activityViewModel.setCurrentTitle(spannableTitle)
                activityViewModel.setCurrentUrl(url)
                activityViewModel.openUrl(url)
            }
        }, getString(R.string.login_accept_terms_two_links), "_", PolicyLinkBuilder.LegalLinkType.PRIVACY_POLICIES_TERMS_CONDITIONS)
    }

    private fun playSplashVideo() {
        // With no fragment context the video view is hidden instead of played.
        if (context != null) {
            binding.vvWelcomeVideo.run {
                // Forms the resource URI from the package name and the raw video's numeric id.
                val videoPath = String.format(Locale.getDefault(), "android.resource://%s/%d", context?.packageName, R.raw.splash_video)
                val uri = Uri.parse(videoPath)
                setVideoURI(uri)
                setOnPreparedListener { mp -> onVideoPrepared(mp) }
                // The handler returns true, marking the error as handled, so VideoView shows no
                // error dialog of its own; the view is just hidden.
                setOnErrorListener { _, _, _ -> onVideoError(this) }
                start()
            }
        } else {
            binding.vvWelcomeVideo.visibility = View.GONE
        }
    }

    private fun onVideoPrepared(mp: MediaPlayer?) {
        // Looping keeps the video running; the overlay then fades from opaque to transparent over
        // 1000 ms to reveal it.
        if (mp != null) {
            mp.isLooping = true
            ObjectAnimator.ofFloat(binding.viewSplashBackground, View.ALPHA, 1f, 0f).run {
                duration = 1000
                start()
            }
        }
    }

    private fun onVideoError(videoView: VideoView): Boolean {
        videoView.visibility = View.GONE
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = WelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding before super drops the references to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        bindActionButtons()
        playSplashVideo()
        bindTermsLink()
        activityViewModel.trackScreen(ScreenType.WELCOME)
        showSelvarioNotification()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvWelcomeTitle.text = ""
    }
}
