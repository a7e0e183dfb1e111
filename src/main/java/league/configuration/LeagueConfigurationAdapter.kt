/*
 * Renders league configuration options in a RecyclerView, each as a switch row with an optional
 * expandable group of sub-configuration rows. Views of the ITEM type get a
 * LeagueConfigurationViewHolder, and every other view type is created and bound by BaseRvAdapter.
 * Binding fills in the title, description and switch, then the sub-configuration header, which
 * rebuilds the sub-rows and restores the expanded state saved on the option. User actions leave
 * the adapter only through the LeagueConfigurationItemBehaviour set by
 * setLeagueConfigurationItemBehaviour; until one is set, switch changes and sub-row clicks are
 * dropped.
 */
package league.configuration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import app.binding.CreateLeagueConfigureLeagueItemBinding
import app.binding.CreateLeagueConfigureLeagueSubconfigItemBinding
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyTableRowItem
import app.forms.collapse
import app.forms.expand
import app.forms.getString2
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import com.zenvivex.laligafantasy.business.model.entities.LeagueSubConfigurationOption
import javax.inject.Inject

class LeagueConfigurationAdapter @Inject constructor() :
    BaseRvAdapter<LeagueConfigurationOption>() {

    private val configureFeatureText:String = getString2(R.string.fantasyPremium_configure_feature)
    private val showPasswordText:String = getString2(R.string.register_show_password)
    private val hidePasswordText:String = getString2(R.string.register_hide_password)


    private val fixtureText = getString2(R.string.fixture)
    private val fixturesText = getString2(R.string.fixtures)
    private val yesText = getString2(R.string.yes)
    private val noText = getString2(R.string.no)

    /**
     * Nullable and read with safe calls at click time, so a behaviour set after rows are bound
     * still receives their later events.
     */
    private var itemBehaviour: LeagueConfigurationItemBehaviour? = null

    fun setLeagueConfigurationItemBehaviour(leagueConfigurationItemBehaviour: LeagueConfigurationItemBehaviour) {
        itemBehaviour = leagueConfigurationItemBehaviour
    }

    interface LeagueConfigurationItemBehaviour {
        fun onSubConfigurationClicked(subConfigurationOption: LeagueSubConfigurationOption)
        fun onConfigurationOptionChecked(configurationOptionKey: String, isChecked: Boolean)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LeagueConfigurationViewHolder) {
            // The cast relies on BaseRvAdapter holding LeagueConfigurationOption entries at
            // positions that produce the ITEM view type.
            holder.bind(list[position] as LeagueConfigurationOption)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
            val binding = CreateLeagueConfigureLeagueItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return LeagueConfigurationViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    private inner class LeagueConfigurationViewHolder(
        private val binding: CreateLeagueConfigureLeagueItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun createSubConfigurationView(
            item: LeagueSubConfigurationOption,
            viewParent: ViewGroup
        ): View {
            // Inflated against viewParent with attachToRoot false, so layout params come from the
            // container and the caller adds the view itself.
            val binding = CreateLeagueConfigureLeagueSubconfigItemBinding.inflate(
                LayoutInflater.from(viewParent.context), viewParent, false
            )
            binding.subConfigItem.setLabel(item.title)
            binding.subConfigItem.setValue(formatSubConfigurationValue(item))
            binding.subConfigItem.setDescription(item.description)

            // Non-editable sub-options keep the default row type and get no click listener, so
            // tapping them does nothing.
            if (item.isEditable) {
                binding.subConfigItem.setRowType(FantasyTableRowItem.RowType.LINK_ROW)
                    .setOnRowClickListener {
                        itemBehaviour?.onSubConfigurationClicked(item)
                    }
            }
            return binding.root
        }

        private fun bindDescription(option: LeagueConfigurationOption) {
            binding.switchItem.setDescription(option.description)
        }

        private fun bindTitle(option: LeagueConfigurationOption) {
            binding.switchItem.setLabel(option.title)
        }

        /**
         * Turns a raw sub-option value into display text based on its key. Numbers are expected as
         * Double and truncated with toInt, so duration 1.0 gives "1" plus the singular fixture
         * text, 3.7 gives "3" plus the plural text, and minPercentage 0.25 gives "25%". An unknown
         * key, or a value of the wrong type that makes a cast throw, is logged where it throws and
         * yields an empty string.
         */
        private fun formatSubConfigurationValue(item: LeagueSubConfigurationOption): String {
            var result = ""
            try {
                when (item.key) {
                    "duration" -> {
                        result =
                            "${(item.value as Double).toInt()} ${if((item.value as Double).toInt() == 1) fixtureText else fixturesText }"
                    }
                    "reward" -> {
                        result = "${TextFormatUtils.formatNumber((item.value as Double).toInt())}"
                    }
                    "minPercentage" -> {
                        result = "${((item.value as Double) * 100).toInt().toString() + "%"}"
                    }
                    "enableConclude" -> {
                        result = if ((item.value as Boolean)) yesText else noText
                    }
                    "maxLoans" -> {
                        result = ((item.value as Double).toInt()).toString()
                    }
                }
            } catch (ex: Exception) {
                Logger.e(ex)
            }
            return result
        }

        private fun bindSubConfigurations(option: LeagueConfigurationOption) {
            val subConfigurations = option.subConfiguration

            // The separator is shown only when there is at least one sub-configuration.
            binding.bottomSeparator.visibility = if (subConfigurations.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            binding.subConfigsContainer.apply {
                // Holders are recycled, so rows left from a previously bound option are cleared
                // before this option's rows are added.
                removeAllViews()
                subConfigurations?.forEach { subConfigurationOption ->
                    addView(createSubConfigurationView(subConfigurationOption, this))
                }
            }

            // Collapses or expands the sub-configurations and stores the new state on the option
            fun toggleExpansion() =
                with(binding.subConfigsContainer) {
                    // The header text changes at once, while isShowingExpandableContent is set
                    // only inside the lambda passed to collapse or expand.
                    if (visibility == View.VISIBLE) {
                        binding.tableRowItem.setValue(showPasswordText)
                        collapse {
                            option.isShowingExpandableContent = false
                        }
                    } else {
                        binding.tableRowItem.setValue(hidePasswordText)
                        expand {
                            option.isShowingExpandableContent = true
                        }
                    }
                }


            // A recycled container may still show another option's state, so visibility is set
            // straight from the saved flag, with no animation.
            if(option.isShowingExpandableContent){
                binding.tableRowItem.setValue(hidePasswordText)
                if(binding.subConfigsContainer.visibility != View.VISIBLE){
                    binding.subConfigsContainer.visibility = View.VISIBLE
                }
            } else {
                binding.tableRowItem.setValue(showPasswordText)
                if(binding.subConfigsContainer.visibility == View.VISIBLE){
                    binding.subConfigsContainer.visibility = View.GONE
                }
            }


            // Setting the listener on each bind replaces the previous one, so toggleExpansion acts
            // on the option bound most recently.
            binding.tableRowItem.setOnRowClickListener {
                toggleExpansion()
            }

        }

        private fun bindValue(option: LeagueConfigurationOption) {
            // The checked state is applied from the option on every bind, and the switch is
            // disabled when the option cannot be edited.
            binding.switchItem.setChecked(option.value)
            binding.switchItem.isEnabled = option.isEditable

            if (option.isEditable) {
                // The listener forwards the option key together with the new checked state.
                binding.switchItem.setOnSwitchStatChangeListener { _, isChecked ->
                    itemBehaviour?.onConfigurationOptionChecked(option.key, isChecked)
                }
            } else {
                binding.switchItem.isEnabled = false
            }
        }

        private fun bindSubConfigurationHeader(option: LeagueConfigurationOption) {
            // With no sub-configurations the header is hidden and bindSubConfigurations is
            // skipped.
            if (option.subConfiguration.isNullOrEmpty()) {
                binding.tableRowItem.visibility = View.GONE
            } else {
                binding.tableRowItem.apply {
                    visibility = View.VISIBLE
                    // configureFeatureText is a format string; the option title fills its
                    // placeholder.
                    setLabel(String.format(configureFeatureText, option.title))
                }
                bindSubConfigurations(option)
            }
        }

        /**
         * Every view is set again on each call, because a recycled holder still carries the
         * previous option's values and listeners.
         */
        fun bind(leagueConfigurationOption: LeagueConfigurationOption) {
            bindTitle(leagueConfigurationOption)
            bindDescription(leagueConfigurationOption)
            bindValue(leagueConfigurationOption)
            bindSubConfigurationHeader(leagueConfigurationOption)
        }
    }
}
