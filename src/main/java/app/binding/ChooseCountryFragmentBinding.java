/*
 * Holds typed references to the views of the choose_country_fragment layout, so a screen can use
 * them without repeated lookups. A caller either calls inflate, which builds the hierarchy and
 * passes the new root to bind, or passes a root it has already inflated straight to bind. bind
 * looks up seven child views by id in a fixed order. It builds the object only when every one of
 * them is present, and otherwise throws on the first id that is absent. All fields are final and
 * are set once by the private constructor, so one binding stays tied to one inflated hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasySearchbar;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class ChooseCountryFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyButtonV2 continueButton;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasySearchbar searchbar;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  private ChooseCountryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyButtonV2 continueButton, @NonNull FantasyProgressView progressView,
      @NonNull FantasySearchbar searchbar, @NonNull FantasyToolbar toolbar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.progressView = progressView;
    this.searchbar = searchbar;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCountryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, because with true the
    // inflater would return parent instead. A non-null parent still supplies layout params.
    // Attaching is then done by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.choose_country_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCountryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, and the block is left on the first null, so afterwards id
    // names exactly the view that was missing. The lookups run in this order, so if both the
    // button and the title are absent, btChooseCountryContinue is the one reported.
    missingId: {
      id = R.id.btChooseCountryContinue;
      // findChildViewById searches below rootView, so the root itself never matches one of these
      // ids, and it returns null rather than throwing when nothing is found.
      FantasyButtonV2 continueButton = (FantasyButtonV2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.fsbChooseCountryFilter;
      FantasySearchbar searchbar = (FantasySearchbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchbar == null) {
        break missingId;
      }

      id = R.id.ftCustomToolbarBackAndDismiss;
      FantasyToolbar toolbar = (FantasyToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvChooseCountry;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srlChooseCountry;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvChooseCountryTitle;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ChooseCountryFragmentBinding((FrameLayout) rootView, continueButton, progressView,
          searchbar, toolbar, recyclerView, swipeRefresh, title);
    }
    // getResourceName turns the numeric id into its package:id/entry form, so the message reads,
    // for example, "Missing required view with ID: <package>:id/rvChooseCountry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
