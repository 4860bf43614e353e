/*
 * Reacts to each preferences emission by showing one of two dialogs and writing the user's choice
 * back into the same DataStore. The first branch shows the tutorial until its flag reads "1". The
 * second shows the phase-out notice until its flag reads "2". Because the collector edits the
 * store it is collecting, each edit makes the flow emit again. Writing the tutorial flag therefore
 * leads straight into the else branch on the next emission. A per-session flag on the fragment is
 * what keeps that branch from showing the notice repeatedly.
 */
package com.soltevik.rucoycalculator.ui.train

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.soltevik.rucoycalculator.R

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PreferencesCollector(
    private val fragment: TrainFragment,
    private val context: Context
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // Hook tutorial dialog
        val showAppTutorial = preferences[fragment.VIEWED_APP_TUTORIAL].toString()

        // The tutorial flag is written as soon as the dialog is shown, not when OK is pressed, so
        // closing the dialog any other way still counts as viewed.
        if (showAppTutorial != "1") {
            MaterialAlertDialogBuilder(context)
                .setTitle(fragment.resources.getString(R.string.apptutorial_title))
                .setMessage(
                    fragment.resources.getString(R.string.apptutorial_desc)
                ).setPositiveButton(
                    fragment.resources.getString(R.string.popups_okbtn)
                ) { _, _ -> }
                .show()
            // Change VIEWED_APP_TUTORIAL to 1 anyway
            fragment.dataStore.edit { preferences ->
                preferences[fragment.VIEWED_APP_TUTORIAL] = "1" // 1 = Viewed
            }
        } else {
            // Hook playstore phaseout dialog
            // Only show dialog if not shown this session
            val showPhaseOutDialog = preferences[fragment.VIEWED_PLAYSTORE_PHASEOUT_KEY].toString()

            // Both conditions must hold: the stored flag is not "2" (the user chose not to be
            // reminded), and the fragment has not already shown the notice this session.
            if (showPhaseOutDialog != "2" /* Don't show 2 */ && !fragment.shownPlayStorePhaseOutThisSession) {
                // The flag is set before showing, so further emissions, including the one caused
                // by the "don't remind me" edit, do not stack a second dialog.
                fragment.shownPlayStorePhaseOutThisSession = true
                // Show dialog once per session until the user disables it
                MaterialAlertDialogBuilder(context)
                    .setTitle(fragment.resources.getString(R.string.playstore_phaseOut_dialog_title))
                    .setMessage(
                        fragment.resources.getString(R.string.playstore_phaseOut_dialog_content)
                    )
                    .setNegativeButton(
                        fragment.resources.getString(R.string.dont_remind_me)
                    ) { _, _ ->
                        // Set VIEWED_PLAYSTORE_PHASEOUT_KEY to 2
                        fragment.lifecycleScope.launch {
                            // The click listener is not a suspend context, so the edit runs in the
                            // fragment's lifecycleScope. It is cancelled if that lifecycle is
                            // destroyed first.
                            fragment.dataStore.edit { preferences ->
                                preferences[fragment.VIEWED_PLAYSTORE_PHASEOUT_KEY] = "2"
                            }
                        }
                    }
                    .setNeutralButton(
                        fragment.resources.getString(R.string.playstore_phaseOut_dialog_dismiss)
                    ) { _, _ ->
                    }
                    .setPositiveButton(
                        fragment.resources.getString(R.string.playstore_phaseOut_dialog_learnMore)
                    ) { _, _ ->
                        // Open phase out page
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://github.example/example-user/rucoy-calculator/blob/main/Google Play phase out.md")
                        )
                        fragment.startActivity(intent)
                    }
                    .show()
            }
        }
    }
}
