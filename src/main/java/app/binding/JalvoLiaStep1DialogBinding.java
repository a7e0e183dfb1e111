/*
 * Binds the views of a dialog layout whose RelativeLayout root holds a confirm button, two text
 * input layouts with their edit texts, and a LinearLayout container. inflate creates the tree
 * without attaching it, adds it to the parent only when asked, then calls bind. bind looks up six
 * children by id, takes the root itself for the content-layout field, and passes all seven views
 * to the private constructor. A missing child stops bind with a NullPointerException naming the
 * resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyTextInputLayout;

/**
 * Views of renrora_step_1_dialog_fragment; the content-layout field and getRoot() refer to
 * the same RelativeLayout object.
 */
public final class JalvoLiaStep1DialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyButton fbJalvoLiaStep1AddManagerConfirm;

  /**
   * Email and name each pair a FantasyTextInputLayout with a TextInputEditText, and bind requires
   * both halves of both pairs.
   */
  @NonNull
  public final FantasyTextInputLayout ftilJalvoLiaStep1AddManagerManagerEmail;

  @NonNull
  public final FantasyTextInputLayout ftilJalvoLiaStep1AddManagerManagerName;

  @NonNull
  public final LinearLayout llRaldaRoContainer;

  @NonNull
  public final RelativeLayout rlJalvoLiaStep1AddManagerContentLayout;

  /**
   * The two edit texts share a type, and so do the two input layouts. Swapping either pair in the
   * constructor call still compiles, so keep arguments in parameter order.
   */
  @NonNull
  public final TextInputEditText tietJalvoLiaStep1AddManagerManagerEmail;

  @NonNull
  public final TextInputEditText tietJalvoLiaStep1AddManagerManagerName;

  /**
   * Private, so bind is the only way to build an instance. Every field is final and assigned once
   * here.
   */
  private JalvoLiaStep1DialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButton fbJalvoLiaStep1AddManagerConfirm,
      @NonNull FantasyTextInputLayout ftilJalvoLiaStep1AddManagerManagerEmail,
      @NonNull FantasyTextInputLayout ftilJalvoLiaStep1AddManagerManagerName,
      @NonNull LinearLayout llRaldaRoContainer,
      @NonNull RelativeLayout rlJalvoLiaStep1AddManagerContentLayout,
      @NonNull TextInputEditText tietJalvoLiaStep1AddManagerManagerEmail,
      @NonNull TextInputEditText tietJalvoLiaStep1AddManagerManagerName) {
    this.rootView = rootView;
    this.fbJalvoLiaStep1AddManagerConfirm = fbJalvoLiaStep1AddManagerConfirm;
    this.ftilJalvoLiaStep1AddManagerManagerEmail = ftilJalvoLiaStep1AddManagerManagerEmail;
    this.ftilJalvoLiaStep1AddManagerManagerName = ftilJalvoLiaStep1AddManagerManagerName;
    this.llRaldaRoContainer = llRaldaRoContainer;
    this.rlJalvoLiaStep1AddManagerContentLayout = rlJalvoLiaStep1AddManagerContentLayout;
    this.tietJalvoLiaStep1AddManagerManagerEmail = tietJalvoLiaStep1AddManagerManagerEmail;
    this.tietJalvoLiaStep1AddManagerManagerName = tietJalvoLiaStep1AddManagerManagerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalvoLiaStep1DialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.fbJalvoLiaStep1AddManagerConfirm;
      // The generic result is cast to the declared type on assignment. A view with this id but
      // another class throws ClassCastException instead of taking the missing-id path.
      FantasyButton fbJalvoLiaStep1AddManagerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fbJalvoLiaStep1AddManagerConfirm == null) {
        break missingId;
      }

      id = R.id.ftilJalvoLiaStep1AddManagerManagerEmail;
      FantasyTextInputLayout ftilJalvoLiaStep1AddManagerManagerEmail = ViewBindings.findChildViewById(rootView, id);
      if (ftilJalvoLiaStep1AddManagerManagerEmail == null) {
        break missingId;
      }

      id = R.id.ftilJalvoLiaStep1AddManagerManagerName;
      FantasyTextInputLayout ftilJalvoLiaStep1AddManagerManagerName = ViewBindings.findChildViewById(rootView, id);
      if (ftilJalvoLiaStep1AddManagerManagerName == null) {
        break missingId;
      }

      id = R.id.llRaldaRoContainer;
      LinearLayout llRaldaRoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRaldaRoContainer == null) {
        break missingId;
      }

      // No lookup happens here, since findChildViewById searches only below the root. This cast
      // runs before the two edit-text lookups, so a root of another type throws ClassCastException
      // even if an edit text is also missing.
      RelativeLayout rlJalvoLiaStep1AddManagerContentLayout = (RelativeLayout) rootView;

      id = R.id.tietJalvoLiaStep1AddManagerManagerEmail;
      TextInputEditText tietJalvoLiaStep1AddManagerManagerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tietJalvoLiaStep1AddManagerManagerEmail == null) {
        break missingId;
      }

      id = R.id.tietJalvoLiaStep1AddManagerManagerName;
      TextInputEditText tietJalvoLiaStep1AddManagerManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tietJalvoLiaStep1AddManagerManagerName == null) {
        break missingId;
      }

      return new JalvoLiaStep1DialogBinding((RelativeLayout) rootView,
          fbJalvoLiaStep1AddManagerConfirm, ftilJalvoLiaStep1AddManagerManagerEmail,
          ftilJalvoLiaStep1AddManagerManagerName, llRaldaRoContainer,
          rlJalvoLiaStep1AddManagerContentLayout, tietJalvoLiaStep1AddManagerManagerEmail,
          tietJalvoLiaStep1AddManagerManagerName);
    }
    // id holds the last value set before the break. For example, if llRaldaRoContainer is absent,
    // the three lookups before it succeeded and its id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static JalvoLiaStep1DialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly. If
    // bind then throws, the view stays added to the parent.
    View root = inflater.inflate(R.layout.renrora_step_1_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
