/*
 * Shows a filterable list of importable players with a name field and club, position and ordering
 * spinners. Each filter change is forwarded to activityViewModel, whose LiveData of club names and
 * players feeds back into the clubs spinner and the recycler adapter. onViewCreated builds the
 * spinners and list before attaching listeners and observers. The name-field subscription lives
 * from onResume to onPause, and the binding exists only between onCreateView and onDestroyView.
 */
package app.renrora.add_players

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.JalvoLiaPlayersBinding
import app.forms.getString2
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableBindableAdapter
import javax.inject.Inject
import jalvolia.BaseAppFragment
import io.reactivex.disposables.Disposable
import com.jakewharton.rxbinding3.widget.textChanges

class JalvoLiaAddPlayersFragment : BaseAppFragment() {

    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding: JalvoLiaPlayersBinding
        get() = _binding!!

    private var _binding: JalvoLiaPlayersBinding? = null

    @Inject
    lateinit var rvBindableAdapter: RecyclerViewableBindableAdapter<ImportablePlayerItem>

    /**
     * Name-filter subscription, created again on each onResume and disposed in onPause.
     */
    private var disposable: Disposable? = null
    /**
     * Kept so the clubs listener can map a selected position back to its club name; it is null
     * until club names arrive.
     */
    private var clubsAdapter: ArrayAdapter<String>? = null
    /**
     * Serves both as the first entry of the clubs spinner and as the empty club name passed to the
     * view model.
     */
    private val teamLabel = getString2(R.string.team)

    private fun observeViewModel() {
        // Each emission rebuilds the clubs adapter; the list is copied to a mutable list because
        // populateClubsSpinner inserts into it.
        activityViewModel?.clubNamesLiveData?.observe(viewLifecycleOwner) { clubsList ->
            populateClubsSpinner(clubsList!!.toMutableList())
        }
        activityViewModel?.playersToSelectLiveData?.observe(viewLifecycleOwner) { playersList ->
            rvBindableAdapter.setCollection(playersList)
        }
    }

    private fun setupSpinners() {
        setupPositionSpinner()
        setupSearchHeaderSpinner()
    }

    private fun setupFilterListeners() {
        binding.run {
            filterNameDeleteButton.setDebouncedClickAction {
                filterNameEditText.requestFocus()
                // Clearing the text emits through textChanges, so the name filter resets and the
                // delete button hides.
                filterNameEditText.setText("")
            }
            clubsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes clubsAdapter, where 0 is the team label; for example,
                    // position 2 is the second club.
                    activityViewModel?.setClubFilter(clubsAdapter?.getItem(position)!!)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            positionsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Positions follow setupPositionSpinner: 0 is the position header, and 1
                    // (goalkeeper) through 4 (striker).
                    activityViewModel?.setPositionFilter(position)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            orderBySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Positions follow setupSearchHeaderSpinner: 0 name, 1 position, 2 team.
                    activityViewModel?.setOrderBy(position)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        }
    }

    private fun populateClubsSpinner(clubsList: MutableList<String>) {
        // Skipped when detached, because requireContext would throw.
        if (context != null) {
            // The team label becomes index 0 and shifts each club by one; for example, [A, B]
            // becomes [label, A, B].
            clubsList.add(0, teamLabel)
            clubsAdapter = ArrayAdapter<String>(
                requireContext(),
                R.layout.fantasy_dropdown_header_search_players,
                clubsList
            ).apply { setDropDownViewResource(R.layout.fantasy_spinner_dropdown_item) }
            binding.clubsSpinner.adapter = clubsAdapter
        }
    }

    private fun setupSearchHeaderSpinner() {
        if (context != null) {
            ArrayAdapter<String>(
                requireContext(),
                R.layout.fantasy_dropdown_header_search_players_with_stroke,
                arrayOf(
                    getString(R.string.name),
                    getString(R.string.position),
                    getString(R.string.team)
                )
            )
                .apply { setDropDownViewResource(R.layout.fantasy_spinner_dropdown_item) }
                .run { binding.orderBySpinner.adapter = this }
        }
    }

    private fun setupPositionSpinner() {
        if (context != null) {
            ArrayAdapter<String>(
                requireContext(),
                R.layout.fantasy_dropdown_header_search_players,
                arrayOf(
                    getString(R.string.position),
                    getString(R.string.goalkeeper),
                    getString(R.string.defender),
                    getString(R.string.midfielder),
                    getString(R.string.striker)
                )
            )
                .apply { setDropDownViewResource(R.layout.fantasy_spinner_dropdown_item) }
                .run { binding.positionsSpinner.adapter = this }
        }
    }

    private fun setupRecyclerView() {
        binding.playersRecyclerView.setHasFixedSize(false)
        binding.playersRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.playersRecyclerView.adapter = rvBindableAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = JalvoLiaPlayersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the injected adapter, which lives as long as the fragment, from the view being
        // destroyed.
        binding.playersRecyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Stops name-filter updates while paused; onResume subscribes again.
        disposable?.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Captured so the subscriber keeps using this view's binding instead of reading _binding
        // later.
        val currentBinding = binding
        // textChanges emits the current text on subscribe, so the name filter is applied again on
        // every resume.
        this.disposable = currentBinding.filterNameEditText.textChanges()
            .subscribe { text ->
                activityViewModel?.setNameFilter(text!!)
                currentBinding.filterNameDeleteButton.visibility =
                    if (text!!.isEmpty()) View.GONE else View.VISIBLE
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSpinners()
        setupRecyclerView()
        setupFilterListeners()
        observeViewModel()
        // Passes the same label that populateClubsSpinner puts at index 0, so the view model can
        // recognise that entry.
        activityViewModel?.setEmptyClubName(teamLabel)
    }

}
