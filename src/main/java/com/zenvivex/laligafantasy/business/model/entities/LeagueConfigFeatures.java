package com.zenvivex.laligafantasy.business.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LeagueConfigFeatures
  implements Serializable
{
  @SerializedName("privoRa")
  private boolean privoRa;
  /**
   * With mask 1 the false argument is ignored, so a no-argument instance has privoRa true.
   */
  public LeagueConfigFeatures() { this(false, 1, null); }
  public final boolean getPrivoRa() { return this.privoRa; }
  /**
   * The only mutable setting; a change is seen by every LeagueConfig holding this instance.
   */
  public final void setPrivoRa(boolean privoRa) { this.privoRa = privoRa; }

  public LeagueConfigFeatures(boolean privoRa)
  {
    this.privoRa = privoRa;
  }

  // The buyout clause defaults to enabled
  public LeagueConfigFeatures(boolean privoRa, int mask, DefaultConstructorMarker marker)
  {
    this((mask & 1) != 0 ? true : privoRa);
  }
}
