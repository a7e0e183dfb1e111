/*
 * Gives typed access to the views of the absences_activity layout. The one-argument inflate()
 * passes to the three-argument form, which builds the view tree, optionally adds it to a parent,
 * and hands the root to bind(). bind() finds six required descendants by ID and stores them, with
 * the LinearLayout root, in final fields of a new instance. Callers either inflate a fresh tree or
 * call bind() on a tree they already have, and both paths go through the same missing-view check
 * in bind().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerAdBanner;

/**
 * The constructor is private, so instances come only from bind(). Every field is set once from the
 * single root given to bind(), so one binding never mixes views from two trees.
 */
public final class AbsencesActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdManagerAdBanner dabAbsences;

  @NonNull
  public final FrameLayout flAbsences;

  @NonNull
  public final FantasyProgressView fpvProgressView;

  @NonNull
  public final FantasyToolbar ftAbsences;

  @NonNull
  public final RecyclerView rvAbsences;

  @NonNull
  public final SwipeRefreshLayout srlAbsences;

  private AbsencesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AdManagerAdBanner dabAbsences, @NonNull FrameLayout flAbsences,
      @NonNull FantasyProgressView fpvProgressView, @NonNull FantasyToolbar ftAbsences,
      @NonNull RecyclerView rvAbsences, @NonNull SwipeRefreshLayout srlAbsences) {
    this.rootView = rootView;
    this.dabAbsences = dabAbsences;
    this.flAbsences = flAbsences;
    this.fpvProgressView = fpvProgressView;
    this.ftAbsences = ftAbsences;
    this.rvAbsences = rvAbsences;
    this.srlAbsences = srlAbsences;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsencesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from. The caller must
    // add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbsencesActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and any attaching happens by hand below. This
    // keeps the returned view the inflated root, which is what bind() needs. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.absences_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbsencesActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id just before its search, so after a break id still holds the ID that was
    // not found. For example, if dabAbsences is present but flAbsences is not, the exception names
    // flAbsences, and the four later views are never searched.
    missingId: {
      id = R.id.dabAbsences;
      AdManagerAdBanner dabAbsences = ViewBindings.findChildViewById(rootView, id);
      if (dabAbsences == null) {
        break missingId;
      }

      id = R.id.flAbsences;
      FrameLayout flAbsences = ViewBindings.findChildViewById(rootView, id);
      if (flAbsences == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView fpvProgressView = ViewBindings.findChildViewById(rootView, id);
      if (fpvProgressView == null) {
        break missingId;
      }

      id = R.id.ftAbsences;
      FantasyToolbar ftAbsences = ViewBindings.findChildViewById(rootView, id);
      if (ftAbsences == null) {
        break missingId;
      }

      id = R.id.rvAbsences;
      RecyclerView rvAbsences = ViewBindings.findChildViewById(rootView, id);
      if (rvAbsences == null) {
        break missingId;
      }

      id = R.id.srlAbsences;
      SwipeRefreshLayout srlAbsences = ViewBindings.findChildViewById(rootView, id);
      if (srlAbsences == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AbsencesActivityBinding((LinearLayout) rootView, dabAbsences, flAbsences, fpvProgressView, ftAbsences, rvAbsences, srlAbsences);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
