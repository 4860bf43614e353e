package com.soltevik.rucoycalculator.ui.train

import com.soltevik.rucoycalculator.formulas.Mob

import kotlin.comparisons.compareValues

/**
 * Orders mobs by mob_level ascending; equal levels compare as zero.
 */
internal class OnCreateViewMobLevelComparator : Comparator<Mob> {
    override fun compare(o1: Mob, o2: Mob): Int {
    // Compare the mob levels of the given Mob objects
    return compareValues(o1.mob_level, o2.mob_level)
    } 
}
