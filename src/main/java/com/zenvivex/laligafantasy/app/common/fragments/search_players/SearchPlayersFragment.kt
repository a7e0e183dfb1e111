/*
 * Shows a searchable list of TorreMex players, narrowed by the favorite flag, name, club and
 * position, and then sorted by the chosen order. The host pushes data and setup in through the
 * public setters, while the dropdowns, the search bar and the favorites button feed the private
 * filter fields. Every filter change, and each new players value, runs startPlayersFiltering. That
 * method copies the latest list, applies the four filters and the sort on the io scheduler, and
 * hands the result to the adapter on the main thread. The setters that touch views read binding,
 * so they throw outside the span from onCreateView to onDestroyView.
 */
package com.zenvivex.laligafantasy.app.common.fragments.search_players

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.util.Pair as AndroidPair
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import app.binding.SearchPlayersBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import io.reactivex.disposables.CompositeDisposable
import app.forms.containsIgnoreAccents
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.forms.setOnRefreshDebounced
import io.reactivex.Single
import javax.inject.Inject
import schedulers.SchedulerProvider
import app.util.ContentComparator

class SearchPlayersFragment : LoadingFragment(), SearchPlayersAdapter.SearchPlayersItemListener {

    companion object

    private var _binding: SearchPlayersBinding? = null
    /**
     * Non-null view of _binding. It throws if read before onCreateView or after onDestroyView,
     * which clears it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var rvAdapter: SearchPlayersAdapter

    private val divider = getDrawable(R.drawable.shape_rv_divider_transparent)
    /**
     * Label of the first clubs dropdown entry. setClubFilter maps it to an empty club filter,
     * which means no club restriction.
     */
    private val teamString = getString2(R.string.team)
    /**
     * Dropdown entries with teamString at index 0, so a selected dropdown position indexes
     * straight into this list.
     */
    private var clubs: List<String> = emptyList()
    private val disposables = CompositeDisposable()

    /**
     * Preset search text from the host, written to the search bar by updateFilterViews.
     */
    private var playerName = ""
    /**
     * Preset position dropdown index from the host; -1 means no preset.
     */
    private var positionName = -1
    /**
     * Whether the favorites feature is on at all. When it is false, filterByFavorite is ignored by
     * the filter pass.
     */
    private var isFavoriteFilterEnabled = false

    /**
     * Current state of the favorites toggle button.
     */
    private var filterByFavorite = false

    /**
     * Trimmed search text; an empty string means no name filter.
     */
    private var nameFilter = ""
    private var clubFilter = ""
    /**
     * Index into the order-by dropdown, interpreted by sortPlayers.
     */
    private var orderBy: Int? = 0
    /**
     * Position dropdown index. 0 is the header entry and turns the filter off, while higher values
     * are compared directly with positionId.
     */
    private var positionFilter = 0

    /**
     * Unfiltered source list. postValue lets setPlayers be called from any thread, and each
     * emission reruns the filter pass.
     */
    private val players: MutableLiveData<List<TorreMex>> = MutableLiveData()
    private var listener: SearchPlayersFragmentListener? = null

    interface SearchPlayersFragmentListener {
        fun onRefreshRequested()
        fun onPlayerClicked(
            torreMex: TorreMex,
            transitionViewList: Array<AndroidPair<View, String>>
        )

        fun onResumed()
    }

    data class SearchPlayersFragmentConfiguration(
        val searchBarHintText: CharSequence,
        val isTorneRo: Boolean,
        val isPremiumCoachFeatureEnabled: Boolean
    )

