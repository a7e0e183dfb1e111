/*
 * Fans work specs out to an array of constraint controllers and merges their updates into one
 * ConstraintsCallback. replaceWorkSpecs hands every controller the same specs. When a controller
 * reports specs as met, each is rechecked against all controllers and only those no controller
 * still constrains are passed on, while unmet reports are forwarded as they come. One lock guards
 * every entry point, and because JVM monitors are reentrant, onConstraintsMet can call
 * isUnconstrained while holding it.
 */
package work.constraints

import androidx.work.Logger
import controllers.BatteryChargingController
import controllers.BatteryNotLowController
import controllers.ConstraintController
import controllers.NetworkConnectedController
import controllers.NetworkMeteredController
import controllers.NetworkNotRoamingController
import controllers.NetworkUnmeteredController
import controllers.StorageNotLowController
import model.WorkSpec
import tracking.ConstraintTrackers

class WorkConstraintsTracker(
    private val callback: ConstraintsCallback?,
    constraintControllers: Array<ConstraintController<*>>
) : ConstraintsSink, ConstraintController.OnConstraintUpdatedCallback {
    private val constraintControllers: Array<ConstraintController<*>>
    /**
     * Shared monitor for all these methods, so controller callbacks and spec replacement never
     * interleave.
     */
    private val lock: Any = Any()

    init {
        this.constraintControllers = constraintControllers
    }

    /**
     * Builds the standard set of seven controllers; the four network controllers share one network
     * state tracker.
     */
    constructor(trackers: ConstraintTrackers, callback: ConstraintsCallback?) : this(
        callback,
        arrayOf(
            BatteryChargingController(trackers.batteryChargingTracker),
            BatteryNotLowController(trackers.batteryNotLowTracker),
            StorageNotLowController(trackers.storageNotLowTracker),
            NetworkConnectedController(trackers.networkStateTracker),
            NetworkNotRoamingController(trackers.networkStateTracker),
            NetworkUnmeteredController(trackers.networkStateTracker),
            NetworkMeteredController(trackers.networkStateTracker)
        )
    )

    override fun resetConstraints() {
        synchronized(lock!!) {
            for (controller: ConstraintController<*> in constraintControllers) {
                controller.reset()
            }
        }
    }

    override fun replaceWorkSpecs(workSpecs: Iterable<WorkSpec>) {
        synchronized(lock!!) {

            // Remove existing callbacks first.
            for (controller: ConstraintController<*> in constraintControllers) {
                // With callbacks detached, any update a controller raises while its specs are
                // swapped is not delivered to this tracker, so the callback never sees a
                // half-replaced set.
                controller.setCallback(null)
            }

            // Now, replace all WorkSpecs
            for (controller: ConstraintController<*> in constraintControllers) {
                controller.replaceWorkSpecs(workSpecs)
            }

            // Now, add callbacks back in.
            for (controller: ConstraintController<*> in constraintControllers) {
                controller.setCallback(this)
            }
        }
    }

    override fun onConstraintsMet(workSpecs: List<WorkSpec>) {
        synchronized(lock) {
            // Collects the specs that no controller constrains; if the charging controller reports
            // a spec as met but a network controller still constrains it, that spec is dropped.
            val constrainedWorkSpecs: MutableList<WorkSpec> = ArrayList()
            for (workSpec: WorkSpec in workSpecs) {
                if (isUnconstrained(workSpec.id)) {
                    constrainedWorkSpecs.add(workSpec)
                }
            }
            for (workSpec: WorkSpec in constrainedWorkSpecs) {
                Logger.get().a(TAG, "Constraints met for $workSpec")
            }
            // The callback runs even when the filtered list is empty.
            if (callback != null) {
                callback.onConstraintsMet(constrainedWorkSpecs)
            }
        }
    }

    override fun onConstraintsNotMet(workSpecs: List<WorkSpec>) {
        synchronized(lock) {
            // Unmet reports skip the cross-controller filter and pass through unchanged.
            if (callback != null) {
                callback.onConstraintsNotMet(workSpecs)
            }
        }
    }

    /**
     * Determines if a [WorkSpec] is unconstrained.
     *
     * @param workSpecId The [WorkSpec] id to check
     * @return `true` if no controller constrains the [WorkSpec]
     */
    fun isUnconstrained(workSpecId: String): Boolean {
        synchronized(lock) {
            // Controllers are checked in array order, and the first one constraining the spec is
            // the one logged.
            var constrainer: ConstraintController<*>? = null
            for (controller: ConstraintController<*> in constraintControllers) {
                if (controller.isConstrained(workSpecId)) {
                    constrainer = controller
                    break
                }
            }
            if (constrainer != null) {
                Logger.get().a(
                    TAG, "Work " + workSpecId + " constrained by " +
                            constrainer.javaClass.simpleName
                )
            }
            // True exactly when no controller constrains the id, including when the controller
            // array is empty.
            return constrainer == null
        }
    }
}
