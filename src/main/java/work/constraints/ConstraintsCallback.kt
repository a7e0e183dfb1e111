/*
 * Receives lists of work specs whose constraints became met or unmet.
 */
package work.constraints

import model.WorkSpec

interface ConstraintsCallback {
    fun onConstraintsNotMet(workSpecs: List<WorkSpec>)
    fun onConstraintsMet(workSpecs: List<WorkSpec>)
}
