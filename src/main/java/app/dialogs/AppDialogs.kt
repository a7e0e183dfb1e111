/*
 * Builds and immediately shows the app's modal dialogs for errors, confirmations, lineup and
 * league warnings, subscription notices and expulsion notices. Two dialog types are used.
 * ButtonDialog is configured inside apply, and each button lambda runs the caller's optional
 * callback before calling dismiss. CustomInformationDialog is built as a fluent chain of setters
 * that ends in show. Every function creates a fresh dialog on each call and keeps no state, and
 * callers only hear back through the callbacks they pass in.
 */
package app.dialogs

import android.content.Context
import app.fantasy.ui.ButtonDialog
import app.forms.getString2
import app.forms.toColoredText
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.CustomInformationDialog
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProduct
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStorePurchaseFormItemKeys

/**
 * Stateless holder of dialog factories, so any screen with a Context can call these functions
 * directly.
 */
object AppDialogs {
    // default error dialog
    private fun showErrorDialog(context: Context, onPositiveClickListener: (() -> Unit)?) {
        // Private, and reached only through showDefaultErrorDialog. Its title and message are
        // fixed strings, and it offers one accept button.
        ButtonDialog(context).apply {
            // configure
            setDialogTitle(getString2(R.string.error))
            setDescription(getString2(R.string.default_error_message))

            // add positive button
            addButton(getString2(R.string.accept), {
                // The callback runs before dismiss, so the handler executes while the dialog is
                // still on screen. When the listener is null, the button only dismisses.
                onPositiveClickListener?.invoke()
                this.dismiss()
            })
        // show dialog
        }.show()
    }

    /**
     * Public entry point that passes the listener through unchanged to showErrorDialog.
     */
    fun showDefaultErrorDialog(context: Context, onClickListener: (() -> Unit)?) { showErrorDialog(context, onClickListener) }

    /**
     * Title and message come from the caller. The single close button runs the optional listener
     * and then dismisses.
     */
    fun showMessageDialog(context: Context, title: String, message: String, onClickListener: (() -> Unit)?) {
        ButtonDialog(context).apply {
            // configure
            setDialogTitle(title)
            setDescription(message)

            // only have a positive button
            addButton(getString2(R.string.close), {
                onClickListener?.invoke()
                this.dismiss()
            })
        }.show()
    }

    // general confirm dialog
    fun showConfirmDialog(context: Context, title: CharSequence, message: CharSequence, onPositiveClickListener: (() -> Unit)?) {
        // The title and message are CharSequence, so styled text can be passed in. The cancel
        // button never invokes the callback, so a dismissal through cancel is invisible to the
        // caller.
        ButtonDialog(context).apply {
            // configure
            setDialogTitle(title)
            setDescription(message)

            // add buttons
            addButton(getString2(R.string.cancel), {
                this.dismiss()
            })
            // The accept button is the only path that reaches onPositiveClickListener.
            addButton(getString2(R.string.accept), {
                onPositiveClickListener?.invoke()
                this.dismiss()
            })
        // show dialog
        }.show()
    }

    /**
     * Works like showConfirmDialog, but the caller names the positive button. The second addButton
     * is chained on the result of the first, so addButton returns an object that accepts further
     * addButton calls.
     */
    fun showCustomConfirmDialog(context: Context, title: String, message: CharSequence, positiveButtonText: String, onPositiveClickListener: (() -> Unit)?) {
        ButtonDialog(context).apply {
            // configure
            setDialogTitle(title)
            setDescription(message)

            // add buttons
            addButton(getString2(R.string.cancel), {
                this.dismiss()
            }).addButton(positiveButtonText, {
                onPositiveClickListener?.invoke()
                this.dismiss()
            })

        // show dialog
        }.show()
    }


    /**
     * The body joins two strings with a blank line between them. With setDismissable(false), the
     * agreed button, which dismisses the dialog, is the exit this code provides.
     */
    fun showEmptyLineupDialog(context: Context) {
        // init information dialog
        CustomInformationDialog(context)

            // text
            .setTitleText(context.getString(R.string.empty_lineup_title))
            .setBodyText(context.getString(R.string.empty_lineup_subtitle) + "\n\n" + context.getString(R.string.empty_lineup_subtitle_2))

            // configure
            .setDismissable(false)
            .addClipArt(CustomInformationDialog.ClipArt.WARNING_SIGN)

            // add button
            .addButton(context.getString(R.string.agreed), CustomInformationDialog.ButtonStyle.OUTLINE) { dialog ->
                // dismiss
                dialog.dismiss()
            }

            // show dialog
            .show()
    }

