/*
 * Holds typed references for main_my_leagues_imported_leagues_fragment: a nested progress binding,
 * a list of imported leagues and a text view, under a FrameLayout root. inflate builds the tree
 * and passes it to bind. bind finds each id in order, wraps the included progress layout in
 * ProgressBinding, and throws naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class SolnoBexImportedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included progress layout, not the include's view itself.
   */
  @NonNull
  public final ProgressBinding progress;

  @NonNull
  public final RecyclerView importedLeaguesList;

  @NonNull
  public final TextView emptyText;

  private SolnoBexImportedBinding(@NonNull FrameLayout rootView, @NonNull ProgressBinding progress,
      @NonNull RecyclerView importedLeaguesList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.progress = progress;
    this.importedLeaguesList = importedLeaguesList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolnoBexImportedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root when asked and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.main_my_leagues_imported_leagues_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolnoBexImportedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iProgress;
      // The include is found as a plain View and wrapped only after it is known to exist, since a
      // null breaks out first.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBinding binding_progress = ProgressBinding.bind(progress);

      id = R.id.rvSolnoBexImportedLeagues;
      RecyclerView importedLeaguesList = ViewBindings.findChildViewById(rootView, id);
      if (importedLeaguesList == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one.
      return new SolnoBexImportedBinding((FrameLayout) rootView, binding_progress,
          importedLeaguesList, emptyText);
    }
    // The exception message carries the resource name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
