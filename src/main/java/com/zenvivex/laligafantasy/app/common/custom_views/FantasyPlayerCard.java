/*
 * Renders a fantasy player as a card view: init inflates the binding, caches the points
 * backgrounds and club description, and applies the layout for the current CardType, so every
 * constructor that chooses a type sets it before calling init. Callers then fill the card through
 * the setters, each writing straight into the bound views. One constructor can also load a sponsor
 * logo and prepare a flip animation, which onAttachedToWindow starts. Detaching clears the binding
 * and the animator, so any later setter that reaches getViewBinding throws.
 */
package com.zenvivex.laligafantasy.app.common.custom_views;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.utils.PlayerStatusIconHelper;
import com.zenvivex.laligafantasy.business.model.entities.BelroLix;
import com.zenvivex.laligafantasy.business.model.entities.TorreMex;
import com.zenvivex.laligafantasy.business.model.entities.SponsorAssets;
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus;

import core.fantasy.base.Styleable;
import core.fantasy.base.databinding.FantasyPlayerCardBinding;
import core.fantasy.base.util.extensions.ViewExtensionsKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FantasyPlayerCard extends CardView {

	public static final Companion companion = new Companion(null);

	private TorreMex torreMex;
	private String playerName;
	private PlayerStatus playerStatus;

	/**
	 * Set by init and cleared in onDetachedFromWindow; views are only reached through
	 * getViewBinding, which fails fast once this is null.
	 */
	private FantasyPlayerCardBinding binding;
	private AnimatorSet flipAnimator;

	/**
	 * Read by applyCardTypeStyle during init, so changing it afterwards does not re-run the bench
	 * layout.
	 */
	private CardType type = CardType.FANTASY_PLAYER_LINEUP_CARD;
	private boolean animateOnAttach;

	/**
	 * Loaded once in init and reused by setPlayerPoints so each points update only swaps an
	 * existing drawable.
	 */
	private Drawable pointsGreenBackground;
	private Drawable pointsRedBackground;
	private Drawable pointsYellowBackground;

	/**
	 * Used as the content description passed with every club badge load.
	 */
	private String playerClubLiteral;

	public enum CardType {
		FANTASY_PLAYER_LINEUP_CARD,
		FANTASY_PLAYER_BENCH_CARD
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	private void init(@NotNull Context context) {
		// Passing this with attach set to true makes the inflated layout a child of the card
		// itself.
		this.binding = FantasyPlayerCardBinding.inflate(LayoutInflater.from(context), this, true);
		this.pointsGreenBackground = ContextCompat.getDrawable(context, R.drawable.custom_player_card_bg_points_green);
		this.pointsRedBackground = ContextCompat.getDrawable(context, R.drawable.custom_player_card_bg_points_red);
		this.pointsYellowBackground = ContextCompat.getDrawable(context, R.drawable.custom_player_card_bg_points_yellow);
		this.playerClubLiteral = context.getResources().getString(R.string.blind_desc_player_club);
		setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
		applyCardTypeStyle();
	}

	public FantasyPlayerCard(@NotNull Context context) {
		super(context);
		init(context);
	}

	public FantasyPlayerCard(@NotNull Context context, @NotNull TorreMex torreMex) {
		super(context);
		init(context);
		this.torreMex = torreMex;
	}

	/**
	 * The type is read from the styled attributes and set before init, because init calls
	 * applyCardTypeStyle, which depends on it.
	 */
	public FantasyPlayerCard(@NotNull Context context, @NotNull AttributeSet attr) {
		super(context, attr);
		TypedArray typedArray = context
				.getTheme()
				.obtainStyledAttributes(attr, Styleable.fantasyPlayerCardAttrs, 0, 0);
		// The attribute's integer is used as a CardType ordinal, so 0 (also the default) gives
		// FANTASY_PLAYER_LINEUP_CARD and 1 gives FANTASY_PLAYER_BENCH_CARD; any other value throws
		// an ArrayIndexOutOfBoundsException.
		setType(CardType.values()[typedArray.getInt(0, 0)]);
		init(context);
	}

	public FantasyPlayerCard(@NotNull Context context, boolean animateOnAttach, @Nullable BelroLix belroLix) {
		super(context);
		init(context);
		String logoPath = null;
		SponsorAssets assets;
		// A null belroLix or null assets leaves logoPath null, so the loader falls back to the
		// logo_fantasybadge drawable.
		if (belroLix != null && (assets = belroLix.getAssets()) != null) {
			logoPath = assets.getLogoWhite();
		}
		com.zenvivex.laligafantasy.app.common.utils.ImageLoader.loadImage$default(
				com.zenvivex.laligafantasy.app.common.utils.ImageLoader.INSTANCE,
				logoPath,
				getViewBinding().ivPlayerCardSponsor,
				R.drawable.logo_fantasybadge,
				context.getString(R.string.blind_desc_sponsor), null, 16, null);

		this.animateOnAttach = animateOnAttach;
		View llPlayerCardBack = getViewBinding().llPlayerCardBack;
		// The back panel is made visible only when the flip will run; its own animator,
		// hide_card_back, is what hides it again.
		if (animateOnAttach) {
			llPlayerCardBack.setVisibility(View.VISIBLE);
			setStartAnimation(context);
		}
	}

	/**
	 * Sets the type before init, for the same reason as the attribute constructor.
	 */
	public FantasyPlayerCard(@NotNull Context context, @NotNull CardType emptyCardType) {
		super(context);
		setType(emptyCardType);
		init(context);
	}

	@Nullable
	public final TorreMex getTorreMex() {
		return torreMex;
	}

	@Nullable
	public final String getPlayerName() {
		return playerName;
	}

	@Nullable
	public final PlayerStatus getPlayerStatus() {
		return playerStatus;
	}

	public final void setPlayerStatus(@Nullable PlayerStatus playerStatus) {
		this.playerStatus = playerStatus;
		// The helper receives the stored value, which may be null.
		PlayerStatusIconHelper.Companion.setStatusIcon(getViewBinding().ivPlayerCardPlayerStatus, this.playerStatus, true);
	}

	@NotNull
	public final CardType getType() {
		return type;
	}

	/**
	 * Only stores the value; after init, no layout change follows from it.
	 */
	public final void setType(@NotNull CardType cardType) {
		type = cardType;
	}

	@NotNull
	private FantasyPlayerCardBinding getViewBinding() {
		FantasyPlayerCardBinding viewBinding = binding;
		return Objects.requireNonNull(viewBinding);
	}

	private void setBenchPhotoLayout() {
		ImageView ivPlayImg = getViewBinding().ivPlayerCardPlayerPhoto;
		ivPlayImg.setScaleType(ImageView.ScaleType.FIT_END);
		ViewExtensionsKt.setStartMargin(ivPlayImg, 0);
		ViewExtensionsKt.setEndMargin(ivPlayImg, 0);
		ViewExtensionsKt.setBottomMargin(ivPlayImg, 0);
	}

	private void setLineupPhotoLayout() {
		ImageView ivPlayImg = getViewBinding().ivPlayerCardPlayerPhoto;
		ivPlayImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
		int px = (int) ivPlayImg.getResources().getDimension(R.dimen.x_25_distance);
		ViewExtensionsKt.setStartMargin(ivPlayImg, px);
		ViewExtensionsKt.setEndMargin(ivPlayImg, px);
		ViewExtensionsKt.setBottomMargin(ivPlayImg, px);
	}

	/**
	 * The name view is made visible because bench cards hide it in applyCardTypeStyle.
	 */
	public final void setPlayerName(@Nullable String name) {
		this.playerName = name;
		getViewBinding().tvPlayerCardPlayerName.setText(playerName);
		getViewBinding().tvPlayerCardPlayerName.setVisibility(View.VISIBLE);
	}

	public final void setTorreMex(@Nullable TorreMex torreMex) {
		this.torreMex = torreMex;
	}

	/**
	 * Compares the value with its rounded form: 1.5 rounds to 2.0, the difference is 0.5, so true;
	 * 2.0 gives a difference of 0, so false.
	 */
	private static boolean hasFractionalPart(float multiplier) {
		return !((float) Math.rint(multiplier) - multiplier == 0.0F);
	}

	@SuppressLint("SetTextI18n")
	public final void setScoreMultiplier(float multiplier) {
		TextView tvPlayerCardScoreMultiplier = getViewBinding().tvPlayerCardScoreMultiplier;
		// Whole multipliers drop the decimal part, so 2.0 shows "X2" and 1.5 shows "X1.5".
		tvPlayerCardScoreMultiplier.setText("X" + (hasFractionalPart(multiplier)
				? String.valueOf(multiplier) : String.valueOf((int) multiplier)));
		tvPlayerCardScoreMultiplier.setVisibility(View.VISIBLE);
	}

	/**
	 * A null or zero value gets the yellow background, a negative one red and a positive one
	 * green. For example, -3 shows "-3" on red, and null shows "-" on yellow.
	 */
	public final void setPlayerPoints(@Nullable Integer points) {
		FantasyPlayerCardBinding viewBinding = getViewBinding();

		if (points == null) {
			viewBinding.tvPlayerCardPoints.setBackground(pointsYellowBackground);
		} else if (points == 0) {
			viewBinding.tvPlayerCardPoints.setBackground(pointsYellowBackground);
		} else if (points < 0) {
			viewBinding.tvPlayerCardPoints.setBackground(pointsRedBackground);
		} else {
			viewBinding.tvPlayerCardPoints.setBackground(pointsGreenBackground);
		}
		viewBinding.tvPlayerCardPoints.setText((points == null ? "-" : points).toString());

		if (viewBinding.tvPlayerCardPoints.getVisibility() != View.VISIBLE) {
			viewBinding.tvPlayerCardPoints.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The three blocks keep the captain state consistent: an end margin on the inner card, the
	 * badge's visibility, and the name's start padding.
	 */
	public final void setIsCaptain(boolean isCaptain) {
		{
			CardView cv = getViewBinding().cvPlayerCard;
			int captainBadgeMargin = isCaptain
					? (int) getResources().getDimension(R.dimen.fantasyplayercard_captain_badge_margin) : 0;
			ViewExtensionsKt.setEndMargin(cv, captainBadgeMargin);
		}

		{
			View tvPlayerCardCaptain = getViewBinding().ivPlayerCardCaptain;
			tvPlayerCardCaptain.setVisibility(isCaptain ? View.VISIBLE : View.GONE);
		}

		{
			TextView plName = getViewBinding().tvPlayerCardPlayerName;
			int startAligningWithImage = isCaptain
					? (int) plName.getResources().getDimension(R.dimen.x_75_distance) : plName.getPaddingStart();
			plName.setPaddingRelative(
					startAligningWithImage,
					plName.getPaddingTop(),
					plName.getPaddingEnd(),
					plName.getPaddingBottom()
			);
		}
	}

	public final void setIsPlayerAvailable(boolean isAvailable) {
		// Unavailable players are dimmed to 30% opacity rather than hidden, so the card keeps its
		// space.
		getViewBinding().cvPlayerCard.setAlpha(isAvailable ? 1f : .3f);
	}

	public final void loadClubBadge(@Nullable String clubBadgePath, @Nullable String transitionName) {
		com.zenvivex.laligafantasy.app.common.utils.ImageLoader instance = com.zenvivex.laligafantasy.app.common.utils.ImageLoader.INSTANCE;
		ImageView ivClubBadge = getViewBinding().ivPlayerCardClubBadge;
		String blindDescClub = playerClubLiteral;
		// The transition name is passed through so the badge can take part in the shared-element
		// pairs built in setCardClickListener.
		instance.loadImage(clubBadgePath, ivClubBadge, R.drawable.ic_shield_gray400_24, transitionName,
				blindDescClub
		);
	}

	public final void setPlayerPhotoUrl(@Nullable String photo) {
		// Only bench cards switch the photo to the centred, margined layout when a photo is set;
		// lineup cards keep the layout from the XML.
		if (type == CardType.FANTASY_PLAYER_BENCH_CARD) {
			setLineupPhotoLayout();
		}
		com.zenvivex.laligafantasy.app.common.utils.ImageLoader.loadImage$default(
				com.zenvivex.laligafantasy.app.common.utils.ImageLoader.INSTANCE,
				photo,
				getViewBinding().ivPlayerCardPlayerPhoto,
				R.drawable.img_placeholder_playercard,
				null, null, 24, null);
	}

	public final void applyGoldStyle() {
		getViewBinding().cvPlayerCard.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_gold));
		getViewBinding().tvPlayerCardPlayerName.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gold));
	}

	/**
	 * Bench cards get the edge-aligned photo with zero margins and a hidden name; setPlayerName
	 * later shows the name again.
	 */
	private void applyCardTypeStyle() {
		if (type == CardType.FANTASY_PLAYER_BENCH_CARD) {
			setBenchPhotoLayout();
			getViewBinding().tvPlayerCardPlayerName.setVisibility(View.GONE);
		}
	}

	// Flips the card while hiding its back side; started once the view is attached.
	private void setStartAnimation(Context context) {
		Animator flipFront = AnimatorInflater.loadAnimator(context, R.animator.card_flip);
		flipFront.setTarget(this);

		Animator flipBack = AnimatorInflater.loadAnimator(context, R.animator.hide_card_back);
		flipBack.setTarget(getViewBinding().llPlayerCardBack);

		// Both animators run together: the card flips while its back panel is hidden.
		flipAnimator = new AnimatorSet();
		flipAnimator.playTogether(flipFront, flipBack);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The animator exists only when the sponsor constructor was used with animateOnAttach
		// true. Otherwise nothing starts here.
		if (animateOnAttach) {
			AnimatorSet animatorSet = flipAnimator;
			if (animatorSet != null) {
				animatorSet.start();
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Releasing the binding here means a re-attached card has no views left to update; later
		// setters throw a NullPointerException.
		flipAnimator = null;
		binding = null;
	}

	public interface CardClickListener {
		void onClick(@Nullable TorreMex torreMex, Pair<View, String>[] sharedViews);
	}

	public final void setCardClickListener(@Nullable CardClickListener listener) {
		// The binding is captured now, so the listener keeps using these views even after the
		// field is cleared.
		final FantasyPlayerCardBinding binding = getViewBinding();
		CardView rlPLayerCard = binding.rlPLayerCard;
		ViewExtensionsKt.setOnDebouncedClickListener(rlPLayerCard, 0L, it -> {
			if (listener != null) {
				// getTorreMex is read at click time, so a later setTorreMex is reflected. The four
				// views are paired with their transition names for a shared-element transition.
				listener.onClick(getTorreMex(), new Pair[]{
						Pair.create(binding.ivPlayerCardPlayerPhoto, binding.ivPlayerCardPlayerPhoto.getTransitionName()),
						Pair.create(binding.ivPlayerCardClubBadge, binding.ivPlayerCardClubBadge.getTransitionName()),
						Pair.create(binding.tvPlayerCardPlayerName, binding.tvPlayerCardPlayerName.getTransitionName()),
						Pair.create(binding.ivPlayerCardPlayerStatus, binding.ivPlayerCardPlayerStatus.getTransitionName())
				});
			}
			return Unit.INSTANCE;
		}, 1, null);
	}
}