    /**
     * Expression body, so the function returns whatever show returns. The caller's listener is
     * handed straight to the button and no dismiss call is added here, so closing the dialog is up
     * to that listener.
     */
    fun showCyvaVanTutorial(context: Context, onButtonClickListener: (CustomInformationDialog) -> Unit) = CustomInformationDialog(context)
        .setTitleText(context.getString(R.string.favorite_player_tutorial_title))
        .setBodyText(context.getString(R.string.favorite_player_tutorial_subtitle))
        .addClipArt(CustomInformationDialog.ClipArt.FAVORITE_PLAYERS)
        .setDismissable(false)
        .addButton(context.getString(R.string.agreed), CustomInformationDialog.ButtonStyle.OUTLINE, onButtonClickListener)
        .show()

    /**
     * Registers onShowListener through setOnShowCallback, so the caller is notified when the
     * dialog appears. The agreed button dismisses the dialog itself.
     */
    fun showInvalidPremiumLineupDialog(context: Context, onShowListener: (CustomInformationDialog) -> Unit) {
        // init information dialog
        CustomInformationDialog(context)

            // text
            .setTitleText(context.getString(R.string.invalid_premumlineup_title))
            .setBodyText(context.getString(R.string.invalid_premumlineup_subtitle) + "\n\n" + context.getString(R.string.invalid_premumlineup_subtitle_2))

            // configure
            .setDismissable(false)
            .addClipArt(CustomInformationDialog.ClipArt.WARNING_SIGN)
            .setOnShowCallback(onShowListener)

            // add button
            .addButton(context.getString(R.string.agreed), CustomInformationDialog.ButtonStyle.OUTLINE) { dialog ->
                // dismiss
                dialog.dismiss()
            }

            // show dialog
            .show()
    }

    /**
     * Unlike the other information dialogs, the title and body pass through toColoredText with
     * explicit color resources before being set.
     */
    fun showVellaNixDialog(context: Context) {
        // init information dialog
        CustomInformationDialog(context)

            // text
            .setTitleText(context.getString(R.string.duplicate_league_title).toColoredText(color = R.color.primary_0))
            .setBodyText(context.getString(R.string.duplicate_league_description).toColoredText(color = R.color.text_dark_white))

            // configure
            .setDismissable(false)
            .addClipArt(CustomInformationDialog.ClipArt.WARNING_SIGN)

            // add button
            .addButton(context.getString(R.string.agreed), CustomInformationDialog.ButtonStyle.PRIMARY) { dialog ->
                // dismiss
                dialog.dismiss()
            }

            // show dialog
            .show()
    }

    /**
     * The second paragraph reuses empty_lineup_subtitle_2, the same string as in
     * showEmptyLineupDialog, so editing that resource changes both dialogs.
     */
    fun showNegativeBalanceDialog(context: Context) {
        // init information dialog
        CustomInformationDialog(context)

            // text
            .setTitleText(context.getString(R.string.negative_balance_title))
            .setBodyText(context.getString(R.string.negative_balance_subtitle) + "\n\n" + context.getString(R.string.empty_lineup_subtitle_2))

            // configure
            .setDismissable(false)
            .addClipArt(CustomInformationDialog.ClipArt.NEGATIVE_BALANCE)

            // add button
            .addButton(context.getString(R.string.agreed), CustomInformationDialog.ButtonStyle.OUTLINE) { dialog ->
                // dismiss
                dialog.dismiss()
            }

            // show dialog
            .show()
    }

    /**
     * The body text is supplied by the caller rather than read from resources. The understood
     * button only dismisses, and onShowListener is the caller's only hook.
     */
    fun showUserExpelledDialog(context: Context, dialogTextContent: CharSequence, onShowListener: (CustomInformationDialog) -> Unit) {
        // init information dialog
        CustomInformationDialog(context)

            // text
            .setTitleText(context.getString(R.string.user_expelled))
            .setBodyText(dialogTextContent)

            // configure
            .addClipArt(CustomInformationDialog.ClipArt.WARNING_SIGN)
            .setDismissable(false)
            .setOnShowCallback(onShowListener)

            // add button
            .addButton(context.getString(R.string.understood), CustomInformationDialog.ButtonStyle.OUTLINE) { dialog ->
                // dismiss
                dialog.dismiss()
            }

            // show dialog
            .show()
    }

    /**
     * The description joins two strings with a single newline. Close only dismisses, while
     * continue runs the optional listener and then dismisses.
     */
    fun showLeagueFeatureDisabledDialog(context: Context, onPositiveClickListener: (() -> Unit)?) {
        ButtonDialog(context).apply {
            // configure
            setDialogTitle(getString2(R.string.warning))
            setDescription(getString2(R.string.league_feature_disabled) + "\n" + getString2(R.string.do_you_want_to_activate_feature))

            // add buttons
            addButton(getString2(R.string.close), {
                this.dismiss()
            })
            addButton(getString2(R.string.continue_literal), {
                onPositiveClickListener?.invoke()
                this.dismiss()
            })
        // show dialog
        }.show()
    }

