/*
 * Shows Country entries as rows with name and phone prefix. Both texts are green for a country
 * whose isSelected is true and gray otherwise. Only the ITEM view type is built and bound here;
 * every other type goes to BaseRvAdapter. A tap on a row passes that country's prefix to the
 * listener, which the dialog fragment sets to itself.
 */
package app.countrycode

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CountryPhoneCodeItemBinding
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.business.model.entities.Country
import javax.inject.Inject

class CountryPhoneCodeAdapter @Inject constructor(
    context: Context
) : BaseRvAdapter<Country>() {

    /**
     * Receives the tapped row's prefix, typed String?.
     */
    interface CountryItemListener {
        fun onCountryPhoneCodeSelected(countryPhonePrefix: String?)
    }

    /**
     * Stays null until setItemListener is called; taps before then are dropped by the safe call.
     */
    private var itemListener: CountryItemListener? = null
    /**
     * The colours are resolved once from the constructor context instead of on every bind.
     */
    private val greenColor: Int = ContextCompat.getColor(context, R.color.green)
    private val grayColor: Int = ContextCompat.getColor(context, R.color.gray_200)

    fun setItemListener(countryPhoneCodeItemListener: CountryItemListener) {
        this.itemListener = countryPhoneCodeItemListener
    }

    inner class CountryViewHolder(
        itemBinding: CountryPhoneCodeItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        val container: LinearLayout = itemBinding.contentLayout
        val nameView: TextView = itemBinding.nameText
        val codeView: TextView = itemBinding.codeText
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        when (holder) {
            is CountryViewHolder -> {
                // The item comes from BaseRvAdapter's list and is cast to Country.
                val country = list[position] as Country
                holder.nameView.text = country.name
                // The highlight depends only on Country.isSelected. The adapter never changes it
                // on a tap, so the colours change only when new data is bound.
                holder.nameView.setTextColor(
                    when (country.isSelected) {
                        true -> greenColor
                        else -> grayColor
                    }
                )
                holder.codeView.text = country.prefix
                holder.codeView.setTextColor(
                    when (country.isSelected) {
                        true -> greenColor
                        else -> grayColor
                    }
                )

                // The click action is attached again on every bind, so a recycled holder reports
                // the country it shows now rather than an earlier one.
                holder.container.setDebouncedClickAction {
                    itemListener?.onCountryPhoneCodeSelected(country.prefix)
                }
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            BaseRvAdapter.BaseRvItemTypes.ITEM.code -> {
                // attachToRoot is false because RecyclerView attaches the row itself.
                val itemBinding = CountryPhoneCodeItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CountryViewHolder(itemBinding)
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
