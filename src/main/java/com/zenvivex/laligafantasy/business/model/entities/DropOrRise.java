/*
 * Describes a player whose market value moved. Gson decodes it from keys such as playerValue,
 * previousMarketValue and evolution, along with nested image and team objects. Every field is
 * mutable and boxed or a reference, so any of them can be null after parsing. As a
 * RecyclerViewable it lets a list diff items by id and by full contents, and getCopy creates a new
 * wrapper for snapshots.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable;

import app.util.ContentComparator;

public final class DropOrRise implements RecyclerViewable<DropOrRise> {

    /**
     * The only field compareIdTo uses, so two items with the same id are treated as the same row
     * even if every other value differs.
     */
    @SerializedName("id")
    private String id;

    /**
     * Kept next to the nested team object; nothing here checks that teamId matches that team.
     */
    @SerializedName("teamId")
    private Integer teamId;

    @SerializedName("name")
    private String name;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("playerStatus")
    private String playerStatus;

    @SerializedName("positionId")
    private Integer positionId;


    /**
     * Current and previous values, and the evolution figure, are stored separately; nothing in
     * this class derives one from the others, so they agree only as far as the supplied data does.
     */
    @SerializedName("playerValue")
    private Integer playerValue;

    @SerializedName("previousMarketValue")
    private Integer previousMarketValue;

    @SerializedName("evolution")
    private Integer evolution;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("updatedAt")
    private String updatedAt;

    /**
     * Nested objects are compared through ContentComparator, so whether two instances match
     * depends on how PlayerImages and CalneVikTeam define equality.
     */
    @SerializedName("images")
    private PlayerImages images;

    @SerializedName("team")
    private CalneVikTeam team;

    public DropOrRise(String id, Integer teamId, String name, String nickname, String playerStatus, Integer positionId, Integer playerValue, Integer previousMarketValue, Integer evolution, String createdAt, String updatedAt, PlayerImages images, CalneVikTeam team) {
        this.id = id;
        this.teamId = teamId;
        this.name = name;
        this.nickname = nickname;
        this.playerStatus = playerStatus;
        this.positionId = positionId;
        this.playerValue = playerValue;
        this.previousMarketValue = previousMarketValue;
        this.evolution = evolution;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.images = images;
        this.team = team;
    }

    /**
     * Leaves every field null; Gson can build through this and then set only the keys it finds.
     */
    public DropOrRise() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getEvolution() {
        return evolution;
    }

    public String getId() {
        return id;
    }

    public PlayerImages getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlayerStatus() {
        return playerStatus;
    }

    public Integer getPlayerValue() {
        return playerValue;
    }

    public Integer getPositionId() {
        return positionId;
    }

    public Integer getPreviousMarketValue() {
        return previousMarketValue;
    }

    public CalneVikTeam getTeam() {
        return team;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Like every setter here, this changes the object in place; a list that holds this instance
     * sees the change without getting a new item.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEvolution(Integer evolution) {
        this.evolution = evolution;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(PlayerImages images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlayerStatus(String playerStatus) {
        this.playerStatus = playerStatus;
    }

    public void setPlayerValue(Integer playerValue) {
        this.playerValue = playerValue;
    }

    public void setPositionId(Integer positionId) {
        this.positionId = positionId;
    }

    public void setPreviousMarketValue(Integer previousMarketValue) {
        this.previousMarketValue = previousMarketValue;
    }

    public void setTeam(CalneVikTeam team) {
        this.team = team;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean compareContentsTo(@NonNull DropOrRise other) {
        // Unlike Consent, this includes id as well as every other field, so the contents check
        // repeats the identity check before comparing values, team and images.
        return ContentComparator.INSTANCE.areEqual(this.id, other.id) &&
                ContentComparator.INSTANCE.areEqual(this.teamId, other.teamId) &&
                ContentComparator.INSTANCE.areEqual(this.team, other.team) &&
                ContentComparator.INSTANCE.areEqual(this.name, other.name) &&
                ContentComparator.INSTANCE.areEqual(this.nickname, other.nickname) &&
                ContentComparator.INSTANCE.areEqual(this.playerStatus, other.playerStatus) &&
                ContentComparator.INSTANCE.areEqual(this.positionId, other.positionId) &&
                ContentComparator.INSTANCE.areEqual(this.playerValue, other.playerValue) &&
                ContentComparator.INSTANCE.areEqual(this.previousMarketValue, other.previousMarketValue) &&
                ContentComparator.INSTANCE.areEqual(this.evolution, other.evolution) &&
                ContentComparator.INSTANCE.areEqual(this.createdAt, other.createdAt) &&
                ContentComparator.INSTANCE.areEqual(this.updatedAt, other.updatedAt) &&
                ContentComparator.INSTANCE.areEqual(this.images, other.images);
    }

    @Override
    public boolean compareIdTo(@NonNull DropOrRise other) {
        // Same id field as used in the contents check, applied alone.
        return ContentComparator.INSTANCE.areEqual(this.id, other.id);
    }

    @NonNull
    @Override
    public DropOrRise getCopy() {
        // Shallow copy: images and team are the same objects in both instances, so changing them
        // through one instance shows in the other. The String and Integer fields are immutable, so
        // sharing them is harmless.
        return new DropOrRise(id, teamId, name, nickname, playerStatus, positionId, playerValue, previousMarketValue, evolution, createdAt, updatedAt, images, team);
    }

}
