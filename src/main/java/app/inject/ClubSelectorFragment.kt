/*
 * Shows a horizontal list of club badges for an activity-scoped ClubSelectorViewModel subclass.
 * onViewCreated first wires the injected adapter into the RecyclerView, then observes the view
 * model. The club list goes to the adapter, and ShowState switches between the empty-state text
 * and the list. A badge tap returns through onClubSelected and is passed on to selectClub.
 */
package app.inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ClubSelectorFragmentBinding
import app.fixtures.IxdeVikViewModelFactory
import com.zenvivex.laligafantasy.app.common.base.BaseFragment
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import javax.inject.Inject

open class ClubSelectorFragment<T : ClubSelectorViewModel, K : IxdeVikViewModelFactory>(
    private val viewModelClass: Class<T>,
) : BaseFragment(),
    ClubSelectorAdapter.ClubSelectorItemListener {
    private var binding: ClubSelectorFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val getBinding get() = binding!!

    @Inject
    lateinit var rvAdapter: ClubSelectorAdapter

    @Inject
    lateinit var viewModelFactory: K

    private lateinit var viewModel: T

    /**
     * SHOW means the empty state is shown; every other ShowState value shows the list instead.
     */
    private fun emptyStateShowStateObserver(showState: ShowState) = getBinding.run {
        if (showState == ShowState.SHOW) {
            recyclerView.visibility = View.GONE
            emptyStateText.visibility = View.VISIBLE
        } else {
            emptyStateText.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    private fun setupViewModel() {
        // Uses the activity as the owner, so fragments in the same activity with the same
        // viewModelClass share one instance and its selection.
        this.viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[viewModelClass]
        // Both observers use the view lifecycle, so they stop when the view is destroyed and are
        // added again for each new view.
        this.viewModel.clubs.observe(viewLifecycleOwner, rvAdapter::setCollection)
        this.viewModel.showState.observe(viewLifecycleOwner, ::emptyStateShowStateObserver)
    }

    private fun setupRecyclerView(): Unit = getBinding.recyclerView.run {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(this@ClubSelectorFragment.context, LinearLayoutManager.HORIZONTAL, false)
        isHorizontalFadingEdgeEnabled = true
        // The adapter keeps this fragment only weakly, so the fragment must stay referenced
        // elsewhere for taps to arrive.
        rvAdapter.setItemListener(this@ClubSelectorFragment)
        adapter = rvAdapter
    }

    override fun onClubSelected(clubId: String?) {
        // Selections without an id are dropped before they reach the view model.
        if (clubId == null) return
        viewModel.selectClub(clubId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = ClubSelectorFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter from the RecyclerView before the binding is released.
        getBinding.recyclerView.adapter = null
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Runs after the RecyclerView has its adapter, so the first club list delivered by the
        // LiveData has an adapter to fill.
        setupViewModel()
    }
}
