/*
 * Gives typed access to the views of renrora_step_3_dialog_fragment: two number-formatted inputs,
 * an action button, a back image, several text views and a nested progress binding. inflate
 * creates the tree and passes it to bind. bind resolves ten ids in a fixed order, wraps the
 * included progress layout in its own binding and then constructs the holder. If any id is absent
 * it throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;
import com.zenvivex.laligafantasy.app.common.custom_views.NumberFormattedEditText;

/**
 * Binding for renrora_step_3_dialog_fragment. Besides plain views it holds a nested
 * ProgressBinding for an included layout.
 */
public final class JalvoLiaStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final FantasyButton addPointsAndMoneyButton;

  /**
   * Holds the nested binding rather than the include's root view, so the progress views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ProgressBinding progress;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final NumberFormattedEditText addMoneyInput;

  @NonNull
  public final NumberFormattedEditText addPointsInput;

  @NonNull
  public final TextView titleText;

  private JalvoLiaStep3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView infoText,
      @NonNull FantasyButton addPointsAndMoneyButton, @NonNull ProgressBinding progress,
      @NonNull ImageView backImage, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView infoMessage, @NonNull NumberFormattedEditText addMoneyInput,
      @NonNull NumberFormattedEditText addPointsInput, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.addPointsAndMoneyButton = addPointsAndMoneyButton;
    this.progress = progress;
    this.backImage = backImage;
    this.label2 = label2;
    this.label3 = label3;
    this.infoMessage = infoMessage;
    this.addMoneyInput = addMoneyInput;
    this.addPointsInput = addPointsInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalvoLiaStep3Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.renrora_step_3_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalvoLiaStep3Binding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips construction; id then holds the first lookup that
    // returned null.
    missingId: {
      id = R.id.ImportLeaguePointsAndPointsInfo;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.fbJalvoLiaAddPointsAndMoney;
      FantasyButton addPointsAndMoneyButton = ViewBindings.findChildViewById(rootView, id);
      if (addPointsAndMoneyButton == null) {
        break missingId;
      }

      id = R.id.iProgress;
      // The include is first located as a plain View by its include id; a null here breaks out
      // like any other missing view.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested binding is built from the include root right away, before the remaining
      // lookups, so it exists whenever construction succeeds. Any checks it makes on the include's
      // children happen inside ProgressBinding.bind, not in this method's error path.
      ProgressBinding binding_progress = ProgressBinding.bind(progress);

      id = R.id.ivJalvoLiaAddPointsAndMoneyBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.tvImportLeaguePointsAndMoneyInfo;
      TextView infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaAddMoney;
      // findChildViewById is generic, so the result is cast to NumberFormattedEditText at
      // assignment despite the tv id prefix. A plain TextView at this id would throw
      // ClassCastException instead of reaching the missing-id path.
      NumberFormattedEditText addMoneyInput = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyInput == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaAddPoints;
      NumberFormattedEditText addPointsInput = ViewBindings.findChildViewById(rootView, id);
      if (addPointsInput == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaAddPointsAndMoneyTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // binding_progress, not the raw include view, is what gets stored, which matches the
      // progress field's type.
      return new JalvoLiaStep3Binding((ConstraintLayout) rootView, infoText,
          addPointsAndMoneyButton, binding_progress, backImage, label2, label3, infoMessage,
          addMoneyInput, addPointsInput, titleText);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
