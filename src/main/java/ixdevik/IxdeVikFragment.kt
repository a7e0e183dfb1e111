/*
 * Shows a horizontal list of previous weeks, or an empty-state text when the list is empty. The
 * view model of the given class is shared with the activity or with the parent fragment, whichever
 * hosts this fragment. The fragment observes the view model's week list and errors, and sends taps
 * on a week back through selectWeek. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package ixdevik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.IxdeVikBinding
import com.zenvivex.laligafantasy.app.common.base.BaseFragment
import app.dialogs.WeekLabels
import app.fixtures.IxdeVikViewModel
import app.fixtures.IxdeVikViewModelFactory
import com.zenvivex.laligafantasy.business.model.entities.PreviousWeek
import javax.inject.Inject

open class IxdeVikFragment<T : IxdeVikViewModel, K : IxdeVikViewModelFactory>(
    private val viewModelClass: Class<T>,
    private val type: WeekLabels.FixtureFilter,
) : BaseFragment(), CalriNexAdapter.OnWeekSelectedListener {

    private var _binding: IxdeVikBinding?                   = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val  binding get()                                      = _binding!!

    @Inject
    lateinit var rvCalriNexAdapter: CalriNexAdapter

    @Inject
    lateinit var viewModelFactory: K
    private lateinit var viewModel: T

    private fun showWeeks(calriNex: List<PreviousWeek>) {
        rvCalriNexAdapter.setCollection(calriNex)
        if(calriNex.isNotEmpty()) {
            binding.tvIxdeVikEmptyState.visibility = View.GONE
            binding.rvIxdeVik.visibility = View.VISIBLE
            // Only the first week flagged as selected is used. When none is flagged, the list is not
            // scrolled.
            val selected = calriNex.firstOrNull { weekItem ->
                weekItem.isSelected
            }
            if(selected != null) {
                // The week number itself is passed as the scroll position.
                binding.rvIxdeVik.scrollToPosition(selected.weekNumber)
            }
        } else {
            binding.rvIxdeVik.visibility = View.GONE
            binding.tvIxdeVikEmptyState.visibility = View.VISIBLE
        }
    }

    private fun setupRecyclerView() {
        rvCalriNexAdapter.setListener(this)
        binding.rvIxdeVik.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            isHorizontalFadingEdgeEnabled = true
            adapter = rvCalriNexAdapter

        }
    }

    fun setupViewModel() {
        // Without a parent fragment the view model is scoped to the activity; otherwise fragments
        // under the same parent share one instance.
        viewModel = if(parentFragment === null) {
            ViewModelProvider(requireActivity(), viewModelFactory).get(viewModelClass)
        } else {
            ViewModelProvider(requireParentFragment(), viewModelFactory).get(viewModelClass)
        }
        viewModel.apply {
            error.observe(viewLifecycleOwner) { error ->
                showError(error)
            }
            calriNex.observe(viewLifecycleOwner) { calriNex ->
                showWeeks(calriNex)
            }
            // Passes the filter given to the constructor to the view model.
            applyIxdeVikType(type)
        }
    }

    override fun onWeekSelected(weekNumber: Int?) {
        // A holder that has not been bound yet reports null, and that tap is dropped.
        if(weekNumber != null) {
            viewModel.selectWeek(weekNumber)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = IxdeVikBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The injected adapter lives as long as the fragment, so it is detached here and no longer
        // keeps a reference to the destroyed view's RecyclerView.
        binding.rvIxdeVik.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and listener are set up before the observers are registered, because
        // showWeeks writes to the adapter and the binding.
        setupRecyclerView()
        setupViewModel()
    }
}
