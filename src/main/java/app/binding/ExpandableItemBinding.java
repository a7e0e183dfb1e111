/*
 * Typed references for expandable_item, a LinearLayout root holding a RelativeLayout header with a
 * shield image and two texts, and a LinearLayout body with a RecyclerView. inflate builds the tree
 * and calls bind. bind resolves the six children by id in a fixed order, and the binding exists
 * only if all six were found. A missing child ends in a NullPointerException naming its id.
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
 * Binding for expandable_item.
 */
public final class ExpandableItemBinding implements ViewBinding {
  /**
   * The root and expandingBody are both LinearLayouts but are different views: this one is the
   * view bind received, while expandingBody was found by id below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout expandingHeader;

  @NonNull
  public final ImageView imageClubShield;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOffersNumber;

  @NonNull
  public final LinearLayout expandingBody;

  /**
   * Only the RecyclerView view is held here; no adapter or layout manager is set on it by this
   * class.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Arguments come in the same order as the lookups in bind. textName and textOffersNumber are
   * both TextViews, so swapping them would compile but bind the wrong views.
   */
  private ExpandableItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout expandingHeader, @NonNull ImageView imageClubShield,
      @NonNull TextView textName, @NonNull TextView textOffersNumber,
      @NonNull LinearLayout expandingBody, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.expandingHeader = expandingHeader;
    this.imageClubShield = imageClubShield;
    this.textName = textName;
    this.textOffersNumber = textOffersNumber;
    this.expandingBody = expandingBody;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the root element are not applied and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the item's root, which bind casts to
    // LinearLayout; attachToParent true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.expandable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableItemBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // The lookups run header, shield, name, offers number, body and list. Only the first one
      // missing is reported, even if later ones are absent too.
      id = R.id.expandingHeader;
      RelativeLayout expandingHeader = ViewBindings.findChildViewById(rootView, id);
      if (expandingHeader == null) {
        break missingId;
      }

      id = R.id.imageClubShield;
      ImageView imageClubShield = ViewBindings.findChildViewById(rootView, id);
      if (imageClubShield == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textOffersNumber;
      TextView textOffersNumber = ViewBindings.findChildViewById(rootView, id);
      if (textOffersNumber == null) {
        break missingId;
      }

      id = R.id.expandingBody;
      LinearLayout expandingBody = ViewBindings.findChildViewById(rootView, id);
      if (expandingBody == null) {
        break missingId;
      }

      // The last lookup: if only the RecyclerView is missing, the message ends in id/list.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; a root other than a LinearLayout makes the
      // cast throw a ClassCastException.
      return new ExpandableItemBinding((LinearLayout) rootView, expandingHeader, imageClubShield,
          textName, textOffersNumber, expandingBody, list);
    }
    // id holds the id that failed, because each lookup step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
