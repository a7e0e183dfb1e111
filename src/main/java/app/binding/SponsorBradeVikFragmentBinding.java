/*
 * Binds the sponsor_legal_conditions_fragment layout to typed fields. inflate() creates the view
 * tree without attaching it, adds it to the parent only on request, and passes the root to bind().
 * bind() finds four required views by ID in a fixed order. It either returns them wrapped with the
 * RelativeLayout root or throws a NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class SponsorBradeVikFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyButtonV2 fbSponsorBradeVikContinue;

  @NonNull
  public final FantasyToolbar ftSponsorBradeVikToolbar;

  /**
   * The scroll container and tvSponsorBradeVikContent are bound separately. bind() does not check
   * that the text view sits inside the scroll view, only that both exist somewhere under the root.
   */
  @NonNull
  public final ScrollView svSponsorBradeVikContentContainer;

  @NonNull
  public final TextView tvSponsorBradeVikContent;

  /**
   * The constructor is private and is reached only after bind() has found all four views.
   */
  private SponsorBradeVikFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButtonV2 fbSponsorBradeVikContinue,
      @NonNull FantasyToolbar ftSponsorBradeVikToolbar,
      @NonNull ScrollView svSponsorBradeVikContentContainer,
      @NonNull TextView tvSponsorBradeVikContent) {
    this.rootView = rootView;
    this.fbSponsorBradeVikContinue = fbSponsorBradeVikContinue;
    this.ftSponsorBradeVikToolbar = ftSponsorBradeVikToolbar;
    this.svSponsorBradeVikContentContainer = svSponsorBradeVikContentContainer;
    this.tvSponsorBradeVikContent = tvSponsorBradeVikContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorBradeVikFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps its return value the inflated root rather than the
    // parent, which is what bind() expects. Attaching happens by hand afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sponsor_legal_conditions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorBradeVikFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, with id updated before each. For example, if the button and
    // toolbar are found but the scroll container is not, the message names
    // svSponsorBradeVikContentContainer and the text view is never searched.
    missingId: {
      id = R.id.fbSponsorBradeVikContinue;
      FantasyButtonV2 fbSponsorBradeVikContinue = ViewBindings.findChildViewById(rootView, id);
      if (fbSponsorBradeVikContinue == null) {
        break missingId;
      }

      id = R.id.ftSponsorBradeVikToolbar;
      FantasyToolbar ftSponsorBradeVikToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ftSponsorBradeVikToolbar == null) {
        break missingId;
      }

      id = R.id.svSponsorBradeVikContentContainer;
      ScrollView svSponsorBradeVikContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (svSponsorBradeVikContentContainer == null) {
        break missingId;
      }

      id = R.id.tvSponsorBradeVikContent;
      TextView tvSponsorBradeVikContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorBradeVikContent == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new SponsorBradeVikFragmentBinding((RelativeLayout) rootView,
          fbSponsorBradeVikContinue, ftSponsorBradeVikToolbar,
          svSponsorBradeVikContentContainer, tvSponsorBradeVikContent);
    }
    // id still holds the ID whose lookup returned null. Its resource name is appended to the
    // message so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
