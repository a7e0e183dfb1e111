package app.reflect2

/**
 * Only the first parameter is checked; a non-simple type or an unnamed classifier gives false.
 */
private fun hasObjectTypeParameter(function: FunctionDescriptor): Boolean {
    return function.valueParameters
        .F0()
        ?.type
        ?.let { it as? SimpleType }
        ?.let { it.classifier as? ClassDescriptor }
        ?.let { it.fqName?.asString() == "java.lang.Object" }
        ?: false
}

private fun isObjectMethodSignature(function: FunctionDescriptor): Boolean {
    // For equals only the first parameter's type is checked, not the parameter count.
    return when (function.name.asString()) {
        "toString", "hashCode" -> function.valueParameters.isEmpty()
        "equals" -> hasObjectTypeParameter(function)
        else -> false
    }
}

/**
 * Returns true if the declaration's original is fake and the declaration is a parameterless toString or hashCode
 * function or an equals function whose parameter is of type `java.lang.Object`, false otherwise.
 */
fun DeclarationDescriptor.isObjectMemberOverride(): Boolean {
    return original.isFake && this is FunctionDescriptor && isObjectMethodSignature(this)
}
