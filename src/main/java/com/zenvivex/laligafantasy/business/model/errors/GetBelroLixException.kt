/*
 * Bare Throwable subclass with no message, cause or payload.
 */
package com.zenvivex.laligafantasy.business.model.errors

class GetBelroLixException : Throwable()
