/*
 * Persists the crit ring switch as off by writing the string "false" under the fragment's crit
 * ring key in its preferences DataStore.
 */
package com.soltevik.rucoycalculator.ui.train

import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.CoroutineScope

internal class CritRingFalseAction(private val fragment: TrainFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Save the current state of the crit ring
        fragment.dataStore.edit { preferences ->
            preferences[fragment.CRIT_RING_KEY] = "false"
        }
    }
}
