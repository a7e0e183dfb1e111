/*
 * Binds an inflated custom_view_market_operations_amount_container view with a ConstraintLayout
 * root and exposes seven children: close and edit controls, an icon, containers for the buttons
 * and the data, a money amount text and a title text. inflate creates the view and can attach it,
 * then calls bind, which looks up all seven by ID in field order. It throws a NullPointerException
 * naming the first one it does not find, so a returned binding always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class MarketOperationsAmountContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The close and edit controls are ConstraintLayouts, not Button widgets, so click handling goes
   * on the layouts themselves.
   */
  @NonNull
  public final ConstraintLayout closeButton;

  @NonNull
  public final ConstraintLayout editButton;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final TextView moneyAmount;

  @NonNull
  public final TextView title;

  private MarketOperationsAmountContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout closeButton, @NonNull ConstraintLayout editButton,
      @NonNull ImageView mainIcon, @NonNull LinearLayout buttonsContainer,
      @NonNull LinearLayout dataContainer, @NonNull TextView moneyAmount, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.editButton = editButton;
    this.mainIcon = mainIcon;
    this.buttonsContainer = buttonsContainer;
    this.dataContainer = dataContainer;
    this.moneyAmount = moneyAmount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketOperationsAmountContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand only when asked; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.custom_view_market_operations_amount_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketOperationsAmountContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // Seven lookups run in a fixed order; a break leaves id on the one that failed, and later
    // views are never checked.
    missingId: {
      id = R.id.btnClose;
      ConstraintLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ConstraintLayout editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.ivMarketOperationsAmountMainIcon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.llMarketOperationsAmountButtons;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.llMarketOperationsAmountDataContainer;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      // The last two IDs have short, unprefixed names, and they are searched only under this
      // rootView.
      id = R.id.tvMoneyAmount;
      TextView moneyAmount = ViewBindings.findChildViewById(rootView, id);
      if (moneyAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root type is checked only by this cast, after all seven children were found.
      return new MarketOperationsAmountContainerBinding((ConstraintLayout) rootView, closeButton,
          editButton, mainIcon, buttonsContainer, dataContainer, moneyAmount, title);
    }
    // Example: btnClose, btnEdit and the icon are found but llMarketOperationsAmountButtons is
    // not; id holds that ID when the block breaks, and its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
