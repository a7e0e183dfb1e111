/*
 * Carries the Java-side facts about how a type is used: flexibility, rawness, annotation-parameter
 * use, type parameters already visited and an optional default type. Every modifier returns a
 * fresh instance built through copyWith, so callers must keep the returned value because the
 * receiver never changes. The visited set is printed by toString but left out of equality and
 * hashing.
 */
package jvm.typeattributes

import cr.TypeParameterMarker
import ts.KotlinType
import ts.TypeAttributes
import ts.TypeUsage

class JavaTypeAttributes(
    override val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    override val visitedTypeParameters: Set<TypeParameterMarker>? = null,
    override val defaultType: KotlinType? = null
) : TypeAttributes(howThisTypeIsUsed, visitedTypeParameters, defaultType) {
    /**
     * Each argument defaults to the current value, so a caller names only the fields it wants to
     * change and all others carry over.
     */
    fun copyWith(
        howThisTypeIsUsed: TypeUsage = this.howThisTypeIsUsed,
        flexibility: JavaTypeFlexibility = this.flexibility,
        isRaw: Boolean = this.isRaw,
        isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
        visitedTypeParameters: Set<TypeParameterMarker>? = this.visitedTypeParameters,
        defaultType: KotlinType? = this.defaultType
    ): JavaTypeAttributes {
        return JavaTypeAttributes(howThisTypeIsUsed, flexibility, isRaw, isForAnnotationParameter, visitedTypeParameters, defaultType)
    }

    override fun addVisitedTypeParameter(typeParameter: TypeParameterMarker): JavaTypeAttributes {
        val visitedTypeParameters: Set<TypeParameterMarker>? = this.visitedTypeParameters
        // A null set means nothing has been visited yet, so the first call starts a one-element
        // set; later calls get a new set from plus and leave the old one untouched.
        return copyWith(visitedTypeParameters = if (visitedTypeParameters != null) visitedTypeParameters.plus(typeParameter) else setOf(typeParameter))
    }

    fun withRaw(raw: Boolean): JavaTypeAttributes {
        return copyWith(isRaw = raw)
    }

    override fun withDefaultType(defaultType: KotlinType?): JavaTypeAttributes {
        return copyWith(defaultType = defaultType)
    }

    fun withFlexibility(flexibility: JavaTypeFlexibility): JavaTypeAttributes {
        return copyWith(flexibility = flexibility)
    }

    // visitedTypeParameters takes no part in equality or the hash code.
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) {
            return false
        }
        return other.defaultType == defaultType && other.howThisTypeIsUsed == howThisTypeIsUsed && other.flexibility == this.flexibility && other.isRaw == this.isRaw && other.isForAnnotationParameter == this.isForAnnotationParameter
    }

    override fun hashCode(): Int {
        // A null defaultType hashes to 0 through Kotlin's nullable hashCode.
        var result = defaultType.hashCode()
        // Each step adds the previous result on top of result * 31, so r becomes 32r + h; for
        // example r = 2 and h = 5 give 69, and a Boolean adds 1 for true and 0 for false.
        result += result * 31 + howThisTypeIsUsed.hashCode()
        result += result * 31 + this.flexibility.hashCode()
        result += result * 31 + (if (this.isRaw) 1 else 0)
        result += result * 31 + (if (this.isForAnnotationParameter) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + howThisTypeIsUsed + ", flexibility=" + this.flexibility + ", isRaw=" + this.isRaw + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", visitedTypeParameters=" + visitedTypeParameters + ", defaultType=" + defaultType + ')'
    }
}
