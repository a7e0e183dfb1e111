/*
 * Extends IOException, so code that catches I/O failures also catches this one.
 */
package com.zenvivex.laligafantasy.business.model.errors

import java.io.IOException

class ServerInMaintenanceException: IOException()
