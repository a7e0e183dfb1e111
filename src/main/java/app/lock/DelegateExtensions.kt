package app.lock

import kotlin.reflect.KProperty

// Property delegation to the value held by a value source.
operator fun <T : Any> NotNullValueSource<out T>.getValue(thisRef: Any?, p: KProperty<*>): T {
    // The source is invoked on every read; no value is kept.
    return this.invoke()
}

operator fun <T> NullableValueSource<out T>.getValue(thisRef: Any?, p: KProperty<*>): T? {
    return this.invoke()
}
