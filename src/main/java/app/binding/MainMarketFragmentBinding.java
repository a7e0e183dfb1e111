/*
 * Collects typed references to the eleven required views of main_market_fragment under a
 * RelativeLayout root, among them two bubble messages, nested money containers and a ViewPager. A
 * caller gets an instance either from inflate or by calling bind on a root it already has. inflate
 * inflates detached, attaches to parent when asked and then binds. bind checks the views one by
 * one and stops at the first absent id. It throws with that id's name rather than returning a
 * partly filled binding.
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
import androidx.viewpager.widget.ViewPager;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyBubbleMessage;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyTabLayout;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class MainMarketFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyBubbleMessage marketBubbleMessage;

  @NonNull
  public final FantasyBubbleMessage marketBubbleMessageCyvaVan;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final FantasyTabLayout tabLayout;

  @NonNull
  public final ImageView sponsorLogo;

  @NonNull
  public final LinearLayout moneyContainer;

  @NonNull
  public final RelativeLayout myMoneyContainer;

  @NonNull
  public final TextView finalBalance;

  @NonNull
  public final TextView myInvestment;

  @NonNull
  public final TextView myMoney;

  @NonNull
  public final ViewPager viewPager;

  private MainMarketFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyBubbleMessage marketBubbleMessage,
      @NonNull FantasyBubbleMessage marketBubbleMessageCyvaVan,
      @NonNull FantasyToolbar toolbar, @NonNull FantasyTabLayout tabLayout,
      @NonNull ImageView sponsorLogo, @NonNull LinearLayout moneyContainer,
      @NonNull RelativeLayout myMoneyContainer, @NonNull TextView finalBalance,
      @NonNull TextView myInvestment, @NonNull TextView myMoney, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.marketBubbleMessage = marketBubbleMessage;
    this.marketBubbleMessageCyvaVan = marketBubbleMessageCyvaVan;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.sponsorLogo = sponsorLogo;
    this.moneyContainer = moneyContainer;
    this.myMoneyContainer = myMoneyContainer;
    this.finalBalance = finalBalance;
    this.myInvestment = myInvestment;
    this.myMoney = myMoney;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMarketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, which bind needs to cast. A parent, when
    // given, still provides layout params, and attaching happens afterwards only if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.main_market_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMarketFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and any null skips the rest with id set to the failing view.
    // For example, if only tvMarketMyMoney is missing, the nine earlier lookups succeed and
    // tvMarketMyMoney is reported.
    missingId: {
      id = R.id.fbmMarketBubbleMessage;
      FantasyBubbleMessage marketBubbleMessage = (FantasyBubbleMessage) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (marketBubbleMessage == null) {
        break missingId;
      }

      id = R.id.fbmMarketBubbleMessageCyvaVan;
      // This view is looked up under its own id, so it is a different view from
      // fbmMarketBubbleMessage even though both have the same type.
      FantasyBubbleMessage marketBubbleMessageCyvaVan =
          (FantasyBubbleMessage) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (marketBubbleMessageCyvaVan == null) {
        break missingId;
      }

      id = R.id.ftMarket;
      FantasyToolbar toolbar = (FantasyToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ftlMarket;
      FantasyTabLayout tabLayout = (FantasyTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.ivMarketMyMoneySponsorLogo;
      ImageView sponsorLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogo == null) {
        break missingId;
      }

      id = R.id.llMarketMyMoneyMoneyContainer;
      LinearLayout moneyContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moneyContainer == null) {
        break missingId;
      }

      id = R.id.rlMarketMyMoneyContainer;
      // This RelativeLayout is found by id below the root, so it is a different view from the
      // RelativeLayout root. The three text views that follow are looked up from rootView, not
      // from this container.
      RelativeLayout myMoneyContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (myMoneyContainer == null) {
        break missingId;
      }

      id = R.id.tvMarketFinalBalance;
      TextView finalBalance = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (finalBalance == null) {
        break missingId;
      }

      id = R.id.tvMarketMyInvestment;
      TextView myInvestment = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (myInvestment == null) {
        break missingId;
      }

      id = R.id.tvMarketMyMoney;
      TextView myMoney = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (myMoney == null) {
        break missingId;
      }

      id = R.id.vpMarket;
      ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all eleven views are found. A root of
      // another type fails here with ClassCastException rather than the missing-view exception.
      return new MainMarketFragmentBinding((RelativeLayout) rootView, marketBubbleMessage,
          marketBubbleMessageCyvaVan, toolbar, tabLayout, sponsorLogo, moneyContainer,
          myMoneyContainer, finalBalance, myInvestment, myMoney, viewPager);
    }
    // This line is reached only through a break, so id is always one of the ids assigned above,
    // and getResourceName gives its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
