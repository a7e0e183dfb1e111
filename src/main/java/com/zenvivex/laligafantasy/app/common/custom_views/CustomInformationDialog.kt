/*
 * A chainable dialog whose builder methods return the dialog itself. Images, title, body and
 * footer are written straight into the inflated binding as soon as they are set. Buttons and
 * checkboxes are only queued in items, and show() turns them into views in the order they were
 * added. Each checkbox view registers a callback in dismissCallbacks, so its final state reaches
 * the caller only when runDismissCallbacks() is called after the dialog has been shown. Window
 * size, dim and inset are applied in onStart.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.InfoModalDialogData
import com.zenvivex.laligafantasy.business.model.localEntities.InfoModalModel
import app.binding.InformationDialogBinding
import app.binding.InformationDialogClipartImageBinding
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setBulletList
import app.forms.setDebouncedClickAction
import app.dialogs.ImageLoader

class CustomInformationDialog(context: Context) : Dialog(context) {

    /**
     * Inflated in the constructor so that builder calls made before show() can fill views that
     * setContentView attaches later.
     */
    private var binding: InformationDialogBinding? = InformationDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * Throws a NullPointerException if binding is null.
     */
    private val binder get() = binding!!

    /**
     * Kept in insertion order, which becomes the top-to-bottom order of the views below the body.
     */
    private val items: MutableList<DialogItem> = mutableListOf()

    // Checkbox submissions, run by runDismissCallbacks()
    private val dismissCallbacks: MutableList<() -> Unit> = mutableListOf()

    /**
     * The root already holds whatever the builder calls wrote before the first show().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binder.root)
    }

    /**
     * Styles the window before super.onStart(), while the dialog becomes visible.
     */
    override fun onStart() {
        applyWindowStyle(this)
        super.onStart()
    }

    /**
     * Item views are created here rather than in addButton or addCheckbox, so each listener sees
     * the final dialog state.
     */
    override fun show() {
        addItemViews()
        super.show()
    }

    /**
     * Only queues the button, and the listener receives this dialog.
     */
    fun addButton(label: CharSequence, buttonTypeModifier: ButtonStyle, onClickListener: (CustomInformationDialog) -> Unit) = apply {
        items.add(CustomInformationDialogCustomButton(label, buttonTypeModifier, onClickListener))
    }

    /**
     * onSubmit does not fire on clicks; it fires only through runDismissCallbacks().
     */
    fun addCheckbox(text: CharSequence, isChecked: Boolean, onSubmit: (Boolean) -> Unit) = apply {
        items.add(CustomInformationDialogCustomCheckbox(text, isChecked, onSubmit))
    }

    /**
     * Unlike buttons, the clip art is added to imageContainer immediately, and getValue's result
     * is cast to Drawable.
     */
    fun addClipArt(clipArtImagesModifier: ClipArt) = apply {
        val clipArtBinding = InformationDialogClipartImageBinding.inflate(LayoutInflater.from(context))

        val clipArtDrawable = clipArtImagesModifier.getValue<Any?>() as Drawable
        clipArtBinding.clipartImage.setImageDrawable(clipArtDrawable)
        binder.imageContainer.addView(clipArtBinding.root)
    }

    /**
     * A null logo falls back to warning clip art through addImage, and a null title gives an empty
     * heading. A null body or footer leaves that view unchanged. A single outline Close button is
     * queued.
     */
    fun setInfoModal(infoModalModel: InfoModalModel, dismissButtonOnClickListener: CustomInformationDialog.() -> Unit) = apply {
        addImage(infoModalModel.dialogLogo)
        setHeading(title = infoModalModel.dialogTitleSelected?.text.orEmpty())
        setBodyHtml(body = infoModalModel.dialogDataSelected?.body)
        setFooterText(footer = infoModalModel.dialogFooterSelected?.text)
        addButton(
            label = getString2(R.string.close),
            buttonTypeModifier = ButtonStyle.OUTLINE,
            onClickListener = dismissButtonOnClickListener
        )
    }

    /**
     * Buttons are queued with the action button before the dismiss button. The optional checkbox
     * comes first, and onConceal gets its checked state when runDismissCallbacks() runs.
     */
    fun setBodyData(
        infoModalBodyData: InfoModalDialogData.InfoModalBodyData,
        actionButtonOnClickListener: CustomInformationDialog.() -> Unit,
        dismissButtonOnClickListener: CustomInformationDialog.() -> Unit,
        onConceal: (Boolean) -> Unit
    ) = apply {
        addImage(infoModalBodyData.imageUrl)
        setTitleText(infoModalBodyData.title.toString())
        setBodyText(infoModalBodyData.body)

        if (infoModalBodyData.shouldBeConcealable) {
            val label = context.getString(R.string.dont_show_again)
            addCheckbox(
                text = label,
                isChecked = false,
                onSubmit = onConceal
            )
        }

        if (infoModalBodyData.hasActionButton) {
            addButton(
                label = infoModalBodyData.actionButtonText.toString(),
                buttonTypeModifier = ButtonStyle.PRIMARY,
                onClickListener = actionButtonOnClickListener
            )
        }

        addButton(
            label = infoModalBodyData.dismissButtonText.toString(),
            buttonTypeModifier = ButtonStyle.OUTLINE,
            onClickListener = dismissButtonOnClickListener
        )
    }

    /**
     * Leading and trailing whitespace is trimmed, and the padding values are raw pixels.
     */
    fun setHeading(title: CharSequence) = apply {
        binder.title.text = title.trim()
        binder.title.setPadding(1, 1, 1, 1)
    }

    /**
     * One flag controls both back-key cancel and cancel on touching outside.
     */
    fun setDismissable(isCancelable: Boolean) = apply {
        setCancelable(isCancelable)
        setCanceledOnTouchOutside(isCancelable)
    }

    /**
     * dimensions is a dimension resource id used for both width and height. A null url shows the
     * warning clip art instead.
     */
    fun addImage(url: String?, dimensions: Int? = null) = apply {
        url?.let {
            val imageView = ImageView(context).also {
                ImageLoader.loadImage(url, it)
            }
            applyImageSize(imageView, dimensions)
            binder.imageContainer.addView(imageView)
        } ?: addClipArt(ClipArt.WARNING_SIGN)
    }

    fun setBodyText(text: CharSequence) = apply {
        binder.text.text = text
    }

    fun setTitleText(title: CharSequence) = apply {
        binder.title.text = title
    }

    /**
     * The body is parsed in compact mode and trimmed, so surrounding blank lines from the HTML are
     * dropped.
     */
    private fun setBodyHtml(body: String?) = apply {
        body?.let { bodyHtml ->
            binder.text.run {
                HtmlCompat.fromHtml(bodyHtml, HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
                    .also { htmlString -> text = htmlString }
            }
            // Lists in the HTML body get bullet formatting
            if (bodyHtml.contains("(<ul>|<ol>)|<li>(.*)<\\/li>|(<\\/ul>|<\\/ol>)".toRegex()))
                // The regex runs on the raw HTML. An li pair only matches when it sits on one
                // line, but any opening or closing ul or ol tag matches on its own.
                binder.text.setBulletList()
        }
    }

    /**
     * textFooter stays hidden until a non-null footer arrives, and it is parsed in legacy mode,
     * unlike the body.
     */
    private fun setFooterText(footer: String?) = apply {
        footer?.let {
            binder.textFooter.also { view ->
                view.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * It replaces any listener set earlier with setOnShowListener, and onShow runs with this
     * dialog as receiver.
     */
    fun setOnShowCallback(onShow: CustomInformationDialog.() -> Unit) = apply {
        super.setOnShowListener { onShowDispatch(onShow, this, it) }
    }

    /**
     * Before show() the list is empty, so this does nothing; each call reports every checkbox
     * again.
     */
    fun runDismissCallbacks() = dismissCallbacks.forEach { it() }

    /**
     * The DialogInterface argument is ignored.
     */
    private fun onShowDispatch(
        onShow: CustomInformationDialog.() -> Unit,
        di: CustomInformationDialog,
        dialogInterface: DialogInterface?
    ) = with(di) { onShow(di) }

    /**
     * getDimension returns a Float that is truncated by toInt(); a null id gives WRAP_CONTENT on
     * both axes.
     */
    private fun applyImageSize(imageView: ImageView, dimensions: Int?) {
        imageView.layoutParams = ViewGroup.LayoutParams(
            dimensions?.let { imageView.context.resources.getDimension(it).toInt() } ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            dimensions?.let { imageView.context.resources.getDimension(it).toInt() } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Full width and wrap height, with a 0.6 dim behind the dialog. The transparent background
     * inset by x1_distance leaves a gap on every side. It returns null when there is no window.
     */
    private fun applyWindowStyle(dialog: CustomInformationDialog) = dialog.window?.run {
        setDimAmount(.6f)
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                dialog.context.resources.getDimension(R.dimen.x1_distance).toInt()
            )
        )
    }

    /**
     * Each item view gets the base top spacing before being appended to content.
     */
    private fun addItemViews() = items.forEach { dialogItem ->
        val view = when (dialogItem) {
            is CustomInformationDialogCustomButton -> dialogItem.createButtonView()
            is CustomInformationDialogCustomCheckbox -> dialogItem.createCheckboxView()
        }.apply { applyMarginAboveView() }

        binder.content.addView(view)
    }

    /**
     * Calls setPadding in pixels, with start mapped to left and end to right.
     */
    private fun View.applyMargins(
        topMarginsUnit: Number = 0,
        endMarginUnit: Number = 0,
        bottomMarginUnit: Number = 0,
        startMarginUnit: Number = 0
    ) = setPadding(
        startMarginUnit.toInt(),
        topMarginsUnit.toInt(),
        endMarginUnit.toInt(),
        bottomMarginUnit.toInt()
    )

    /**
     * Only the top padding is set from dialog_base_margin_between_views; the other sides become 0.
     */
    private fun View.applyMarginAboveView() =
        applyMargins(topMarginsUnit = resources.getDimension(R.dimen.dialog_base_margin_between_views))

    /**
     * The style's value is cast to FantasyButtonV2Type, and clicks are debounced before the
     * listener gets the dialog.
     */
    private fun CustomInformationDialogCustomButton.createButtonView() =
        FantasyButtonV2(context).apply {
            setLabel(this@createButtonView.label)
            setButtonType(this@createButtonView.type.getValue<Any?>() as FantasyButtonV2.FantasyButtonV2Type)
            setButtonSize(FantasyButtonV2.FantasyButtonV2Size.BIG)

            setDebouncedClickAction {
                onClickListener(this@CustomInformationDialog)
            }
        }

    private fun CustomInformationDialogCustomCheckbox.createCheckboxView() =
        FantasyCheckbox(context).apply {
            setLabel(text)
            setChecked(this@createCheckboxView.isChecked)

            // The checkbox is set to the opposite of the state the listener reports.
            setOnClickListener { _, checked -> setChecked(!checked) }

            // Reports the checkbox state when the callbacks are run
            dismissCallbacks += { onSubmit(isChecked()) }
        }

    private companion object

    /**
     * Being sealed lets the when in addItemViews cover both item types without an else branch.
     */
    private sealed class DialogItem

    private data class CustomInformationDialogCustomButton(
        val label: CharSequence,
        val type: ButtonStyle,
        val onClickListener: CustomInformationDialog.() -> Unit
    ) : DialogItem()

    private data class CustomInformationDialogCustomCheckbox(
        val text: CharSequence,
        val isChecked: Boolean,
        val onSubmit: (Boolean) -> Unit
    ) : DialogItem()

    /**
     * OUTLINE maps to OUTLINE_DIALOG, not to a plain outline type.
     */
    enum class ButtonStyle : ValueProvider {
        PRIMARY {
            override fun <T> getValue(): T = FantasyButtonV2.FantasyButtonV2Type.PRIMARY as T
        },
        SECONDARY {
            override fun <T> getValue(): T = FantasyButtonV2.FantasyButtonV2Type.SECONDARY as T
        },
        DEFAULT {
            override fun <T> getValue(): T = FantasyButtonV2.FantasyButtonV2Type.DEFAULT as T
        },
        OUTLINE {
            override fun <T> getValue(): T = FantasyButtonV2.FantasyButtonV2Type.OUTLINE_DIALOG as T
        };
    }

    /**
     * Each getValue() call fetches the drawable again through getDrawable.
     */
    enum class ClipArt : ValueProvider {
        WARNING_SIGN {
            override fun <T> getValue(): T = getDrawable(R.drawable.ic_warning) as T
        },
        ERROR {
            override fun <T> getValue(): T = getDrawable(R.drawable.ic_error) as T
        },
        ANNOUNCEMENT {
            override fun <T> getValue(): T = getDrawable(R.drawable.ic_announcement) as T
        },
        FAVORITE_PLAYERS {
            override fun <T> getValue(): T = getDrawable(R.drawable.ic_favorite_players) as T
        },
        NEGATIVE_BALANCE {
            override fun <T> getValue(): T = getDrawable(R.drawable.ic_negative_balance) as T
        };
    }

    /**
     * T is unchecked, so a wrong cast at the call site fails only there, as a ClassCastException.
     */
    private interface ValueProvider {
        fun <T> getValue(): T
    }

}
