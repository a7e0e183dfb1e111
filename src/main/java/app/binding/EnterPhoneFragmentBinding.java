/*
 * Binds the views of the enter_phone_fragment layout to typed final fields so callers reach them
 * without repeated lookups. inflate creates the view tree and hands its root to bind, which looks
 * up each required child by id, wraps the two included sub-layouts in their own binding types, and
 * builds the object only once every lookup succeeds. A binding cannot change after construction
 * and exposes the root FrameLayout through getRoot.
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

/**
 * Every public field is final and set once in the private constructor, so a binding only comes
 * into being through bind, and every field it holds has passed bind's null check.
 */
public final class EnterPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyButton phoneContinueButton;

  /**
   * A nested binding built from the included layout with id iProgress, rather than a view found
   * and stored directly.
   */
  @NonNull
  public final ProgressBinding progressIndicator;

  @NonNull
  public final ToolbarDismissBinding phoneToolbar;

  @NonNull
  public final RelativeLayout countryCodeContainer;

  @NonNull
  public final TextInputEditText phoneNumberInput;

  @NonNull
  public final TextView countryPhoneTitle;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView countryCodeName;

  @NonNull
  public final TextView invalidPhoneError;

  @NonNull
  public final TextView phoneLengthText;

  private EnterPhoneFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyButton phoneContinueButton, @NonNull ProgressBinding progressIndicator,
      @NonNull ToolbarDismissBinding phoneToolbar, @NonNull RelativeLayout countryCodeContainer,
      @NonNull TextInputEditText phoneNumberInput, @NonNull TextView countryPhoneTitle,
      @NonNull TextView countryCodeText, @NonNull TextView countryCodeName,
      @NonNull TextView invalidPhoneError, @NonNull TextView phoneLengthText) {
    this.rootView = rootView;
    this.phoneContinueButton = phoneContinueButton;
    this.progressIndicator = progressIndicator;
    this.phoneToolbar = phoneToolbar;
    this.countryCodeContainer = countryCodeContainer;
    this.phoneNumberInput = phoneNumberInput;
    this.countryPhoneTitle = countryPhoneTitle;
    this.countryCodeText = countryCodeText;
    this.countryCodeName = countryCodeName;
    this.invalidPhoneError = invalidPhoneError;
    this.phoneLengthText = phoneLengthText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false lets the inflater build layout params
    // from the parent without adding the view to it; attaching is done separately below.
    View root = inflater.inflate(R.layout.enter_phone_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterPhoneFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds every lookup, and each one sets id just before searching, so a break
    // leaves id naming the view that was absent. The block ends normally only through its return,
    // so reaching the lines after it always means a lookup failed. Lookups run in id-name order,
    // and when several views are absent only the first in that order is reported.
    missingId: {
      id = R.id.fbEnterPhoneContinue;
      FantasyButton phoneContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneContinueButton == null) {
        break missingId;
      }

      id = R.id.iProgress;
      // The included layout is first found as a plain View and only then passed to
      // ProgressBinding.bind, so the null check has to come before that call.
      View iProgress = ViewBindings.findChildViewById(rootView, id);
      if (iProgress == null) {
        break missingId;
      }
      ProgressBinding progressIndicator = ProgressBinding.bind(iProgress);

      id = R.id.lEnterPhoneToolbar;
      View lEnterPhoneToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lEnterPhoneToolbar == null) {
        break missingId;
      }
      ToolbarDismissBinding phoneToolbar = ToolbarDismissBinding.bind(lEnterPhoneToolbar);

      id = R.id.rlEnterPhoneCountryCodeContainer;
      RelativeLayout countryCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeContainer == null) {
        break missingId;
      }

      id = R.id.tietEnterPhoneNumberText;
      TextInputEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.tvEnterCountryPhoneTitle;
      TextView countryPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvEnterPhoneCountryCodeCode;
      TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.tvEnterPhoneCountryCodeName;
      TextView countryCodeName = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeName == null) {
        break missingId;
      }

      id = R.id.tvEnterPhoneInvalidPhoneError;
      TextView invalidPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (invalidPhoneError == null) {
        break missingId;
      }

      id = R.id.tvEnterPhonePhoneLengthText;
      TextView phoneLengthText = ViewBindings.findChildViewById(rootView, id);
      if (phoneLengthText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root view class throws
      // ClassCastException here.
      return new EnterPhoneFragmentBinding((FrameLayout) rootView, phoneContinueButton,
          progressIndicator, phoneToolbar, countryCodeContainer, phoneNumberInput,
          countryPhoneTitle, countryCodeText, countryCodeName, invalidPhoneError,
          phoneLengthText);
    }
    // getResourceName turns the failing id into a package:id/name string; for example, a missing
    // number input yields a message ending in id/tietEnterPhoneNumberText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
