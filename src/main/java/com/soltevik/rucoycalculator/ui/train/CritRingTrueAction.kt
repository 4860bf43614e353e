package com.soltevik.rucoycalculator.ui.train

import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.CoroutineScope

internal class CritRingTrueAction(private val fragment: TrainFragment) {
    /**
     * Stored as the string "true", which the collector reads back with toBoolean.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Save the current state of the crit ring
        fragment.dataStore.edit { preferences ->
            preferences[fragment.CRIT_RING_KEY] = "true"
        }
    }
}
