/*
 * Feeds each emission of the fragment's DataStore preferences to a PreferencesCollector,
 * suspending until the collecting coroutine is cancelled.
 */
package com.soltevik.rucoycalculator.ui.train

import android.content.Context

suspend fun collectAppTutorial(fragment: TrainFragment, context: Context) {
    fragment.dataStore.data.collect(PreferencesCollector(fragment, context))
}
