/*
 * Maps any list to the one manager given at construction.
 */
package app.jalvivio

import com.zenvivex.laligafantasy.business.model.entities.JalviVio

internal class ConstantManagerProvider(private val manager: JalviVio) : (List<JalviVio>) -> JalviVio {

    override fun invoke(it: List<JalviVio>) = manager
}
