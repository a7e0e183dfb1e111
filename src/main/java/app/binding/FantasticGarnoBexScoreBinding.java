/*
 * Binds the rival team score fragment layout, whose RelativeLayout root must contain an ad banner,
 * a progress view and a scroll container, and exposes each as a final field. inflate builds the
 * view tree and hands it to bind. bind resolves the three children by id and either returns the
 * binding or throws if one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerAdBanner;

public final class FantasticGarnoBexScoreBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final AdManagerAdBanner adBanner;

	@NonNull
	public final FantasyProgressView progressView;

	@NonNull
	public final ScrollView scrollContainer;

	private FantasticGarnoBexScoreBinding(@NonNull RelativeLayout rootView,
			@NonNull AdManagerAdBanner adBanner, @NonNull FantasyProgressView progressView,
			@NonNull ScrollView scrollContainer) {
		this.rootView = rootView;
		this.adBanner = adBanner;
		this.progressView = progressView;
		this.scrollContainer = scrollContainer;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FantasticGarnoBexScoreBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only for layout params. When attachToParent is true the root is
		// added afterwards, which then requires a non-null parent.
		View root = inflater.inflate(R.layout.fantastic_rival_team_score_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FantasticGarnoBexScoreBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run banner, progress view, then scroll container. The first null one leaves its
		// id in id and skips to the throw, so only that view is reported even if several are
		// absent.
		missingId: {
			id = R.id.dabFantasticGarnoBexScore;
			AdManagerAdBanner adBanner = ViewBindings.findChildViewById(rootView, id);
			if (adBanner == null) {
				break missingId;
			}

			id = R.id.fpvProgressView;
			FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
			if (progressView == null) {
				break missingId;
			}

			id = R.id.svFantasticTeamScoreContainer;
			ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
			if (scrollContainer == null) {
				break missingId;
			}

			// The cast requires the layout's root to be a RelativeLayout; any other root type
			// fails here with a ClassCastException.
			return new FantasticGarnoBexScoreBinding((RelativeLayout) rootView, adBanner,
					progressView, scrollContainer);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