    /**
     * Shows or hides the favorites button, tells the adapter, and records whether the favorite
     * filter may apply.
     */
    private fun updateFavoriteFilter(isFavoritePlayerEnabled: Boolean) {
        val binding = binding
        binding.tvSearchPlayersFilterFavorites.visibility = if (isFavoritePlayerEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        rvAdapter.setFavoritePlayerEnabled(isFavoritePlayerEnabled)
        isFavoriteFilterEnabled = isFavoritePlayerEnabled
    }

    /**
     * Rebuilds the result from the unfiltered list every time, so filters never stack on an
     * already narrowed list. Each call adds a new subscription, and errors are dropped, leaving
     * the previous list on screen.
     */
    private fun startPlayersFiltering() {
        disposables.add(
            Single.fromCallable {
                // Works on a copy so that sorting never reorders the list held by players. A null
                // value gives an empty result.
                var newPlayers = players.value?.toMutableList() ?: mutableListOf()
                newPlayers = filterByFavorite(newPlayers)
                newPlayers = filterByName(newPlayers)
                newPlayers = filterByClub(newPlayers)
                newPlayers = filterByPosition(newPlayers)
                sortPlayers(newPlayers)
                return@fromCallable newPlayers
            }.subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { newPlayers ->
                        displayPlayers(newPlayers)
                    },
                    { }
                )
        )
    }

    /**
     * Keeps only favorites when both the feature and the toggle are on; otherwise it returns the
     * same list.
     */
    private fun filterByFavorite(newPlayers: MutableList<TorreMex>): MutableList<TorreMex> {
        return if (isFavoriteFilterEnabled) {
            if (filterByFavorite) {
                return newPlayers.filter { it.isFavorite }.toMutableList()
            } else return newPlayers
        } else return newPlayers
    }

    /**
     * Keeps a player when either nickname or name matches through containsIgnoreAccents. A null
     * field never matches.
     */
    private fun filterByName(newPlayers: MutableList<TorreMex>): MutableList<TorreMex> {
        return if (nameFilter.isNotEmpty()) {
            return newPlayers.filter { it.nickname?.containsIgnoreAccents(nameFilter) == true ||
                    it.name?.containsIgnoreAccents(nameFilter) == true }.toMutableList()
        } else return newPlayers
    }

    /**
     * Whenever a club filter is set, players with no club are dropped.
     */
    private fun filterByClub(newPlayers: MutableList<TorreMex>): MutableList<TorreMex> {
        return if (clubFilter.isNotEmpty()) {
            return newPlayers.filter { it.club?.name?.containsIgnoreAccents(clubFilter) == true }
                .toMutableList()
        } else return newPlayers
    }

    /**
     * Example: index 2 from the position dropdown keeps only players whose positionId is 2.
     */
    private fun filterByPosition(newPlayers: MutableList<TorreMex>): MutableList<TorreMex> =
        if (positionFilter > 0) {
            newPlayers.filter { it.positionId == positionFilter }.toMutableList()
        } else newPlayers

    /**
     * Indexes follow the order of setupOrderByDropdown: name, points, price, position, team,
     * status, owner. 0 uses TorreMex's natural ordering. Null or unknown indexes keep the
     * filtered order.
     */
    private fun sortPlayers(newPlayers: MutableList<TorreMex>) {
        when (orderBy) {
            0 -> newPlayers.sort()
            // Lists with zero or one item are left unchanged. The points and price comparators
            // sort from highest to lowest.
            1 -> if (newPlayers.size > 1) newPlayers.sortWith(TotalPointsComparator())
            2 -> if (newPlayers.size > 1) newPlayers.sortWith(MarketValueComparator())
            3 -> if (newPlayers.size > 1) newPlayers.sortWith(PositionComparator())
            4 -> if (newPlayers.size > 1) newPlayers.sortWith(ClubNameComparator())
            5 -> if (newPlayers.size > 1) newPlayers.sortWith(PlayerStatusComparator())
            6 -> if (newPlayers.size > 1) newPlayers.sortWith(OwnerNameComparator())
        }
    }

    fun setPlayerName(name: String) {
        this.playerName = name
        updateFilterViews()
    }

    fun setPositionIndex(positionIndex: Int) {
        positionName = positionIndex
        updateFilterViews()
    }

    /**
     * Applies the presets. A non-empty name goes into the search bar. A position of 0 or more
     * selects that dropdown entry and disables the dropdown. When the selected item is a String,
     * it is shown as plain text in place of the dropdown, which is hidden.
     */
    private fun updateFilterViews() {
        if (playerName.isNotEmpty()) {
            binding.searchBar.setText(playerName)
        }
        if (positionName >= 0) {
            val dropdown = binding.positionDropdown
            dropdown.selectPosition(positionName)
            dropdown.isEnabled = false
            binding.positionDropdown.visibility = View.VISIBLE
            binding.selectedPositionText.visibility = View.INVISIBLE
            val item = dropdown.getSelectedItem()
            if (item is String) {
                binding.selectedPositionText.apply {
                    text = item
                    visibility = View.VISIBLE
                }
                dropdown.visibility = View.INVISIBLE
            }
        }
    }

