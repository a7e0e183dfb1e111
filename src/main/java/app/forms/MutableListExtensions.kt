/*
 * Appends unless equal to the last element; earlier duplicates still pass.
 */
package app.forms

fun<E> ArrayList<E>.addIfAbsent(element: E) {
    if(isEmpty()) {
        add(element)
    } else {
        if(element != last()) {
            add(element)
        }
    }
}
