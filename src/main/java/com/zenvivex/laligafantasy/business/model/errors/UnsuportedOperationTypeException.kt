/*
 * A bare Throwable with no message or cause, identified by type alone.
 */
package com.zenvivex.laligafantasy.business.model.errors

class UnsuportedOperationTypeException: Throwable()
