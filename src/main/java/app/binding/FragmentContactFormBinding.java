/*
 * Binds fragment_contact_form, which holds an included toolbar section and a FantasyButtonV2. bind
 * resolves the include first and wraps it as a nested ToolbarIncludeBinding, then looks up the
 * button. An absent view stops it with an exception naming that view's id. The inflate overloads
 * only create the tree and route its root through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;

/**
 * Binding for fragment_contact_form.
 */
public final class FragmentContactFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view: its own root is the view found under R.id.content.
   */
  @NonNull
  public final ToolbarIncludeBinding content;

  @NonNull
  public final FantasyButtonV2 fbContactFormRequestSuccessReturnToForm;

  private FragmentContactFormBinding(@NonNull FrameLayout rootView,
      @NonNull ToolbarIncludeBinding content,
      @NonNull FantasyButtonV2 fbContactFormRequestSuccessReturnToForm) {
    this.rootView = rootView;
    this.content = content;
    this.fbContactFormRequestSuccessReturnToForm = fbContactFormRequestSuccessReturnToForm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind; a requested
    // attach is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactFormBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The found view is handed on as the root of the nested binding, so it must have the
      // structure ToolbarIncludeBinding.bind expects; this happens before the button is looked up.
      ToolbarIncludeBinding binding_content = ToolbarIncludeBinding.bind(content);

      id = R.id.fbContactFormRequestSuccessReturnToForm;
      FantasyButtonV2 fbContactFormRequestSuccessReturnToForm = ViewBindings.findChildViewById(rootView, id);
      if (fbContactFormRequestSuccessReturnToForm == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this layout's outer element must be one.
      return new FragmentContactFormBinding((FrameLayout) rootView, binding_content,
          fbContactFormRequestSuccessReturnToForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
