/*
 * Pairs a name with a list of Modifiers and has no behaviour.
 */
package com.selvario.pushsdk.datasource.network.entity

class Variable(val name:String, val modifiers:List<Modifiers>) {
}
