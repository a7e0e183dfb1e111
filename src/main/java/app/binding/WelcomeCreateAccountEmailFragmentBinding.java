/*
 * Binds the welcome_create_account_email_fragment layout to typed fields. The three-argument
 * inflate() builds the tree under an optional parent and calls bind(), which searches for seven
 * required descendants in a fixed order and stores them with the RelativeLayout root. The first ID
 * that cannot be found stops the search and is reported by name in a NullPointerException. A
 * layout edit that drops any of these IDs therefore fails at bind time, not later when a field is
 * used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyCheckbox;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormField;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class WelcomeCreateAccountEmailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyButtonV2 fbCreateAccountEmail;

  @NonNull
  public final FantasyCheckbox fcCreateAccountEmailAgreeWithTerms;

  /**
   * Two fields share the FantasyFormField type and are told apart only by their IDs, so the
   * binding cannot detect the two IDs being swapped in the layout.
   */
  @NonNull
  public final FantasyFormField fffCreateAccountEmailEmail;

  @NonNull
  public final FantasyFormField fffCreateAccountEmailPassword;

  @NonNull
  public final FantasyProgressView fpvProgressView;

  @NonNull
  public final FantasyToolbar ftCreateAccountEmailToolbar;

  @NonNull
  public final TextView tvCreateAccountPasswordFormat;

  /**
   * The constructor is private; bind() calls it only after every argument has passed its null
   * check.
   */
  private WelcomeCreateAccountEmailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButtonV2 fbCreateAccountEmail,
      @NonNull FantasyCheckbox fcCreateAccountEmailAgreeWithTerms,
      @NonNull FantasyFormField fffCreateAccountEmailEmail,
      @NonNull FantasyFormField fffCreateAccountEmailPassword,
      @NonNull FantasyProgressView fpvProgressView,
      @NonNull FantasyToolbar ftCreateAccountEmailToolbar,
      @NonNull TextView tvCreateAccountPasswordFormat) {
    this.rootView = rootView;
    this.fbCreateAccountEmail = fbCreateAccountEmail;
    this.fcCreateAccountEmailAgreeWithTerms = fcCreateAccountEmailAgreeWithTerms;
    this.fffCreateAccountEmailEmail = fffCreateAccountEmailEmail;
    this.fffCreateAccountEmailPassword = fffCreateAccountEmailPassword;
    this.fpvProgressView = fpvProgressView;
    this.ftCreateAccountEmailToolbar = ftCreateAccountEmailToolbar;
    this.tvCreateAccountPasswordFormat = tvCreateAccountPasswordFormat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeCreateAccountEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the inflated root. The root is added to
    // parent by hand only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.welcome_create_account_email_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeCreateAccountEmailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, then searches. For example, if the button and checkbox are found but
    // fffCreateAccountEmailEmail is missing, id stays on that ID. The password field, progress
    // view, toolbar and text view are then not searched.
    missingId: {
      id = R.id.fbCreateAccountEmail;
      FantasyButtonV2 fbCreateAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (fbCreateAccountEmail == null) {
        break missingId;
      }

      id = R.id.fcCreateAccountEmailAgreeWithTerms;
      FantasyCheckbox fcCreateAccountEmailAgreeWithTerms = ViewBindings.findChildViewById(rootView, id);
      if (fcCreateAccountEmailAgreeWithTerms == null) {
        break missingId;
      }

      id = R.id.fffCreateAccountEmailEmail;
      FantasyFormField fffCreateAccountEmailEmail = ViewBindings.findChildViewById(rootView, id);
      if (fffCreateAccountEmailEmail == null) {
        break missingId;
      }

      id = R.id.fffCreateAccountEmailPassword;
      FantasyFormField fffCreateAccountEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (fffCreateAccountEmailPassword == null) {
        break missingId;
      }

      // The lookup returns the first matching view under the root. If the layout held this ID more
      // than once, only that first match would be bound.
      id = R.id.fpvProgressView;
      FantasyProgressView fpvProgressView = ViewBindings.findChildViewById(rootView, id);
      if (fpvProgressView == null) {
        break missingId;
      }

      id = R.id.ftCreateAccountEmailToolbar;
      FantasyToolbar ftCreateAccountEmailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ftCreateAccountEmailToolbar == null) {
        break missingId;
      }

      id = R.id.tvCreateAccountPasswordFormat;
      TextView tvCreateAccountPasswordFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccountPasswordFormat == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeed. The cast requires the root to
      // be a RelativeLayout, or it throws ClassCastException.
      return new WelcomeCreateAccountEmailFragmentBinding((RelativeLayout) rootView,
          fbCreateAccountEmail, fcCreateAccountEmailAgreeWithTerms, fffCreateAccountEmailEmail,
          fffCreateAccountEmailPassword, fpvProgressView, ftCreateAccountEmailToolbar,
          tvCreateAccountPasswordFormat);
    }
    // getResourceName converts the failed numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
