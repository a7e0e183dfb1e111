/*
 * Declares AudienceFilter as a final class with no fields or methods.
 */
package com.selvario.pushsdk.business;

public final class AudienceFilter {
}
