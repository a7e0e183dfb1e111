/*
 * Pairs a Week with a Date; both properties are read-only.
 */
package com.zenvivex.laligafantasy.business.model.entities

import java.util.Date

class WeekWithTime(val week: Week, val time: Date)
