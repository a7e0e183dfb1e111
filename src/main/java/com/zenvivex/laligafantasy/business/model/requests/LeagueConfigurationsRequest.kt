/*
 * Declares an empty class with no properties or members.
 */
package com.zenvivex.laligafantasy.business.model.requests

class LeagueConfigurationsRequest