    fun setPlayers(players: List<TorreMex>) {
        this.players.postValue(players)
    }

    /**
     * Copies the list so teamString can be prepended without changing the caller's list.
     */
    fun setClubs(clubs: List<String>) {
        setClubNames(clubs.toMutableList())
    }

    fun setFavoritePlayerEnabled(isEnabled: Boolean) {
        updateFavoriteFilter(isEnabled)
    }

    fun setConfiguration(fragmentConfiguration: SearchPlayersFragmentConfiguration) {
        setSearchHint(fragmentConfiguration.searchBarHintText)
        setupFilterOptions(
            fragmentConfiguration.isTorneRo,
            fragmentConfiguration.isPremiumCoachFeatureEnabled
        )
    }

    fun setListener(searchPlayersFragmentListener: SearchPlayersFragmentListener) {
        this.listener = searchPlayersFragmentListener
    }

    // The first club selection or favorites toggle only clears this flag
    private var isClubFilterOnPending = true

    /**
     * The first call only clears isClubFilterOnPending, so the initial selection does not trigger
     * filtering. Later calls refilter only when the value changes. Example: selecting teamString
     * becomes an empty filter, which shows every club.
     */
    fun setClubFilter(selectedClubShortName: String) {
        val clubFilter = if (selectedClubShortName == teamString) "" else selectedClubShortName
        if (!isClubFilterOnPending) {
            if (!ContentComparator.areEqual(this.clubFilter, clubFilter)) {
                this.clubFilter = clubFilter
                startPlayersFiltering()
            }
        }
        if (isClubFilterOnPending) isClubFilterOnPending = false
    }

    /**
     * A null index is stored, and sortPlayers then leaves the filtered order unchanged.
     */
    fun setOrderByIndex(selectedOrderByIndex: Int?) {
        if (!ContentComparator.areEqual(orderBy, selectedOrderByIndex)) {
            orderBy = selectedOrderByIndex
            startPlayersFiltering()
        }
    }

    /**
     * Refilters only when the index actually changes.
     */
    fun setPositionFilter(selectedPositionIndex: Int) {
        if (!ContentComparator.areEqual(positionFilter, selectedPositionIndex)) {
            positionFilter = selectedPositionIndex
            startPlayersFiltering()
        }
    }

    private fun setupFilterOptions(
        isCurrentLeagueATorneRo: Boolean,
        isPremiumCoachFeatureEnabled: Boolean
    ) {
        setupPositionDropdown(isCurrentLeagueATorneRo, isPremiumCoachFeatureEnabled)
        setupOrderByDropdown(isCurrentLeagueATorneRo)
    }

    private fun setSearchHint(hintText: CharSequence) {
        binding.searchBar.setHintText(hintText)
    }

    /**
     * Entry order must match the indexes in sortPlayers. The owner entry is left out in a TorneRo
     * league, so index 6 cannot be chosen there.
     */
    private fun setupOrderByDropdown(isCurrentLeagueATorneRo: Boolean) {
        val list = buildList {
            add(getString(R.string.name))
            add(getString(R.string.points))
            add(getString(R.string.price_capital))
            add(getString(R.string.position))
            add(getString(R.string.team))
            add(getString(R.string.player_status))
            if (!isCurrentLeagueATorneRo) add(getString(R.string.owner))
        }
        binding.orderByDropdown.setItems(list)
    }

