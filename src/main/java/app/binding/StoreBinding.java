/*
 * Holds typed references for store_fragment: a toolbar, a tab layout, a view pager, and a
 * consumables container with a ticket icon and amount text, all under a RelativeLayout root.
 * inflate creates the tree and forwards it to bind. bind resolves six ids in a fixed order and
 * either constructs the holder or throws, naming the first missing one. The holder performs no
 * lookups after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyTabLayout;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class StoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final FantasyTabLayout tabLayout;

  @NonNull
  public final ImageView ticketIcon;

  /**
   * Also a RelativeLayout, but a child found by id, separate from the private root.
   */
  @NonNull
  public final RelativeLayout consumablesContainer;

  @NonNull
  public final TextView consumablesAmount;

  @NonNull
  public final ViewPager viewPager;

  private StoreBinding(@NonNull RelativeLayout rootView, @NonNull FantasyToolbar toolbar,
      @NonNull FantasyTabLayout tabLayout, @NonNull ImageView ticketIcon,
      @NonNull RelativeLayout consumablesContainer, @NonNull TextView consumablesAmount,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.ticketIcon = ticketIcon;
    this.consumablesContainer = consumablesContainer;
    this.consumablesAmount = consumablesAmount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; the manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups is toolbar, tabs, ticket icon, container, amount, pager; a break leaves id
    // at the first one that returned null.
    missingId: {
      id = R.id.ftStore;
      // findChildViewById is generic, so the result is cast to FantasyToolbar at assignment. A
      // view of another type at this id would throw ClassCastException rather than reach the
      // missing-id path.
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ftlStore;
      FantasyTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.ivStoreUserConsumablesTicket;
      ImageView ticketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon == null) {
        break missingId;
      }

      id = R.id.rlStoreUserConsumablesContainer;
      RelativeLayout consumablesContainer = ViewBindings.findChildViewById(rootView, id);
      if (consumablesContainer == null) {
        break missingId;
      }

      id = R.id.tvStoreUserConsumablesAmount;
      TextView consumablesAmount = ViewBindings.findChildViewById(rootView, id);
      if (consumablesAmount == null) {
        break missingId;
      }

      id = R.id.vpStore;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new StoreBinding((RelativeLayout) rootView, toolbar, tabLayout, ticketIcon,
          consumablesContainer, consumablesAmount, viewPager);
    }
    // Converts the failing id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
