/*
 * Binds the fantasy_progress_text layout, a FrameLayout with a text view and a loader image, to
 * typed fields. The inflate overloads build the layout and pass its root to bind, which finds both
 * children by id or throws naming the first one missing.
 */
package core.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for fantasy_progress_text.
 */
public final class FantasyProgressTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFantasyProgressText;

  @NonNull
  public final ImageView ivFantasyProgressTextLoader;

  private FantasyProgressTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvFantasyProgressText, @NonNull ImageView ivFantasyProgressTextLoader) {
    this.rootView = rootView;
    this.tvFantasyProgressText = tvFantasyProgressText;
    this.ivFantasyProgressTextLoader = ivFantasyProgressTextLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasyProgressTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasyProgressTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here and attaching happens in the next step, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fantasy_progress_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasyProgressTextBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.tvFantasyProgressText;
      TextView tvFantasyProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvFantasyProgressText == null) {
        break missingId;
      }

      // Reached only after the text view was found, so if both views are missing the message names
      // tvFantasyProgressText.
      id = R.id.ivFantasyProgressTextLoader;
      ImageView ivFantasyProgressTextLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivFantasyProgressTextLoader == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or the cast throws ClassCastException after both
      // lookups have succeeded.
      return new FantasyProgressTextBinding((FrameLayout) rootView, tvFantasyProgressText,
          ivFantasyProgressTextLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
