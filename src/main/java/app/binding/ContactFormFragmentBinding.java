/*
 * Binds the contact_form_fragment layout to typed references for its sixteen named views, so
 * callers reach each view through a final field instead of searching for it. inflate builds the
 * view tree, adds it to a parent if asked, and passes the root to bind. bind looks up every id
 * under the root in a fixed order and casts each result to its widget type. It either returns a
 * binding holding all of them or throws a NullPointerException naming the first id it could not
 * find. Every field is final and set once in the private constructor, so getRoot and the public
 * fields return the same views for as long as the binding lives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormDropdown;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormField;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, and inflate also ends in bind.
 */
public final class ContactFormFragmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is a RelativeLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyButtonV2 screenshotsSelectButton;

  @NonNull
  public final FantasyButtonV2 sendButton;

  @NonNull
  public final FantasyFormDropdown contactReasonDropdown;

  @NonNull
  public final FantasyFormDropdown leagueDropdown;

  @NonNull
  public final FantasyFormField descriptionField;

  @NonNull
  public final FantasyFormField managerToReportField;

  @NonNull
  public final FantasyFormField userEmailField;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final LinearLayout formFieldsContainer;

  @NonNull
  public final LinearLayout screenshotsContainer;

  @NonNull
  public final ListView screenshotsList;

  @NonNull
  public final ScrollView formScrollView;

  @NonNull
  public final TextView optionInfoText;

  @NonNull
  public final TextView screenshotsHelpText;

  @NonNull
  public final TextView screenshotsTitleText;

  /**
   * Stores each argument with no checks of its own; bind calls this only after every lookup has
   * returned a non-null view, which matches the NonNull annotations.
   */
  private ContactFormFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButtonV2 screenshotsSelectButton, @NonNull FantasyButtonV2 sendButton,
      @NonNull FantasyFormDropdown contactReasonDropdown,
      @NonNull FantasyFormDropdown leagueDropdown, @NonNull FantasyFormField descriptionField,
      @NonNull FantasyFormField managerToReportField, @NonNull FantasyFormField userEmailField,
      @NonNull FantasyProgressView progressView, @NonNull FantasyToolbar toolbar,
      @NonNull LinearLayout formFieldsContainer, @NonNull LinearLayout screenshotsContainer,
      @NonNull ListView screenshotsList, @NonNull ScrollView formScrollView,
      @NonNull TextView optionInfoText, @NonNull TextView screenshotsHelpText,
      @NonNull TextView screenshotsTitleText) {
    this.rootView = rootView;
    this.screenshotsSelectButton = screenshotsSelectButton;
    this.sendButton = sendButton;
    this.contactReasonDropdown = contactReasonDropdown;
    this.leagueDropdown = leagueDropdown;
    this.descriptionField = descriptionField;
    this.managerToReportField = managerToReportField;
    this.userEmailField = userEmailField;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.formFieldsContainer = formFieldsContainer;
    this.screenshotsContainer = screenshotsContainer;
    this.screenshotsList = screenshotsList;
    this.formScrollView = formScrollView;
    this.optionInfoText = optionInfoText;
    this.screenshotsHelpText = screenshotsHelpText;
    this.screenshotsTitleText = screenshotsTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params for the root, but
    // the call returns the layout's own top view rather than the parent. That keeps bind working
    // on the right view, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.contact_form_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast at the end throws a ClassCastException; that
   * cast runs only after all sixteen lookups succeed.
   */
  @NonNull
  public static ContactFormFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // id is declared outside the labeled block so the error path after it can read the last id
    // tried. The block ends in a return, so code after it runs only when a break fires.
    missingId: {
      id = R.id.fbContactFormScreenshotsSelectButton;
      // The cast throws a ClassCastException if the view under this id is not a FantasyButtonV2,
      // and each later lookup casts the same way.
      FantasyButtonV2 screenshotsSelectButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (screenshotsSelectButton == null) {
        break missingId;
      }

      // Trace: if the select button is found but this lookup returns null, the break leaves id
      // holding fbContactFormSend's id. The remaining fourteen lookups are skipped, and the error
      // message names that id.
      id = R.id.fbContactFormSend;
      FantasyButtonV2 sendButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.ffdContactFormContactReason;
      FantasyFormDropdown contactReasonDropdown = (FantasyFormDropdown) ViewBindings.findChildViewById(rootView, id);
      if (contactReasonDropdown == null) {
        break missingId;
      }

      id = R.id.ffdContactFormLeague;
      FantasyFormDropdown leagueDropdown = (FantasyFormDropdown) ViewBindings.findChildViewById(rootView, id);
      if (leagueDropdown == null) {
        break missingId;
      }

      id = R.id.fffContactFormDescription;
      FantasyFormField descriptionField = (FantasyFormField) ViewBindings.findChildViewById(rootView, id);
      if (descriptionField == null) {
        break missingId;
      }

      id = R.id.fffContactFormManagerToReport;
      FantasyFormField managerToReportField = (FantasyFormField) ViewBindings.findChildViewById(rootView, id);
      if (managerToReportField == null) {
        break missingId;
      }

      id = R.id.fffContactFormUserEmail;
      FantasyFormField userEmailField = (FantasyFormField) ViewBindings.findChildViewById(rootView, id);
      if (userEmailField == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftContactFormToolbar;
      FantasyToolbar toolbar = (FantasyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.llContactFormFormFields;
      LinearLayout formFieldsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formFieldsContainer == null) {
        break missingId;
      }

      id = R.id.llContactFormScreenshotsContainer;
      LinearLayout screenshotsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (screenshotsContainer == null) {
        break missingId;
      }

      id = R.id.lvContactFormScreenshotsAttachments;
      ListView screenshotsList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (screenshotsList == null) {
        break missingId;
      }

      id = R.id.svContactForm;
      ScrollView formScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (formScrollView == null) {
        break missingId;
      }

      id = R.id.tvContactFormOptionInformation;
      TextView optionInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionInfoText == null) {
        break missingId;
      }

      id = R.id.tvContactFormScreenshotsHelp;
      TextView screenshotsHelpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (screenshotsHelpText == null) {
        break missingId;
      }

      id = R.id.tvContactFormScreenshotsTitle;
      TextView screenshotsTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (screenshotsTitleText == null) {
        break missingId;
      }

      // The root is cast only here, so a failed lookup is always reported before a wrong root type
      // could be.
      return new ContactFormFragmentBinding((RelativeLayout) rootView, screenshotsSelectButton,
          sendButton, contactReasonDropdown, leagueDropdown, descriptionField, managerToReportField,
          userEmailField, progressView, toolbar, formFieldsContainer, screenshotsContainer,
          screenshotsList, formScrollView, optionInfoText, screenshotsHelpText,
          screenshotsTitleText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/fbContactFormSend rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
