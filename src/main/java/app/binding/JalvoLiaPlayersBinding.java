/*
 * Binds the player-selection layout to typed fields: a LinearLayout root, a name filter field with
 * its delete button, the filter and header containers, the players list and three spinners.
 * inflate creates the tree from its layout resource, attaches it to the parent only when asked,
 * and then calls bind. bind checks the eight ids in a fixed order and either returns a holder
 * whose fields are all non-null or throws a NullPointerException naming the first id it could not
 * find. The class holds only these final references and sets nothing on the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Created only through bind, since the constructor is private; the root type here is LinearLayout,
 * unlike the FrameLayout roots of the other bindings, so getRoot and the cast in bind follow it.
 */
public final class JalvoLiaPlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText filterNameEditText;

  @NonNull
  public final ImageButton filterNameDeleteButton;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RecyclerView playersRecyclerView;

  @NonNull
  public final Spinner clubsSpinner;

  @NonNull
  public final Spinner positionsSpinner;

  @NonNull
  public final Spinner orderBySpinner;

  private JalvoLiaPlayersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText filterNameEditText, @NonNull ImageButton filterNameDeleteButton,
      @NonNull LinearLayout filterContainer, @NonNull RelativeLayout headerContainer,
      @NonNull RecyclerView playersRecyclerView, @NonNull Spinner clubsSpinner,
      @NonNull Spinner positionsSpinner, @NonNull Spinner orderBySpinner) {
    this.rootView = rootView;
    this.filterNameEditText = filterNameEditText;
    this.filterNameDeleteButton = filterNameDeleteButton;
    this.filterContainer = filterContainer;
    this.headerContainer = headerContainer;
    this.playersRecyclerView = playersRecyclerView;
    this.clubsSpinner = clubsSpinner;
    this.positionsSpinner = positionsSpinner;
    this.orderBySpinner = orderBySpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalvoLiaPlayersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while the false flag leaves attaching to the addView
    // below, which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.renrora_step_2_select_players_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a layout lacking one of the eight ids throws with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static JalvoLiaPlayersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each break leaves id on the failing entry; for example, if the clubs spinner is absent, the
    // first five views are found, id equals R.id.sJalvoLiaStep2AddPlayersSelectPlayersFilterClubs,
    // and the two remaining spinners are never searched.
    missingId: {
      id = R.id.etJalvoLiaStep2AddPlayersSelectPlayersFilterName;
      AppCompatEditText filterNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (filterNameEditText == null) {
        break missingId;
      }

      id = R.id.ibJalvoLiaStep2AddPlayersSelectPlayersFilterNameDelete;
      ImageButton filterNameDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (filterNameDeleteButton == null) {
        break missingId;
      }

      id = R.id.llJalvoLiaStep2AddPlayersSelectPlayersFilterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.rlJalvoLiaStep2AddPlayersSelectPlayersHeaderContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.rvJalvoLiaStep2AddPlayersSelectPlayers;
      RecyclerView playersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playersRecyclerView == null) {
        break missingId;
      }

      id = R.id.sJalvoLiaStep2AddPlayersSelectPlayersFilterClubs;
      Spinner clubsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (clubsSpinner == null) {
        break missingId;
      }

      id = R.id.sJalvoLiaStep2AddPlayersSelectPlayersFilterPositions;
      Spinner positionsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (positionsSpinner == null) {
        break missingId;
      }

      id = R.id.sJalvoLiaStep2AddPlayersSelectPlayersOrderBy;
      Spinner orderBySpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderBySpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even when all
      // eight children were found.
      return new JalvoLiaPlayersBinding((LinearLayout) rootView, filterNameEditText,
          filterNameDeleteButton, filterContainer, headerContainer, playersRecyclerView,
          clubsSpinner, positionsSpinner, orderBySpinner);
    }
    // The resource name, rather than the raw integer, identifies the failed id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
