/*
 * A card for one league or game-mode option, showing a title with an accent color, a description,
 * a picture and a colored indicator bar. The option comes from an XML attribute used as an index
 * into CardType, or from the code constructor. Both constructors inflate the binding before
 * applying the type, because setCardType writes into it. Clicks on the description text are
 * forwarded to the container, so the handler given to setOnContainerClick covers both. The public
 * setters return the card so calls can be chained.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.FantasyCreateLeagueCardBinding
import app.dialogs.ImageLoader
import app.forms.setDebouncedClickAction
import app.resources.ResourceIds
import com.zenvivex.laligafantasy.R

class FantasyCreateLeagueCard : ConstraintLayout {

    private var _binding: FantasyCreateLeagueCardBinding? = null
    /**
     * Throws NullPointerException if read before inflateView has run.
     */
    private val binding get() = _binding!!

    private var cardType = CardType.GAME_MODE_FANTASY

    /**
     * The XML attribute stores a position in this list, so reordering the entries changes which
     * card an existing layout shows.
     */
    enum class CardType {
        GAME_MODE_FANTASY,
        GAME_MODE_FANTASTIC,
        FANTASY_CREATE_PRIVATE_LEAGUE,
        FANTASY_JOIN_PRIVATE_LEAGUE,
        FANTASY_JOIN_PUBLIC_LEAGUE ,
        FANTASY_IMPORT_LEAGUE
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        inflateView(context)
        applyAttributes(context, attrs)
    }

    constructor(context: Context, cardType: CardType): super(context) {
        inflateView(context)
        setCardType(cardType)
    }

    /**
     * Colors the characters before the first space. Example: "Create league with friends" gets a
     * span from 0 to 6, covering "Create". A text with no space is colored in full.
     */
    private fun highlightFirstWord(fullText: String, color: Int): SpannableString {
        val firstWord = fullText.split(" ").first()
        val ss = SpannableString(fullText)
        val foregroundColorSpan = ForegroundColorSpan(color)

        val start = 0
        val end = firstWord.length

        ss.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return ss
    }

    private fun setCardType(cardType: CardType) {
        this.cardType = cardType
        val descriptionRes: Int
        val backgroundRes: Int
        val color: Int
        // Each branch picks the accent color, title, description string and drawable. The shared
        // steps after the when apply them.
        when (cardType) {
            CardType.GAME_MODE_FANTASY -> {
                color = ContextCompat.getColor(context, R.color.primary_0)
                // The two game-mode branches also color the whole title. The other branches leave
                // the title's own color and color only the first word.
                binding.tvCreateFantasyLeagueCardTitle.setTextColor(color)
                binding.tvCreateFantasyLeagueCardTitle.setText(
                    highlightFirstWord(context.getString(R.string.fantasy_league_game_mode_title), color),
                    TextView.BufferType.SPANNABLE
                )
                descriptionRes = R.string.fantasy_league_game_mode_subtitle
                backgroundRes = R.drawable.fantasy
            }
            CardType.GAME_MODE_FANTASTIC -> {
                color = ContextCompat.getColor(context, R.color.secondary_0)
                binding.tvCreateFantasyLeagueCardTitle.setTextColor(color)
                // This title is plain text with no span.
                binding.tvCreateFantasyLeagueCardTitle.text = context.getString(R.string.fantastic_league_game_mode_title)
                descriptionRes = R.string.fantastic_league_game_mode_subtitle
                backgroundRes = R.drawable.fantastic
            }
            CardType.FANTASY_CREATE_PRIVATE_LEAGUE -> {
                color = ContextCompat.getColor(context, R.color.primary_0)
                binding.tvCreateFantasyLeagueCardTitle.setText(
                    highlightFirstWord(context.getString(R.string.create_league_with_your_friends), color),
                    TextView.BufferType.SPANNABLE
                )
                descriptionRes = R.string.invite_your_friends_and_compete_against_them
                backgroundRes = R.drawable.trophy
            }
            CardType.FANTASY_JOIN_PRIVATE_LEAGUE -> {

                color = ContextCompat.getColor(context, R.color.primary_0)
                binding.tvCreateFantasyLeagueCardTitle.setText(
                    highlightFirstWord(context.getString(R.string.join_friends_league), color),
                    TextView.BufferType.SPANNABLE
                )
                descriptionRes = R.string.join_a_friends_league_using_a_code
                backgroundRes = R.drawable.key
            }
            CardType.FANTASY_JOIN_PUBLIC_LEAGUE -> {
                color = ContextCompat.getColor(context, R.color.secondary_1)
                binding.tvCreateFantasyLeagueCardTitle.setText(
                    highlightFirstWord(context.getString(R.string.public_league_explanation_title), color),
                    TextView.BufferType.SPANNABLE
                )
                descriptionRes = R.string.join_public_league_description
                backgroundRes = R.drawable.stadiums
            }
            CardType.FANTASY_IMPORT_LEAGUE -> {
                color = ContextCompat.getColor(context, R.color.primary_0)
                binding.tvCreateFantasyLeagueCardTitle.setText(
                    highlightFirstWord(context.getString(R.string.import_league_explanation_title), color),
                    TextView.BufferType.SPANNABLE
                )
                descriptionRes = R.string.import_league_explanation_subtitle
                backgroundRes = R.drawable.users
            }

        }
        binding.vCreateFantasyLeagueCardIndicator.setBackgroundColor(color)
        binding.tvCreateFantasyLeagueCardText.text = context.getString(descriptionRes)
        binding.ivCreateFantasyLeagueCardImage.setImageDrawable(ContextCompat.getDrawable(context, backgroundRes))
    }

    private fun applyAttributes(context: Context, attributeSet: AttributeSet) {

        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            ResourceIds.fantasyCreateLeagueCardAttrs,
            0,
            0
        )
        try {

            // Reads index 0 of the attribute array and defaults to 0, which is GAME_MODE_FANTASY.
            // A value outside 0 to 5 throws ArrayIndexOutOfBoundsException.
            val position = typedArray.getInt(0, 0)
            setCardType(CardType.values()[position])
        } finally {
            // Runs in finally so the TypedArray is recycled even if the lookup throws.
            typedArray.recycle()
        }
    }

    private fun inflateView(context: Context) {

        // Passing true attaches the inflated layout directly to this card.
        _binding = FantasyCreateLeagueCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Forwards a click on the description to the container, so the same handler runs.
        binding.tvCreateFantasyLeagueCardText.setDebouncedClickAction {

            binding.clCreateFantasyLeagueCardContainer.performClick()
        }
    }

    fun setImageUrl(imageUrl: String?) = apply {

        // Targets the same image view that setCardType fills, so the URL's image competes with the
        // type's drawable.
        ImageLoader.loadImage(imageUrl, binding.ivCreateFantasyLeagueCardImage)
    }

    /**
     * Because of the forwarding in inflateView, this handler also runs for clicks on the
     * description text.
     */
    fun setOnContainerClick(function: () -> Unit) = apply {

        binding.clCreateFantasyLeagueCardContainer.setDebouncedClickAction {

           function.invoke()
        }
    }

    fun setDescription(description: CharSequence) = apply {

        // setCardType runs only from the constructors, so a description set here is not
        // overwritten later.
        binding.tvCreateFantasyLeagueCardText.text = description
    }

}
