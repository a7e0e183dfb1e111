/*
 * Inflates the club selector binding from the application context with no parent. It then checks
 * that the recycler starts visible and that the empty-state text is a direct child of the binding
 * root.
 */
package app.binding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClubSelectorFragmentBindingTest {
  @Test
  public void inflatesItsLayoutThroughTheGeneratedR() {
    ClubSelectorFragmentBinding binding = ClubSelectorFragmentBinding.inflate(
        LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false);

    assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
    assertEquals(binding.getRoot(), binding.emptyStateText.getParent());
  }
}
