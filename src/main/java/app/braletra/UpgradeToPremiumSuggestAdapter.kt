/*
 * Shows a list of LeagueConfigurationOption entries as rows, each with an icon and a line of text
 * built from the option's title and description. onCreateViewHolder inflates one feature-item
 * binding per row into an UpgradeFeatureViewHolder. onBindViewHolder then takes the option at the
 * given position from the base adapter's list, styles its text through formatDescription and
 * passes its icon to ImageLoader.
 */
package app.braletra

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import app.binding.UpgradeToPremiumSuggestFeatureItemBinding
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import app.dialogs.ImageLoader
import app.forms.toBoldColoredText
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import javax.inject.Inject

class UpgradeToPremiumSuggestAdapter @Inject constructor() :
    BaseRvAdapter<LeagueConfigurationOption>() {


    /**
     * Puts the title, wrapped in underscores and followed by a period, in front of the
     * description. toBoldColoredText then styles it in fantasy_white. For example, title "Trades"
     * and description "No limit" give "_Trades._ No limit".
     */
    private fun formatDescription(option: LeagueConfigurationOption): CharSequence {
        val text =
            "_" + option.title + "._ " + option.description
        return text.toBoldColoredText(color = R.color.fantasy_white)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Passing false for attachToParent leaves adding the row to RecyclerView, which attaches
        // item views itself.
        val binding =
            UpgradeToPremiumSuggestFeatureItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return UpgradeFeatureViewHolder(binding)
    }

    /**
     * The cast holds only because onCreateViewHolder ignores viewType and creates an
     * UpgradeFeatureViewHolder for every row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UpgradeFeatureViewHolder).apply {
            val option = list[position] as LeagueConfigurationOption
            val text = formatDescription(option)
            holder.text.text = text
            ImageLoader.loadImage(
                option.icon,
                holder.icon
            )
        }
    }

    inner class UpgradeFeatureViewHolder(itemBinding: UpgradeToPremiumSuggestFeatureItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Both views are looked up once per holder and reused on every rebind of that holder.
         */
        val icon: ImageView = itemBinding.icon
        val text: TextView = itemBinding.text
    }


}
