/*
 * Returns the list minus its first element; empty stays empty.
 */
package app.forms

fun<T> List<T>.dropFirst() = drop(1)
