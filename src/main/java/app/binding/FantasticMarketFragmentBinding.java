/*
 * Binds the fantastic_market_fragment layout to typed references for a toolbar, a sponsor logo
 * image, two money containers and the money text. inflate builds the view tree and hands its root
 * to bind. bind looks up the five ids in order and casts each one to its widget type. It throws a
 * NullPointerException naming the first id not found, and otherwise builds the binding through the
 * private constructor.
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

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FantasticMarketFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final ImageView sponsorLogo;

  @NonNull
  public final LinearLayout moneyContainer;

  /**
   * Found by id under the root rather than being the root, so it differs from rootView even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout moneyRoot;

  @NonNull
  public final TextView moneyText;

  private FantasticMarketFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyToolbar toolbar, @NonNull ImageView sponsorLogo,
      @NonNull LinearLayout moneyContainer, @NonNull RelativeLayout moneyRoot,
      @NonNull TextView moneyText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.sponsorLogo = sponsorLogo;
    this.moneyContainer = moneyContainer;
    this.moneyRoot = moneyRoot;
    this.moneyText = moneyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasticMarketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root, which bind casts to
    // RelativeLayout; any attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.fantastic_market_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasticMarketFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // id is kept outside the labeled block so the throw after it can name the last id tried;
    // reaching that throw requires a break.
    missingId: {
      id = R.id.ftFantasticMarket;
      FantasyToolbar toolbar = (FantasyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivFantasticMarketMyMoneySponsorLogo;
      ImageView sponsorLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogo == null) {
        break missingId;
      }

      id = R.id.llFantasticMarketMyMoneyMoneyContainer;
      LinearLayout moneyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (moneyContainer == null) {
        break missingId;
      }

      id = R.id.rlFantasticMarketMyMoneyContainer;
      RelativeLayout moneyRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (moneyRoot == null) {
        break missingId;
      }

      id = R.id.tvFantasticMarketMyMoney;
      TextView moneyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed.
      return new FantasticMarketFragmentBinding((RelativeLayout) rootView, toolbar, sponsorLogo,
          moneyContainer, moneyRoot, moneyText);
    }
    // Trace: if llFantasticMarketMyMoneyMoneyContainer is not found, the message names that id,
    // and the container and text lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
