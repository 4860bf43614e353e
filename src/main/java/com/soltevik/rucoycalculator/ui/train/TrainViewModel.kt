/*
 * An empty ViewModel subclass that holds no state and defines no behaviour.
 */
package com.soltevik.rucoycalculator.ui.train

import androidx.lifecycle.ViewModel

class TrainViewModel : ViewModel()
