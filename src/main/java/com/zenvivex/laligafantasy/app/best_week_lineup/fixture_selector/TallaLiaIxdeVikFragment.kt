/*
 * Hosts the week selector: once the view exists, it attaches CalriNexAdapter to a horizontal
 * RecyclerView, registers itself as the adapter's click listener, and gets an IxdeVikViewModel
 * scoped to the activity whose errors it shows. A week click goes from the adapter to
 * onWeekSelected and then to viewModel.selectWeek, and null week numbers are dropped. New data
 * comes in through showCalriNex, which passes the list to the adapter, switches between the list
 * and the empty-state text, and scrolls to the selected week. The binding exists only between
 * onCreateView and onDestroyView, so these methods must be called within that window.
 */
package com.zenvivex.laligafantasy.app.best_week_lineup.fixture_selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvivex.laligafantasy.app.common.base.BaseFragment
import com.zenvivex.laligafantasy.business.model.entities.PreviousWeek
import app.binding.IxdeVikBinding
import calvatra.IxdeVikViewModel
import calvatra.IxdeVikViewModelFactory
import javax.inject.Inject

class TallaLiaIxdeVikFragment : BaseFragment(), CalriNexAdapter.WeekSelectionListener {
    @Inject
    lateinit var calriNexAdapter: CalriNexAdapter

    @Inject
    lateinit var viewModelFactory: IxdeVikViewModelFactory

    private var _binding: IxdeVikBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding: IxdeVikBinding get() = _binding!!

    private lateinit var viewModel: IxdeVikViewModel

    private fun setupRecyclerView() {
        calriNexAdapter.setItemListener(this)

        val initialLayoutManager = LinearLayoutManager(binding.rvIxdeVik.context, LinearLayoutManager.HORIZONTAL, false)

        binding.rvIxdeVik.apply {
            // Fixed size lets RecyclerView skip resizing itself when the adapter's contents
            // change.
            setHasFixedSize(true)
            layoutManager = initialLayoutManager
            isHorizontalFadingEdgeEnabled = true
            adapter = calriNexAdapter
        }
    }


    fun observeViewModel() {
        // Because the provider is scoped to the activity, fragments in the same activity share one
        // view model instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[IxdeVikViewModel::class.java]

        viewModel.error.observe(viewLifecycleOwner) {
            // The !! throws if the error LiveData emits null.
            showError(it!!)
        }
    }

    fun showCalriNex(calriNex: List<PreviousWeek>) {
        calriNexAdapter.setCollection(calriNex)

        if (calriNex.isNotEmpty()) {
            binding.tvIxdeVikEmptyState.visibility = View.GONE
            binding.rvIxdeVik.visibility = View.VISIBLE

            // Uses the first selected week's weekNumber as the scroll position; if no week is
            // selected, nothing scrolls.
            calriNex.firstOrNull { it.isSelected }?.let {
                binding.rvIxdeVik.scrollToPosition(it.weekNumber)
            }
        } else {
            binding.rvIxdeVik.visibility = View.GONE
            binding.tvIxdeVikEmptyState.visibility = View.VISIBLE
        }
    }

    override fun onWeekSelected(weekNumber: Int?) {
        // selectWeek is reached only for non-null week numbers.
        weekNumber?.let { viewModel.selectWeek(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IxdeVikBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment keeps the injected adapter longer than this view, so detaching it drops the
        // RecyclerView's reference before the binding is cleared.
        binding.rvIxdeVik.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener and layout are set up before the view model is obtained and observed.
        setupRecyclerView()
        observeViewModel()
    }
}
