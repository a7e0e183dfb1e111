/*
 * Declares RuleEvaluator as a final class with no declared members at all.
 */
package com.selvario.pushsdk.business;

public final class RuleEvaluator {
}
