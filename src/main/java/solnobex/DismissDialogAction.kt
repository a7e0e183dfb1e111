/*
 * Stateless dialog handler that runs the dialog's dismiss callbacks first, then dismisses the
 * dialog.
 */
package solnobex

import com.zenvivex.laligafantasy.app.common.custom_views.CustomInformationDialog

internal object DismissDialogAction : (CustomInformationDialog) -> Unit {

    override fun invoke(dialog: CustomInformationDialog) {
        dialog.runDismissCallbacks()
        dialog.dismiss()
    }

}
