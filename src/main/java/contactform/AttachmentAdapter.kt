/*
 * Shows the chosen attachment URIs as a list of rows, each with a filename and a clickable icon
 * whose click is passed to an AttachmentListener. getView builds a fresh row binding,
 * AttachmentViewHolder picks a first, middle or last background from the row's position and the
 * list size, and the icon's click handler forwards that row's URI and filename. setListener must
 * be called before clicks have any effect; with no listener a click does nothing.
 */
package contactform

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvivex.laligafantasy.R
import app.binding.ContactFormItemBinding
import app.util.MiscUtils
import app.forms.setDebouncedClickAction
import javax.inject.Inject

class AttachmentAdapter @Inject constructor(
    private val layoutInflater: LayoutInflater,
    context: Context,
    resource: Int,
    private val objects: List<Uri>,
) : ArrayAdapter<Uri?>(context, resource, objects) {
    private var listener: AttachmentListener? = null
    fun setListener(listener: AttachmentListener) {
        this.listener = listener
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val attachmentUri = getItem(position)
        // A null URI, or a null name returned by getFileName, gives an empty filename rather than
        // failing.
        val attachmentFilename =
            if (attachmentUri != null) with(MiscUtils) { attachmentUri.getFileName(context) } ?: "" else ""
        // A new binding is inflated on every call and convertView is never reused, which is what
        // the lint suppression above covers.
        val binding = ContactFormItemBinding.inflate(layoutInflater, parent, false)
        val viewHolder = AttachmentViewHolder(binding)
        viewHolder.bind(position, attachmentFilename, objects.size)
        binding.ivContactFormScreenshotAttachmentItemBinIcon.setDebouncedClickAction {
            listener?.onAttachmentClick(
                attachmentUri,
                attachmentFilename
            )
        }
        return binding.root
    }

    internal inner class AttachmentViewHolder(itemBinding: ContactFormItemBinding) {
        private val rootLayout: RelativeLayout = itemBinding.root
        private val filenameTextView: TextView = itemBinding.tvContactFormScreenshotAttachmentFilename
        val icon: ImageView = itemBinding.ivContactFormScreenshotAttachmentItemBinIcon

        fun bind(itemPosition: Int, filename: String, itemCount: Int) {
            // Background depends on whether the item is first, middle or last in the list
            var background = R.drawable.bg_zendesk_contact_form_screenshot_last_item
            // With one item the last-item background is kept; with three items, position 0 gets
            // first, 1 gets middle and 2 falls through to last because it equals count - 1.
            if (itemCount != 1) {
                if (itemCount > 1 && itemPosition == 0) {
                    background = R.drawable.bg_zendesk_contact_form_screenshot_first_item
                } else if (itemCount <= 1 || itemPosition != this@AttachmentAdapter.count - 1) {
                    background = R.drawable.bg_zendesk_contact_form_screenshot_middle_item
                }
            }
            rootLayout.setBackgroundResource(background)
            filenameTextView.text = filename
        }
    }

    interface AttachmentListener {
        fun onAttachmentClick(attachmentUri: Uri?, attachmentFilename: String)
    }
}
