/*
 * Maps a YouTube list response: the "items" array becomes Video objects, and each Video's snippet
 * holds the publish time, the texts, the thumbnails, a position and the videoId of the resource.
 * Video is the type that lists work with: it implements RecyclerViewable for identity and content
 * checks, and Comparable for ordering by the publishedAt string. The constructors reject null
 * objects and strings when the objects are built in code. Gson fills the fields without calling a
 * constructor when no no-argument constructor exists, so its objects skip those checks. Every
 * class is Serializable, so the whole tree can be passed as one serialized value.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import com.google.gson.annotations.SerializedName;
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable;

import app.util.ContentComparator;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class YouTube
implements Serializable {

	@SerializedName("items")
	private final List<Video> videos;

	public YouTube(List<Video> videos) {
		Intrinsics.checkNotNullParameter(videos, "videos");
		// The list is kept as passed, not copied, so later changes to the caller's list show
		// through getVideos.
		this.videos = videos;
	}

	public final List<Video> getVideos() {
		return this.videos;
	}

	/**
	 * One entry of the response; its identity is the item id, and the videoId sits separately in
	 * the Snippet's Resource.
	 */
	public static final class Video implements RecyclerViewable<Video>,
											   Comparable<Video>,
											   Serializable {

		@SerializedName("id")
		private final String id;

		@SerializedName("snippet")
		private final Snippet snippet;

		public Video(String id, Snippet snippet) {
			Intrinsics.checkNotNullParameter(id, "id");
			Intrinsics.checkNotNullParameter(snippet, "snippet");
			this.id = id;
			this.snippet = snippet;
		}

		public final String getId() {
			return this.id;
		}

		public final Snippet getSnippet() {
			return this.snippet;
		}

		@Override
		public boolean compareIdTo(Video video) {
			Intrinsics.checkNotNullParameter(video, "other");
			// Only the item id is compared; title and thumbnail changes do not affect this match.
			return ContentComparator.INSTANCE.areEqual(this.id, video.id);
		}

		@Override
		public boolean compareContentsTo(Video video) {
			Intrinsics.checkNotNullParameter(video, "other");
			final ContentComparator helper = ContentComparator.INSTANCE;
			// Content equality looks at id and publishedAt only, so an item whose title,
			// description or thumbnails changed but whose publish time stayed the same counts as
			// unchanged.
			return helper.areEqual(this.id, video.id) && helper.areEqual(this.snippet.getPublishedAt(), video.snippet.getPublishedAt());
		}

		@Override
		public Video getCopy() {
			// Shallow copy: both Videos share one Snippet instance, and Snippet has only final
			// fields with no setters.
			return new Video(this.id, this.snippet);
		}

		@Override
		public int compareTo(Video other) {
			Intrinsics.checkNotNullParameter(other, "other");
			// Ordering comes from ContentComparator.compareStrings on the raw publishedAt text; no
			// date parsing happens here.
			return ContentComparator.INSTANCE.compareStrings(this.snippet.getPublishedAt(), other.snippet.getPublishedAt());
		}

		public static final class Snippet implements Serializable {

			@SerializedName("publishedAt")
			private final String publishedAt;

			@SerializedName("channelTitle")
			private final String channelTitle;

			@SerializedName("title")
			private final String title;

			@SerializedName("description")
			private final String description;

			@SerializedName("thumbnails")
			private final Thumbnails thumbnails;

			/**
			 * A primitive int, so a "position" key missing from JSON that Gson reads leaves 0
			 * instead of null.
			 */
			@SerializedName("position")
			private final int position;

			/**
			 * The JSON key "resourceId" maps onto a field with a different Java name.
			 */
			@SerializedName("resourceId")
			private final Resource resource;

			public Snippet(String publishedAt, String channelTitle, String title, String description, Thumbnails thumbnails, int position, Resource resource) {
				Intrinsics.checkNotNullParameter(publishedAt, "publishedAt");
				Intrinsics.checkNotNullParameter(channelTitle, "channelTitle");
				Intrinsics.checkNotNullParameter(title, "title");
				Intrinsics.checkNotNullParameter(description, "description");
				Intrinsics.checkNotNullParameter(thumbnails, "thumbnails");
				Intrinsics.checkNotNullParameter(resource, "resource");
				this.publishedAt = publishedAt;
				this.channelTitle = channelTitle;
				this.title = title;
				this.description = description;
				this.thumbnails = thumbnails;
				this.position = position;
				this.resource = resource;
			}

			public final String getChannelTitle() {
				return this.channelTitle;
			}

			public final String getDescription() {
				return this.description;
			}

			public final int getPosition() {
				return this.position;
			}

			public final String getPublishedAt() {
				return this.publishedAt;
			}

			public final Resource getResource() {
				return this.resource;
			}

			public final Thumbnails getThumbnails() {
				return this.thumbnails;
			}

			public final String getTitle() {
				return this.title;
			}

			public static final class Resource implements Serializable {

				@SerializedName("videoId")
				private final String videoId;

				public Resource(String videoId) {
					Intrinsics.checkNotNullParameter(videoId, "videoId");
					this.videoId = videoId;
				}

				public final String getVideoId() {
					return this.videoId;
				}
			}

			public static final class Thumbnails implements Serializable {

				/**
				 * default is a Java keyword, hence the trailing underscore; the JSON key and the
				 * getter name keep the plain word.
				 */
				@SerializedName("default")
				private final Thumbnail default_;

				@SerializedName("medium")
				private final Thumbnail medium;

				public Thumbnails(Thumbnail default_, Thumbnail medium) {
					Intrinsics.checkNotNullParameter(default_, "default");
					Intrinsics.checkNotNullParameter(medium, "medium");
					this.default_ = default_;
					this.medium = medium;
				}

				public final Thumbnail getDefault() {
					return this.default_;
				}

				public final Thumbnail getMedium() {
					return this.medium;
				}

				public static final class Thumbnail implements Serializable {

					@SerializedName("url")
					private final String url;

					public Thumbnail(String url) {
						Intrinsics.checkNotNullParameter(url, "url");
						this.url = url;
					}

					public final String getUrl() {
						return this.url;
					}
				}
			}
		}
	}
}
