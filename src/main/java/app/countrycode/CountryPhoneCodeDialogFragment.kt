/*
 * Full-screen, non-cancelable dialog for choosing a country phone prefix, with a name filter and
 * pull-to-refresh. The host passes data through setCountries and callbacks through setListener.
 * onViewCreated then shows the selected country and wires up refresh, the list and the toolbar.
 * Between onResume and onPause, text changes drive filterCountries, which gives the adapter a
 * matching subset, and toggle the clear button and refresh. A row tap sends the prefix to the
 * listener and hides the keyboard.
 */
package app.countrycode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ChooseCountryPhoneCodeDialogFragmentBinding
import app.dialogs.KeyboardHelper
import app.forms.getDrawable
import app.forms.setDebouncedClickAction
import app.forms.setOnRefreshDebounced
import io.reactivex.disposables.Disposable
import com.jakewharton.rxbinding3.widget.textChanges
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseDialogFragment
import com.zenvivex.laligafantasy.business.model.entities.Country
import javax.inject.Inject
import kotlin.math.max

class CountryPhoneCodeDialogFragment : BaseDialogFragment(),
    CountryPhoneCodeAdapter.CountryItemListener {

    /**
     * Callbacks to the host: a refresh request, the chosen prefix, and the back button.
     */
    interface ChooseCountryListener {
        fun onRefresh()
        fun onPhonePrefixSelected(countryPhonePrefix: String?)
        fun onBackPressed()
    }

    companion object {

    }

    @Inject
    lateinit var rvAdapter: CountryPhoneCodeAdapter
    private var listener: ChooseCountryListener? = null
    private val inactiveBackground = getDrawable(R.drawable.shape_edittext_search_inactive)
    private val activeBackground = getDrawable(
        R.drawable.shape_dialog_operation_amount_edittext_secondary_0
    )
    /**
     * The full, unfiltered list. setCountries only stores it here; the adapter sees it in
     * setupRecyclerView or on the next filter pass.
     */
    private var countries: List<Country> = listOf()
    /**
     * Stays -1 until findSelectedCountry finds a selected country.
     */
    private var selectedIndex = -1
    /**
     * A null or blank value means the whole list is shown.
     */
    private var filterText: CharSequence? = null
    /**
     * Only live between onResume and onPause.
     */
    private var filterWatcher: Disposable? = null

    private var _binding: ChooseCountryPhoneCodeDialogFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding
        get() = _binding!!

    /**
     * The match is a case-insensitive substring test on the name. For example, "SP" becomes "sp"
     * and matches "Spain". While the filter is non-blank, countries with a null name never match.
     */
    private fun filterCountries() {
        rvAdapter.setCollection(
            filterText?.let {
                if (it.isNotBlank()) {
                    val filterString = it.toString().lowercase()
                    countries
                        .filter { country ->
                            country.name?.lowercase()?.contains(filterString) == true
                        }
                } else countries
            } ?: countries
        )
    }

    /**
     * Takes the first country with isSelected set. selectedIndex is only written on a match, so it
     * keeps its earlier value otherwise.
     */
    private fun findSelectedCountry(): Country? {
        return countries.find { it.isSelected }
            ?.also {
                selectedIndex = countries.indexOf(it)
            }
    }

    private fun showSelectedCountry() {
        val selectedCountry = findSelectedCountry()
        // With no selected country, both texts are set to null and show empty.
        binding.selectedCodeItem.nameText.setText(selectedCountry?.name)
        binding.selectedCodeItem.codeText.setText(selectedCountry?.prefix)
    }

    private fun setupRefresh() {
        // Only notifies the host; the fragment reloads nothing by itself.
        binding.swipeRefresh.setOnRefreshDebounced(binding.swipeRefresh) {
            listener?.onRefresh()
        }
    }

    private fun setFilter(typedText: CharSequence?) {
        filterText = typedText
        filterCountries()
    }

    private fun setupToolbar() {
        with(binding) {
            countryCodeItem.backButton.setDebouncedClickAction {
                listener?.onBackPressed()
            }
            // Focus is requested first so the container switches to the active background.
            // Clearing the text then resets the filter through the text watcher.
            filterRemoveButton.setDebouncedClickAction {
                filterEditText.requestFocus()
                filterEditText.setText("")
            }
            // Losing focus swaps the background back to inactive and hides the keyboard.
            filterEditText.setOnFocusChangeListener { _, hasFocus ->
                when (hasFocus) {
                    true -> filterContainer.background = activeBackground
                    else -> {
                        filterContainer.background = inactiveBackground
                        KeyboardHelper.hideKeyboard(filterEditText)
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        rvAdapter.setItemListener(this)
        rvAdapter.setCollection(countries)
        binding.countriesRecyclerView.run {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
            // max turns the -1 for no selection into 0. selectedIndex is a position in the full
            // list, which matches the adapter here because the adapter was just given the
            // unfiltered list.
            scrollToPosition(max(selectedIndex, 0))
        }
    }

    fun setListener(
        chooseCountryPhoneCodeDialogFragmentListener: ChooseCountryListener
    ) {
        this.listener = chooseCountryPhoneCodeDialogFragmentListener
    }

    fun setCountries(countries: List<Country>) {
        this.countries = countries
    }

    override fun onCountryPhoneCodeSelected(countryPhonePrefix: String?) {
        listener?.onPhonePrefixSelected(countryPhonePrefix)
        KeyboardHelper.hideKeyboard(binding.filterEditText)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ChooseCountryPhoneCodeDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSelectedCountry()
        setupRefresh()
        setupRecyclerView()
        setupToolbar()
    }

    override fun onDestroyView() {
        // Detaches the injected adapter so the RecyclerView being destroyed no longer references
        // it.
        binding.countriesRecyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Back and outside taps do not dismiss the dialog; leaving goes through the toolbar back
        // button and the listener.
        dialog?.setCancelable(false)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onResume() {
        super.onResume()

        // RxBinding's textChanges emits the current text as soon as it is subscribed, so the
        // filter and controls are reapplied on every resume.
        filterWatcher = binding.filterEditText.textChanges().subscribe {
            setFilter(it)

            when {
                it.isEmpty() -> {
                    binding.filterRemoveButton.visibility = View.GONE
                    binding.swipeRefresh.isEnabled = true
                }

                else -> {
                    binding.filterRemoveButton.visibility = View.VISIBLE
                    // Pull-to-refresh is disabled while a filter is typed and enabled again once
                    // the text is empty.
                    binding.swipeRefresh.isEnabled = false
                }
            }
        }
    }

    override fun onPause() {
        // Stops filter updates while paused; onResume subscribes again.
        filterWatcher?.dispose()
        super.onPause()
    }
}
