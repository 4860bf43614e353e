/*
 * Shows the online training tutorial dialog once, tracked by a "1" flag in the fragment's
 * DataStore. The collection keeps running, so writing the flag causes a new emission that the
 * check then skips.
 */
package com.soltevik.rucoycalculator.ui.train

import android.content.Context

import androidx.datastore.preferences.core.edit

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.soltevik.rucoycalculator.R

import kotlinx.coroutines.CoroutineScope

internal class OnlineTutorialPopup(private val fragment: TrainFragment, private val context: Context) {
    // Show the online tutorial popup
    suspend operator fun invoke(scope: CoroutineScope) {        
        fragment.dataStore.data.collect { preferences ->
            val viewedOnlineTutorial = preferences[fragment.VIEWED_ONLINE_TRAIN_TUTORIAL].toString()
            // A missing key gives the string "null" from toString, so the dialog shows on the
            // first run.
            if (viewedOnlineTutorial != "1") {
                MaterialAlertDialogBuilder(context)
                    .setTitle(fragment.resources.getString(R.string.onlinetraintutorial_title))
                    .setMessage(fragment.resources.getString(R.string.onlinetraintutorial_desc))
                    .setPositiveButton(fragment.resources.getString(R.string.popups_okbtn)) { _, _ -> }
                    .show()
                // The flag is written as soon as show returns, without waiting for the button.
                fragment.dataStore.edit { preferences ->
                    preferences[fragment.VIEWED_ONLINE_TRAIN_TUTORIAL] = "1"
                }
            }
        }
    }
}
