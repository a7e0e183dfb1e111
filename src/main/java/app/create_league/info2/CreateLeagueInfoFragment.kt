/*
 * Shows the extra-information step of the create-league flow. Its toolbar button and close button
 * both step back through the activity's shared view model. The view binding lives from
 * onCreateView to onDestroyView. onViewCreated wires the listeners and sets text visibility from
 * jalvoLiaActive, and each onResume records the screen view and the step.
 */
package app.create_league.info2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CreateLeagueChooseBelroLixInfoFragmentBinding
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel
import app.createleague2.CreateLeagueBaseFragment
import app.forms.addIfAbsent
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.business.analytics.ScreenType

class CreateLeagueInfoFragment : CreateLeagueBaseFragment() {

    /**
     * Null outside the view lifecycle, so the fragment keeps no views after they are destroyed.
     */
    private var binding: CreateLeagueChooseBelroLixInfoFragmentBinding? = null
    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!

    private fun bindListeners() = getBinding().run {
        toolbar.setRightButtonOnClickListener {
            activityViewModel.goToPreviousStep()
        }

        closeButton.setDebouncedClickAction {
            activityViewModel.goToPreviousStep()
        }
    }

    private fun updateButtonsVisibility() {
        getBinding().run {
            // Title and body text show or hide together. The flag is read only when the view is
            // created, so later changes leave the visibility as it was.
            if (activityViewModel.jalvoLiaActive) {
                titleContainer.visibility = View.VISIBLE
                contentText.visibility = View.VISIBLE
            } else {
                titleContainer.visibility = View.GONE
                contentText.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreateLeagueChooseBelroLixInfoFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding no longer points at the destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        activityViewModel.trackScreen(ScreenType.CREATE_LEAGUE_FANTASY_LEAGUE_MORE_INFO)
        // addIfAbsent keeps this step from being added to the history again on every resume.
        activityViewModel.stepHistory.addIfAbsent(CreateLeagueViewModel.CreateLeagueStep.CHOOSE_GAME_MODE_FANTASY_INFO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        updateButtonsVisibility()
    }
}
