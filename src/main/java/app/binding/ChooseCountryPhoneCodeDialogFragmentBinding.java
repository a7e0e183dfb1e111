/*
 * Gives typed, non-null access to the widgets of the country phone code chooser layout. inflate
 * builds the view tree from the layout resource and always finishes through bind, which can also
 * wrap a tree that already exists. bind looks up a fixed list of ids in order and throws at the
 * first one it cannot find, naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvivex.laligafantasy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means instances come only from bind, and the final fields are set once
 * there, so a binding stays tied to the one tree it checked.
 */
public final class ChooseCountryPhoneCodeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText filterEditText;

  @NonNull
  public final ProgressBinding progressView;

  @NonNull
  public final ImageButton filterRemoveButton;

  @NonNull
  public final ToolbarBackBinding countryCodeItem;

  @NonNull
  public final CountryPhoneCodeItemBinding selectedCodeItem;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final RecyclerView countriesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleText;

  private ChooseCountryPhoneCodeDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText filterEditText, @NonNull ProgressBinding progressView,
      @NonNull ImageButton filterRemoveButton, @NonNull ToolbarBackBinding countryCodeItem,
      @NonNull CountryPhoneCodeItemBinding selectedCodeItem,
      @NonNull LinearLayout filterContainer, @NonNull RecyclerView countriesRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.filterEditText = filterEditText;
    this.progressView = progressView;
    this.filterRemoveButton = filterRemoveButton;
    this.countryCodeItem = countryCodeItem;
    this.selectedCodeItem = selectedCodeItem;
    this.filterContainer = filterContainer;
    this.countriesRecyclerView = countriesRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCountryPhoneCodeDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params from it
    // without adding the root; the add happens below instead, so the root is attached at most
    // once.
    View root = inflater.inflate(R.layout.choose_country_phone_code_dialog_fragment, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCountryPhoneCodeDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: a failed lookup breaks out with id still
    // holding the missing view's id, and the lines after the block turn it into the error.
    missingId: {
      // id is assigned before each search; since lookups run in this order, when several views are
      // missing only the first in this sequence is reported.
      id = R.id.etChooseCountryPhoneCodeFilter;
      AppCompatEditText filterEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (filterEditText == null) {
        break missingId;
      }

      id = R.id.iProgress;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The included progress layout is wrapped at once, so a missing child inside it throws from
      // ProgressBinding.bind rather than through this method's exit.
      ProgressBinding binding_progressView = ProgressBinding.bind(progressView);

      id = R.id.ibChooseCountryPhoneCodeFilterRemove;
      ImageButton filterRemoveButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (filterRemoveButton == null) {
        break missingId;
      }

      id = R.id.lChooseCountryCode;
      View countryCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeItem == null) {
        break missingId;
      }
      ToolbarBackBinding binding_countryCodeItem = ToolbarBackBinding.bind(countryCodeItem);

      id = R.id.lChooseCountryPhoneCodeSelectedCode;
      View selectedCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedCodeItem == null) {
        break missingId;
      }
      CountryPhoneCodeItemBinding binding_selectedCodeItem = CountryPhoneCodeItemBinding.bind(selectedCodeItem);

      id = R.id.llChooseCountryPhoneCodeFilterContainer;
      LinearLayout filterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.rvChooseCountryPhoneCode;
      RecyclerView countriesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (countriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.srlChooseCountryPhoneCode;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvChooseCountryPhoneCodeTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another view class fails with
      // ClassCastException even when every id was found.
      return new ChooseCountryPhoneCodeDialogFragmentBinding((FrameLayout) rootView, filterEditText,
          binding_progressView, filterRemoveButton, binding_countryCodeItem,
          binding_selectedCodeItem, filterContainer, countriesRecyclerView, swipeRefresh,
          titleText);
    }
    // Example: if only the title text is absent, every earlier lookup passes, id holds
    // R.id.tvChooseCountryPhoneCodeTitle, and its full resource name, in
    // package:id/tvChooseCountryPhoneCodeTitle form, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
