/*
 * Shows a full-screen confirmation dialog for switching the user's country and region. newInstance
 * copies the country code and optional region id from a navigation Intent into the fragment
 * arguments. onViewCreated reads them back, wires the buttons and then builds the
 * ChangeRegionViewModel. Continue asks the view model to save the pair, and each operationState it
 * emits sends the inherited activityViewModel to the next screen.
 */
package country.region

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.choose_country.activity.ChooseCountryActivityViewModel.ChooseCountryScreen
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import app.dalnelio.ChooseCountryFragment2
import app.forms.setDebouncedClickAction
import javax.inject.Inject
import app.binding.ChangeRegionConfirmationDialogBinding

class ChangeRegionDialog: ChooseCountryFragment2() {
    @Inject
    lateinit var viewModelFactory: ChangeRegionViewModelFactory
    private lateinit var viewModel: ChangeRegionViewModel
    private var _binding: ChangeRegionConfirmationDialogBinding? = null
    private var countryCode: String? = null
    private var regionId: Int? = null

    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window and the assertion would throw.
     */
    private val binding get() = _binding!!

    companion object Factory {
        private const val KEY_INTENT_EXTRA_NEW_COUNTRY_CODE = "KEY_INTENT_EXTRA_NEW_COUNTRY_CODE"
        private const val KEY_INTENT_EXTRA_NEW_REGION_ID = "KEY_INTENT_EXTRA_NEW_REGION_ID"

        fun newInstance(dialogNavigationData: DialogNavigationData<Intent>): ChangeRegionDialog {
            val (intent) = dialogNavigationData
            val countryCode = intent.getStringExtra(KEY_INTENT_EXTRA_NEW_COUNTRY_CODE)
            // -9999 marks a missing region id
            val regionId = intent.getIntExtra(KEY_INTENT_EXTRA_NEW_REGION_ID, -9999)

            val changeRegionDialogFragment = ChangeRegionDialog()
            val arguments = Bundle()
            arguments.putString(KEY_INTENT_EXTRA_NEW_COUNTRY_CODE, countryCode)
            // The region id is stored only when the Intent held one; an Intent with no region
            // extra gives arguments holding just the country code.
            if (regionId != -9999) {
                arguments.putInt(KEY_INTENT_EXTRA_NEW_REGION_ID, regionId)
            }
            changeRegionDialogFragment.arguments = arguments
            return changeRegionDialogFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChangeRegionConfirmationDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog window is available: it fills the screen, has no window
        // background, and cannot be dismissed by back press or outside touch.
        dialog?.apply {
            setCancelable(false)
            window?.apply {
                setLayout(MATCH_PARENT, MATCH_PARENT)
                setBackgroundDrawable(null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click handlers read viewModel only when clicked, and observeViewModel initialises it
        // right after, before any click can arrive.
        readArguments()
        setupButtons()
        observeViewModel()
    }

    private fun readArguments() {
        // The elvis branch runs only when there are no arguments or no country code, since the let
        // block yields Unit.
        arguments?.getString(KEY_INTENT_EXTRA_NEW_COUNTRY_CODE)?.let {
            this.countryCode = it
        } ?: showError { dismiss() }
        arguments?.let {
            // If the region key was never stored, Bundle.getInt returns 0, so regionId becomes 0;
            // the error branch fires only when arguments is null.
            this.regionId = it.getInt(KEY_INTENT_EXTRA_NEW_REGION_ID)
        } ?: showError { dismiss() }
    }

    private fun setupButtons() {
        binding.apply {
            continueButton.setDebouncedClickAction {
                viewModel.changeRegion(countryCode!!, regionId!!)
            }
            cancelButton.setDebouncedClickAction {
                dismiss()
            }
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChangeRegionViewModel::class.java)
        viewModel.apply {
            showState.observe(viewLifecycleOwner) {
                binding.progressView.setShowState(it!!)
            }
            error.observe(viewLifecycleOwner) {
                showError(it!!)
            }
            operationState.observe(viewLifecycleOwner) { operationState ->
                val nextScreen = if (activityViewModel.originScreen == OriginScreen.CONFIGURATION) {
                    ChooseCountryScreen.FINISH
                } else {
                    ChooseCountryScreen.TUTORIAL
                }
                activityViewModel.navigateTo(nextScreen)
            }
        }
    }
}
