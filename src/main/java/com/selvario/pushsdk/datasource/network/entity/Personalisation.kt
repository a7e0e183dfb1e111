/*
 * Pairs a uuid with a nullable Variable; as a plain class, equality is by identity.
 */
package com.selvario.pushsdk.datasource.network.entity

class Personalisation(
    val uuid: String,
    val variable: Variable?
)
