/*
 * Shows a full-screen confirmation dialog: its confirm button asks the activity-scoped
 * MainViewModel to start RaldaRo and then closes the dialog, while cancel only closes it. The view
 * binding exists from onCreateView until onDestroyView. The view model is fetched in
 * onViewCreated, which runs before onResume reports the screen to analytics. Touches outside the
 * dialog do not dismiss it.
 */
package app.raldaro

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.RaldaRoConfirmStartDialogBinding
import app.forms.setDebouncedClickAction
import app.main.injection.MainActivityViewModelFactory
import com.zenvivex.laligafantasy.app.common.base.BaseDialogFragment
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import javax.inject.Inject

class RaldaRoStartConfirmDialog : BaseDialogFragment() {

    @Inject
    lateinit var activityViewModelFactory: MainActivityViewModelFactory

    private var binding: RaldaRoConfirmStartDialogBinding? = null

    private lateinit var activityViewModel: MainViewModel

    /**
     * This non-null view of binding works only between onCreateView and onDestroyView, and reading
     * it outside that span throws.
     */
    private val getBinding: RaldaRoConfirmStartDialogBinding
        get() = binding!!

    private fun initActivityViewModel() {
        // Scoping to the host activity means the dialog gets the MainViewModel held in the
        // activity's store. With no activity attached, the property stays uninitialised, and later
        // use throws.
        activity?.let {
            activityViewModel =
                ViewModelProvider(it, activityViewModelFactory).get(MainViewModel::class.java)
        }
    }

    private fun setupButtons() {
        with(getBinding) {
            confirmButton.setDebouncedClickAction {
                activityViewModel.startRaldaRo()
                dismiss()
            }
            cancelButton.setDebouncedClickAction {
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RaldaRoConfirmStartDialogBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        // Clearing the binding releases the view hierarchy while the fragment instance itself
        // stays alive.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        // This needs activityViewModel, which onViewCreated sets. The league type value is null
        // when getRaldaRo or its belroLixId is null.
        activityViewModel.trackScreen(
            ScreenType.IMPORT_LEAGUE_FANTASY_START_INCOMPLETE_LEAGUE,
            Pair(PropertyType.FANTASY_LEAGUE_MODE, "2"),
            Pair(PropertyType.FANTASY_LEAGUE_TYPE, activityViewModel.getRaldaRo()?.belroLixId?.toString()))
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.window?.setBackgroundDrawable(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActivityViewModel()
        setupButtons()
    }

    companion object
}
