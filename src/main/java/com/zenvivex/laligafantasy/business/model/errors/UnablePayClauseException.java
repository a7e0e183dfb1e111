/*
 * Stateless throwable, identified solely by its type in catch blocks.
 */
package com.zenvivex.laligafantasy.business.model.errors;

public final class UnablePayClauseException extends Throwable {
}
