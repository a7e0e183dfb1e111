/*
 * Gives typed access to the 26 child views of a dialog layout rooted in a ConstraintLayout. The
 * children include a toolbar, a player picture, a progress view, two amount containers, a primary
 * button, and extra-data and market-value rows built from icons and text views. inflate creates
 * the view tree unattached, optionally adds it to a parent, and passes the root to bind. bind
 * resolves every child by id, stopping at the first absent one with a NullPointerException that
 * names it. Only when all are found does it cast the root and call the private constructor, so an
 * instance never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.AddPlayerToOfferContainer;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProfilePicture;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;
import com.zenvivex.laligafantasy.app.common.custom_views.MarketOperationsAmountContainer;

/**
 * Every field is final and set once in the constructor, so a binding refers to the same view
 * objects for its whole life.
 */
public final class MainBelnoVioDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddPlayerToOfferContainer addPlayerOfferContainer;

  /**
   * clPlayerOfferInfo and ivPlus are both ConstraintLayout, so the compiler cannot catch them
   * being swapped in the constructor call.
   */
  @NonNull
  public final ConstraintLayout clPlayerOfferInfo;

  @NonNull
  public final FantasyButtonV2 fbMainBelnoVioPrimaryButton;

  @NonNull
  public final FantasyProfilePicture fppBelnoVioPlayerPicture;

  @NonNull
  public final FantasyProgressView fpvProgressView;

  @NonNull
  public final FantasyToolbar ftBelnoVioToolbar;

  /**
   * imageView3 and the three icon fields below are all ImageView, and nothing but argument
   * position tells them apart when the instance is built.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivMainBelnoVioDialogMarketExtraData0Icon;

  @NonNull
  public final ImageView ivMainBelnoVioDialogMarketExtraData1Icon;

  @NonNull
  public final ImageView ivMainBelnoVioDialogMarketValueMoneyIcon;

  /**
   * Typed ConstraintLayout in both the field and its lookup in bind, so code using it gets
   * ViewGroup methods rather than ImageView ones.
   */
  @NonNull
  public final ConstraintLayout ivPlus;

  @NonNull
  public final LinearLayout llBottomViews;

  /**
   * moneyImportContainer and playerOfferAmountContainer share one type and differ only by id. Each
   * must come from its own lookup and keep its own place in the argument list.
   */
  @NonNull
  public final MarketOperationsAmountContainer moneyImportContainer;

  @NonNull
  public final MarketOperationsAmountContainer playerOfferAmountContainer;

  /**
   * Extra-data slots 0 and 1 each have a container, icon, title and text field. bind requires all
   * eight, so a layout with only one slot fails.
   */
  @NonNull
  public final RelativeLayout rlMainBelnoVioDialogMarketExtraData0Container;

  @NonNull
  public final RelativeLayout rlMainBelnoVioDialogMarketExtraData1Container;

  @NonNull
  public final RelativeLayout rlMarketValue;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup and only base View
   * methods are available on it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvMainBelnoVioDialogMarketExtraData0Text;

  @NonNull
  public final TextView tvMainBelnoVioDialogMarketExtraData0Title;

  @NonNull
  public final TextView tvMainBelnoVioDialogMarketExtraData1Text;

  @NonNull
  public final TextView tvMainBelnoVioDialogMarketExtraData1Title;

  @NonNull
  public final TextView tvMainBelnoVioDialogMarketValueText;

  @NonNull
  public final TextView tvMainBelnoVioDialogUserBalanceText;

  @NonNull
  public final TextView tvOfferTotalAmountNumber;

  @NonNull
  public final TextView tvOfferTotalValue;

  /**
   * Argument order must match the parameter list exactly. There are eight TextView, four ImageView
   * and three RelativeLayout parameters, plus two each of ConstraintLayout and
   * MarketOperationsAmountContainer, so a misplaced argument of the same type still compiles and
   * mis-wires a field.
   */
  private MainBelnoVioDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddPlayerToOfferContainer addPlayerOfferContainer,
      @NonNull ConstraintLayout clPlayerOfferInfo,
      @NonNull FantasyButtonV2 fbMainBelnoVioPrimaryButton,
      @NonNull FantasyProfilePicture fppBelnoVioPlayerPicture,
      @NonNull FantasyProgressView fpvProgressView, @NonNull FantasyToolbar ftBelnoVioToolbar,
      @NonNull ImageView imageView3,
      @NonNull ImageView ivMainBelnoVioDialogMarketExtraData0Icon,
      @NonNull ImageView ivMainBelnoVioDialogMarketExtraData1Icon,
      @NonNull ImageView ivMainBelnoVioDialogMarketValueMoneyIcon,
      @NonNull ConstraintLayout ivPlus, @NonNull LinearLayout llBottomViews,
      @NonNull MarketOperationsAmountContainer moneyImportContainer,
      @NonNull MarketOperationsAmountContainer playerOfferAmountContainer,
      @NonNull RelativeLayout rlMainBelnoVioDialogMarketExtraData0Container,
      @NonNull RelativeLayout rlMainBelnoVioDialogMarketExtraData1Container,
      @NonNull RelativeLayout rlMarketValue, @NonNull View separator,
      @NonNull TextView tvMainBelnoVioDialogMarketExtraData0Text,
      @NonNull TextView tvMainBelnoVioDialogMarketExtraData0Title,
      @NonNull TextView tvMainBelnoVioDialogMarketExtraData1Text,
      @NonNull TextView tvMainBelnoVioDialogMarketExtraData1Title,
      @NonNull TextView tvMainBelnoVioDialogMarketValueText,
      @NonNull TextView tvMainBelnoVioDialogUserBalanceText,
      @NonNull TextView tvOfferTotalAmountNumber, @NonNull TextView tvOfferTotalValue) {
    this.rootView = rootView;
    this.addPlayerOfferContainer = addPlayerOfferContainer;
    this.clPlayerOfferInfo = clPlayerOfferInfo;
    this.fbMainBelnoVioPrimaryButton = fbMainBelnoVioPrimaryButton;
    this.fppBelnoVioPlayerPicture = fppBelnoVioPlayerPicture;
    this.fpvProgressView = fpvProgressView;
    this.ftBelnoVioToolbar = ftBelnoVioToolbar;
    this.imageView3 = imageView3;
    this.ivMainBelnoVioDialogMarketExtraData0Icon = ivMainBelnoVioDialogMarketExtraData0Icon;
    this.ivMainBelnoVioDialogMarketExtraData1Icon = ivMainBelnoVioDialogMarketExtraData1Icon;
    this.ivMainBelnoVioDialogMarketValueMoneyIcon = ivMainBelnoVioDialogMarketValueMoneyIcon;
    this.ivPlus = ivPlus;
    this.llBottomViews = llBottomViews;
    this.moneyImportContainer = moneyImportContainer;
    this.playerOfferAmountContainer = playerOfferAmountContainer;
    this.rlMainBelnoVioDialogMarketExtraData0Container = rlMainBelnoVioDialogMarketExtraData0Container;
    this.rlMainBelnoVioDialogMarketExtraData1Container = rlMainBelnoVioDialogMarketExtraData1Container;
    this.rlMarketValue = rlMarketValue;
    this.separator = separator;
    this.tvMainBelnoVioDialogMarketExtraData0Text = tvMainBelnoVioDialogMarketExtraData0Text;
    this.tvMainBelnoVioDialogMarketExtraData0Title = tvMainBelnoVioDialogMarketExtraData0Title;
    this.tvMainBelnoVioDialogMarketExtraData1Text = tvMainBelnoVioDialogMarketExtraData1Text;
    this.tvMainBelnoVioDialogMarketExtraData1Title = tvMainBelnoVioDialogMarketExtraData1Title;
    this.tvMainBelnoVioDialogMarketValueText = tvMainBelnoVioDialogMarketValueText;
    this.tvMainBelnoVioDialogUserBalanceText = tvMainBelnoVioDialogUserBalanceText;
    this.tvOfferTotalAmountNumber = tvOfferTotalAmountNumber;
    this.tvOfferTotalValue = tvOfferTotalValue;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the 26 ids in the alphabetical order of the field names and reports only the first
   * absent one. For example, if both ivPlus and separator are missing, the eleventh lookup
   * (ivPlus) breaks first and separator, the eighteenth, is never searched.
   */
  @NonNull
  public static MainBelnoVioDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.addPlayerOfferContainer;
      // The generic result of findChildViewById is cast on assignment. A view that has this id but
      // is not an AddPlayerToOfferContainer throws ClassCastException instead of taking the
      // missing-id path.
      AddPlayerToOfferContainer addPlayerOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPlayerOfferContainer == null) {
        break missingId;
      }

      id = R.id.clPlayerOfferInfo;
      ConstraintLayout clPlayerOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerOfferInfo == null) {
        break missingId;
      }

      id = R.id.fbMainBelnoVioPrimaryButton;
      FantasyButtonV2 fbMainBelnoVioPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (fbMainBelnoVioPrimaryButton == null) {
        break missingId;
      }

      id = R.id.fppBelnoVioPlayerPicture;
      FantasyProfilePicture fppBelnoVioPlayerPicture = ViewBindings.findChildViewById(rootView, id);
      if (fppBelnoVioPlayerPicture == null) {
        break missingId;
      }

      // The search covers only views below this root, so the same id used in another layout does
      // not interfere. If the id occurs twice under this root, the first match found is bound.
      id = R.id.fpvProgressView;
      FantasyProgressView fpvProgressView = ViewBindings.findChildViewById(rootView, id);
      if (fpvProgressView == null) {
        break missingId;
      }

      id = R.id.ftBelnoVioToolbar;
      FantasyToolbar ftBelnoVioToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ftBelnoVioToolbar == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // Both extra-data icons are checked before any extra-data container, so a layout missing a
      // whole slot reports that slot's icon id first.
      id = R.id.ivMainBelnoVioDialogMarketExtraData0Icon;
      ImageView ivMainBelnoVioDialogMarketExtraData0Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBelnoVioDialogMarketExtraData0Icon == null) {
        break missingId;
      }

      id = R.id.ivMainBelnoVioDialogMarketExtraData1Icon;
      ImageView ivMainBelnoVioDialogMarketExtraData1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBelnoVioDialogMarketExtraData1Icon == null) {
        break missingId;
      }

      id = R.id.ivMainBelnoVioDialogMarketValueMoneyIcon;
      ImageView ivMainBelnoVioDialogMarketValueMoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBelnoVioDialogMarketValueMoneyIcon == null) {
        break missingId;
      }

      // Looked up as a ConstraintLayout, so a view with this id of any other class throws
      // ClassCastException here.
      id = R.id.ivPlus;
      ConstraintLayout ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.llBottomViews;
      LinearLayout llBottomViews = ViewBindings.findChildViewById(rootView, id);
      if (llBottomViews == null) {
        break missingId;
      }

      id = R.id.moneyImportContainer;
      MarketOperationsAmountContainer moneyImportContainer = ViewBindings.findChildViewById(rootView, id);
      if (moneyImportContainer == null) {
        break missingId;
      }

      id = R.id.playerOfferAmountContainer;
      MarketOperationsAmountContainer playerOfferAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerOfferAmountContainer == null) {
        break missingId;
      }

      // Each slot's container is matched independently of its icon, title and text. bind does not
      // check that those views sit inside the container.
      id = R.id.rlMainBelnoVioDialogMarketExtraData0Container;
      RelativeLayout rlMainBelnoVioDialogMarketExtraData0Container = ViewBindings.findChildViewById(rootView, id);
      if (rlMainBelnoVioDialogMarketExtraData0Container == null) {
        break missingId;
      }

      id = R.id.rlMainBelnoVioDialogMarketExtraData1Container;
      RelativeLayout rlMainBelnoVioDialogMarketExtraData1Container = ViewBindings.findChildViewById(rootView, id);
      if (rlMainBelnoVioDialogMarketExtraData1Container == null) {
        break missingId;
      }

      id = R.id.rlMarketValue;
      RelativeLayout rlMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (rlMarketValue == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The four extra-data TextViews are checked text before title, slot 0 before slot 1. If slot
      // 1 lacks both, the message names tvMainBelnoVioDialogMarketExtraData1Text.
      id = R.id.tvMainBelnoVioDialogMarketExtraData0Text;
      TextView tvMainBelnoVioDialogMarketExtraData0Text = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBelnoVioDialogMarketExtraData0Text == null) {
        break missingId;
      }

      id = R.id.tvMainBelnoVioDialogMarketExtraData0Title;
      TextView tvMainBelnoVioDialogMarketExtraData0Title = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBelnoVioDialogMarketExtraData0Title == null) {
        break missingId;
      }

      id = R.id.tvMainBelnoVioDialogMarketExtraData1Text;
      TextView tvMainBelnoVioDialogMarketExtraData1Text = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBelnoVioDialogMarketExtraData1Text == null) {
        break missingId;
      }

      id = R.id.tvMainBelnoVioDialogMarketExtraData1Title;
      TextView tvMainBelnoVioDialogMarketExtraData1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBelnoVioDialogMarketExtraData1Title == null) {
        break missingId;
      }

      id = R.id.tvMainBelnoVioDialogMarketValueText;
      TextView tvMainBelnoVioDialogMarketValueText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBelnoVioDialogMarketValueText == null) {
        break missingId;
      }

      id = R.id.tvMainBelnoVioDialogUserBalanceText;
      TextView tvMainBelnoVioDialogUserBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBelnoVioDialogUserBalanceText == null) {
        break missingId;
      }

      id = R.id.tvOfferTotalAmountNumber;
      TextView tvOfferTotalAmountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTotalAmountNumber == null) {
        break missingId;
      }

      id = R.id.tvOfferTotalValue;
      TextView tvOfferTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTotalValue == null) {
        break missingId;
      }

      // The root is cast only after all 26 lookups succeed. A root that is not a ConstraintLayout
      // but has every child present therefore fails here with ClassCastException.
      return new MainBelnoVioDialogBinding((ConstraintLayout) rootView,
          addPlayerOfferContainer, clPlayerOfferInfo, fbMainBelnoVioPrimaryButton,
          fppBelnoVioPlayerPicture, fpvProgressView, ftBelnoVioToolbar, imageView3,
          ivMainBelnoVioDialogMarketExtraData0Icon,
          ivMainBelnoVioDialogMarketExtraData1Icon,
          ivMainBelnoVioDialogMarketValueMoneyIcon, ivPlus, llBottomViews, moneyImportContainer,
          playerOfferAmountContainer, rlMainBelnoVioDialogMarketExtraData0Container,
          rlMainBelnoVioDialogMarketExtraData1Container, rlMarketValue, separator,
          tvMainBelnoVioDialogMarketExtraData0Text,
          tvMainBelnoVioDialogMarketExtraData0Title,
          tvMainBelnoVioDialogMarketExtraData1Text,
          tvMainBelnoVioDialogMarketExtraData1Title,
          tvMainBelnoVioDialogMarketValueText, tvMainBelnoVioDialogUserBalanceText,
          tvOfferTotalAmountNumber, tvOfferTotalValue);
    }
    // Example message: "Missing required view with ID: com.zenvivex.laligafantasy:id/ivPlus".
    String missingId = rootView.getResources().getResourceName(id);
    // No instance exists on this path, so a caller never receives a binding whose @NonNull fields
    // are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainBelnoVioDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control while a non-null parent still
    // supplies layout parameters. bind therefore always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.main_market_operation_dialog_fragment, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached. If it throws after attachment, the
    // view remains in the parent.
    return bind(root);
  }
}
