/*
 * Models a report between two parties as a list item, with applicant and reported nested.
 * compareIdTo matches reports by id only. compareContentsTo checks the three strings with areEqual
 * and the nested objects with areContentsEqual.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import java.io.Serializable
import app.util.ContentComparator.areContentsEqual
import app.util.ContentComparator.areEqual

data class Report(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("msg")
    var msg: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("applicant")
    var applicant: Applicant? = null,

    @SerializedName("reported")
    var reported: Reported? = null
) : RecyclerViewable<Report>, Serializable {
    override fun compareContentsTo(
        other: Report
    ): Boolean {
        return areEqual(
            id,
            other.id
        ) && areEqual(
            msg,
            other.msg
        ) && areEqual(
            status,
            other.status
        ) && areContentsEqual(
            applicant,
            other.applicant
        ) && areContentsEqual(
            reported,
            other.reported
        )
    }

    override fun compareIdTo(
        other: Report
    ): Boolean {
        return areEqual(
            id,
            other.id
        )
    }

    /**
     * Besides the data-class copy, applicant and reported are replaced by their own copy results,
     * so nested Reported instances are new objects.
     */
    override fun getCopy() = copy(
        applicant = applicant?.copy(),
        reported = reported?.copy()
    )
}
