/*
 * Shows a full-screen notice whose icon and texts come from intent extras and are held by a
 * NoticeViewModel. onCreate inflates the data-binding layout, then builds and binds the view
 * model, fills it from the extras and finally observes it. That order is required, because both
 * later steps touch the lateinit viewModel. Back presses do nothing, so the screen cannot be
 * dismissed with the back button.
 */
package com.zenvivex.laligafantasy.app.blocker_prompt

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.FantasyDataBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.business.utils.UIUtils
import javax.inject.Inject
import notice.NoticeViewModel
import notice.NoticeViewModelFactory

class BlockerPromptActivity: BaseActivity() {

    @Inject
    lateinit var viewModelFactory: NoticeViewModelFactory
    private lateinit var viewModel: NoticeViewModel
    private lateinit var binding: FantasyDataBinding

    private fun observeViewModel() {
        viewModel.shown.observe(this,
            Observer { confirmed ->
                if (confirmed) {
                    UIUtils.openBrowser("https://redirect.example/promo", this)
                }
            })
        viewModel.icon.observe(this, Observer { icon ->
            binding.icon.setImageDrawable(icon)
        })
    }

    private fun readIntentExtras() {
        val intent = getIntent()
        val extras = intent.extras
        // Without extras setContent is never called and the view model keeps whatever content it
        // already had.
        if (extras != null) {
            val titleText = extras.getString("BLOCKER_PROMPT_TITLE_MESSAGE") ?: ""
            val bodyText = extras.getString("BLOCKER_PROMPT_BODY_MESSAGE") ?: ""
            val bottomText = extras.getString("BLOCKER_PROMPT_BOTTOM_MESSAGE") ?: ""
            // The icon extra must hold a drawable resource id; when it is absent getInt returns 0
            // and the drawable lookup fails.
            val iconID: Int = extras.getInt("BLOCKER_PROMPT_ICON_MESSAGE")
            val icon: Drawable = ContextCompat.getDrawable(this, iconID)!!
            viewModel.setContent(
                icon,
                titleText,
                bodyText,
                bottomText
            )
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[NoticeViewModel::class.java]
        binding.setViewModel(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.blocker_prompt_activity
        )

        setupViewModel()
        readIntentExtras()
        observeViewModel()
    }

    /**
     * An empty action, handed to the base class so that pressing back has no effect.
     */
    private val backPressAction = {}

    override fun getBackPressAction(): () -> Unit {
        return backPressAction
    }

    companion object
}
