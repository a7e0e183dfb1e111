/*
 * Dialog handler that runs the dialog's dismiss callbacks, then passes the dialog, stored body
 * data and fragment to SolnoBexFragment.onInfoModalAction.
 */
package solnobex

import com.zenvivex.laligafantasy.app.common.custom_views.CustomInformationDialog
import com.zenvivex.laligafantasy.business.model.entities.InfoModalDialogData.InfoModalBodyData

internal class InfoModalContentSetter(
    private val body: InfoModalBodyData,
    private val fragment: SolnoBexFragment
) : (CustomInformationDialog) -> Unit {

    override fun invoke(dialog: CustomInformationDialog) {
        // This handler never calls dismiss itself; that is left to onInfoModalAction.
        dialog.runDismissCallbacks()
        SolnoBexFragment.onInfoModalAction(dialog, body, fragment)
    }

}
