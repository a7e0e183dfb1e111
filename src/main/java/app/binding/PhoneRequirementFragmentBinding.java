/*
 * Binds the phone requirement form layout: a number input, country code and name labels, a
 * description, an invalid-phone error text, a length text, a continue button, and two included
 * layouts for progress and toolbar. inflate creates the tree and passes it to bind. bind finds
 * each view by id in a fixed order, wraps the two includes in their own bindings, and throws on
 * the first view it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;

public final class PhoneRequirementFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyButton continueButton;

  /**
   * Holds the binding of the included progress layout, so its inner views are reached through this
   * object rather than by id.
   */
  @NonNull
  public final CustomProgressbarIndeterminateBinding progressInclude;

  /**
   * Wraps the included toolbar layout found under id lPhoneRequirementToolbar in the same way.
   */
  @NonNull
  public final ToolbarIncludeBinding toolbarInclude;

  @NonNull
  public final RelativeLayout countryCodeContainer;

  @NonNull
  public final TextInputEditText numberEditText;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView countryNameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView invalidPhoneErrorText;

  @NonNull
  public final TextView phoneLengthText;

  /**
   * The constructor is private, and the two include parameters are bindings that are already
   * built, not raw views.
   */
  private PhoneRequirementFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyButton continueButton,
      @NonNull CustomProgressbarIndeterminateBinding progressInclude,
      @NonNull ToolbarIncludeBinding toolbarInclude,
      @NonNull RelativeLayout countryCodeContainer, @NonNull TextInputEditText numberEditText,
      @NonNull TextView countryCodeText, @NonNull TextView countryNameText,
      @NonNull TextView descriptionText, @NonNull TextView invalidPhoneErrorText,
      @NonNull TextView phoneLengthText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.progressInclude = progressInclude;
    this.toolbarInclude = toolbarInclude;
    this.countryCodeContainer = countryCodeContainer;
    this.numberEditText = numberEditText;
    this.countryCodeText = countryCodeText;
    this.countryNameText = countryNameText;
    this.descriptionText = descriptionText;
    this.invalidPhoneErrorText = invalidPhoneErrorText;
    this.phoneLengthText = phoneLengthText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneRequirementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching, if requested, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.phone_requirement_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneRequirementFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fbPhoneRequirementContinue;
      FantasyButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Each include is found as a plain View and then bound, so a missing include is caught by
      // the same null check as the other views.
      id = R.id.iProgress;
      View progressInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressInclude == null) {
        break missingId;
      }
      CustomProgressbarIndeterminateBinding binding_progressInclude = CustomProgressbarIndeterminateBinding.bind(progressInclude);

      id = R.id.lPhoneRequirementToolbar;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ToolbarIncludeBinding binding_toolbarInclude = ToolbarIncludeBinding.bind(toolbarInclude);

      id = R.id.rlPhoneRequirementCountryCodeContainer;
      RelativeLayout countryCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeContainer == null) {
        break missingId;
      }

      id = R.id.tietPhoneRequirementNumberText;
      TextInputEditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.tvPhoneRequirementCountryCodeCode;
      TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.tvPhoneRequirementCountryCodeName;
      TextView countryNameText = ViewBindings.findChildViewById(rootView, id);
      if (countryNameText == null) {
        break missingId;
      }

      id = R.id.tvPhoneRequirementDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvPhoneRequirementInvalidPhoneError;
      TextView invalidPhoneErrorText = ViewBindings.findChildViewById(rootView, id);
      if (invalidPhoneErrorText == null) {
        break missingId;
      }

      id = R.id.tvPhoneRequirementPhoneLengthText;
      TextView phoneLengthText = ViewBindings.findChildViewById(rootView, id);
      if (phoneLengthText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast, and the includes are passed as their
      // bindings rather than as views.
      return new PhoneRequirementFragmentBinding((FrameLayout) rootView, continueButton,
          binding_progressInclude, binding_toolbarInclude, countryCodeContainer, numberEditText,
          countryCodeText, countryNameText, descriptionText, invalidPhoneErrorText,
          phoneLengthText);
    }
    // This is reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
