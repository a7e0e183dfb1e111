/*
 * Binds contact_form_screenshot_attachment_item, whose class name is shorter than the layout name:
 * a RelativeLayout root holding a filename TextView and a bin icon ImageView. Both inflate
 * overloads inflate that layout and defer to bind. bind finds the two children in order and
 * returns the binding, or throws a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for contact_form_screenshot_attachment_item.
 */
public final class ContactFormItemBinding implements ViewBinding {
  /**
   * The same view that bind received, handed out by getRoot typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContactFormScreenshotAttachmentFilename;

  @NonNull
  public final ImageView ivContactFormScreenshotAttachmentItemBinIcon;

  /**
   * Private; only bind creates instances, after both lookups succeeded.
   */
  private ContactFormItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContactFormScreenshotAttachmentFilename,
      @NonNull ImageView ivContactFormScreenshotAttachmentItemBinIcon) {
    this.rootView = rootView;
    this.tvContactFormScreenshotAttachmentFilename = tvContactFormScreenshotAttachmentFilename;
    this.ivContactFormScreenshotAttachmentItemBinIcon = ivContactFormScreenshotAttachmentItemBinIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is contact_form_screenshot_attachment_item, whatever the class is
    // called. Attaching is done after inflating, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.contact_form_screenshot_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFormItemBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // The filename text is checked first. If both children are missing, the message names only
      // this one.
      id = R.id.tvContactFormScreenshotAttachmentFilename;
      TextView tvContactFormScreenshotAttachmentFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvContactFormScreenshotAttachmentFilename == null) {
        break missingId;
      }

      id = R.id.ivContactFormScreenshotAttachmentItemBinIcon;
      ImageView ivContactFormScreenshotAttachmentItemBinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactFormScreenshotAttachmentItemBinIcon == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast needs a RelativeLayout root.
      return new ContactFormItemBinding((RelativeLayout) rootView,
          tvContactFormScreenshotAttachmentFilename, ivContactFormScreenshotAttachmentItemBinIcon);
    }
    // getResourceName gives the package:type/name form, for example ending in
    // id/ivContactFormScreenshotAttachmentItemBinIcon when only the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
