/*
 * Binds the best_week_fragment layout: a FrameLayout root plus fifteen child views. These are four
 * ConstraintLayouts, an AdManagerAdBanner, a FragmentContainerView, a FantasyProgressView, a
 * RelativeLayout, a HorizontalScrollView and six TextViews. inflate builds the tree and passes it
 * to bind, which looks the children up one by one in a fixed order. bind stops at the first absent
 * id and throws a NullPointerException naming it. Only when all fifteen are found does it call the
 * private constructor, so an instance never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerAdBanner;

public final class TallaLiaBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout headerInfo;

  @NonNull
  public final ConstraintLayout pointsAverage;

  @NonNull
  public final ConstraintLayout teamValue;

  @NonNull
  public final ConstraintLayout totalPoints;

  @NonNull
  public final AdManagerAdBanner tallaLiaIdealAd;

  @NonNull
  public final FragmentContainerView renviTec;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final RelativeLayout tallaLiaIdealTeamScoreContainer;

  /**
   * headerInfoScroll is bound from svHeaderInfo, pointsAverageLabel from tvPointsAverage,
   * teamValueLabel from tvTeamValue and totalPointsValue from tvTotalPoints. The id to change in
   * the layout is therefore the one in bind, not one built from the field name.
   */
  @NonNull
  public final HorizontalScrollView headerInfoScroll;

  @NonNull
  public final TextView tallaLiaScore;

  @NonNull
  public final TextView pointsAverageLabel;

  @NonNull
  public final TextView pointsAverageValue;

  @NonNull
  public final TextView teamValueLabel;

  @NonNull
  public final TextView teamValueNumber;

  @NonNull
  public final TextView totalPointsValue;

  /**
   * Fifteen views go in through one positional parameter list. Six share the TextView type and
   * four the ConstraintLayout type, so reordering those arguments in bind would compile but wire
   * fields to the wrong views.
   */
  private TallaLiaBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout headerInfo,
      @NonNull ConstraintLayout pointsAverage, @NonNull ConstraintLayout teamValue,
      @NonNull ConstraintLayout totalPoints, @NonNull AdManagerAdBanner tallaLiaIdealAd,
      @NonNull FragmentContainerView renviTec, @NonNull FantasyProgressView progressView,
      @NonNull RelativeLayout tallaLiaIdealTeamScoreContainer,
      @NonNull HorizontalScrollView headerInfoScroll, @NonNull TextView tallaLiaScore,
      @NonNull TextView pointsAverageLabel, @NonNull TextView pointsAverageValue,
      @NonNull TextView teamValueLabel, @NonNull TextView teamValueNumber,
      @NonNull TextView totalPointsValue) {
    this.rootView = rootView;
    this.headerInfo = headerInfo;
    this.pointsAverage = pointsAverage;
    this.teamValue = teamValue;
    this.totalPoints = totalPoints;
    this.tallaLiaIdealAd = tallaLiaIdealAd;
    this.renviTec = renviTec;
    this.progressView = progressView;
    this.tallaLiaIdealTeamScoreContainer = tallaLiaIdealTeamScoreContainer;
    this.headerInfoScroll = headerInfoScroll;
    this.tallaLiaScore = tallaLiaScore;
    this.pointsAverageLabel = pointsAverageLabel;
    this.pointsAverageValue = pointsAverageValue;
    this.teamValueLabel = teamValueLabel;
    this.teamValueNumber = teamValueNumber;
    this.totalPointsValue = totalPointsValue;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TallaLiaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the fragment's own root rather than the
    // parent, which is what bind needs. Attaching, if requested, is done by addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.best_week_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TallaLiaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The four ConstraintLayouts are checked first, so a layout missing the header block fails
      // here before any other view is examined.
      id = R.id.clHeaderInfo;
      ConstraintLayout headerInfo = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerInfo == null) {
        break missingId;
      }

      id = R.id.clPointsAverage;
      ConstraintLayout pointsAverage = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointsAverage == null) {
        break missingId;
      }

      id = R.id.clTeamValue;
      ConstraintLayout teamValue = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (teamValue == null) {
        break missingId;
      }

      id = R.id.clTotalPoints;
      ConstraintLayout totalPoints = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (totalPoints == null) {
        break missingId;
      }

      // Field name and id differ: dabTallaLiaIdeal is exposed as tallaLiaIdealAd.
      id = R.id.dabTallaLiaIdeal;
      AdManagerAdBanner tallaLiaIdealAd = (AdManagerAdBanner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tallaLiaIdealAd == null) {
        break missingId;
      }

      // A view with id fRenviTec that is not a FragmentContainerView causes a ClassCastException
      // on the next line rather than the missing-view exception.
      id = R.id.fRenviTec;
      FragmentContainerView renviTec = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (renviTec == null) {
        break missingId;
      }

      // The lookup searches only under this rootView, so sharing the id with other layouts does
      // not pick up their views.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rlTallaLiaIdealTeamScoreContainer;
      RelativeLayout tallaLiaIdealTeamScoreContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tallaLiaIdealTeamScoreContainer == null) {
        break missingId;
      }

      id = R.id.svHeaderInfo;
      HorizontalScrollView headerInfoScroll = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerInfoScroll == null) {
        break missingId;
      }

      id = R.id.tvTallaLiaScore;
      TextView tallaLiaScore = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tallaLiaScore == null) {
        break missingId;
      }

      id = R.id.tvPointsAverage;
      TextView pointsAverageLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointsAverageLabel == null) {
        break missingId;
      }

      id = R.id.tvPointsAverageValue;
      TextView pointsAverageValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointsAverageValue == null) {
        break missingId;
      }

      id = R.id.tvTeamValue;
      TextView teamValueLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (teamValueLabel == null) {
        break missingId;
      }

      id = R.id.tvTeamValueNumber;
      TextView teamValueNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (teamValueNumber == null) {
        break missingId;
      }

      // Checked last. With several views missing, e.g. clTeamValue and tvTotalPoints, the message
      // names clTeamValue because the break happens at the first failed check.
      id = R.id.tvTotalPoints;
      TextView totalPointsValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (totalPointsValue == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups. A bind given a non-FrameLayout
      // root still reports a missing child first if one is absent, and otherwise fails with
      // ClassCastException here.
      return new TallaLiaBinding((FrameLayout) rootView, headerInfo, pointsAverage, teamValue,
          totalPoints, tallaLiaIdealAd, renviTec, progressView,
          tallaLiaIdealTeamScoreContainer, headerInfoScroll, tallaLiaScore, pointsAverageLabel,
          pointsAverageValue, teamValueLabel, teamValueNumber, totalPointsValue);
    }
    // getResourceName turns the int id back into its package:type/name form for the message; it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
