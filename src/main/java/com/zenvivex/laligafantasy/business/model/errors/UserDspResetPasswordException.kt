/*
 * Extends Exception rather than Throwable and carries no message or cause.
 */
package com.zenvivex.laligafantasy.business.model.errors

class UserDspResetPasswordException : Exception()
