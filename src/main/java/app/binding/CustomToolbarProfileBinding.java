/*
 * Binds the profile toolbar layout. Under a RelativeLayout root it holds an avatar, a back button,
 * a points container and three text views for manager name, team points and team value. inflate
 * creates the view tree, and bind resolves each child by ID in declaration order. bind builds the
 * binding only when all six are found; otherwise it throws a NullPointerException naming the first
 * ID that failed. Like the form field binding, it does not implement ViewBinding and offers no
 * root accessor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProfilePicture;

import androidx.viewbinding.ViewBindings;

public final class CustomToolbarProfileBinding {
  /**
   * Assigned once from bind's cast root. The class defines no method that returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyProfilePicture profileAvatar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout pointsContainer;

  @NonNull
  public final TextView managerName;

  @NonNull
  public final TextView teamPoints;

  @NonNull
  public final TextView teamValue;

  private CustomToolbarProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyProfilePicture profileAvatar, @NonNull ImageButton backButton,
      @NonNull LinearLayout pointsContainer, @NonNull TextView managerName,
      @NonNull TextView teamPoints, @NonNull TextView teamValue) {
    this.rootView = rootView;
    this.profileAvatar = profileAvatar;
    this.backButton = backButton;
    this.pointsContainer = pointsContainer;
    this.managerName = managerName;
    this.teamPoints = teamPoints;
    this.teamValue = teamValue;
  }

  @NonNull
  public static CustomToolbarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent layout params apply without attaching. The
    // manual addView then attaches it when asked, so parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.custom_toolbar_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarProfileBinding bind(@NonNull View rootView) {
    // Six lookups share this one id variable. After a break it identifies exactly the lookup that
    // returned null, which is why it is assigned before each find call.
    int id;
    missingId: {
      id = R.id.fppProfileToolbarAvatar;
      FantasyProfilePicture profileAvatar = (FantasyProfilePicture) ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.ibProfileToolbarBack;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.llProfilePointsContainer;
      LinearLayout pointsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      // pointsContainer is resolved before the text views. If both it and the team points text
      // were missing, the error would name llProfilePointsContainer.
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.tvProfileToolbarManagerName;
      TextView managerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.tvProfileToolbarTeamPoints;
      TextView teamPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamPoints == null) {
        break missingId;
      }

      id = R.id.tvProfileToolbarTeamValue;
      TextView teamValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamValue == null) {
        break missingId;
      }

      // Every argument has passed a null check by this point, which is what makes the @NonNull
      // field annotations hold. The root must be a RelativeLayout or the cast throws.
      return new CustomToolbarProfileBinding((RelativeLayout) rootView, profileAvatar, backButton,
          pointsContainer, managerName, teamPoints, teamValue);
    }
    // The error path is shared by all six lookups. It converts id to its resource name so the
    // message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
