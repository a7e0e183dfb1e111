/*
 * A message-less Throwable whose class alone identifies the failure to callers.
 */
package com.zenvivex.laligafantasy.business.model.errors

class NotAvailableContextException: Throwable()
