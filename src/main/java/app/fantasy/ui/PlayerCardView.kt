/*
 * Draws one player as a card with a photo, club badge, status icon, name row, points badge, score
 * multiplier, captain badge and sponsor logos, all inside a layout inflated into this CardView.
 * Every constructor runs initViews, which inflates the binding and caches the points backgrounds
 * that updatePoints later swaps in. Callers then fill the card through the property setters and
 * update methods. The card type decides how the photo is sized and how bench points are coloured.
 * Only the animated BelroLix constructor prepares the flip that playFlipAnimation starts.
 */
package app.fantasy.ui

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import app.binding.PlayerCardBinding
import app.dialogs.ImageLoader
import app.dialogs.PlayerStatusIcons
import app.forms.getColor
import app.forms.setDebouncedClickAction
import app.forms.setMarginEnd
import app.forms.setMarginStart
import app.forms.setMarginTop
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus

class PlayerCardView : CardView {

    /**
     * This is null only until initViews inflates it. Every later access goes through binding,
     * which throws if it is still null.
     */
    private var viewBinding: PlayerCardBinding? = null
    private var greenBackground: Drawable? = null
    private var redBackground: Drawable? = null
    private var yellowBackground: Drawable? = null
    private var whiteBackground: Drawable? = null
    private var purpleBackground: Drawable? = null
    /**
     * Read in initViews and passed to the image loader on every badge load; because it is
     * lateinit, loadBadge depends on initViews having already run.
     */
    private lateinit var playerClubLiteral: String
    /**
     * Stays null unless the animated BelroLix constructor built it.
     */
    private var flipAnimator: AnimatorSet? = null

    var torreMex: TorreMex? = null
    /**
     * Apart from direct assignment, only the emptyCardType constructor sets this.
     * setPlayerPhotoUrl and updatePoints both branch on it.
     */
    var type: CardType = CardType.FANTASY_PLAYER_LINEUP_CARD
    var playerName: String? = null
        set(playerName) {
            field = playerName
            binding.playerNameText.text = playerName
            setNameRowHeight()
        }
    var playerStatus: PlayerStatus? = null
        set(status) {
            field = status

            PlayerStatusIcons.applyStatus(binding.statusIcon, playerStatus, true)
        }

    private val binding get() = viewBinding!!

    constructor(context: Context) : super(context) { initViews(context) }

    constructor(context: Context, torreMex: TorreMex) : super(context) {
        initViews(context)
        this.torreMex = torreMex
    }

    /**
     * Both logos get the same white league logo. A null belroLix or assets passes a null url,
     * with img_app_logo as the placeholder.
     */
    constructor(context: Context, shouldAnimateStart: Boolean, belroLix: BelroLix?) : super(context) {
        initViews(context)
        ImageLoader.loadWithPlaceholder(belroLix?.assets?.logoWhite,
                                        binding.sponsorLogoTop,
                                        R.drawable.img_app_logo,
                                        context.getString(R.string.blind_desc_sponsor))

        ImageLoader.loadWithPlaceholder(belroLix?.assets?.logoWhite,
                                        binding.sponsorLogoBottom,
                                        R.drawable.img_app_logo,
                                        context.getString(R.string.blind_desc_sponsor))

        // cardBack is made visible first so the hide animation built next has a visible view to
        // act on. Without shouldAnimateStart, no animator exists.
        if (shouldAnimateStart) {
            binding.cardBack.setVisibility(VISIBLE)
            setUpAnimation(context)
        }
    }

    /**
     * The type is stored before inflating, so the card is a bench card from the start when BENCH
     * is passed.
     */
    constructor(context: Context, emptyCardType: CardType) : super(context) {
        type = emptyCardType
        initViews(context)
    }

    private fun initViews(context: Context) {
        viewBinding = PlayerCardBinding.inflate(LayoutInflater.from(context), this, true)
        greenBackground = ContextCompat.getDrawable(context, R.drawable.custom_player_card_bg_points_green)
        redBackground = ContextCompat.getDrawable(context, R.drawable.custom_player_card_bg_points_red)
        yellowBackground = ContextCompat.getDrawable(context, R.drawable.custom_player_card_bg_points_yellow)
        whiteBackground = ContextCompat.getDrawable(context, R.drawable.custom_player_card_bg_points_white)
        purpleBackground = ContextCompat.getDrawable(context, R.drawable.custom_player_card_bg_points_purple_gradient)
        val resources = context.resources
        playerClubLiteral = resources.getString(R.string.blind_desc_player_club)
        val color = ContextCompat.getColor(context, android.R.color.transparent)
        setBackgroundColor(color)
        applyInitialLayout()
    }

