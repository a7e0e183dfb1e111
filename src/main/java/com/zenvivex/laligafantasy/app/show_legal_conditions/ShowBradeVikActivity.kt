/*
 * Shows HTML legal content that the view model sends as a Base64 string. The text is decoded as
 * UTF-8 and wrapped in a transparent page before it reaches tvLegal. onPostCreate sets up the
 * toolbar, then the LiveData observers, and only then starts the load. Results, loading state and
 * errors all arrive through those observers. Any value from the operation-state stream, like the
 * toolbar button, triggers a back press.
 */
package com.zenvivex.laligafantasy.app.show_legal_conditions

import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.BradeVikData
import app.binding.ActivityShowBradeVikBinding
import app.forms.setHtmlText
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import app.bradevik.BroadcasterBradeVikViewModel
import app.bradevik.BroadcasterBradeVikViewModelFactory

/**
 * Inherits the loading and error display from LoadingStateActivity, and gives that base class its
 * back behaviour through getBackPressAction.
 */
class ShowBradeVikActivity : LoadingStateActivity() {

    private lateinit var binding: ActivityShowBradeVikBinding

    @Inject
    lateinit var viewModelFactory: BroadcasterBradeVikViewModelFactory

    private lateinit var viewModel: BroadcasterBradeVikViewModel

    /**
     * Closes the screen with the slide pair; this lambda is handed to the base class through
     * getBackPressAction.
     */
    private val backPressAction: () -> Unit = {
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    private fun setupToolbar() {
        // The button goes through onBackPressedDispatcher rather than calling finish itself, so
        // whatever back callback is registered handles it.
        binding.toolbar.setLeftButtonOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            BroadcasterBradeVikViewModel::class.java
        )
        // Every observer uses !!, so a null value posted to any of these streams throws instead of
        // being skipped.
        viewModel.showState.observe(this) { binding.progressView.setShowState(it!!) }
        viewModel.error.observe(this) {
            showThrowableError(it!!)
        }
        viewModel.getBradeVik().observe(this) { showLegalContent(it!!) }
        // The emitted value is ignored; any emission closes the screen.
        viewModel.getOperationState().observe(this) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun showLegalContent(bradeVik: BradeVikData) {
        // Decoded content is wrapped in a transparent page with white text
        val legal =
            "<html style=\"background-color:transparent;\"><body style=\"color:white;background-color:transparent\">" +
                    String(Base64.decode(bradeVik.contentBase64, Base64.DEFAULT), StandardCharsets.UTF_8) +
                    "</body></html>"

        // setHtmlText takes no argument, so the wrapped markup has to be in the view before it is
        // called.
        binding.tvLegal.text = legal
        binding.tvLegal.setHtmlText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and is first used in onPostCreate, which Android runs after
        // onCreate, so it must be inflated here.
        binding = ActivityShowBradeVikBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // viewModel is created inside observeViewModel, so loadBradeVik must come after it.
        // Until then the lateinit property throws on access.
        setupToolbar()
        observeViewModel()
        viewModel.loadBradeVik()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the screen is tracked again each time the user comes back to
        // it.
        viewModel.trackScreen(ScreenType.CREATE_ACCOUNT_LEGAL_CONDITIONS)
    }

    override fun getBackPressAction(): () -> Unit = backPressAction
}
