package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.app.common.custom_views.CustomInformationDialog
import kotlin.jvm.functions.Function1

/**
 * Dismisses the information dialog whose content was set from an info
 * footer model.
 */
internal object DismissFooterDialogAction : Function1<CustomInformationDialog, Unit> {
    /**
     * Acts only on the dialog passed in; this object keeps no reference to any dialog.
     */
    override fun invoke(dialog: CustomInformationDialog) = dialog.dismiss()
}
