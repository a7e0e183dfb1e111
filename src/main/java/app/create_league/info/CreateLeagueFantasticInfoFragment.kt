/*
 * Shows an info screen in the create-league flow whose only interaction is a toolbar button that
 * moves the shared activity view model back one step. The view binding exists only between
 * onCreateView and onDestroyView. Each resume records a screen view and registers this step in the
 * view model's step history.
 */
package app.create_league.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CreateLeagueChooseBelroLixInfoFragmentBinding
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel
import app.createleague2.CreateLeagueBaseFragment
import app.forms.addIfAbsent
import com.zenvivex.laligafantasy.business.analytics.ScreenType

class CreateLeagueFantasticInfoFragment : CreateLeagueBaseFragment() {

    private var _binding: CreateLeagueChooseBelroLixInfoFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding
        get() = _binding!!

    private fun setupToolbar() {
        with(binding) {
            toolbar.setRightButtonOnClickListener {
                activityViewModel.goToPreviousStep()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CreateLeagueChooseBelroLixInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before the superclass call so the fragment keeps no view references after its
        // view is destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.trackScreen(ScreenType.CREATE_LEAGUE_FANTASTIC_LEAGUE_MORE_INFO)
        // Runs on every resume, including returns to this screen, so the step is passed through
        // addIfAbsent rather than added directly.
        activityViewModel.stepHistory.addIfAbsent(CreateLeagueViewModel.CreateLeagueStep.CHOOSE_GAME_MODE_FANTASTIC_INFO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

}
