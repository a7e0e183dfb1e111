package androidx.databinding;

import android.view.View;

import app.binding.LockedPromptBinding;

import com.zenvivex.laligafantasy.R;

/**
 * The mapper DataBindingUtil loads by this name: maps the app's one data-binding layout,
 * blocker_prompt_activity, to LockedPromptBinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String BLOCKER_PROMPT_TAG = "layout/blocker_prompt_activity_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.blocker_prompt_activity) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (BLOCKER_PROMPT_TAG.equals(tag)) {
      return new LockedPromptBinding(component, view);
    }
    throw new IllegalArgumentException("The tag for blocker_prompt_activity is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No data-binding layout of the app has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return BLOCKER_PROMPT_TAG.equals(tag) ? R.layout.blocker_prompt_activity : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR ids as LockedPromptBinding uses them: 0 is every property, 1 the view model.
    return localId == 0 ? "_all" : localId == 1 ? "viewModel" : null;
  }
}
