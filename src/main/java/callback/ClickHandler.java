package callback;

import android.view.View;

/**
 * Click listener of a data-binding layout: hands each click to the binding with the id of the
 * view's listener, so one binding can serve several clickable views.
 */
public final class ClickHandler implements View.OnClickListener {
  final ClickCallback callback;
  final int sourceId;

  public ClickHandler(ClickCallback callback, int sourceId) {
    this.callback = callback;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    callback.onClick(sourceId, view);
  }

  public interface ClickCallback {
    void onClick(int sourceId, View view);
  }
}
