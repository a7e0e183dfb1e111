package exceptions

/**
 * Thrown where a value reaches a branch that has no mapping for it (e.g. an analytics category
 * without an event name).
 */
class IllegalOperationException : RuntimeException()
