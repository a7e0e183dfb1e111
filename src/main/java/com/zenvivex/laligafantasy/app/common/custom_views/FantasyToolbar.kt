/*
 * Builds a toolbar view that stacks two inflated layouts in one FrameLayout. One is a medium
 * layout with left, right and title buttons. The other is a newer layout with left and right
 * actions, a title, a sponsor logo strip and team badges. Construction inflates both and fills the
 * medium one from one styled attribute set, then reads a second set to pick a ToolbarType, title,
 * right label and background for the newer one. Picking a type usually hides the medium layout,
 * shows the newer one and sets which actions show and with which icons. Most public setters return
 * the toolbar through apply so calls can be chained, while a few return Unit.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar.ToolbarType.*
import app.binding.CustomToolbarBinding
import app.binding.CustomToolbarMediumBinding
import app.dialogs.ImageLoader
import app.forms.setDebouncedClickAction
import app.forms.setDebouncedClickListener
import app.resources.ResourceIds

class FantasyToolbar constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * The medium layout is inflated second, so it sits above the newer layout in the FrameLayout
     * until switchToNewBinding hides it.
     */
    private lateinit var viewBinding: CustomToolbarMediumBinding
    /**
     * The newer layout, which every type setup and most setters write to.
     */
    private lateinit var newViewBinding: CustomToolbarBinding

    /**
     * Order matters here: both lateinit bindings are assigned in initBindings and both attribute
     * readers touch them, so running either reader first would throw
     * UninitializedPropertyAccessException.
     */
    init {
        initBindings(context)
        applyStyleAttributes(context, attrs)
        readToolbarAttributes(context, attrs)
    }

    /**
     * Reads indices 0, 2 and 3 of the button attribute array as resource ids. A value of 0 means
     * unset, so that view keeps its layout default and only set attributes make a view visible.
     */
    private fun applyStyleAttributes(context: Context, attrs: AttributeSet) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, ResourceIds.TOOLBAR_BUTTON_ATTRS, 0, 0)
        try {
            val leftImageRes = typedArray.getResourceId(0, 0)
            if (leftImageRes != 0) {
                viewBinding.leftButton.setImageResource(leftImageRes)
                viewBinding.leftButton.visibility = View.VISIBLE
            }
            val rightLeftImageRes = typedArray.getResourceId(2, 0)
            if (rightLeftImageRes != 0) {
                viewBinding.rightLeftButton.setImageResource(rightLeftImageRes)
                viewBinding.rightLeftButton.visibility = View.VISIBLE
            }
            val titleRes = typedArray.getResourceId(3, 0)
            if (titleRes != 0) {
                viewBinding.titleText.setText(titleRes)
                viewBinding.titleText.visibility = View.VISIBLE
            }
        } finally {
            // Recycling in finally returns the TypedArray even if setImageResource or setText
            // throws.
            typedArray.recycle()
        }
    }

    /**
     * Both inflations attach to this FrameLayout, so the layout inflated later draws on top of the
     * earlier one.
     */
    private fun initBindings(context: Context) {
        newViewBinding = CustomToolbarBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // The logo is set right after the newer binding exists, so every toolbar starts with this
        // drawable in the sponsor logo even while its container stays hidden.
        setLogoResource(R.drawable.img_logo_relevo_white)
        viewBinding =
            CustomToolbarMediumBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Values are applied in this order: type, title, right label, then background. Because the
     * type setup runs first, a non-null title then moves the toolbar container below the sponsor
     * logo on top of whatever the type chose.
     */
    private fun readToolbarAttributes(context: Context, attributeSet: AttributeSet) {
        val typedArray =
            context.theme.obtainStyledAttributes(attributeSet, ResourceIds.TOOLBAR_TYPE_ATTRS, 0, 0)
        // A missing type attribute gives -1, which fromId maps to ONLY_TITLE, so an unconfigured
        // toolbar shows the title with both side actions hidden.
        setToolbarType(ToolbarType.fromId(typedArray.getInt(2, -1)))
        setTitleNEW(typedArray.getString(1))
        setRightLabel(typedArray.getString(0))
        // The background defaults to true, so only an explicit false makes the newer layout's root
        // transparent.
        setToolbarBackground(typedArray.getBoolean(3, true))
        typedArray.recycle()
    }

    /**
     * Colors only the root of the newer layout, so the medium layout keeps its own background.
     */
    private fun setToolbarBackground(useBackground: Boolean) = apply {
        newViewBinding.root.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (useBackground) R.color.background_800 else android.R.color.transparent
            )
        )
    }

    /**
     * The code values are the integers the type attribute carries, read in readToolbarAttributes
     * and matched in fromId.
     */
    enum class ToolbarType(private val code: Int) {
        NO_ACTION_BACK(0),
        ACTION_BACK(1),
        ONLY_ACTION(2),
        ONLY_TITLE(3),
        NO_ACTION_CLOSE(4),
        NO_ACTION_CREATE_LEAGUES_MENU(5),
        NO_ACTION_MENU(6),
        ACTION_SHARE_LEAGUE_CODE_MENU(7),
        EVENT_MATCH_MENU(8),
        NO_ACTION_SEARCH(9);

        companion object {
            // Unknown ids fall back to ONLY_TITLE
            fun fromId(id: Int): ToolbarType {
                // For example, id 7 returns ACTION_SHARE_LEAGUE_CODE_MENU, while 10 or the default
                // -1 returns ONLY_TITLE.
                return when (id) {
                    NO_ACTION_BACK.code -> NO_ACTION_BACK
                    ACTION_BACK.code -> ACTION_BACK
                    ONLY_ACTION.code -> ONLY_ACTION
                    ONLY_TITLE.code -> ONLY_TITLE
                    NO_ACTION_CLOSE.code -> NO_ACTION_CLOSE
                    NO_ACTION_CREATE_LEAGUES_MENU.code -> NO_ACTION_CREATE_LEAGUES_MENU
                    NO_ACTION_MENU.code -> NO_ACTION_MENU
                    ACTION_SHARE_LEAGUE_CODE_MENU.code -> ACTION_SHARE_LEAGUE_CODE_MENU
                    EVENT_MATCH_MENU.code -> EVENT_MATCH_MENU
                    NO_ACTION_SEARCH.code -> NO_ACTION_SEARCH
                    else -> ONLY_TITLE
                }
            }
        }
    }

    /**
     * Each branch changes only the views it names. Calling this a second time with another type
     * can therefore leave views set by the earlier type. For example, rightAction stays visible
     * after NO_ACTION_CLOSE followed by ACTION_BACK.
     */
    fun setToolbarType(toolbarType: ToolbarType) = apply {
        when (toolbarType) {
            NO_ACTION_BACK -> setUpNoActionBackToolbar(this)
            ACTION_BACK -> setUpActionBackToolbar(this)
            ONLY_ACTION -> setUpOnlyActionToolbar(this)
            ONLY_TITLE -> setUpOnlyTitleToolbar(this)
            NO_ACTION_CLOSE -> setUpActionCloseToolbar(this)
            NO_ACTION_CREATE_LEAGUES_MENU -> setUpActionCreateLeaguesMenuToolbar(this)
            NO_ACTION_MENU -> setUpNoActionMenuToolbar(this)
            ACTION_SHARE_LEAGUE_CODE_MENU -> setUpActionShareLeagueCodeMenuToolbar(this)
            EVENT_MATCH_MENU -> setUpEventMatchMenuToolbar(this)
            NO_ACTION_SEARCH -> setUpActionSearchMenuToolbar(this)
        }
    }

    // Shows the sponsor logo container and anchors the toolbar container below it
    private fun activateSponsorLogoContainer(
        toolbar: FantasyToolbar
    ) {
        toolbar.newViewBinding.sponsorLogoContainer.visibility =
            View.VISIBLE
        // Cloning copies the root's current constraints, so applying the set changes only the
        // toolbar container's top edge.
        val constraintSet = ConstraintSet()
        constraintSet.clone(toolbar.newViewBinding.root)
        constraintSet.clear(
            toolbar.newViewBinding.toolbarContainer.id,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            toolbar.newViewBinding.toolbarContainer.id,
            ConstraintSet.TOP,
            toolbar.newViewBinding.sponsorLogoContainer.id,
            ConstraintSet.BOTTOM,
            0
        )
        constraintSet.applyTo(toolbar.newViewBinding.root)
    }

    /**
     * Hides the medium layout with GONE so it no longer takes space or receives touches, and shows
     * the newer one. Every type setup except ONLY_ACTION calls this first.
     */
    fun switchToNewBinding() {
        viewBinding.root.visibility = View.GONE
        newViewBinding.root.visibility = View.VISIBLE
    }

    private fun setUpOnlyTitleToolbar(toolbar: FantasyToolbar) {
        toolbar.switchToNewBinding()
        val binding = toolbar.newViewBinding
        binding.leftAction.visibility = View.GONE
        binding.rightActionLabel.visibility = View.GONE
    }

    private fun setUpActionBackToolbar(toolbar: FantasyToolbar) {
        toolbar.switchToNewBinding()
        val binding = toolbar.newViewBinding
        setLeftActionAsGoBack(toolbar)
        binding.rightActionLabel.visibility = View.VISIBLE
    }

    private fun setUpNoActionBackToolbar(toolbar: FantasyToolbar) {
        toolbar.switchToNewBinding()
        val binding = toolbar.newViewBinding
        setLeftActionAsGoBack(toolbar)
        binding.rightActionLabel.visibility = View.GONE
    }

    /**
     * Unlike the other setups, this one does not call switchToNewBinding, so whichever layout was
     * showing stays as it was.
     */
    private fun setUpOnlyActionToolbar(toolbar: FantasyToolbar) {
        val binding = toolbar.newViewBinding
        binding.leftAction.visibility = View.GONE
        binding.rightActionLabel.visibility = View.VISIBLE
    }

    /**
     * Shows only a close icon on the right, and a click on it reaches the listener set through
     * setOnRightActionClick.
     */
    private fun setUpActionCloseToolbar(toolbar: FantasyToolbar) {
        toolbar.switchToNewBinding()
        val binding = toolbar.newViewBinding
        binding.leftAction.visibility = View.GONE
        binding.rightActionLabel.visibility = View.GONE
        binding.rightAction.visibility = View.VISIBLE
        binding.rightAction.setImageDrawable(
            ContextCompat.getDrawable(
                toolbar.context,
                R.drawable.ic_close
            )
        )
    }

    /**
     * The three menu types with a right icon differ only in the drawable they load: create league,
     * search or plus.
     */
    private fun setUpActionCreateLeaguesMenuToolbar(toolbar: FantasyToolbar) {
        toolbar.switchToNewBinding()
        val binding = toolbar.newViewBinding
        setLeftActionAsMenu(toolbar)
        binding.rightActionLabel.visibility = View.GONE
        binding.rightAction.visibility = View.VISIBLE
        binding.rightAction.setImageDrawable(
            ContextCompat.getDrawable(
                toolbar.context,
                R.drawable.ic_create_league
            )
        )
    }

    private fun setUpActionSearchMenuToolbar(toolbar: FantasyToolbar) {
        toolbar.switchToNewBinding()
        val binding = toolbar.newViewBinding
        setLeftActionAsMenu(toolbar)
        binding.rightActionLabel.visibility = View.GONE
        binding.rightAction.visibility = View.VISIBLE
        binding.rightAction.setImageDrawable(
            ContextCompat.getDrawable(
                toolbar.context,
                R.drawable.ic_search_active
            )
        )
    }

    private fun setUpNoActionMenuToolbar(toolbar: FantasyToolbar) {
        toolbar.switchToNewBinding()
        val binding = toolbar.newViewBinding
        setLeftActionAsMenu(toolbar)
        binding.rightActionLabel.visibility = View.GONE
        binding.rightAction.visibility = View.GONE
    }

    /**
     * Re-anchors the title container's end to the start of the teams container so the title ends
     * where the badges begin. It then hides the whole right action container rather than its label
     * and icon separately.
     */
    private fun setUpEventMatchMenuToolbar(toolbar: FantasyToolbar) {
        toolbar.switchToNewBinding()
        val constraintSet = ConstraintSet()
        constraintSet.clone(toolbar.newViewBinding.root)
        constraintSet.clear(
            toolbar.newViewBinding.titleContainer.id,
            ConstraintSet.END
        )
        constraintSet.connect(
            toolbar.newViewBinding.titleContainer.id,
            ConstraintSet.END,
            toolbar.newViewBinding.teamsContainer.id,
            ConstraintSet.START,
            0
        )
        constraintSet.applyTo(toolbar.newViewBinding.root)
        val binding = toolbar.newViewBinding
        setLeftActionAsMenu(toolbar)
        binding.rightActionContainer.visibility = View.GONE
        binding.teamsContainer.visibility = View.VISIBLE
    }

    private fun setUpActionShareLeagueCodeMenuToolbar(toolbar: FantasyToolbar) {
        toolbar.switchToNewBinding()
        val binding = toolbar.newViewBinding
        setLeftActionAsMenu(toolbar)
        binding.rightActionLabel.visibility = View.GONE
        binding.rightAction.visibility = View.VISIBLE
        binding.rightAction.setImageDrawable(
            ContextCompat.getDrawable(
                toolbar.context,
                R.drawable.ic_plus
            )
        )
    }

    /**
     * Shared by both back types; it shows the left action with a left chevron icon.
     */
    private fun setLeftActionAsGoBack(toolbar: FantasyToolbar) {
        val binding = toolbar.newViewBinding
        binding.leftAction.visibility = View.VISIBLE
        binding.leftAction.setImageDrawable(
            ContextCompat.getDrawable(
                toolbar.context,
                R.drawable.ic_chevron_left
            )
        )
    }

    /**
     * Shared by all the menu types; it shows the left action with a burger icon.
     */
    private fun setLeftActionAsMenu(toolbar: FantasyToolbar) {
        val binding = toolbar.newViewBinding
        binding.leftAction.visibility = View.VISIBLE
        binding.leftAction.setImageDrawable(
            ContextCompat.getDrawable(
                toolbar.context,
                R.drawable.ic_burger
            )
        )
    }

    /** Click on the left button of the medium toolbar (the one the style attributes fill). */
    fun setLeftButtonOnClickListener(onClickListener: () -> Unit) = apply {
        viewBinding.leftButton.setDebouncedClickAction { onClickListener() }
    }

    /** Click on the rightmost button of the medium toolbar. */
    fun setRightButtonOnClickListener(onClickListener: () -> Unit) = apply {
        viewBinding.rightRightButton.setDebouncedClickAction { onClickListener() }
    }

    /**
     * The callback receives this toolbar, so one handler can update the toolbar it was clicked on.
     */
    fun setOnLeftActionClick(onClickListener: (toolbar: FantasyToolbar) -> Unit) = apply {
        val leftActionView = newViewBinding.leftAction
        leftActionView.setDebouncedClickAction {
            onClickListener(this)
        }
    }

    /**
     * Targets the medium layout's left button. Because with returns the block's result, which is
     * Unit, this cannot be chained like the apply setters.
     */
    fun setLeftActionListener(onClickListener: OnClickListener, contentDescription: String?) =
        with(viewBinding) {
            leftButton.setDebouncedClickListener(onClickListener)
            leftButton.contentDescription = contentDescription
        }

    /**
     * The same callback is attached to both the text label and the icon, since different types
     * show one or the other.
     */
    fun setOnRightActionClick(onClickListener: (toolbar: FantasyToolbar) -> Unit) = apply {
        val rightActionLabelView = newViewBinding.rightActionLabel
        rightActionLabelView.setDebouncedClickAction {
            onClickListener(this)
        }
        val rightActionView = newViewBinding.rightAction
        rightActionView.setDebouncedClickAction {
            onClickListener(this)
        }
    }

    /**
     * Wires rightLeftButton of the medium layout, the same button that index 2 of the style
     * attributes fills. It returns Unit.
     */
    fun setRightActionListener(onClickListener: OnClickListener, contentDescription: String?) =
        with(viewBinding) {
            rightLeftButton.setDebouncedClickListener(onClickListener)
            rightLeftButton.contentDescription = contentDescription
        }

    fun setLogoResource(resourceId: Int) = apply {
        newViewBinding.sponsorLogo.setImageDrawable(ContextCompat.getDrawable(context, resourceId))
    }

    /**
     * A null title changes nothing. A non-null one also reveals the sponsor logo strip and moves
     * the toolbar container under it, and calling it again re-applies the same constraints.
     */
    fun setTitleNEW(charSequence: CharSequence?) = apply {
        charSequence?.let {
            activateSponsorLogoContainer(this)
            newViewBinding.titleText.text = it
        }
    }

    /**
     * A non-null URL swaps the text title for an image title loaded by ImageLoader, while null
     * leaves both as they are.
     */
    fun setSponsorLogo(url: String?) = apply {
        url?.let {
            newViewBinding.titleImage.visibility = View.VISIBLE
            newViewBinding.titleText.visibility = View.GONE
            ImageLoader.loadImage(it, newViewBinding.titleImage)
        }
    }

    /**
     * Both badge views become visible even when a URL is null, and what they then show depends on
     * ImageLoader.
     */
    fun setTeamBadges(localTeamBadgeUrl: String?, visitorTeamBadgeUrl: String?) = apply {
        val localTeamImageView = newViewBinding.localTeamImage
        localTeamImageView.visibility = View.VISIBLE
        ImageLoader.loadImage(localTeamBadgeUrl, localTeamImageView)

        val visitorTeamImageView = newViewBinding.visitorTeamImage
        visitorTeamImageView.visibility = View.VISIBLE
        ImageLoader.loadImage(visitorTeamBadgeUrl, visitorTeamImageView)
    }

    /**
     * Null clears the label to an empty string rather than keeping the old text.
     */
    fun setRightLabel(charSequence: CharSequence?) = apply {
        newViewBinding.rightActionLabel.text = charSequence ?: ""
    }

    /**
     * Changes rightLeftButton of the medium layout, not rightRightButton, and returns Unit.
     */
    fun setRightButtonVisibility(visibility: Int) = with(viewBinding) {
        rightLeftButton.visibility = visibility
    }

    /**
     * Writes the medium layout's title, not the newer layout's title text that setTitleNEW fills.
     * Once switchToNewBinding has run it has no visible effect.
     */
    fun setTitle(charSequence: CharSequence) {
        viewBinding.titleText.text = charSequence
    }

    /**
     * The chainable form of setTitle.
     */
    fun setTitleText(charSequence: CharSequence) = apply { setTitle(charSequence) }
}
