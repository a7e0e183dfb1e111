/*
 * Holds typed references to the views of one row in the country phone code list, inflated from
 * enter_phone_choose_country_phone_code_item. inflate creates the row and passes it to bind, which
 * looks up the code and name TextViews and throws a NullPointerException naming the first one not
 * found. Only the three-argument inflate is offered here, so callers always supply a parent
 * argument, which may be null when attachToParent is false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class CountryPhoneCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind uses the root itself as the content layout instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView nameText;

  private CountryPhoneCodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView codeText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.codeText = codeText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPhoneCodeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // No lookup is done here, so this line can only fail with ClassCastException when the root
      // is not a LinearLayout; it never takes the missing-view path.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tvChooseCountryPhoneCodeItemCode;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      // Checks run in order, so if the code TextView is missing the name view is never searched
      // and the error names tvChooseCountryPhoneCodeItemCode.
      id = R.id.tvChooseCountryPhoneCodeItemName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new CountryPhoneCodeItemBinding((LinearLayout) rootView, contentLayout, codeText,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CountryPhoneCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching so that it gets layout params from parent; it is added
    // to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.enter_phone_choose_country_phone_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
