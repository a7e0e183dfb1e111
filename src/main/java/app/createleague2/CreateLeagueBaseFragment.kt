/*
 * Base for the create-league screens. After the view is created, it fetches the
 * CreateLeagueViewModel scoped to the host activity, so all subclass fragments of that activity
 * share one instance. It routes InvalidRegionException to a region-specific dialog and hides the
 * soft keyboard on pause.
 */
package app.createleague2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.common.custom_views.CustomInformationDialog
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel
import app.create_league.factory.CreateLeagueViewModelFactory
import app.dialogs.KeyboardHelper
import app.ui.messages.DialogButtonData
import com.zenvivex.laligafantasy.business.model.errors.InvalidRegionException
import javax.inject.Inject

abstract class CreateLeagueBaseFragment : LoadingFragment() {
    @Inject
    lateinit var activityViewModelFactory: CreateLeagueViewModelFactory
    /**
     * Assigned only in onViewCreated and only while an activity is attached. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var activityViewModel: CreateLeagueViewModel

    private fun initActivityViewModel() {
        activity?.let {
            // The activity is the store owner, not the fragment, which is why sibling steps get
            // the same instance.
            activityViewModel = ViewModelProvider(it, activityViewModelFactory)[CreateLeagueViewModel::class.java]
        }
    }

    private fun showInvalidRegionDialog() {
        CustomInformationDialog(requireContext())
                .addClipArt(CustomInformationDialog.ClipArt.ERROR)
                .setTitleText(getString(R.string.join_region_waring_title))
                .setBodyText(getString(R.string.join_region_waring_text))
                .addButton(
                    getString(R.string.agreed),
                        CustomInformationDialog.ButtonStyle.OUTLINE,
                        DismissDialogAction
                )
    }

    override fun showThrowableError(throwable: Throwable, secondaryButtonData: DialogButtonData?, closeButtonAction: (() -> Unit)?) {
        // Region errors get their own dialog. Every other throwable goes to the base handling
        // along with the given buttons and close action.
        when (throwable) {
            is InvalidRegionException -> showInvalidRegionDialog()
            else -> super.showThrowableError(throwable, secondaryButtonData, closeButtonAction)
        }
    }

    override fun onPause() {
        KeyboardHelper.hideKeyboard(view)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActivityViewModel()
    }

    /**
     * Dismisses whichever dialog invokes it. Being a singleton, it holds no reference to the
     * fragment or its context.
     */
    private object DismissDialogAction : Function1<CustomInformationDialog, Unit> {
        override fun invoke(dialog: CustomInformationDialog) {
            dialog.dismiss()
        }
    }
}
