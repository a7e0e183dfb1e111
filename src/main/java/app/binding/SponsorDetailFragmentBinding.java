/*
 * Binds the sponsor detail screen of league creation. Its FrameLayout root holds a start-league
 * button, a progress view, a toolbar, a shirt image and the sponsor description text, each exposed
 * as a final field. inflate builds the tree unattached, optionally adds it to the parent, then
 * calls bind. bind checks the five ids in order and either returns the binding or throws, naming
 * the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class SponsorDetailFragmentBinding implements ViewBinding {

	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final FantasyButtonV2 startLeagueButton;

	@NonNull
	public final FantasyProgressView progressView;

	@NonNull
	public final FantasyToolbar toolbar;

	@NonNull
	public final ImageView shirtImage;

	@NonNull
	public final TextView sponsorDescription;

	private SponsorDetailFragmentBinding(@NonNull FrameLayout rootView,
			@NonNull FantasyButtonV2 startLeagueButton, @NonNull FantasyProgressView progressView,
			@NonNull FantasyToolbar toolbar, @NonNull ImageView shirtImage,
			@NonNull TextView sponsorDescription) {
		this.rootView = rootView;
		this.startLeagueButton = startLeagueButton;
		this.progressView = progressView;
		this.toolbar = toolbar;
		this.shirtImage = shirtImage;
		this.sponsorDescription = sponsorDescription;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SponsorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching is done by addView below rather than by the inflater, so attachToParent true
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.create_league_choose_fantastic_sponsor_detail_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SponsorDetailFragmentBinding bind(@NonNull View rootView) {
		int id;
		// Example: if the toolbar id is absent, the button and progress view are found and the
		// toolbar lookup returns null with id still set to the toolbar's. The shirt and
		// description are then never looked up, and the message names only the toolbar.
		missingId: {
			id = R.id.fbChooseFantasticSponsorDetailStartLeague;
			FantasyButtonV2 startLeagueButton = ViewBindings.findChildViewById(rootView, id);
			if (startLeagueButton == null) {
				break missingId;
			}

			id = R.id.fpvProgressView;
			FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
			if (progressView == null) {
				break missingId;
			}

			id = R.id.ftChooseFantasticSponsorDetailToolbar;
			FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			id = R.id.ivChooseFantasticSponsorDetailShirt;
			ImageView shirtImage = ViewBindings.findChildViewById(rootView, id);
			if (shirtImage == null) {
				break missingId;
			}

			id = R.id.tvChooseFantasticSponsorDetailSponsorDescription;
			TextView sponsorDescription = ViewBindings.findChildViewById(rootView, id);
			if (sponsorDescription == null) {
				break missingId;
			}

			// The cast requires the layout's root to be a FrameLayout; any other root type throws
			// a ClassCastException here.
			return new SponsorDetailFragmentBinding((FrameLayout) rootView, startLeagueButton,
					progressView, toolbar, shirtImage, sponsorDescription);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
