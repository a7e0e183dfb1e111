/*
 * Shows a single video screen. onCreate sets the layout. onPostCreate gets the view model from the
 * injected factory, subscribes to its navigation events, passes it the video from the launching
 * intent and then initializes it. Each destination the view model emits goes to the injected
 * navigator, and back presses are sent to the view model.
 */
package com.zenvivex.laligafantasy.app.videos.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.base.BaseActivity2;
import com.zenvivex.laligafantasy.business.model.entities.YouTube;

import java.io.Serializable;

import javax.inject.Inject;

public final class VideosActivity extends BaseActivity2 {

    private static final String YOUTUBE_VIDEO_EXTRA = "YOUTUBE_VIDEO";

    private VideosActivityViewModel viewModel;

    @Inject
    public VideosNavigator navigator;

    @Inject
    public ViewModelFactory viewModelFactory;

    private void loadVideoFromIntent() {
        // The extra may be missing, in which case no video is set but the view model is still
        // initialized.
        Serializable video = getIntent().getSerializableExtra(YOUTUBE_VIDEO_EXTRA);
        if (video != null) {
            // The cast assumes any Serializable stored under this key is a YouTube.Video; a value
            // of another type throws ClassCastException here.
            viewModel.setVideo((YouTube.Video) video);
        }
        // Called after setVideo so that initialization sees the video when one was supplied.
        viewModel.initialize();
    }

    private void bindViewModel() {
        // ViewModelProvider keeps one instance per activity scope, so a configuration change gets
        // the same view model back rather than a new one.
        viewModel = new ViewModelProvider(this, getViewModelFactory()).get(VideosActivityViewModel.class);
        // With the activity as lifecycle owner, destinations reach handleNavigation only while the
        // activity is active.
        viewModel.getNavigation().observe(this, this::handleNavigation);
    }

    private void handleNavigation(VideosActivityViewModel.Destination destination) {
        getNavigator().navigate(this, destination);
    }

    public final VideosNavigator getNavigator() {
        return navigator;
    }

    public final ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videos_activity);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Must run before loadVideoFromIntent, which dereferences viewModel, and needs the
        // injected factory to be set already.
        bindViewModel();
        loadVideoFromIntent();
    }

    /**
     * super.onBackPressed is not called, so the default back handling never runs from here.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is decided by the view model
        viewModel.onBackPressed();
    }
}
