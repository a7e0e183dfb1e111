/*
 * Wraps the LinearLayout root of the lineup_bench layout and exposes no child views, so bind does
 * no lookups and only checks and casts the root; LineupFieldBinding builds one for its included
 * bench.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for lineup_bench.
 */
public final class LineupBenchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LineupBenchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupBenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lineup_bench, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupBenchBinding bind(@NonNull View rootView) {
    // With no lookup that could fail, a null root is the only check, and it throws with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineupBenchBinding((LinearLayout) rootView);
  }
}
