/*
 * Whenever preferences emit after the fragment is initialised, restores the saved training-style
 * index into the fragment and shows its label in the dropdown.
 */
package com.soltevik.rucoycalculator.ui.train

import android.widget.AutoCompleteTextView

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class TrainStyleCollector(
    private val fragment: TrainFragment,
    private val trainStyleSpinner: AutoCompleteTextView,
    private val trainMethods: Array<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        if (fragment.isInit) {
            // A missing key falls back to index 0. A stored non-numeric string makes toInt throw.
            fragment.trainstyleValue = value[fragment.TRAIN_STYLE_KEY]?.toInt() ?: 0
            // Passing false to setText suppresses filtering, so the dropdown list does not pop
            // open on restore.
            trainStyleSpinner.setText(trainMethods[fragment.trainstyleValue], false)
        }
    }
}
