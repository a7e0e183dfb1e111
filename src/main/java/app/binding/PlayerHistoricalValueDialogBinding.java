/*
 * Gives typed access to the views of the player historical value dialog: a close button, header
 * views for the player's photo, name, position badge, value and weekly difference, a line chart
 * with an empty-state text, three time-range labels, a progress view and their containers. inflate
 * builds the layout and passes it to bind. bind checks sixteen children in a fixed order and fails
 * on the first one absent. The root must be a CardView, since bind casts it without checking.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.LineChart;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerPositionView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerHistoricalValueDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FantasyButtonV2 closeButton;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * Found by id like the other children; its class is the app's own position view, so the layout
   * must declare that exact class at this id.
   */
  @NonNull
  public final FantasyPlayerPositionView badgePosition;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final ImageView playerPhoto;

  @NonNull
  public final LineChart historicalValueChart;

  @NonNull
  public final LinearLayout playerNameContainer;

  @NonNull
  public final LinearLayout timeLapseContainer;

  /**
   * Paired in the layout with historicalValueChart; this binding only holds both references and
   * sets no visibility on either.
   */
  @NonNull
  public final TextView emptyChartText;

  @NonNull
  public final TextView playerNameText;

  @NonNull
  public final TextView playerValueText;

  @NonNull
  public final TextView diffLastWeekValueText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView last10DaysText;

  @NonNull
  public final TextView last5DaysText;

  @NonNull
  public final TextView seasonText;

  /**
   * Private, so instances come only from bind, after every field has been checked non-null.
   */
  private PlayerHistoricalValueDialogBinding(@NonNull CardView rootView,
      @NonNull FantasyButtonV2 closeButton, @NonNull FrameLayout mainContainer,
      @NonNull FantasyPlayerPositionView badgePosition, @NonNull FantasyProgressView progressView,
      @NonNull ImageView playerPhoto, @NonNull LineChart historicalValueChart,
      @NonNull LinearLayout playerNameContainer, @NonNull LinearLayout timeLapseContainer,
      @NonNull TextView emptyChartText, @NonNull TextView playerNameText,
      @NonNull TextView playerValueText, @NonNull TextView diffLastWeekValueText,
      @NonNull TextView titleText, @NonNull TextView last10DaysText, @NonNull TextView last5DaysText,
      @NonNull TextView seasonText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.mainContainer = mainContainer;
    this.badgePosition = badgePosition;
    this.progressView = progressView;
    this.playerPhoto = playerPhoto;
    this.historicalValueChart = historicalValueChart;
    this.playerNameContainer = playerNameContainer;
    this.timeLapseContainer = timeLapseContainer;
    this.emptyChartText = emptyChartText;
    this.playerNameText = playerNameText;
    this.playerValueText = playerValueText;
    this.diffLastWeekValueText = diffLastWeekValueText;
    this.titleText = titleText;
    this.last10DaysText = last10DaysText;
    this.last5DaysText = last5DaysText;
    this.seasonText = seasonText;
  }

  /**
   * Returns the same CardView that bind received, not a new lookup.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerHistoricalValueDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name; the binding is tied to
    // player_detail_historical_value_dialog_fragment. Inflating unattached uses parent only for
    // layout parameters. The root is added by hand when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.player_detail_historical_value_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerHistoricalValueDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order written and stop at the first miss. Only one missing view is
    // reported even if several are absent, and restoring it may expose the next.
    missingId: {
      id = R.id.fbHistoricalValueClose;
      FantasyButtonV2 closeButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flHistoricalValueMainContainer;
      FrameLayout mainContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.fppvHistoricalValueBadgePosition;
      FantasyPlayerPositionView badgePosition = (FantasyPlayerPositionView) ViewBindings.findChildViewById(rootView, id);
      if (badgePosition == null) {
        break missingId;
      }

      // The region-change dialog's progress view uses the same id name. Each binding searches only
      // below its own root, so the two never collide.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ivHistoricalValueHeaderPlayerPhoto;
      ImageView playerPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playerPhoto == null) {
        break missingId;
      }

      id = R.id.lcHistoricalValue;
      // Each cast is unchecked, so a view with the right id but another class fails with
      // ClassCastException here rather than with the missing-view error.
      LineChart historicalValueChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (historicalValueChart == null) {
        break missingId;
      }

      id = R.id.llHistoricalValuePlayerNameContainer;
      LinearLayout playerNameContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerNameContainer == null) {
        break missingId;
      }

      id = R.id.llHistoricalValueTimeLapseContainer;
      LinearLayout timeLapseContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLapseContainer == null) {
        break missingId;
      }

      id = R.id.tvHistoricalValueEmptyChart;
      TextView emptyChartText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyChartText == null) {
        break missingId;
      }

      id = R.id.tvHistoricalValueHeaderPlayerName;
      TextView playerNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playerNameText == null) {
        break missingId;
      }

      id = R.id.tvHistoricalValueHeaderPlayerValue;
      TextView playerValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playerValueText == null) {
        break missingId;
      }

      id = R.id.tvHistoricalValueHeaderPlayerValueDiffLastWeekValue;
      TextView diffLastWeekValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (diffLastWeekValueText == null) {
        break missingId;
      }

      id = R.id.tvHistoricalValueHeaderTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvHistoricalValueTimeLapseLast10Days;
      TextView last10DaysText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (last10DaysText == null) {
        break missingId;
      }

      id = R.id.tvHistoricalValueTimeLapseLast5Days;
      TextView last5DaysText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (last5DaysText == null) {
        break missingId;
      }

      id = R.id.tvHistoricalValueTimeLapseSeason;
      TextView seasonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seasonText == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Several are TextViews, so
      // swapping two of them compiles but binds the wrong view to a field.
      return new PlayerHistoricalValueDialogBinding((CardView) rootView, closeButton, mainContainer,
          badgePosition, progressView, playerPhoto, historicalValueChart, playerNameContainer,
          timeLapseContainer, emptyChartText, playerNameText, playerValueText, diffLastWeekValueText,
          titleText, last10DaysText, last5DaysText, seasonText);
    }
    // getResourceName returns the full package:type/entry name, so the message shows which layout
    // id was absent, for example ending in id/lcHistoricalValue when the chart is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers never see a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
