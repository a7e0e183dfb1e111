/*
 * Wraps the market-operations tab layout, a RelativeLayout root with one icon and one title, so
 * callers reach both views as fields instead of by id. Both inflate methods end in bind, and a
 * view that is already inflated can be passed to bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class BelnoVioTabBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView operationIcon;

	@NonNull
	public final TextView operationTitle;

	private BelnoVioTabBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView operationIcon, @NonNull TextView operationTitle) {
		this.rootView = rootView;
		this.operationIcon = operationIcon;
		this.operationTitle = operationTitle;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static BelnoVioTabBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root gets no parent layout params and stays detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static BelnoVioTabBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false keeps the inflater from attaching. The addView below does that, so a
		// non-null parent is required whenever attachToParent is true.
		View root = inflater.inflate(R.layout.custom_fantasy_market_operations_tab, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static BelnoVioTabBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup stores its id in id before searching. A break out of this block therefore
		// leaves id holding the first missing view, which the exception message names.
		missingId: {
			id = R.id.ivCustomBelnoVioIcon;
			ImageView operationIcon = ViewBindings.findChildViewById(rootView, id);
			if (operationIcon == null) {
				break missingId;
			}

			id = R.id.tvCustomBelnoVioTitle;
			TextView operationTitle = ViewBindings.findChildViewById(rootView, id);
			if (operationTitle == null) {
				break missingId;
			}

			return new BelnoVioTabBinding((RelativeLayout) rootView, operationIcon,
					operationTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
