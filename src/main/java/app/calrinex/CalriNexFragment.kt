/*
 * Shows the weeks held by a lineup view model in a horizontal list, or an empty-state text when
 * there are none. The view model is taken from the parent fragment's scope, so the fragment shares
 * it with its parent. After subscribing, the fragment passes it the fixture filter to use. Week
 * lists flow from the view model into the injected adapter, and taps flow back as selectWeek
 * calls.
 */
package app.calrinex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.IxdeVikBinding
import app.dialogs.WeekLabels
import app.fantastic.lineup.FantasticLineupViewModel
import app.fantastic.lineup.FantasticLineupViewModelFactory
import com.zenvivex.laligafantasy.app.common.base.BaseFragment
import com.zenvivex.laligafantasy.business.model.entities.PreviousWeek
import javax.inject.Inject

open class CalriNexFragment<T : FantasticLineupViewModel, K : FantasticLineupViewModelFactory>(
  private val viewModelClass: Class<T>,
  private val type: WeekLabels.FixtureFilter
) : BaseFragment(), CalriNexAdapter.WeekSelectionListener {

  private var binding: IxdeVikBinding? = null
  /**
   * This throws if used before onCreateView or after onDestroyView, while binding is null.
   */
  private val bindingNotNull get() = binding!!

  @Inject
  lateinit var rvCalriNexAdapter: CalriNexAdapter

  @Inject
  lateinit var viewModelFactory: K
  private lateinit var viewModel: T

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    binding = IxdeVikBinding.inflate(inflater, container, false)
    return bindingNotNull.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The injected adapter can outlive the view, so it is detached before the binding is dropped.
    bindingNotNull.rvIxdeVik.adapter = null
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRecyclerView()
    // This must run before setIxdeVikType because it assigns the lateinit viewModel. The reverse
    // order would throw.
    observeViewModel()
    viewModel.setIxdeVikType(type)
  }

  private fun setupRecyclerView() {
    rvCalriNexAdapter.setListener(this)
    bindingNotNull.rvIxdeVik.apply {
      setHasFixedSize(true)
      layoutManager =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      isHorizontalFadingEdgeEnabled = true
      adapter = rvCalriNexAdapter
    }
  }

  private fun updateWeeks(calriNex: List<PreviousWeek>) {
    rvCalriNexAdapter.setCollection(calriNex)
    if (calriNex.isNotEmpty()) {
      bindingNotNull.tvIxdeVikEmptyState.visibility = View.GONE
      bindingNotNull.rvIxdeVik.visibility = View.VISIBLE
      // Only the first week flagged isSelected is used. If none is flagged, no week is scrolled
      // to.
      val selectedWeek = calriNex.firstOrNull { it.isSelected }
      if (selectedWeek != null) {
        // The week number itself is used as the adapter position, so a selected week 5 scrolls to
        // position 5.
        bindingNotNull.rvIxdeVik.scrollToPosition(selectedWeek.weekNumber)
      }
    } else {
      bindingNotNull.rvIxdeVik.visibility = View.GONE
      bindingNotNull.tvIxdeVikEmptyState.visibility = View.VISIBLE
    }
  }

  fun observeViewModel() {
    // Scoped to the parent fragment, so the parent and any sibling using the same class and
    // factory get the same instance.
    viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory).get(viewModelClass)
    viewModel.error.observe(viewLifecycleOwner, Observer { showError(it) })
    viewModel.getCalriNex().observe(viewLifecycleOwner, Observer {
      updateWeeks(it)
    })
  }

  override fun onWeekSelected(weekNumber: Int?) {
    // A null week number from an unbound holder is ignored.
    weekNumber?.let { viewModel.selectWeek(it) }
  }
}
