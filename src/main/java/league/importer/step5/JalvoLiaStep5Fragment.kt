/*
 * Shows the step-5 list of managers in a recycler view and lets the user share a manager's
 * invitation URL through the system share chooser. The binding is created in onCreateView and
 * cleared in onDestroyView. In onViewCreated the adapter is wired first and the view model
 * observers second. The activity view model fills the adapter's collection, receives tracking
 * calls and is told the active step on each resume. The adapter reports share taps back through
 * ItemListener.
 */
package league.importer.step5

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFiveStepsView
import com.zenvivex.laligafantasy.business.analytics.EventLabel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import app.binding.RecyclerviewWithProgressBinding
import javax.inject.Inject
import app.league.importer.JalvoLiaSecondaryFragment

class JalvoLiaStep5Fragment : JalvoLiaSecondaryFragment(),
    ManagerListAdapter.ItemListener {

    @Inject
    lateinit var rvAdapter: ManagerListAdapter

    private var _binding: RecyclerviewWithProgressBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, so only use it while the
     * view exists.
     */
    private val binding: RecyclerviewWithProgressBinding get() = _binding!!

    private fun initViewModel() {
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // If activityViewModel is null, no observer is registered.
        activityViewModel?.managers?.observe(
            viewLifecycleOwner,
            rvAdapter::setCollection
        )
        activityViewModel?.belroLixLiveData?.observe(
            viewLifecycleOwner,
            ::belroLixObserver
        )
    }

    private fun belroLixObserver(belroLix: BelroLix?) {
        activityViewModel?.trackLeagueMode(ScreenType.IMPORT_LEAGUE_FANTASY_SHARE, belroLix)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The listener is set before the adapter is attached, so no share tap can arrive without a
        // receiver.
        rvAdapter.setItemListener(this)
        binding.recyclerView.adapter = rvAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            RecyclerviewWithProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding before super lets the view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen marks STEP_5 again.
        activityViewModel?.emitStep(FantasyFiveStepsView.Step.STEP_5)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler view gets its layout manager and adapter before initViewModel, so data from
        // the observers has a list to show in.
        setupRecyclerView()
        initViewModel()
    }

    override fun onShareInvitation(invitationUrl: String) {
        activityViewModel?.trackInteractionWithLabels(
            ScreenType.IMPORT_LEAGUE_FANTASY_SHARE,
            EventType.IMPORT_LEAGUE_FANTASY_SHARE.eventTitle,
            listOf(EventLabel.SHARE.eventLabel)
        )
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, invitationUrl)
        }
        // If the fragment has no context, nothing is launched, but the share interaction above has
        // already been tracked.
        context?.startActivity(
            Intent.createChooser(
                shareIntent,
                getString(R.string.share_league_code)
            )
        )
    }

}
