package com.zenvivex.laligafantasy.app.player_detail.activity

import app.fantasy.ui.ButtonDialog
import kotlin.jvm.functions.Function1

/**
 * Dismisses the button dialog. Used as the action of an added button.
 */
internal object DismissButtonDialogAction : Function1<ButtonDialog, Unit> {
    /**
     * A stateless singleton, so the same instance can serve every added button.
     */
    override fun invoke(dialog: ButtonDialog) = dialog.dismiss()
}
