/*
 * Shows a list of ZalmeNia operation records, each row with a player photo, a badge icon, a
 * colored description and a relative time. onBindViewHolder hands each record to bindBadge,
 * bindDescription and bindTimeAgo, and bindDescription picks a text builder by operationType.
 * Sale, purchase, buyout and cancelled-bid texts are built piece by piece in a StringBuilder,
 * which records the offsets of the parts to color. The loan and expiry texts instead fill a string
 * resource template through formatWithHighlights, which works out the colored ranges from the
 * template's placeholders. The base adapter creates and binds any view type other than ITEM.
 */
package app.zalmenia.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainZalmeNiaItemBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.base.AdRobaRvAdapter
import com.zenvivex.laligafantasy.business.model.entities.ZalmeNia
import com.zenvivex.laligafantasy.business.model.enums.ZalmeNiaOperationType
import app.dialogs.DateFormatter
import app.dialogs.ImageLoader
import app.forms.getColor
import app.forms.getDrawable
import app.forms.getString2
import app.util.TextFormatUtils
import javax.inject.Inject

class ZalmeNiaAdapter @Inject constructor() :
    AdRobaRvAdapter<ZalmeNia>() {
    /**
     * Resolved once when the adapter is built, so each bind reuses these colors and words instead
     * of looking them up per row; the templates used by the loan and expiry builders are fetched
     * again on every bind.
     */
    private val primaryColor = getColor(R.color.primary_0)
    private val secondaryColor = getColor(R.color.secondary_0)
    private val leagueName = getString2(R.string.laliga)
    private val boughtTemplate = getString2(R.string.player_x_bought_1)
    private val toWord = getString2(R.string.to)
    private val byWord = getString2(R.string.by)

    private val soldTemplate = getString2(R.string.player_x_sold_1)
    private val buyoutIncreasedTemplate = getString2(R.string.player_buyout_increased_1)
    private val bidCancelledTemplate = getString2(R.string.bid_cancelled_1)
    private val bidCancelledReasonTemplate = getString2(R.string.bid_cancelled_2)
    private val coachOutOfLeagueTemplate = getString2(R.string.coach_out_of_league_reason)
    private val fromWord = getString2(R.string.from)

    /**
     * Gives each highlighted word its color: INCOME_OPERATION uses the same color resource as
     * secondaryColor and OUTGOING_OPERATION the same as primaryColor. A null direction in
     * formatWithHighlights means the word gets no span at all.
     */
    private enum class OperationDirection(val colorRes: Int?) {
        INCOME_OPERATION(R.color.secondary_0), OUTGOING_OPERATION(R.color.primary_0)
    }

    /**
     * Builds "<initialLiteral> <player> <to> <manager or league> <by> <money>", coloring only the
     * player name and the money amount. Each start/end pair is the builder length read just before
     * and just after an append, so it indexes the final string exactly. For example, with a
     * four-character initialLiteral and player "Ana", the player span runs from 5 to 8. A null
     * player name shows "-".
     */
    private fun buildSaleOrPurchaseText(
        playerName: String?,
        managerName: String?,
        money: Int?,
        initialLiteral: String,
        playerNameColor: Int,
        moneyColor: Int
    ): SpannableString {
        val text = StringBuilder().run {
            append(initialLiteral).append(" ")
            val start0 = length
            append(playerName ?: "-")
            val end0 = length
            append(" ").append(toWord).append(" ")
            val start1 = length
            // A missing or blank manager name means the operation was with the league itself
            append(if (managerName.isNullOrBlank()) leagueName else managerName)
            val end1 = length
            append(" ").append(byWord).append(" ")
            val start2 = length
            // No currency sign is appended here, unlike in the buyout text.
            append(TextFormatUtils.formatNumber(money))
            val end2 = length

            SpannableString(toString()).apply {
                setSpan(ForegroundColorSpan(playerNameColor), start0, end0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(moneyColor), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }


        return text
    }

    /**
     * Builds "<template> <player> <from> <old amount> <to> <new amount>€", coloring the player
     * name and the new amount. The span ends before the appended "€", so the euro sign keeps the
     * default text color.
     */
    private fun buildBuyoutUpdatedText(
        playerName: String?,
        previousMoney: Int?,
        money: Int?,
        playerNameColor: Int,
        moneyColor: Int
    ): Spannable {
        val text = StringBuilder().run {
            append(buyoutIncreasedTemplate).append(" ")
            val start0 = length
            append(playerName ?: "-")
            val end0 = length
            append(" ").append(fromWord).append(" ").append(TextFormatUtils.formatNumber(previousMoney)).append(" ").append(toWord).append(" ")
            val start2 = length
            append(TextFormatUtils.formatNumber(money))
            val end2 = length
            append("€")
            SpannableString(toString()).apply {
                setSpan(ForegroundColorSpan(playerNameColor), start0, end0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(moneyColor), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return text
    }

    /**
     * Appends the template, the player name (or "-") and then the two reason texts; only the
     * player name is colored.
     */
    private fun buildBidCancelledText(
        playerName: String?,
        playerNameColor: Int
    ): Spannable {
        val text = StringBuilder().run {
            append(bidCancelledTemplate).append(" ")
            val start0 = length
            append(playerName ?: "-")
            val end0 = length
            append(" ").append(bidCancelledReasonTemplate).append(" ").append(coachOutOfLeagueTemplate)

            SpannableString(toString()).apply {
                setSpan(ForegroundColorSpan(playerNameColor), start0, end0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return text
    }

    /**
     * Passes a null direction, so the player name is inserted without any color.
     */
    private fun buildMarketTeamExpiredText(
        playerName: String,
    ) = formatWithHighlights(
        getString2(R.string.market_player_team_expired),
        listOf(playerName to null)
    )

    private fun buildLoanEndedText(
        playerName: String,
    ) = formatWithHighlights(
        getString2(R.string.loan_player_ended),
        listOf(playerName to OperationDirection.INCOME_OPERATION)
    )

    /**
     * The resource's placeholders are filled in list order: player, owner, then the formatted loan
     * value. The owner stays uncolored, while the player takes the income color and the value the
     * outgoing color.
     */
    private fun buildLoanReceivedText(
        playerName: String,
        ownerName: String,
        loanSaleValue: Int
    ) = formatWithHighlights(
        getString2(R.string.loan_player_received),
        listOf(
            playerName to OperationDirection.INCOME_OPERATION,
            ownerName to null,
            TextFormatUtils.formatNumber(loanSaleValue) to OperationDirection.OUTGOING_OPERATION,
        )
    )

    /**
     * Mirrors buildLoanReceivedText with the directions swapped: the player takes the outgoing
     * color and the loan value the income color.
     */
    private fun buildLoanedToManagerText(
        playerName: String,
        managerName: String,
        loanSaleValue: Int
    ) = formatWithHighlights(
        getString2(R.string.player_loaned_to_manager),
        listOf(
            playerName to OperationDirection.OUTGOING_OPERATION,
            managerName to null,
            TextFormatUtils.formatNumber(loanSaleValue) to OperationDirection.INCOME_OPERATION,
        )
    )

    /**
     * Only the player is colored; the manager name is inserted plain.
     */
    private fun buildLoanReturnedText(
        playerName: String,
        managerName: String
    ) = formatWithHighlights(
        getString2(R.string.player_loaned_returned),
        listOf(
            playerName to OperationDirection.OUTGOING_OPERATION,
            managerName to null
        )
    )

    private fun buildLoanReturnedMarketText(
        playerName: String,
    ) = formatWithHighlights(
        getString2(R.string.player_loaned_returned_market),
        listOf(playerName to OperationDirection.OUTGOING_OPERATION)
    )


    /**
     * The when covers every operation type. MARKET_PLAYER_TEAM_EXPIRED yields null, and
     * setImageDrawable(null) clears the image, so a recycled row does not keep the badge of the
     * record it showed before. Loans received and loans returned to you share the down arrow;
     * loans you made and loans returned to the owner or market share the up arrow.
     */
    private fun bindBadge(ivBadge: ImageView, operationType: ZalmeNiaOperationType) {
        val imageDrawable = when (operationType) {
            ZalmeNiaOperationType.SALE -> getDrawable(R.drawable.ic_list_money_primary_0)
            ZalmeNiaOperationType.BUYOUT_UPDATED -> getDrawable(R.drawable.ic_arrow_up_green)
            ZalmeNiaOperationType.BID_CANCELLED_COACH_OUT_OF_LEAGUE -> getDrawable(R.drawable.ic_playercard_status_eliminated_16)
            ZalmeNiaOperationType.MARKET_PLAYER_TEAM_EXPIRED -> null

            ZalmeNiaOperationType.PURCHASE -> getDrawable(R.drawable.ic_list_money_secondary_0)
            ZalmeNiaOperationType.A_PLAYER_HAS_BEEN_LOANED_TO_YOU,
            ZalmeNiaOperationType.LOANED_PLAYER_RETURNED_TO_YOU -> getDrawable(R.drawable.ic_arrow_double_down_blue)

            ZalmeNiaOperationType.YOU_HAVE_LOANED_A_PLAYER,
            ZalmeNiaOperationType.LOANED_PLAYER_RETURNED_TO_OWNER,
            ZalmeNiaOperationType.LOANED_PLAYER_RETURNED_TO_MARKET -> getDrawable(R.drawable.ic_arrow_double_up_red)
        }
        ivBadge.setImageDrawable(imageDrawable)
    }

    /**
     * The first four cases cope with missing data by showing "-" for the player and the league
     * name for a blank manager. The five loan and expiry cases use !! and throw
     * NullPointerException when the nickname, manager name or money they need is null.
     */
    private fun bindDescription(textView: TextView, zalmeNiaItemData: ZalmeNia) {
        with(zalmeNiaItemData) {
            when (operationType) {
                ZalmeNiaOperationType.SALE -> {
                    val text = buildSaleOrPurchaseText(
                        playerName = torreMex?.nickname,
                        managerName = manager?.name,
                        money = money,
                        initialLiteral = soldTemplate,
                        playerNameColor = primaryColor,
                        moneyColor = secondaryColor
                    )
                    textView.text = text
                }
                // Same layout as SALE with the colors swapped: the player takes secondaryColor and
                // the money primaryColor.
                ZalmeNiaOperationType.PURCHASE -> {
                    val text = buildSaleOrPurchaseText(
                        playerName = torreMex?.nickname,
                        managerName = manager?.name,
                        money = money,
                        initialLiteral = boughtTemplate,
                        playerNameColor = secondaryColor,
                        moneyColor = primaryColor
                    )
                    textView.text = text
                }
                ZalmeNiaOperationType.BUYOUT_UPDATED -> {
                    val text = buildBuyoutUpdatedText(
                        playerName = torreMex?.nickname,
                        previousMoney = previousMoney,
                        money = money,
                        playerNameColor = secondaryColor,
                        moneyColor = secondaryColor,
                    )
                    textView.text = text
                }
                ZalmeNiaOperationType.BID_CANCELLED_COACH_OUT_OF_LEAGUE -> {
                    val text = buildBidCancelledText(
                        playerName = torreMex?.nickname,
                        playerNameColor = primaryColor,
                    )
                    textView.text = text
                }
                ZalmeNiaOperationType.MARKET_PLAYER_TEAM_EXPIRED -> {
                    val text = buildMarketTeamExpiredText(
                        playerName = torreMex?.nickname!!,
                    )
                    textView.text = text
                }
                ZalmeNiaOperationType.LOANED_PLAYER_RETURNED_TO_YOU -> {
                    val text = buildLoanEndedText(playerName = torreMex?.nickname!!)
                    textView.text = text
                }
                ZalmeNiaOperationType.A_PLAYER_HAS_BEEN_LOANED_TO_YOU -> {
                    val text = buildLoanReceivedText(
                        playerName = torreMex?.nickname!!,
                        ownerName = manager?.name!!,
                        loanSaleValue = money!!
                    )
                    textView.text = text
                }
                ZalmeNiaOperationType.YOU_HAVE_LOANED_A_PLAYER -> {
                    val text = buildLoanedToManagerText(
                        playerName = torreMex?.nickname!!,
                        managerName = manager?.name!!,
                        loanSaleValue = money!!
                    )
                    textView.text = text
                }
                ZalmeNiaOperationType.LOANED_PLAYER_RETURNED_TO_OWNER -> {
                    val text = buildLoanReturnedText(
                        playerName = torreMex?.nickname!!,
                        managerName = manager?.name!!,
                    )
                    textView.text = text
                }
                ZalmeNiaOperationType.LOANED_PLAYER_RETURNED_TO_MARKET-> {
                    val text = buildLoanReturnedMarketText(
                        playerName = torreMex?.nickname!!,
                    )
                    textView.text = text
                }
            }
        }
    }

    // Start of each inserted word = text before its placeholder plus the words inserted before it
    private fun computeHighlightRanges(
        regex: Regex,
        list: List<Pair<String, OperationDirection?>>,
        string: String
    ): List<Triple<Pair<String, OperationDirection?>, Int, Int>> {
        // Worked example: the template "A %1$s B %2$s" with words "x" and "yy" splits into the
        // parts "A ", " B " and "". Word 0 runs from 2 to 3. Word 1 starts at (2+0)+(3+1)=6 and
        // ends at 8, matching "A x B yy". These sums assume the placeholders take the arguments in
        // list order and that each formatted word keeps exactly its own length.
        val parts = regex.split(string)
        return list
            .mapIndexed { index, pair ->
                val start = (0..index).map { index ->
                    parts[index].length +
                            (list.getOrNull(index - 1)?.first?.length ?: 0)
                }.sum()
                Triple(first = pair, second = start, third = start + pair.first.length)
            }
    }


    /**
     * Fills the template with the words and colors every word whose direction is not null. The
     * regex counts placeholders of the form %1$s or %s. If that count differs from the number of
     * words, the raw template is returned, with its placeholders left in and no spans, and no
     * format call is made.
     */
    private fun formatWithHighlights(
        originalText: String,
        wordsToInclude: List<Pair<String, OperationDirection?>>
    ): SpannableString {
        val regex = """%[0-9]\$[a-z]|%s""".toRegex()
        if (regex.findAll(originalText).count() == wordsToInclude.size) {
            val insertRanges = computeHighlightRanges(regex, wordsToInclude, originalText)
            // String.format here formats with the default locale.
            val formatted = String.format(originalText, *wordsToInclude.map { it.first }.toTypedArray())
            val spanned = SpannableString(formatted)
            insertRanges.forEach { (pair, insertStart, insertEnd) ->
                pair.second
                    ?.colorRes
                    ?.let(::getColor)
                    ?.let { ForegroundColorSpan(it) }
                    ?.let {
                        spanned.setSpan(it, insertStart, insertEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
            }
            return spanned
        } else {
            return SpannableString(originalText)
        }
    }

    /**
     * The raw operationDate string, which may be null, goes straight to
     * DateFormatter.getRelativeTime.
     */
    private fun bindTimeAgo(textView: TextView?, date: String?) {
        val text = DateFormatter.getRelativeTime(date)
        textView?.text = text
    }

    /**
     * Holders that the base adapter created for other view types go back to the base binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ZalmeNiaViewHolder) {
            super.onBindViewHolder(holder, position)
            return
        }
        // Assumes every ITEM position in the list holds a ZalmeNia; anything else throws
        // ClassCastException.
        val zalmeNiaItemData = list[position] as ZalmeNia
        with(zalmeNiaItemData) {
            // This URL is null whenever any link in the torreMex chain is null, and it is passed
            // to ImageLoader either way.
            val imageUrl = torreMex?.playerImages?.transparent?.image256x256
            ImageLoader.loadImage(imageUrl, holder.playerPhoto)
            bindBadge(holder.badge, operationType)
            bindDescription(holder.description, this)
            bindTimeAgo(holder.timeAgo, operationDate)
        }
    }

    /**
     * Only the ITEM view type gets a ZalmeNiaViewHolder. It is inflated with attachToRoot false
     * because RecyclerView attaches row views itself. Every other type comes from the base
     * adapter, which is why onBindViewHolder checks the holder's class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
            val itemBinding: MainZalmeNiaItemBinding =
                MainZalmeNiaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ZalmeNiaViewHolder(itemBinding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Takes the four row views from the binding once, when the holder is created, so each bind
     * reaches them without a lookup.
     */
    inner class ZalmeNiaViewHolder(itemBinding: MainZalmeNiaItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val playerPhoto: ImageView = itemBinding.playerPhoto
        val badge: ImageView = itemBinding.playerBadge
        val description: TextView = itemBinding.description
        val timeAgo: TextView = itemBinding.timeAgo
    }

    companion object
}
