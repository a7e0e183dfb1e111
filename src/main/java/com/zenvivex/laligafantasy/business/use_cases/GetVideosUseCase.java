/*
 * Hands YouTube video requests straight to YouTubeRepository and adds no logic of its own.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.source.repository.youtube.YouTubeRepository;

import com.zenvivex.laligafantasy.business.model.entities.YouTube;

import io.reactivex.Single;

import javax.inject.Inject;

public final class GetVideosUseCase {
    @Inject
    public GetVideosUseCase(YouTubeRepository repository) {
        this.repository = repository;
    }

    public Single<YouTube> getYoutubeVideos(){
        return repository.getYoutubeVideos();
    }

    /**
     * Kept apart from getYoutubeVideos so callers can ask for a refresh; what a refresh does is up
     * to the repository.
     */
    public Single<YouTube> refreshYoutubeVideos(){
        return repository.refreshYoutubeVideos();

    }
    private final YouTubeRepository repository;
}
