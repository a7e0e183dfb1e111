/*
 * Gives typed access to the single RecyclerView in R.layout.cards_carousel_fragment. inflate
 * builds the view tree and passes its root to bind, which looks the RecyclerView up by id and
 * either wraps it together with the root or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class CardsCarouselFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cardsCarousel;

  private CardsCarouselFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cardsCarousel) {
    this.rootView = rootView;
    this.cardsCarousel = cardsCarousel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs. When attachToParent is true the parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.cards_carousel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsCarouselFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvCardsCarousel;
      RecyclerView cardsCarousel = ViewBindings.findChildViewById(rootView, id);
      // A null result breaks out of the labelled block, skipping the return and reaching the throw
      // with id still set to R.id.rvCardsCarousel.
      if (cardsCarousel == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new CardsCarouselFragmentBinding((LinearLayout) rootView, cardsCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
