/*
 * Shows a list of Country entries as rows of names, coloured by whether each country is marked
 * selected, and passes a debounced tap on a row to a listener set from outside. onCreateViewHolder
 * builds a CountryViewHolder only for the ITEM view type and leaves other types to BaseRvAdapter.
 * onBindViewHolder fills those holders and hands any other holder to the base class. Until
 * setCountryItemListener is called, taps on rows do nothing.
 */
package com.zenvivex.laligafantasy.app.choose_country.choose_country

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChooseCountryItemBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.business.model.entities.Country
import app.forms.setDebouncedClickAction
import javax.inject.Inject

class CountryListAdapter @Inject constructor(
    context: Context
) : BaseRvAdapter<Country>() {

    /**
     * Both colours are resolved once, from the injected context, when the adapter is constructed,
     * and are reused for every bind.
     */
    private val selectedColor = ContextCompat.getColor(context, R.color.secondary_0)
    private val unselectedColor = ContextCompat.getColor(context, R.color.text_dark_white)
    private var countryItemListener: CountryItemListener? = null

    fun setCountryItemListener(countryItemListener: CountryItemListener) {
        this.countryItemListener = countryItemListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CountryViewHolder -> {
                // Only holders built for the ITEM view type reach this branch, and the entry at
                // that position is cast to Country.
                val ranking = list[position] as Country
                holder.nameText.text = ranking.name
                holder.nameText.setTextColor(if (ranking.isSelected) selectedColor else unselectedColor)

                // The click action is set again on every bind because holders are recycled. It
                // captures this bind's country, so a tap reports the row currently shown rather
                // than one bound earlier.
                holder.nameText.setDebouncedClickAction {
                    if (countryItemListener != null) {
                        countryItemListener?.onCountrySelected(ranking)
                    }
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BaseRvAdapter.BaseRvItemTypes.ITEM.code -> CountryViewHolder(
                ChooseCountryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    interface CountryItemListener {
        fun onCountrySelected(country: Country)
    }

    inner class CountryViewHolder(itemBinding: ChooseCountryItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val nameText: TextView = itemBinding.tvChooseCountryItemName
    }
}
