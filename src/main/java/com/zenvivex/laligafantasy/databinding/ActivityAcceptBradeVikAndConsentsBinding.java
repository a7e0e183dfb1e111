/*
 * Holds typed references to the views of R.layout.activity_accept_brade_vik_and_consents, each
 * found once by id so callers need no further lookups. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child in turn and either returns a filled binding or
 * throws, naming the first id it could not find. The included toolbar is wrapped in its own
 * ToolbarIncludeBinding rather than held as a bare view.
 */
package com.zenvivex.laligafantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ToolbarIncludeBinding;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;

/**
 * Binding for activity_accept_brade_vik_and_consents.
 */
public final class ActivityAcceptBradeVikAndConsentsBinding implements ViewBinding {
  /**
   * This is the layout's top view, which getRoot returns. bind casts it to LinearLayout, so the
   * layout's root must be one or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This wraps the view found under R.id.toolbarLayout, and the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarIncludeBinding toolbarLayout;

  @NonNull
  public final TextView tvLegalFirstStart;

  @NonNull
  public final LinearLayout legalConsentsSection;

  @NonNull
  public final LinearLayout llLegalMandatoryConsents;

  @NonNull
  public final LinearLayout llLegalConsents;

  @NonNull
  public final TextView tvLegalCAndCSwitchSetAllLabel;

  @NonNull
  public final SwitchCompat swLegalSetAll;

  @NonNull
  public final FantasyButton btLegalContinue;

  /**
   * The constructor is private, so instances come only from bind, which passes it only views it
   * has found; every field of a binding is therefore non-null.
   */
  private ActivityAcceptBradeVikAndConsentsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarIncludeBinding toolbarLayout, @NonNull TextView tvLegalFirstStart,
      @NonNull LinearLayout legalConsentsSection, @NonNull LinearLayout llLegalMandatoryConsents,
      @NonNull LinearLayout llLegalConsents, @NonNull TextView tvLegalCAndCSwitchSetAllLabel,
      @NonNull SwitchCompat swLegalSetAll, @NonNull FantasyButton btLegalContinue) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.tvLegalFirstStart = tvLegalFirstStart;
    this.legalConsentsSection = legalConsentsSection;
    this.llLegalMandatoryConsents = llLegalMandatoryConsents;
    this.llLegalConsents = llLegalConsents;
    this.tvLegalCAndCSwitchSetAllLabel = tvLegalCAndCSwitchSetAllLabel;
    this.swLegalSetAll = swLegalSetAll;
    this.btLegalContinue = btLegalContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptBradeVikAndConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached, and any layout_ attributes on the root tag
    // have no parent to be measured against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptBradeVikAndConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true, LayoutInflater
    // would return the parent instead, and bind would search the wrong view. The parent is still
    // given, so the root's layout params come from it.
    View root = inflater.inflate(R.layout.activity_accept_brade_vik_and_consents, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptBradeVikAndConsentsBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // In this labeled block, each lookup first stores its id in id, and a missing view breaks out
    // with that id still set. Reaching the return inside the block means every view was found.
    missingId: {
      id = R.id.toolbarLayout;
      // findChildViewById searches the views below rootView for the id.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so a toolbar that lacks its own views
      // fails here, before the other ids are checked.
      ToolbarIncludeBinding binding_toolbarLayout = ToolbarIncludeBinding.bind(toolbarLayout);

      id = R.id.tvLegalFirstStart;
      TextView tvLegalFirstStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalFirstStart == null) {
        break missingId;
      }

      id = R.id.legalConsentsSection;
      LinearLayout legalConsentsSection = ViewBindings.findChildViewById(rootView, id);
      if (legalConsentsSection == null) {
        break missingId;
      }

      id = R.id.llLegalMandatoryConsents;
      LinearLayout llLegalMandatoryConsents = ViewBindings.findChildViewById(rootView, id);
      if (llLegalMandatoryConsents == null) {
        break missingId;
      }

      id = R.id.llLegalConsents;
      LinearLayout llLegalConsents = ViewBindings.findChildViewById(rootView, id);
      if (llLegalConsents == null) {
        break missingId;
      }

      id = R.id.tvLegalCAndCSwitchSetAllLabel;
      TextView tvLegalCAndCSwitchSetAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalCAndCSwitchSetAllLabel == null) {
        break missingId;
      }

      id = R.id.swLegalSetAll;
      SwitchCompat swLegalSetAll = ViewBindings.findChildViewById(rootView, id);
      if (swLegalSetAll == null) {
        break missingId;
      }

      id = R.id.btLegalContinue;
      FantasyButton btLegalContinue = ViewBindings.findChildViewById(rootView, id);
      if (btLegalContinue == null) {
        break missingId;
      }

      return new ActivityAcceptBradeVikAndConsentsBinding((LinearLayout) rootView,
          binding_toolbarLayout, tvLegalFirstStart, legalConsentsSection, llLegalMandatoryConsents,
          llLegalConsents, tvLegalCAndCSwitchSetAllLabel, swLegalSetAll, btLegalContinue);
    }
    // getResourceName gives the full resource name, in the form package:id/entry, so a missing
    // continue button is reported with the name ending in id/btLegalContinue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
