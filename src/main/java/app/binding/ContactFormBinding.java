/*
 * Wraps the contact form layout, whose RelativeLayout root holds one FrameLayout that bind looks
 * up by id. Both inflate overloads create the tree and delegate to bind, which throws a
 * NullPointerException naming the id if that FrameLayout is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class ContactFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contactFormLayout;

  private ContactFormBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contactFormLayout) {
    this.rootView = rootView;
    this.contactFormLayout = contactFormLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root gets no layout params from a parent
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_form_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flContactForm;
      FrameLayout contactFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactFormLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; otherwise ClassCastException
      // is thrown even though the lookup succeeded.
      return new ContactFormBinding((RelativeLayout) rootView, contactFormLayout);
    }
    // Only reached through the break above, when id still holds flContactForm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
