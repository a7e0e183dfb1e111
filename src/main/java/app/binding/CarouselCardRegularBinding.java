/*
 * Binds the views of the regular carousel card layout to typed fields, so callers reach each one
 * without looking it up again. inflate builds the view tree from the layout resource, adds it to a
 * parent if asked, and passes the root to bind. bind finds each child by ID and either returns a
 * filled instance or throws before any instance exists. Every field is set once in the constructor
 * and never changes, so a binding always refers to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class CarouselCardRegularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leagueBadge;

  @NonNull
  public final ImageView sponsorLogo;

  /**
   * This is the same object as the root, because bind fills it by casting the root rather than by
   * looking up a child.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout firstLineContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView matchDescriptionText;

  @NonNull
  public final TextView titleText;

  private CarouselCardRegularBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leagueBadge, @NonNull ImageView sponsorLogo,
      @NonNull LinearLayout containerLayout, @NonNull RelativeLayout firstLineContainer,
      @NonNull TextView headerText, @NonNull TextView matchDescriptionText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leagueBadge = leagueBadge;
    this.sponsorLogo = sponsorLogo;
    this.containerLayout = containerLayout;
    this.firstLineContainer = firstLineContainer;
    this.headerText = headerText;
    this.matchDescriptionText = matchDescriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets attachToParent false, so the parent only supplies layout parameters; the
   * root is then added by hand when asked. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static CarouselCardRegularBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carousel_card_regular_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all six child lookups succeed. Otherwise control leaves the
   * labelled block with id still holding the ID that failed.
   */
  @NonNull
  public static CarouselCardRegularBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivCarouselCardRegularLeagueBadge;
      ImageView leagueBadge = ViewBindings.findChildViewById(rootView, id);
      if (leagueBadge == null) {
        break missingId;
      }

      id = R.id.ivCarouselCardRegularSponsorLogo;
      ImageView sponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogo == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the root is cast
      // instead. A root that is not a LinearLayout throws ClassCastException here, after the two
      // image lookups have already passed.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.llCarouselCardRegularFirstLineContainer;
      RelativeLayout firstLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstLineContainer == null) {
        break missingId;
      }

      id = R.id.tvCarouselCardRegularHeaderText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tvCarouselCardRegularMatchDescription;
      TextView matchDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (matchDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvCarouselCardRegularTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CarouselCardRegularBinding((LinearLayout) rootView, leagueBadge, sponsorLogo,
          containerLayout, firstLineContainer, headerText, matchDescriptionText, titleText);
    }
    // For example, if the header text view is absent, id is R.id.tvCarouselCardRegularHeaderText
    // at this point, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
