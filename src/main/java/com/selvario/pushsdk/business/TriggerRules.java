/*
 * Declares TriggerRules as a final class with no state or behaviour.
 */
package com.selvario.pushsdk.business;

public final class TriggerRules {
}
