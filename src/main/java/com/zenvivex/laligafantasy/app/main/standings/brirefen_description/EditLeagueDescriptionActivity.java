/*
 * Screen for editing a league's description. onCreate inflates the layout and wires the back and
 * save buttons; onPostCreate then builds the view model from the injected factory, subscribes to
 * three LiveData streams, and calls loadData. The current league fills the text field, show state
 * drives the base class's progress toggle, and any operation state ends the screen with result
 * 10018. Save trims the field text and hands it to updateDescription. The viewModel field exists
 * only after onPostCreate has run, so every path through access$getViewModel$p relies on that
 * order. Views are looked up through findCachedView.
 */
package com.zenvivex.laligafantasy.app.main.standings.brirefen_description;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.base.BaseActivity;
import com.zenvivex.laligafantasy.app.common.base.BaseActivity2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague;
import com.zenvivex.laligafantasy.business.model.entities.League;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;
import com.zenvivex.laligafantasy.business.model.enums.ShowState;

import fantasy.core.app.ViewIds;
import fantasy.core.app.utils.extensions.EditTextExtensions;
import fantasy.core.app.utils.extensions.ViewExtensions;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditLeagueDescriptionActivity extends BaseActivity2 {
  /**
   * Created lazily by findCachedView; maps a view id to the view found for it.
   */
  private HashMap viewCache;

  /**
   * Must be injected before onPostCreate; otherwise observeViewModel throws on the uninitialized
   * property.
   */
  @Inject
  public EditLeagueViewModelFactory viewModelFactory;
  private EditLeagueDescriptionViewModel viewModel;

  /**
   * it stays null unless the league, its fantasy league and the text field all exist; any missing
   * piece falls through to showError with its default message argument (mask 1).
   */
  private final void currentLeagueObserver(League currentLeague) {
    Unit it = (Unit)null;
    if (currentLeague != null) {
      FantasyLeague fLeague = currentLeague.getFantasyLeague();
      if (fLeague != null) {
        TextInputEditText tieEnterLeagueNameDescription = (TextInputEditText)this.findCachedView(ViewIds.tietEnterLeagueNameDescription);
        if (tieEnterLeagueNameDescription != null) {
          // Each emission overwrites whatever the user has typed with the stored description.
          tieEnterLeagueNameDescription.setText(fLeague.getDescription());
          it = Unit.INSTANCE;
        }
      }
    }

    if (it == null) {
      BaseActivity.showError(this, (String)null, 1, (Object)null);
    }

  }

  /**
   * Static bridges like this one let the nested listener and reference classes reach private
   * members of the activity.
   */
  public static final void access$currentLeagueObserver(EditLeagueDescriptionActivity $this, League league) {
    $this.currentLeagueObserver(league);
  }

  /**
   * Throws if observeViewModel has not yet assigned viewModel, for example if save is clicked
   * before onPostCreate.
   */
  public static final EditLeagueDescriptionViewModel access$getViewModel$p(EditLeagueDescriptionActivity $this) {
    EditLeagueDescriptionViewModel currentViewModel = $this.viewModel;
    if (currentViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    return currentViewModel;
  }

  public static final void access$setResultAndFinish(EditLeagueDescriptionActivity $this) {
    $this.setResultAndFinish();
  }

  private final void observeViewModel() {
    EditLeagueViewModelFactory factory = this.viewModelFactory;
    if (factory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
    }
    // ViewModelProvider scopes the instance to this activity, so the factory is used only when no
    // view model is stored for it yet.
    ViewModel model = new ViewModelProvider(this, factory).get(EditLeagueDescriptionViewModel.class);
    Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this, …ionViewModel::class.java)");
    EditLeagueDescriptionViewModel newViewModel = (EditLeagueDescriptionViewModel)model;
    this.viewModel = newViewModel;
    LiveData data;
    if (newViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    data = newViewModel.getShowState();
    // Show-state changes go to the base class's progress toggle through ToggleProgressReference.
    data.observe(this, new FunctionObserver(new ToggleProgressReference(this)));
    EditLeagueDescriptionViewModel stateViewModel = this.viewModel;
    if (stateViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    data = stateViewModel.getOperationState();
    // The emitted state is ignored: any operation-state value, whatever it holds, sets the result
    // and leaves the screen.
    data.observe(this, new Observer<OperationState>() {
      @Override
      public final void onChanged(OperationState state) {
        EditLeagueDescriptionActivity.access$setResultAndFinish(EditLeagueDescriptionActivity.this);
      }
    });
    EditLeagueDescriptionViewModel leagueViewModel = this.viewModel;
    if (leagueViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    data = leagueViewModel.getCurrentLeague();
    data.observe(this, new FunctionObserver(new CurrentLeagueReference(this)));
  }

  /**
   * Result code 10018 is set before leaving, and leaving goes through this class's onBackPressed
   * so the slide-out transition is applied.
   */
  private final void setResultAndFinish() {
    this.setResult(10018);
    this.onBackPressed();
  }

  private final void setupViews() {
    ImageButton ibBack = (ImageButton)this.findCachedView(ViewIds.ibBack);
    if (ibBack != null) {
      // Mask 1 makes the listener helper use its default value in place of the 0L argument.
      ViewExtensions.setOnSafeClickListener((View)ibBack, 0L, (Function1)(new BackClickListener()), 1, (Object)null);
    }

    TextInputEditText tieEnterLeagueNameDescription = (TextInputEditText)this.findCachedView(ViewIds.tietEnterLeagueNameDescription);
    // Unlike the buttons, the description field is required: the null check throws if the layout
    // lacks it.
    Intrinsics.checkNotNullExpressionValue(tieEnterLeagueNameDescription, "tietEnterLeagueNameDescription");
    // Configures the field as multiline with 5 as the first setting; mask 2 leaves the second
    // numeric argument at its default.
    EditTextExtensions.setupMultiline(tieEnterLeagueNameDescription, 5, 0, 2, (Object)null);
    FantasyButton btnSave = (FantasyButton)this.findCachedView(ViewIds.btnSave);
    if (btnSave != null) {
      ViewExtensions.setOnSafeClickListener((View)btnSave, 0L, (Function1)(new SaveClickListener()), 1, (Object)null);
    }

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Runs after super so the exit uses a slide from left and slide to right transition.
    this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.brirefen_description_activity);
    this.setupViews();
  }

  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // observeViewModel must come first because it is what assigns viewModel before loadData is
    // called.
    this.observeViewModel();
    EditLeagueDescriptionViewModel currentViewModel = this.viewModel;
    if (currentViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    currentViewModel.loadData();
  }

  /**
   * A hit returns the stored view. A miss calls findViewById and stores the result, even when it
   * is null; because a stored null reads back as a miss, lookups that fail are retried on later
   * calls.
   */
  @Override
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  /**
   * Adapts currentLeagueObserver to Function1 so the shared FunctionObserver can pass each League
   * to it; the untyped invoke casts the value and returns Unit.
   */
  static final class CurrentLeagueReference extends FunctionReferenceImpl implements Function1 {
    public final void invoke(League p1) {
      EditLeagueDescriptionActivity.access$currentLeagueObserver((EditLeagueDescriptionActivity)this.receiver, p1);
    }

    @Override
    public Object invoke(Object value) {
      this.invoke((League)value);
      return Unit.INSTANCE;
    }

    CurrentLeagueReference(EditLeagueDescriptionActivity activity) {
      super(1, activity, EditLeagueDescriptionActivity.class, "currentLeagueObserver",
          "currentLeagueObserver(Lcom/zenvivex/laligafantasy/business/model/entities/League;)V", 0);
    }
  }

  /**
   * Rejects a null ShowState before forwarding it to the base activity's progress toggle.
   */
  static final class ToggleProgressReference extends FunctionReferenceImpl implements Function1 {
    public final void invoke(ShowState p1) {
      Intrinsics.checkNotNullParameter(p1, "p1");
      ((EditLeagueDescriptionActivity)this.receiver).baseActivityToggleProgressIfProceed$fantasy4_marcaProRelease(p1);
    }

    @Override
    public Object invoke(Object value) {
      this.invoke((ShowState)value);
      return Unit.INSTANCE;
    }

    ToggleProgressReference(EditLeagueDescriptionActivity activity) {
      super(1, activity, EditLeagueDescriptionActivity.class, "baseActivityToggleProgressIfProceed",
          "baseActivityToggleProgressIfProceed$fantasy4_marcaProRelease(Lcom/zenvivex/laligafantasy/business/model/enums/ShowState;)V", 0);
    }
  }

  /**
   * Makes the back button follow the same path as the system back, including the slide transition.
   */
  final class BackClickListener extends Lambda implements Function1 {
    public final void invoke(View it) {
      Intrinsics.checkNotNullParameter(it, "it");
      EditLeagueDescriptionActivity.this.onBackPressed();
    }

    @Override
    public Object invoke(Object value) {
      this.invoke((View)value);
      return Unit.INSTANCE;
    }

    BackClickListener() {
      super(1);
    }
  }

  final class SaveClickListener extends Lambda implements Function1 {
    public final void invoke(View it) {
      Intrinsics.checkNotNullParameter(it, "it");
      TextInputEditText tieEnterLeagueNameDescription = (TextInputEditText)EditLeagueDescriptionActivity.this.findCachedView(ViewIds.tietEnterLeagueNameDescription);
      Editable text;
      // A missing field or null text sends an empty string, so updateDescription never receives
      // null.
      if (tieEnterLeagueNameDescription != null) {
        text = tieEnterLeagueNameDescription.getText();
      } else {
        text = null;
      }

      EditLeagueDescriptionViewModel currentViewModel = EditLeagueDescriptionActivity.access$getViewModel$p(EditLeagueDescriptionActivity.this);
      String description;
      if (text != null) {
        CharSequence value = text.toString();
        if (value != null) {
          // Trims characters up to and including the space on both ends
          int end = value.length() - 1;
          int start = 0;
          boolean startFound = false;

          // The loop advances start past leading characters, then moves end back past trailing
          // ones; for "  Liga " start goes 0 to 2, end goes 6 to 5, and the result is "Liga".
          // All-blank text such as "   " leaves start 3 past end 2, giving "".
          while (start <= end) {
            // Compares against code 32, so tabs, newlines and other control characters count as
            // blank along with the space.
            boolean isBlank = Intrinsics.compare(value.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
              if (!isBlank) {
                startFound = true;
                continue;
              }
              ++start;
              continue;
            }
            if (!isBlank) {
              break;
            }
            --end;
          }

          description = value.subSequence(start, end + 1).toString();
          if (description == null) {
            description = "";
          }
        } else {
          description = "";
        }
      } else {
        description = "";
      }

      // Receives the trimmed text, which may be empty.
      currentViewModel.updateDescription(description);
    }

    @Override
    public Object invoke(Object value) {
      this.invoke((View)value);
      return Unit.INSTANCE;
    }

    SaveClickListener() {
      super(1);
    }
  }
}
