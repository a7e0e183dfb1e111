/*
 * Binds the generic club selector to AbsencesViewModel and LineupViewModelFactory, passing the
 * view model class it needs at runtime.
 */
package com.zenvivex.laligafantasy.app.absences

import app.inject.ClubSelectorFragment
import app.absences.AbsencesViewModel
import app.absences.LineupViewModelFactory

class ClubSelectorFragmentForAbsences : ClubSelectorFragment<AbsencesViewModel, LineupViewModelFactory>(
    viewModelClass = AbsencesViewModel::class.java
)
