/*
 * Builds starting attributes for a usage that are always inflexible and have no default type,
 * optionally marked raw or for an annotation parameter.
 */
package jvm.typeattributes

import cr.TypeParameterMarker
import ts.TypeUsage

fun TypeUsage.createJavaTypeAttributes(
    isForAnnotationParameter: Boolean = false,
    isRaw: Boolean = false,
    visitedTypeParameters: TypeParameterMarker? = null
): JavaTypeAttributes {
    // A single type parameter becomes a one-element visited set; null leaves the set null.
    val visitedParameters = if (visitedTypeParameters != null) setOf(visitedTypeParameters) else null
    return JavaTypeAttributes(
        howThisTypeIsUsed = this,
        flexibility = JavaTypeFlexibility.INFLEXIBLE,
        isRaw = isRaw,
        isForAnnotationParameter = isForAnnotationParameter,
        visitedTypeParameters = visitedParameters,
        defaultType = null
    )
}
