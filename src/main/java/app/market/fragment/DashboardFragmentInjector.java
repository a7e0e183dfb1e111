/*
 * Static setters fill four PlayerMarketFragment fields: the BelnoVioMessages helper, the
 * TransfersViewModelFactory parent factory, the MarketListAdapter and the MarketViewModelFactory.
 * Each is a single field assignment that touches no other state, so the calls work in any order.
 */
package app.market.fragment;

import app.fantasy.transfers.TransfersViewModelFactory;
import app.ui.messages.BelnoVioMessages;

public final class DashboardFragmentInjector
{
  public static void injectMarketOperationsFeedbackHelper(PlayerMarketFragment instance, BelnoVioMessages marketOperationsFeedbackHelper)
  {
    instance.marketOperationsFeedbackHelper = marketOperationsFeedbackHelper;
  }
  
  public static void injectParentViewModelFactory(PlayerMarketFragment instance, TransfersViewModelFactory parentViewModelFactory)
  {
    instance.parentViewModelFactory = parentViewModelFactory;
  }
  
  public static void injectRvAdapter(PlayerMarketFragment instance, MarketListAdapter rvAdapter)
  {
    instance.rvAdapter = rvAdapter;
  }
  
  public static void injectViewModelFactory(PlayerMarketFragment instance, MarketViewModelFactory viewModelFactory)
  {
    instance.viewModelFactory = viewModelFactory;
  }
}
