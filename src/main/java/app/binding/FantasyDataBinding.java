/*
 * Abstract data-binding base for a layout with a button, an icon and three text views. It exposes
 * them as final fields and leaves the NoticeViewModel assignment to a concrete subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;

import notice.NoticeViewModel;

public abstract class FantasyDataBinding extends ViewDataBinding {
  /**
   * Protected so that the concrete subclass can store the model it receives in setViewModel.
   */
  protected NoticeViewModel mViewModel;

  @NonNull
  public final FantasyButtonV2 button;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView valueText;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking of
   * observable fields; the view arguments are stored as given.
   */
  protected FantasyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FantasyButtonV2 button, AppCompatImageView icon, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setViewModel(NoticeViewModel viewModel);
}
