/*
 * Accepts a new set of work specs to watch, or resets all tracked constraints.
 */
package work.constraints

import model.WorkSpec

interface ConstraintsSink {
    fun resetConstraints()
    fun replaceWorkSpecs(workSpecs: Iterable<WorkSpec>)
}
