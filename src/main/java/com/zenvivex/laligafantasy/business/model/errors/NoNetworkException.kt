/*
 * Subclasses IOException, so any handler catching IOException also receives this case.
 */
package com.zenvivex.laligafantasy.business.model.errors

import java.io.IOException

class NoNetworkException: IOException()
