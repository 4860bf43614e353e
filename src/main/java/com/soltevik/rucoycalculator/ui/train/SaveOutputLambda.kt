/*
 * A suspend function object that matches the transform parameter of DataStore's edit. It copies a
 * fixed set of form values into the preferences, all as raw strings with no parsing or validation.
 * The caller captures the current inputs when constructing it.
 */
package com.soltevik.rucoycalculator.ui.train

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Each constructor string is written verbatim under the fragment's key, so an empty input is
 * stored as an empty string, not removed.
 */
class SaveOutputLambda(
    private val fragment: TrainFragment,
    private val baseLevelValue: String,
    private val statValue: String,
    private val weaponAtkValue: String,
    private val tickValue: String,
    private val ptrainClassValue: String,
    private val trainStyleValue: String,
    private val atkStyleValue: String,
    private val mobValue: String,
    private val hoursValue: String,
    private val statGoalValue: String,
    private val defenseValue: String,
    private val shieldArmorValue: String,
    private val otherArmorValue: String,
    private val maxMobAttackValue: String,
    private val minMobAttackValue: String,
    private val critRingValue: String
) : suspend (MutablePreferences) -> Unit {
    /**
     * Writes sixteen entries, one per key. Inside a single edit call they are applied together as
     * one update, and collectors see one new emission.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[fragment.BASE_LEVEL_KEY] = baseLevelValue
        preferences[fragment.STAT_KEY] = statValue
        preferences[fragment.WEAPON_ATK_KEY] = weaponAtkValue
        preferences[fragment.TICK_KEY] = tickValue
        preferences[fragment.PTRAIN_CLASS_KEY] = ptrainClassValue
        preferences[fragment.TRAIN_STYLE_KEY] = trainStyleValue
        preferences[fragment.ATK_STYLE_KEY] = atkStyleValue
        preferences[fragment.MOB_KEY] = mobValue
        preferences[fragment.HOURS_KEY] = hoursValue
        preferences[fragment.STAT_GOAL_KEY] = statGoalValue
        preferences[fragment.DEFENSE_KEY] = defenseValue
        preferences[fragment.ARMOR_SHIELD_KEY] = shieldArmorValue
        preferences[fragment.ARMOR_OTHER_KEY] = otherArmorValue
        preferences[fragment.MAX_MOB_ATTACK_KEY] = maxMobAttackValue
        preferences[fragment.MIN_MOB_ATTACK_KEY] = minMobAttackValue
        preferences[fragment.CRIT_RING_KEY] = critRingValue
    }
}
