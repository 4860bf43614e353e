/*
 * Copies stored training preferences into the train screen's inputs, switch and dropdowns, once
 * per initialization. Emissions from the fragment's DataStore flow arrive through emit. The
 * fragment's isInit flag gates the fill and is cleared at the end, so every later emission is
 * ignored until something sets isInit back to true. The train style value is also kept on the
 * fragment as trainstyleValue.
 */
package com.soltevik.rucoycalculator.ui.train

import android.text.Editable
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner

import androidx.datastore.preferences.core.Preferences

import com.google.android.material.materialswitch.MaterialSwitch
import com.soltevik.rucoycalculator.R

import kotlinx.coroutines.flow.FlowCollector

internal class PreferencesFieldsCollector(private val fragment: TrainFragment) : FlowCollector<Preferences> {
    // Fills the ui fields from the stored preferences, only on the first emission after init
    override suspend fun emit(value: Preferences) {
        // Later emissions, such as those caused by saving a field, pass through without touching
        // the views.
        if (fragment.isInit) {
            // We set all editTexts with the should be up to dates values
            fragment.binding.root.findViewById<EditText>(R.id.baselevel).text = Editable.Factory.getInstance().newEditable(value[fragment.BASE_LEVEL_KEY] ?: "")
            fragment.binding.root.findViewById<EditText>(R.id.stat).text = Editable.Factory.getInstance().newEditable(value[fragment.STAT_KEY] ?: "")
            fragment.binding.root.findViewById<EditText>(R.id.weaponatk).text = Editable.Factory.getInstance().newEditable(value[fragment.WEAPON_ATK_KEY] ?: "")
            fragment.binding.root.findViewById<EditText>(R.id.tick).text = Editable.Factory.getInstance().newEditable(value[fragment.TICK_KEY] ?: "4")
            // Spinner positions are stored as strings. A missing key selects position 0, and a
            // non-numeric value makes toInt throw NumberFormatException.
            fragment.binding.root.findViewById<Spinner>(R.id.classspinner).setSelection(value[fragment.PTRAIN_CLASS_KEY]?.toInt() ?: 0)
            fragment.trainstyleValue = value[fragment.TRAIN_STYLE_KEY]?.toInt() ?: 0
            // The stored index must be within train_methods_array. The false argument sets the
            // text without filtering the dropdown.
            fragment.binding.root.findViewById<AutoCompleteTextView>(R.id.trainstylespinner).setText(fragment.resources.getStringArray(R.array.train_methods_array)[fragment.trainstyleValue], false)
            fragment.binding.root.findViewById<Spinner>(R.id.mobspinner).setSelection(value[fragment.MOB_KEY]?.toInt() ?: 0)
            fragment.binding.root.findViewById<Spinner>(R.id.atkstylespinner).setSelection(value[fragment.ATK_STYLE_KEY]?.toInt() ?: 0)
            fragment.binding.root.findViewById<EditText>(R.id.hours).text = Editable.Factory.getInstance().newEditable(value[fragment.HOURS_KEY] ?: "")
            fragment.binding.root.findViewById<EditText>(R.id.statgoal).text = Editable.Factory.getInstance().newEditable(value[fragment.STAT_GOAL_KEY] ?: "")
            // toBoolean is true only for "true" in any letter case, which matches what the crit
            // ring actions write. Any other value leaves the switch off.
            fragment.binding.root.findViewById<MaterialSwitch>(R.id.critring).isChecked = value[fragment.CRIT_RING_KEY]?.toBoolean() ?: false
            fragment.binding.root.findViewById<EditText>(R.id.defense).text = Editable.Factory.getInstance().newEditable(value[fragment.DEFENSE_KEY] ?: "")
            fragment.binding.root.findViewById<EditText>(R.id.shieldArmor).text = Editable.Factory.getInstance().newEditable(value[fragment.ARMOR_SHIELD_KEY] ?: "")
            fragment.binding.root.findViewById<EditText>(R.id.otherArmor).text = Editable.Factory.getInstance().newEditable(value[fragment.ARMOR_OTHER_KEY] ?: "")
            fragment.binding.root.findViewById<EditText>(R.id.mobMaxAtk).text = Editable.Factory.getInstance().newEditable(value[fragment.MAX_MOB_ATTACK_KEY] ?: "")
            fragment.binding.root.findViewById<EditText>(R.id.mobMinAtk).text = Editable.Factory.getInstance().newEditable(value[fragment.MIN_MOB_ATTACK_KEY] ?: "")

            fragment.isInit = false
        }
    }
}
