package com.zenvivex.laligafantasy.business.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LeagueConfig
  implements Serializable
{
  @SerializedName("features")
  private final LeagueConfigFeatures features;
  /**
   * Mask 1 builds features through their defaulting constructor, which sets privoRa true, so
   * a bare LeagueConfig has the clause enabled.
   */
  public LeagueConfig() { this(null, 1, null); }
  public final LeagueConfigFeatures getFeatures() { return this.features; }

  public LeagueConfig(LeagueConfigFeatures features)
  {
    // features can never be null.
    Intrinsics.checkNotNullParameter(features, "features");
    this.features = features;
  }

  public LeagueConfig(LeagueConfigFeatures features, int mask, DefaultConstructorMarker marker)
  {
    this((mask & 1) != 0 ? new LeagueConfigFeatures(false, 1, null) : features);
  }
}
