/*
 * Gson-mapped text for one language of an info modal: image, title, body, button label, and
 * whether it may be concealed. All fields are final and exposed only through getters. body is the
 * only one checked for null when a constructor runs.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InfoModalTranslation
{
  @SerializedName("image")
  private final String image;
  /**
   * Read from the JSON key "lang", not "language".
   */
  @SerializedName("lang")
  private final String language;
  @SerializedName("title")
  private final String title;
  @SerializedName("body")
  private final String body;
  @SerializedName("buttonText")
  private final String buttonText;
  /**
   * Boxed, so it can be null when the six-argument constructor receives null.
   */
  @SerializedName("shouldBeConcealable")
  private final Boolean shouldBeConcealable;

  public final Boolean getShouldBeConcealable()
  {
    return this.shouldBeConcealable;
  }

  public final String getLanguage()
  {
    return this.language;
  }

  public final String getImage()
  {
    return this.image;
  }

  public final String getTitle()
  {
    return this.title;
  }

  public final String getButtonText()
  {
    return this.buttonText;
  }

  public final String getBody()
  {
    return this.body;
  }

  public InfoModalTranslation(String image, String language, String title, String body, String buttonText, Boolean shouldBeConcealable)
  {
    // A null body throws here, before any field is assigned.
    Intrinsics.checkNotNullParameter(body, "body");
    this.image = image;
    this.language = language;
    this.title = title;
    this.body = body;
    this.buttonText = buttonText;
    this.shouldBeConcealable = shouldBeConcealable;
  }

  // Defaults: every field except body, with shouldBeConcealable falling back to false
  public InfoModalTranslation(String image, String language, String title, String body, String buttonText, Boolean shouldBeConcealable, int mask, DefaultConstructorMarker marker)
  {
    // Each set bit replaces one argument; for mask 0x21 image becomes null and shouldBeConcealable
    // becomes FALSE, while language, title, body and buttonText are kept.
    this((mask & 1) != 0 ? null : image, (mask & 2) != 0 ? null : language, (mask & 4) != 0 ? null : title, body,
        (mask & 0x10) != 0 ? null : buttonText, (mask & 0x20) != 0 ? Boolean.FALSE : shouldBeConcealable);
  }
}
