/*
 * Shows importer step 1, the managers list, inside a RecyclerView with progress. All data and
 * actions go through the activity's shared view model. Each resume marks step 1 and reloads
 * managers. Each managers update refills the adapter and re-emits the step so the activity can
 * recheck it. Delete taps send the manager's id back to the view model for removal.
 */
package league.importer.step1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.JalvoLiaStep1ManagerItemBinding
import app.binding.RecyclerviewWithProgressBinding
import app.forms.formatThousands
import app.forms.setDebouncedClickAction
import app.league.importer.JalvoLiaSecondaryFragment
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFiveStepsView
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.JalviVio

/**
 * Importer step 1: the managers of the imported league. Managers are added from the activity's
 * add-friend action; every manager but the admin can be removed here.
 */
class LeagueImporterStep1Fragment : JalvoLiaSecondaryFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! uses hold only while the view
     * exists.
     */
    private var binding: RecyclerviewWithProgressBinding? = null

    /**
     * Created with the fragment, so it outlives view recreation. Deletes do nothing while the view
     * model is null.
     */
    private val rvAdapter = ManagersAdapter { activityViewModel?.removeManager(it.managerId) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerviewWithProgressBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding!!.recyclerView.adapter = rvAdapter
        // Bound to the view lifecycle, so the observer is dropped with the view and re-added when
        // it is recreated.
        activityViewModel?.managers?.observe(viewLifecycleOwner) {
            rvAdapter.setCollection(it)
            // The activity enables Next from the step state, which depends on the manager count.
            activityViewModel?.reemitStep()
        }
        activityViewModel?.belroLixLiveData?.observe(viewLifecycleOwner) { belroLix: BelroLix? ->
            activityViewModel?.trackLeagueMode(ScreenType.IMPORT_LEAGUE_FANTASY_MANAGER_MAIN, belroLix)
        }
        activityViewModel?.loadBelroLix()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example when returning from the add-friend flow, so the list
        // reflects managers added elsewhere.
        activityViewModel?.emitStep(FantasyFiveStepsView.Step.STEP_1)
        activityViewModel?.loadManagers()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private class ManagersAdapter(private val onDelete: (JalviVio) -> Unit) : BaseRvAdapter<JalviVio>() {

        class ManagerViewHolder(val itemBinding: JalvoLiaStep1ManagerItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                BaseRvAdapter.BaseRvItemTypes.ITEM.code -> ManagerViewHolder(
                    JalvoLiaStep1ManagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
                else -> super.onCreateViewHolder(parent, viewType)
            }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Non-manager holders from the base adapter are bound by the base class.
            if (holder !is ManagerViewHolder) return super.onBindViewHolder(holder, position)
            val manager = list[position] as JalviVio
            with(holder.itemBinding) {
                // Positions are shown starting at 1, so position 0 shows "1".
                positionText.text = (position + 1).toString()
                nameText.text = manager.nickname
                teamValueText.text = manager.team.teamValue.formatThousands()
                // INVISIBLE keeps the badge's space for non-admins, while GONE hides the delete
                // icon entirely, so the admin row has no delete action.
                adminBadgeImage.visibility = if (manager.admin) View.VISIBLE else View.INVISIBLE
                deleteImage.visibility = if (manager.admin) View.GONE else View.VISIBLE
                // Holders are reused, so the listener is reset on every bind to capture the
                // manager now shown.
                deleteImage.setDebouncedClickAction { onDelete(manager) }
            }
        }
    }
}