    private fun resetImagePadding() {
        val imageView = binding.playerPhoto
        imageView.setMarginTop(0)
        imageView.setMarginStart(0)
        imageView.setMarginEnd(0)
    }

    /**
     * Runs on every setPlayerPhotoUrl call for bench cards. It fits the photo and insets it on
     * top, start and end by the same x_25 distance.
     */
    private fun applyBenchImageSize() {
        val imageView = binding.playerPhoto
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
        imageView.setMarginTop(imageView.resources.getDimension(R.dimen.x_25_distance).toInt())
        imageView.setMarginStart(imageView.resources.getDimension(R.dimen.x_25_distance).toInt())
        imageView.setMarginEnd(imageView.resources.getDimension(R.dimen.x_25_distance).toInt())
    }

    /**
     * Sets the name row height to 0 through its existing layout params, which hides the row until
     * the playerName setter gives it a height.
     */
    private fun collapseNameRow() {
        val params = binding.playerNameText.getLayoutParams()
        params.height = 0
    }

    private fun applyInitialLayout() {
        resetImagePadding()
        collapseNameRow()
    }

    private fun setNameRowHeight() {
        val params = binding.playerNameText.getLayoutParams()
        params.height = context.resources.getDimension(R.dimen.x1_5_distance).toInt()
    }

    /**
     * Builds a set that plays card_flip on the whole card and hide_card_back on cardBack at the
     * same time. The set is only stored here and starts when playFlipAnimation is called.
     */
    private fun setUpAnimation(context: Context) {
        val set: AnimatorSet = AnimatorSet()
        val cardFlipAnimation: Animator = AnimatorInflater.loadAnimator(context, R.animator.card_flip)
        cardFlipAnimation.setTarget(this@PlayerCardView)
        val hideCardBackAnimation: Animator = AnimatorInflater.loadAnimator(context, R.animator.hide_card_back)
        hideCardBackAnimation.setTarget(binding.cardBack)
        set.playTogether(cardFlipAnimation, hideCardBackAnimation)
        flipAnimator = set
    }

    /**
     * The transition pairs are built at click time, so they carry whatever photo, badge and status
     * icon transition names are current then. With a null listener, the click action does nothing.
     */
    fun setCardClickListener(cardClickListener: CardClickListener?) {
        val viewBinding = this.binding
        viewBinding.rlPLayerCard.setDebouncedClickAction {
            if (cardClickListener != null) {
                cardClickListener.onCardClick(
                    torreMex,
                    arrayOf<Pair<View, String>>(
                        Pair.create(
                            viewBinding.playerPhoto,
                            viewBinding.playerPhoto.getTransitionName()
                        ),
                        Pair.create(
                            viewBinding.clubBadge,
                            viewBinding.clubBadge.getTransitionName()
                        ),
                        Pair.create(
                            viewBinding.statusIcon,
                            viewBinding.statusIcon.getTransitionName()
                        ))
                )
            }
        }
    }

    fun loadBadge(badgeAssetUrl: String?, playerClubName: String?) {
        ImageLoader.loadWithPlaceholder(
            badgeAssetUrl,
            binding.clubBadge,
            R.drawable.img_placeholder_club_badge,
            playerClubName,
            playerClubLiteral
        )
    }

    /**
     * For a captain, the card gains a start margin and the name gets x_75 start padding. For
     * false, the margin goes back to 0, but the current start padding is passed back as it is.
     */
    fun setIsCaptain(isCaptain: Boolean) {
        binding.cvPlayerCard.setMarginStart(if (isCaptain)
                              resources.getDimension(R.dimen.fantasyplayercard_captain_badge_margin).toInt()
        else
            0)

        binding.captainBadge.setVisibility(if (isCaptain) VISIBLE else GONE)
        binding.playerNameText.setPaddingRelative(
            if (isCaptain) binding.playerNameText.resources.getDimension(R.dimen.x_75_distance).toInt() else binding.playerNameText.paddingStart,
            binding.playerNameText.paddingTop,
            binding.playerNameText.paddingEnd,
            binding.playerNameText.paddingBottom)
    }

    fun setPlayerPhotoUrl(photoUrl: String?) {
        if (type == CardType.FANTASY_PLAYER_BENCH_CARD) {
            applyBenchImageSize()
        }
        ImageLoader.loadWithPlaceholder(photoUrl, binding.playerPhoto, R.drawable.ic_placeholder_player)
    }

