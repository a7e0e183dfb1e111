/*
 * Holds four drawable resource ids as static final int fields.
 */
package app.resources2;

public final class DrawableResourceIds {
  public static final int firstDrawableId;

  public static final int secondDrawableId;

  public static final int thirdDrawableId;

  public static final int fourthDrawableId;

  static {
    // Because the values are assigned in a static block rather than at declaration, they are not
    // compile-time constants and are not inlined into other classes.
    firstDrawableId = 2131231144;
    secondDrawableId = 2131231280;
    thirdDrawableId = 2131231500;
    fourthDrawableId = 2131231501;
  }
}
