/*
 * Gives typed access to the views of imported_league_preview_dialog: three FantasyButtons, a
 * RecyclerView, a SwipeRefreshLayout, a toolbar, title and description text, and a nested binding
 * for an included progress layout. inflate creates the ConstraintLayout tree and passes it to
 * bind. bind checks nine IDs in a fixed order and throws a NullPointerException with the resource
 * name of the first one it cannot find. The progress entry differs from the rest: it is found as a
 * plain View and handed to CustomProgressbarIndeterminateBinding.bind, so callers reach the
 * included layout's views through that nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class RaldaRoPreviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FantasyButton cancelButton;

  @NonNull
  public final FantasyButton startLeagueButton;

  @NonNull
  public final FantasyButton understoodButton;

  /**
   * Holds the binding built over the view found at R.id.iProgress rather than that view itself.
   */
  @NonNull
  public final CustomProgressbarIndeterminateBinding progressView;

  @NonNull
  public final RecyclerView previewList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private RaldaRoPreviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FantasyButton cancelButton, @NonNull FantasyButton startLeagueButton,
      @NonNull FantasyButton understoodButton,
      @NonNull CustomProgressbarIndeterminateBinding progressView,
      @NonNull RecyclerView previewList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull FantasyToolbar toolbar, @NonNull TextView descriptionText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.startLeagueButton = startLeagueButton;
    this.understoodButton = understoodButton;
    this.progressView = progressView;
    this.previewList = previewList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaldaRoPreviewDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The three buttons are checked first, so a missing fbRaldaRoPreviewCancel is reported even
      // if later views are also absent.
      id = R.id.fbRaldaRoPreviewCancel;
      FantasyButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fbRaldaRoPreviewStartLeague;
      FantasyButton startLeagueButton = ViewBindings.findChildViewById(rootView, id);
      if (startLeagueButton == null) {
        break missingId;
      }

      id = R.id.fbRaldaRoPreviewUnderstood;
      FantasyButton understoodButton = ViewBindings.findChildViewById(rootView, id);
      if (understoodButton == null) {
        break missingId;
      }

      id = R.id.iProgress;
      // Typed as View because only the included layout's root is needed here; its inner views are
      // resolved by the nested bind call below.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view; any
      // exception it raises comes from that binding and not from this method's missingId path.
      CustomProgressbarIndeterminateBinding binding_progressView = CustomProgressbarIndeterminateBinding.bind(progressView);

      id = R.id.rvRaldaRoPreview;
      RecyclerView previewList = ViewBindings.findChildViewById(rootView, id);
      if (previewList == null) {
        break missingId;
      }

      id = R.id.srlRaldaRoPreview;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tbRaldaRoPreview;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRaldaRoPreviewDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Last of the nine checks; when only the title is missing, the other eight lookups and the
      // nested progress binding have already succeeded and the error names tvRaldaRoPreviewTitle.
      id = R.id.tvRaldaRoPreviewTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all lookups have passed.
      return new RaldaRoPreviewDialogBinding((ConstraintLayout) rootView, cancelButton,
          startLeagueButton, understoodButton, binding_progressView, previewList, refreshLayout,
          toolbar, descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RaldaRoPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout inflated is imported_league_preview_dialog; inflating is separate from attaching,
    // so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.imported_league_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
