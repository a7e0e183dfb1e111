/*
 * Holds typed references to the LinearLayout root of matches_expandable_item and to its views: two
 * RelativeLayouts, two image views, five text views, a LinearLayout and two RecyclerViews. Both
 * inflate methods end in bind, which looks the ids up in order and throws on the first one absent,
 * so no field of a built binding is null. The binding only finds views; it attaches no adapter to
 * either RecyclerView and sets no visibility.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for matches_expandable_item.
 */
public final class MatchesExpandableItemBinding implements ViewBinding {
  /**
   * Root of the inflated item; the cast in bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlMatchesHeader;

  @NonNull
  public final ImageView ivMatchesLocalClubImage;

  @NonNull
  public final ImageView ivMatchesVisitorImage;

  @NonNull
  public final TextView tvMatchesLocalClubName;

  @NonNull
  public final TextView tvMatchesVisitorClubName;

  @NonNull
  public final TextView tvMatchesState;

  @NonNull
  public final TextView tvMatchesResult;

  @NonNull
  public final LinearLayout llMatchesExpandedContent;

  /**
   * rvMatchesLocal and rvMatchesVisitor are separate RecyclerViews found by separate ids, and bind
   * sets neither a layout manager nor an adapter on them.
   */
  @NonNull
  public final RecyclerView rvMatchesLocal;

  @NonNull
  public final RecyclerView rvMatchesVisitor;

  @NonNull
  public final RelativeLayout rlMatchesShowButton;

  @NonNull
  public final TextView tvMatchesShowButton;

  /**
   * Private; the argument order matches both the lookup order in bind and the call at its end, so
   * a new view needs a field, a parameter, an assignment and a lookup kept in that same order.
   */
  private MatchesExpandableItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlMatchesHeader, @NonNull ImageView ivMatchesLocalClubImage,
      @NonNull ImageView ivMatchesVisitorImage, @NonNull TextView tvMatchesLocalClubName,
      @NonNull TextView tvMatchesVisitorClubName, @NonNull TextView tvMatchesState,
      @NonNull TextView tvMatchesResult, @NonNull LinearLayout llMatchesExpandedContent,
      @NonNull RecyclerView rvMatchesLocal, @NonNull RecyclerView rvMatchesVisitor,
      @NonNull RelativeLayout rlMatchesShowButton, @NonNull TextView tvMatchesShowButton) {
    this.rootView = rootView;
    this.rlMatchesHeader = rlMatchesHeader;
    this.ivMatchesLocalClubImage = ivMatchesLocalClubImage;
    this.ivMatchesVisitorImage = ivMatchesVisitorImage;
    this.tvMatchesLocalClubName = tvMatchesLocalClubName;
    this.tvMatchesVisitorClubName = tvMatchesVisitorClubName;
    this.tvMatchesState = tvMatchesState;
    this.tvMatchesResult = tvMatchesResult;
    this.llMatchesExpandedContent = llMatchesExpandedContent;
    this.rvMatchesLocal = rvMatchesLocal;
    this.rvMatchesVisitor = rvMatchesVisitor;
    this.rlMatchesShowButton = rlMatchesShowButton;
    this.tvMatchesShowButton = tvMatchesShowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesExpandableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the three-argument form with a parent and false lets the parent
    // supply layout params without adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot returns the item root rather than parent, which bind needs.
    // addView below runs only when asked for and throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.matches_expandable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesExpandableItemBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // Example: if tvMatchesState and rvMatchesLocal are both absent, the message names
      // tvMatchesState, because it is looked up earlier.
      id = R.id.rlMatchesHeader;
      RelativeLayout rlMatchesHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlMatchesHeader == null) {
        break missingId;
      }

      id = R.id.ivMatchesLocalClubImage;
      ImageView ivMatchesLocalClubImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchesLocalClubImage == null) {
        break missingId;
      }

      id = R.id.ivMatchesVisitorImage;
      ImageView ivMatchesVisitorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchesVisitorImage == null) {
        break missingId;
      }

      id = R.id.tvMatchesLocalClubName;
      TextView tvMatchesLocalClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesLocalClubName == null) {
        break missingId;
      }

      id = R.id.tvMatchesVisitorClubName;
      TextView tvMatchesVisitorClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesVisitorClubName == null) {
        break missingId;
      }

      id = R.id.tvMatchesState;
      TextView tvMatchesState = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesState == null) {
        break missingId;
      }

      id = R.id.tvMatchesResult;
      TextView tvMatchesResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesResult == null) {
        break missingId;
      }

      id = R.id.llMatchesExpandedContent;
      LinearLayout llMatchesExpandedContent = ViewBindings.findChildViewById(rootView, id);
      if (llMatchesExpandedContent == null) {
        break missingId;
      }

      // The search starts from the root, not from llMatchesExpandedContent, so bind does not
      // require this list to sit inside that container.
      id = R.id.rvMatchesLocal;
      RecyclerView rvMatchesLocal = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchesLocal == null) {
        break missingId;
      }

      id = R.id.rvMatchesVisitor;
      RecyclerView rvMatchesVisitor = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchesVisitor == null) {
        break missingId;
      }

      id = R.id.rlMatchesShowButton;
      RelativeLayout rlMatchesShowButton = ViewBindings.findChildViewById(rootView, id);
      if (rlMatchesShowButton == null) {
        break missingId;
      }

      id = R.id.tvMatchesShowButton;
      TextView tvMatchesShowButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesShowButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new MatchesExpandableItemBinding((LinearLayout) rootView, rlMatchesHeader,
          ivMatchesLocalClubImage, ivMatchesVisitorImage, tvMatchesLocalClubName,
          tvMatchesVisitorClubName, tvMatchesState, tvMatchesResult, llMatchesExpandedContent,
          rvMatchesLocal, rvMatchesVisitor, rlMatchesShowButton, tvMatchesShowButton);
    }
    // The id left by the failing step becomes its resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
