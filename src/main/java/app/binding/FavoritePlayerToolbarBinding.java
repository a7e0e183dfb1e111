/*
 * Binds the favourite-player toolbar layout. Its ConstraintLayout root holds a left action button
 * in its own RelativeLayout container, a right action LinearLayout, a progress ImageView and a
 * label. inflate creates the tree unattached, optionally adds it to the parent, then delegates to
 * bind. bind looks up the five children in a fixed order and builds the binding only if every one
 * is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class FavoritePlayerToolbarBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageButton leftActionButton;

	@NonNull
	public final ImageView favoritePlayerProgressView;

	@NonNull
	public final LinearLayout rightActionContainer;

	@NonNull
	public final RelativeLayout leftActionContainer;

	@NonNull
	public final TextView favoritePlayerLabel;

	private FavoritePlayerToolbarBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageButton leftActionButton,
			@NonNull ImageView favoritePlayerProgressView,
			@NonNull LinearLayout rightActionContainer,
			@NonNull RelativeLayout leftActionContainer, @NonNull TextView favoritePlayerLabel) {
		this.rootView = rootView;
		this.leftActionButton = leftActionButton;
		this.favoritePlayerProgressView = favoritePlayerProgressView;
		this.rightActionContainer = rightActionContainer;
		this.leftActionContainer = leftActionContainer;
		this.favoritePlayerLabel = favoritePlayerLabel;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FavoritePlayerToolbarBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching is left to addView below, so attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.custom_toolbar_favorite_player, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FavoritePlayerToolbarBinding bind(@NonNull View rootView) {
		int id;
		// Example: if only the label is absent, the four earlier lookups succeed and id ends as
		// tvCustomToolbarFavoritePlayerLabel. The exception text is then "Missing required view
		// with ID: " followed by that id's full resource name from getResourceName.
		missingId: {
			id = R.id.ibCustomToolbarLeftAction;
			ImageButton leftActionButton = ViewBindings.findChildViewById(rootView, id);
			if (leftActionButton == null) {
				break missingId;
			}

			id = R.id.ivCustomToolbarFavoritePlayerProgressView;
			ImageView favoritePlayerProgressView = ViewBindings.findChildViewById(rootView, id);
			if (favoritePlayerProgressView == null) {
				break missingId;
			}

			id = R.id.llCustomToolbarRightActionContainer;
			LinearLayout rightActionContainer = ViewBindings.findChildViewById(rootView, id);
			if (rightActionContainer == null) {
				break missingId;
			}

			id = R.id.rlCustomToolbarLeftActionContainer;
			RelativeLayout leftActionContainer = ViewBindings.findChildViewById(rootView, id);
			if (leftActionContainer == null) {
				break missingId;
			}

			id = R.id.tvCustomToolbarFavoritePlayerLabel;
			TextView favoritePlayerLabel = ViewBindings.findChildViewById(rootView, id);
			if (favoritePlayerLabel == null) {
				break missingId;
			}

			// The cast requires the layout's root to be a ConstraintLayout, or bind fails with a
			// ClassCastException.
			return new FavoritePlayerToolbarBinding((ConstraintLayout) rootView, leftActionButton,
					favoritePlayerProgressView, rightActionContainer, leftActionContainer,
					favoritePlayerLabel);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