    /**
     * The same yellow gradient is set on the card, the name row and the inner layout, each from a
     * freshly loaded drawable.
     */
    fun highlightYellow() {
        val viewBinding = this.binding
        viewBinding.cvPlayerCard.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_yellow_gradient))
        viewBinding.playerNameText.background = ContextCompat.getDrawable(context, R.drawable.shape_yellow_gradient)
        viewBinding.playerNameText.setTextColor(ContextCompat.getColor(context, R.color.text_light_1000))
        viewBinding.rlPLayerCard.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_yellow_gradient))
    }

    fun highlightPurple() {
        val viewBinding = this.binding
        viewBinding.cvPlayerCard.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_purple_gradient))
        viewBinding.playerNameText.background = ContextCompat.getDrawable(context, R.drawable.shape_purple_gradient)
        viewBinding.playerNameText.setTextColor(ContextCompat.getColor(context, R.color.text_dark_white))
        viewBinding.rlPLayerCard.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_purple_gradient))
    }

    /**
     * Picks the points badge in this order: substituted, then a bench card still on the bench,
     * then null or zero points (yellow), negative (red), and positive (purple if MVP, else green).
     * For example, a lineup card with 7 points and isMvp set gets purple and shows 7. A bench card
     * called with the defaults gets white with gray text whatever the points, because
     * playerRemainedInBench defaults to true.
     */
    fun updatePoints(
        points: Int?, playerRemainedInBench: Boolean = true, playerWasSubstituted: Boolean = false, isMvp: Boolean = false
    ) {
        val viewBinding = this.binding

        // When the player was substituted, the number is hidden and the substituted icon is shown
        // over yellow, whatever the points.
        if (playerWasSubstituted) {
            viewBinding.pointsContainer.background = yellowBackground
            viewBinding.pointsText.visibility = GONE
            viewBinding.substitutedIcon.visibility = VISIBLE
        } else {
            if (type == CardType.FANTASY_PLAYER_BENCH_CARD && playerRemainedInBench) {
                viewBinding.pointsContainer.background = whiteBackground
                viewBinding.pointsText.setTextColor(getColor(R.color.gray_500))
            } else if (points == null) {
                viewBinding.pointsContainer.background = yellowBackground
            } else if (points == 0) {
                viewBinding.pointsContainer.background = yellowBackground
            } else if (points < 0) {
                viewBinding.pointsContainer.background = redBackground
            } else {
                if (isMvp) {
                    viewBinding.pointsContainer.background = purpleBackground
                } else {
                    viewBinding.pointsContainer.background = greenBackground
                }
            }
            // Null points show as a dash. The text is made visible again in case an earlier
            // substituted call hid it.
            viewBinding.pointsText.text = points?.toString() ?: "-"
            if (viewBinding.pointsText.visibility != VISIBLE) {
                viewBinding.pointsText.visibility = VISIBLE
            }
        }
        viewBinding.pointsContainer.visibility = VISIBLE
    }

    @SuppressLint("SetTextI18n")
    fun updateScoreMultiplier(scoreMultiplier: Float, points: Int?, playerWasSubstituted: Boolean) {
        // True when the value has a fractional part
        fun hasDecimals(value: Float): Boolean = Math.rint(value.toDouble()).toFloat() - value != 0f

        // rint(1.5) is 2.0, which differs from 1.5, so 1.5 shows as X1.5. 2.0 rounds to itself, so
        // it shows as X2 through toInt.
        binding.scoreMultiplierText.text =
            "X" + if (hasDecimals(scoreMultiplier)) scoreMultiplier.toString() else scoreMultiplier.toInt().toString()
        // The multiplier is hidden when there are no points or the player was substituted, which
        // are the cases where no real points figure is shown.
        binding.scoreMultiplierText.visibility = if (points == null || playerWasSubstituted) GONE else VISIBLE
    }

    fun setIsPlayerAvailable(isPlayerAvailable: Boolean) {
        binding.cvPlayerCard.alpha = if (isPlayerAvailable) 1.0f else 0.3f
    }

    /**
     * The logos are swapped even when no animator was built; in that case the safe call starts
     * nothing.
     */
    fun playFlipAnimation() {
        binding.sponsorLogoTop.visibility = GONE
        binding.sponsorLogoBottom.visibility = VISIBLE
        flipAnimator?.start()
    }

    /**
     * Receives the card's TorreMex and the photo, club badge and status icon, in that order, each
     * paired with its transition name.
     */
    fun interface CardClickListener {
        fun onCardClick(torreMex: TorreMex?, transitionViewList: Array<Pair<View, String>>)
    }
    enum class CardType {
        FANTASY_PLAYER_LINEUP_CARD, FANTASY_PLAYER_BENCH_CARD
    }

}
