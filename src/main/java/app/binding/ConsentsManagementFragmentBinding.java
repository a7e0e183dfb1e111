/*
 * Gives typed access to the four views of the belrolio_fragment layout: a save button, a progress
 * view, a toolbar and a RecyclerView. inflate creates the tree and passes it to bind, which finds
 * each view by id in order and stops at the first one absent. The fields are set once in the
 * private constructor and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of belrolio_fragment. Every field is non-null once bind returns,
 * because bind throws instead of building a partial binding.
 */
public final class ConsentsManagementFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyButtonV2 saveChangesButton;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final RecyclerView consentsList;

  private ConsentsManagementFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyButtonV2 saveChangesButton, @NonNull FantasyProgressView progressView,
      @NonNull FantasyToolbar toolbar, @NonNull RecyclerView consentsList) {
    this.rootView = rootView;
    this.saveChangesButton = saveChangesButton;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.consentsList = consentsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentsManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and then parent must not be
    // null; parent is still used for layout params either way.
    View root = inflater.inflate(R.layout.belrolio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentsManagementFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order below, so if both the toolbar and the list are missing, the
    // error names ftConsentsManagement, the first of them checked.
    missingId: {
      id = R.id.fbConsentsManagementSaveChanges;
      FantasyButtonV2 saveChangesButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (saveChangesButton == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftConsentsManagement;
      FantasyToolbar toolbar = (FantasyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvConsentsManagementConsents;
      RecyclerView consentsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (consentsList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type fails here
      // with a ClassCastException after all four views were found.
      return new ConsentsManagementFragmentBinding((FrameLayout) rootView, saveChangesButton, progressView, toolbar, consentsList);
    }
    // The resource name makes the message readable, naming the id entry that was missing instead
    // of printing its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