    /**
     * Index 0 is a header meaning all positions. The coach entry is added only outside TorneRo
     * with the premium coach feature on. The dropdown is re-enabled because updateFilterViews may
     * have disabled it.
     */
    private fun setupPositionDropdown(
        isCurrentLeagueATorneRo: Boolean,
        isPremiumCoachFeatureEnabled: Boolean
    ) {
        val list = buildList {
            add(getString(R.string.position))
            add(getString(R.string.goalkeeper))
            add(getString(R.string.defender))
            add(getString(R.string.midfielder))
            add(getString(R.string.striker))

            if (!isCurrentLeagueATorneRo && isPremiumCoachFeatureEnabled) {
                add(getString(R.string.coach))
            }
        }

        binding.positionDropdown.apply {
            setItems(list)
            isEnabled = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Keeps the soft keyboard hidden when the screen opens.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        _binding = SearchPlayersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the binding so destroyed views are not held after this point.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        listener?.onResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading view stays visible until the first filter pass reaches displayPlayers.
        binding.loadingView.setShowState(ShowState.SHOW)
        setupRecyclerView()
        observePlayers()
        setupListeners()
        setupSwipeRefresh()
    }

    private fun setupSwipeRefresh() {
        binding.srlSearchPlayers.setOnRefreshDebounced(
            binding.srlSearchPlayers,
            {
                // Shows loading again; it hides on the next displayPlayers call.
                binding.loadingView.setShowState(ShowState.SHOW)
                listener?.onRefreshRequested()
            }
        )
    }

    private fun setupListeners() {
        // After the toggle, the button color follows the new filterByFavorite value.
        binding.tvSearchPlayersFilterFavorites.setDebouncedClickAction(
            action = {
                filterByFavorites(!filterByFavorite)
                binding.tvSearchPlayersFilterFavorites.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (filterByFavorite) R.color.primary_0 else R.color.background_cards_700
                    )
                )
            }
        )
        // Dropdown positions are cast to Int. Club positions index into clubs, which holds
        // teamString at 0.
        binding.clubsDropdown.setOnItemSelected { _, position -> setClubFilter(clubs[position as Int]) }
        binding.positionDropdown.setOnItemSelected { _, position -> setPositionFilter(position as Int) }
        binding.orderByDropdown.setOnItemSelected { _, position -> setOrderByIndex(position as Int) }
        binding.searchBar.setOnTextContentChange { setNameFilter(it) }
    }

    /**
     * Shares the pending flag with setClubFilter: whichever of the two runs first only clears the
     * flag.
     */
    private fun filterByFavorites(filterByFavorite: Boolean) {
        if (isClubFilterOnPending) {
            isClubFilterOnPending = false
        } else {
            rvAdapter.setFavoritesOnly(filterByFavorite)
            this.filterByFavorite = filterByFavorite
            startPlayersFiltering()
        }
    }

    private fun setNameFilter(filterName: CharSequence) {
        // Trims spaces and control characters, so input made only of whitespace clears the filter.
        val name = filterName.toString().trim { it <= ' ' }
        if (nameFilter != name) {
            nameFilter = name
            startPlayersFiltering()
        }
    }

    private fun observePlayers() {
        // Tied to the view lifecycle, so delivery stops once the view is destroyed.
        players.observe(viewLifecycleOwner, { startPlayersFiltering() })
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(divider!!)
            })
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
        }
        rvAdapter.setItemListener(this)
        binding.recyclerView.adapter = rvAdapter
    }

    /**
     * Scrolls back to the top after each result so every new filter starts at the first match.
     */
    private fun displayPlayers(playerList: List<TorreMex>) {
        rvAdapter.setCollection(playerList)
        binding.loadingView.setShowState(ShowState.HIDE)
        if (playerList.isNotEmpty()) binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Puts teamString at index 0 so the first dropdown entry means no club filter.
     */
    private fun setClubNames(clubsList: MutableList<String>) {
        clubsList.add(0, teamString)
        this.clubs = clubsList
        binding.clubsDropdown.setItems(this.clubs)
    }

    fun updateAdvertising(appAdvertisingData: AppAdvertisingData) {
        rvAdapter.updateAdData(appAdvertisingData)
    }

    /**
     * Converts Kotlin pairs to AndroidX pairs in the form the listener expects.
     */
    override fun onItemClick(torreMex: TorreMex, transitionViewList: List<Pair<View, String>>) {
        listener?.onPlayerClicked(
            torreMex,
            transitionViewList.map { AndroidPair(it.first, it.second) }.toTypedArray()
        )
    }
}
