/*
 * Caches KClass names. The name property reads the cache first, and on a miss computeName asks
 * ClassNameRegistry and stores the result.
 */
package app.reflect

import registry.ClassNameRegistry
import kotlin.reflect.KClass

public val KClass<*>.name: String
  get() = nameCache[this] ?: run(this::computeName)

public fun KClass<*>.computeName(): String
  = ClassNameRegistry.instance.lookupName(kClass = this).also { nameCache[this] = it }

private val nameCache: MutableMap<KClass<*>, String>
  = ClassNameRegistry.instance.defaultNames()
