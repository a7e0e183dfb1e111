/*
 * Turns a config list into a map keyed by name and drops entries whose name is null or blank. When
 * two entries share a name, the later one wins.
 */
package app.config

import com.zenvivex.laligafantasy.business.model.entities.AppConfig

class ConfigListToMapFunction private constructor() :
        (List<AppConfig>) -> Map<String, AppConfig> {

    override fun invoke(appConfigs: List<AppConfig>): Map<String, AppConfig> = appConfigs
            .filter { !it.name.isNullOrBlank() }
            .associateBy { it.name!! }

    companion object {

        val instance = ConfigListToMapFunction()
    }
}
