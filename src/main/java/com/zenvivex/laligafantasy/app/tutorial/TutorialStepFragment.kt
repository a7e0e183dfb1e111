/*
 * Shows one page of the tutorial. newInstance copies the step enum and the ad-free price from a
 * navigation Intent into the fragment arguments. Once the view exists, readArguments restores both
 * values before bindStepContent fills the title, subtitle, image and text for that step. The
 * binding exists only between onCreateView and onDestroyView, so views must not be touched outside
 * that window. Every step's body text goes through toColoredText with the white color resource.
 */
package com.zenvivex.laligafantasy.app.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.TutorialFragmentBinding
import app.forms.getDrawable
import app.forms.toColoredText
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseFragment
import com.zenvivex.laligafantasy.business.navigation.fragment.FragmentNavigationData

class TutorialStepFragment : BaseFragment() {

    /**
     * Cleared in onDestroyView so the fragment does not keep the old view tree while it outlives
     * its view.
     */
    private var _binding: TutorialFragmentBinding? = null

    /**
     * Assigned in readArguments during onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tutorialStep: TutorialActivity.TutorialStep

    /**
     * Used only by the STEP_3_PLAY_WITHOUT_ADS page and stays empty when no price was passed.
     */
    private var priceWithoutAds: String = ""

    /*************************** LIFE CYCLE ***************************************************************************/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TutorialFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before bindStepContent, which switches on tutorialStep.
        readArguments()
        bindStepContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /*************************** HELPERS ******************************************************************************/

    private fun readArguments() {
        // The cast is to a non-null type, so missing arguments or a step stored as null make this
        // throw.
        tutorialStep = arguments
            ?.getSerializable("KEY_INTENT_EXTRA_TUTORIAL_STEP") as TutorialActivity.TutorialStep
        // Bundle.getString with a default also returns the default when the key maps to null, so a
        // null price from newInstance becomes "". The elvis covers the case of absent arguments.
        priceWithoutAds = arguments
            ?.getString("KEY_INTENT_PRICE_WITHOUT_ADS", "") ?: ""
    }

    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding: TutorialFragmentBinding
        get() = _binding!!

    private fun bindStepContent() = with(binding) {
        // Only STEP_3 sets stepSubtitle, so the other steps leave it at its layout state. subtitle
        // is shown for steps 0 and 1 and hidden for steps 2 and 3.
        when (tutorialStep) {
            TutorialActivity.TutorialStep.STEP_0_GAME_MODES -> {
                stepTitle.text = getString(R.string.tutorial_play_modes_title)
                subtitle.isVisible = true
                subtitle.text = getString(R.string.tutorial_play_modes_subtitle)
                stepImage.setImageDrawable(getDrawable(R.drawable.ic_competition))
                stepText.text = getString(R.string.tutorial_play_modes_text).toColoredText(
                    color = R.color.fantasy_white
                )
            }
            TutorialActivity.TutorialStep.STEP_1_LEAGUES -> {
                stepTitle.text = getString(R.string.fantasy_leagues)
                subtitle.isVisible = true
                subtitle.text = getString(R.string.tutorial_leagues_subtitle)
                stepImage.setImageDrawable(getDrawable(R.drawable.ic_game_modes))
                stepText.text = getString(R.string.tutorial_leagues_text).toColoredText(
                    color = R.color.fantasy_white
                )
            }
            TutorialActivity.TutorialStep.STEP_2_SCORE -> {
                stepTitle.text = getString(R.string.score)
                subtitle.isVisible = false
                stepImage.setImageDrawable(getDrawable(R.drawable.ic_scoring))
                stepText.text = getString(R.string.tutorial_score_text).toColoredText(
                    color = R.color.fantasy_white
                )
            }
            TutorialActivity.TutorialStep.STEP_3_PLAY_WITHOUT_ADS -> {
                stepTitle.text = getString(R.string.store_tutorial_title)
                stepSubtitle.text = priceWithoutAds
                stepSubtitle.isVisible = true
                subtitle.isVisible = false
                stepImage.setImageDrawable(getDrawable(R.drawable.ic_no_ads))
                stepText.text = getString(
                    R.string.store_tutorial_description
                ).toColoredText(
                    color = R.color.fantasy_white
                )
            }
        }
    }

    /*************************** COMPANION ****************************************************************************/

    companion object {
        fun newInstance(fragmentNavigationData: FragmentNavigationData<Intent>): TutorialStepFragment {
            val input = fragmentNavigationData.input
            // The as? cast yields null instead of throwing when the extra is missing or of another
            // type. That null is stored in the Bundle and only fails later, in readArguments.
            val tutorialStep = input.getSerializableExtra(
                "KEY_INTENT_EXTRA_TUTORIAL_STEP"
            ) as? TutorialActivity.TutorialStep
            // May be null; readArguments turns a null or missing price into an empty string.
            val priceWithoutAds = input.getStringExtra(
                "KEY_INTENT_PRICE_WITHOUT_ADS"
            )
            return TutorialStepFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("KEY_INTENT_EXTRA_TUTORIAL_STEP", tutorialStep)
                    putString("KEY_INTENT_PRICE_WITHOUT_ADS", priceWithoutAds)
                }
            }
        }
    }
}
