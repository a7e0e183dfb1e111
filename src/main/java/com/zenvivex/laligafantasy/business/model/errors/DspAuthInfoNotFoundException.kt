/*
 * Extends Exception, so an Exception catch clause matches it, while its sibling types extend
 * Throwable directly.
 */
package com.zenvivex.laligafantasy.business.model.errors

class DspAuthInfoNotFoundException: Exception()
