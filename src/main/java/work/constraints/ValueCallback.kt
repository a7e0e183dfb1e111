/*
 * Single-method callback that receives each new value of type T.
 */
package work.constraints

interface ValueCallback<T> {
    fun setValue(newValue: T)
}
