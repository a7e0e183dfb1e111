/*
 * Declares PushRules as a final class with no state or behaviour.
 */
package com.selvario.pushsdk.business;

public final class PushRules {
}
