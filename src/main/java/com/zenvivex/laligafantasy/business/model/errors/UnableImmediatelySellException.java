/*
 * Stateless throwable; catching code can recognise it only through its type.
 */
package com.zenvivex.laligafantasy.business.model.errors;

public final class UnableImmediatelySellException extends Throwable {
}