    /**
     * The description is assembled and passed through toColoredText before the dialog is created.
     * The dialog has only a close button and takes no callback, so the caller cannot observe when
     * it is dismissed.
     */
    fun showOnlyAdminActivateDialog(context: Context) {
        val description = (getString2(R.string.apierror_020_01_34) +
                "\n_" + getString2(R.string.only_league_admin_can_activate_feature) + "_").toColoredText()
        ButtonDialog(context).apply {
            // configure
            setDialogTitle(getString2(R.string.warning))
            setDescription(description)

            // add button
            addButton(getString2(R.string.close), {
                this.dismiss()
            })
        // show dialog
        }.show()
    }

    /**
     * Same shape as showLeagueFeatureDisabledDialog, with premium league strings for the title and
     * the first line of the description.
     */
    fun showPremiumLeagueActionDialog(context: Context, onPositiveClickListener: (() -> Unit)?) {
        ButtonDialog(context).apply {
            // configure
            setDialogTitle(getString2(R.string.premium_league_action_title))
            setDescription(getString2(R.string.premium_league_action_description) + "\n" + getString2(R.string.do_you_want_to_activate_feature))

            // add buttons
            addButton(getString2(R.string.close), {
                this.dismiss()
            })
            addButton(getString2(R.string.continue_literal), {
                onPositiveClickListener?.invoke()
                this.dismiss()
            })
            // show dialog
        }.show()
    }

    /**
     * The body is formatted with two arguments: the product title and an expiration text. For the
     * expiration, the first formInfo item whose key equals FIELD_EXPIRATION_DATE.code is used. If
     * purchase or formInfo is null, no item matches, or the matching value is null, the formatted
     * payDueDate is used instead. For example, a purchase whose formInfo has no expiration entry
     * shows DateFormatter.formatDate(payDueDate). Both buttons hand control to caller listeners,
     * and no dismiss call is added here.
     */
    fun showSubscriptionCanceledDialog(context: Context, subscriptionStoreProduct: FantasyStoreProduct, onPrimaryButtonClickListener: (CustomInformationDialog) -> Unit, onOutlineButtonClickListener: (CustomInformationDialog) -> Unit) {
        // init dialog
        CustomInformationDialog(context)
            // texts
            .setTitleText(context.getString(R.string.inapp_purchases_canceled_popup_title))
            .setBodyText(
                getString2(R.string.inapp_purchases_canceled_popup_body_Android).format(
                    subscriptionStoreProduct.title,
                    // expiration date from the purchase form, or the formatted pay due date as fallback
                    (subscriptionStoreProduct.purchase?.formInfo?.firstOrNull { it.key == FantasyStorePurchaseFormItemKeys.FIELD_EXPIRATION_DATE.code }?.value
                        ?: DateFormatter.formatDate(subscriptionStoreProduct.purchase?.payDueDate))
                )
            )

            // configure
            .setDismissable(false)
            .addClipArt(CustomInformationDialog.ClipArt.WARNING_SIGN)

            // add buttons
            .addButton(context.getString(R.string.admin_suscription_store), CustomInformationDialog.ButtonStyle.PRIMARY, onPrimaryButtonClickListener)
            .addButton(context.getString(R.string.continue_second_round), CustomInformationDialog.ButtonStyle.OUTLINE, onOutlineButtonClickListener)

            // show dialog
            .show()
    }

    /**
     * setDismissable is not called and no clip art is added, so both follow
     * CustomInformationDialog's defaults. The understood button dismisses the dialog.
     */
    fun showUserReportedDialog(context: Context, onShowListener: (CustomInformationDialog) -> Unit) {
        CustomInformationDialog(context)
            .setTitleText(context.getString(R.string.user_reported))
            .setBodyText(context.getString(R.string.wait_until_admin_decides))

            // configure
            .setOnShowCallback(onShowListener)

            // button
            .addButton(context.getString(R.string.understood), CustomInformationDialog.ButtonStyle.OUTLINE) { it.dismiss() }

            // show
            .show()
    }

    /**
     * reportMessage is inserted as a format argument into the explanation string by getString. The
     * button runs only the caller's listener, so that listener decides whether the dialog closes.
     */
    fun showYouHaveBeenExpelledDialog(context: Context, reportMessage: CharSequence, onButtonClickListener: (CustomInformationDialog) -> Unit, onShowListener: (CustomInformationDialog) -> Unit) {
        CustomInformationDialog(context)
            // text
            .setTitleText(context.getString(R.string.you_have_been_expelled))
            .setBodyText(context.getString(R.string.you_have_been_expelled_explanation, reportMessage))

            // configure
            .setDismissable(false)
            .setOnShowCallback(onShowListener)
            .addClipArt(CustomInformationDialog.ClipArt.WARNING_SIGN)

            // button
            .addButton(context.getString(R.string.understood), CustomInformationDialog.ButtonStyle.OUTLINE, onButtonClickListener)

            // show
            .show()
    }
}
