/*
 * Shows a fixed list of stat rows, each pairing an optional list of numbers with a title. The
 * first number is shown as the amount and the second as the points. Both show a dash when the list
 * is null.
 */
package app.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayerStatsItemBinding

class StatsAdapter(stats: List<Pair<List<Int>?, String>>) : RecyclerView.Adapter<StatsAdapter.StatsViewHolder>() {
    private val items: List<Pair<List<Int>?, String>> = stats

    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder {
        val binding = PlayerStatsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object

    inner class StatsViewHolder(private val binding: PlayerStatsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(stats: Pair<List<Int>?, String>) {
            val values = stats.first
            val title = stats.second
            // A non-null list needs at least two values; a shorter one throws
            // IndexOutOfBoundsException. For example, (null, "Goals") shows "-" twice, while ([3,
            // 6], "Goals") shows 3 and 6.
            val amount = values?.get(0)
            val points = values?.get(1)

            binding.titleScoringAttempts.text = title
            binding.amountScoringAttempts.text = amount?.toString() ?: "-"
            binding.pointsScoringAttempts.text = points?.toString() ?: "-"
        }
    }
}
