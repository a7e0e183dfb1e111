/*
 * Renders one imported manager as a RecyclerView row and gives a list differ the identity and
 * content checks it needs. inflate builds a JalviVioViewHolder from the generated binding, and
 * bind fills that holder. The admin flag sets the row's colours and its status label. Whether
 * userId is at most zero sets the pending icon and the share button. Tapping share hands the
 * manager's invitation URL to the callback supplied by the list's owner.
 */
package app.raldaro.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.JalviVioItemBinding
import app.forms.getColor
import app.forms.getString2
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableBindable
import de.hdodenhof.circleimageview.CircleImageView

class JalviVioItem(
        private val jalviVio: JalviVio,
        private val position: Int,
        private val onItemButtonClickAction: (String) -> Unit
) : RecyclerViewableBindable<JalviVioItem> {

    /**
     * Both labels are resolved once, when the item is built, rather than on every bind.
     */
    private val acceptedText = getString2(R.string.import_manager_accepted)
    private val pendingText = getString2(R.string.import_manager_pending)

    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        // The cast throws if the holder did not come from this class's inflate.
        viewHolder as JalviVioViewHolder
        // Admins get the light background and dark text and always read as accepted. Other
        // managers get the grey style and read as pending while userId is at most zero.
        if(jalviVio.admin){
            viewHolder.container.setBackgroundColor(getColor(R.color.fantasy_white))
            viewHolder.positionView.setTextColor(getColor(R.color.gray_900))
            viewHolder.nameView.setTextColor(getColor(R.color.gray_900))
            viewHolder.pendingTextView.setTextColor(getColor(R.color.gray_900))
            viewHolder.pendingTextView.text = acceptedText
            // This hide is provisional: the userId check below runs afterwards and shows the
            // button again for an admin without a user.
            viewHolder.shareInvitationView.visibility = View.GONE
            viewHolder.adminAvatar.visibility = View.VISIBLE
        }else{
            viewHolder.container.setBackgroundColor(getColor(R.color.gray_600))
            viewHolder.positionView.setTextColor(getColor(R.color.gray_200))
            viewHolder.nameView.setTextColor(getColor(R.color.gray_200))
            viewHolder.pendingTextView.setTextColor(getColor(R.color.gray_200))
            viewHolder.pendingTextView.text = if (jalviVio.userId <= 0) pendingText else acceptedText
            viewHolder.adminAvatar.visibility = View.GONE
        }

        // A userId of 0 or below marks a manager not yet linked to a user. For example, userId 0
        // shows the red clock icon and the share button, while userId 42 shows the checkbox and
        // hides the button.
        if (jalviVio.userId <= 0) {
            viewHolder.pendingAvatar.setImageResource(R.drawable.ic_forms_time_importar_liga_red)
            viewHolder.shareInvitationView.visibility = View.VISIBLE
        } else {
            viewHolder.pendingAvatar.setImageResource(R.drawable.ic_forms_checkbox_selected)
            viewHolder.shareInvitationView.visibility = View.GONE
        }
        // position is zero-based, so index 0 displays as 1.
        viewHolder.positionView.text = (position + 1).toString()
        viewHolder.nameView.text = jalviVio.nickname
        // If invitationCodeUrl is null, the tap does nothing.
        viewHolder.shareInvitationView.setDebouncedClickAction {
            jalviVio.invitationCodeUrl?.let {
                onItemButtonClickAction(it)
            }
        }
    }

    /**
     * Diff checks delegate to the wrapped manager, so position and callback are never compared.
     */
    override fun compareContentsTo(other: JalviVioItem): Boolean =
            jalviVio.compareContentsTo(other.jalviVio)

    override fun compareIdTo(other: JalviVioItem): Boolean =
            jalviVio.compareIdTo(other.jalviVio)

    override fun getCopy(): JalviVioItem =
            JalviVioItem(jalviVio, position, onItemButtonClickAction)

    override fun inflate(parent: ViewGroup): RecyclerView.ViewHolder =
            JalviVioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .run { JalviVioViewHolder(this) }

    inner class JalviVioViewHolder(itemBinding: JalviVioItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

        val container: RelativeLayout = itemBinding.rlRaldaRoPreviewItemContainer
        val positionView: TextView = itemBinding.ivRaldaRoPreviewItemPosition
        private val avatar: CircleImageView = itemBinding.civRaldaRoPreviewItemAvatar
        val adminAvatar: CircleImageView = itemBinding.civRaldaRoPreviewItemAdmin
        val pendingAvatar: CircleImageView = itemBinding.civRaldaRoPreviewItemPending
        val nameView: TextView = itemBinding.tvRaldaRoPreviewItemName
        val pendingTextView: TextView = itemBinding.tvRaldaRoPreviewItemPendingText
        val shareInvitationView: TextView = itemBinding.tvRaldaRoPreviewItemShareInvitation
    }
}
