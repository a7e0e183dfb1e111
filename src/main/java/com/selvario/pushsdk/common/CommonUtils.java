/*
 * Declares CommonUtils as a final class with no declared members at all.
 */
package com.selvario.pushsdk.common;

public final class CommonUtils {
}
