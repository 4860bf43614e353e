/*
 * Holds typed references to the views of the train layout so callers reach them without repeated
 * lookups. Instances come only from bind, either on an existing view tree or through inflate,
 * which first inflates R.layout.train and then binds it. bind looks up every required child by id
 * in a fixed order. At the first absent view it stops and throws a NullPointerException naming
 * that id's resource; otherwise it passes all found views to the private constructor. All fields
 * are final and set once, so a binding always reflects the single tree it was built from.
 */
package com.soltevik.rucoycalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltevik.rucoycalculator.R;

/**
 * Every public field points to a descendant of the root found by id at bind time, and bind
 * guarantees that none of them is null.
 */
public final class TrainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to ScrollView, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner atkstylespinner;

  @NonNull
  public final TextInputEditText baselevel;

  @NonNull
  public final TextInputLayout baselevelLayout;

  @NonNull
  public final Spinner classspinner;

  @NonNull
  public final MaterialSwitch critring;

  @NonNull
  public final TextInputEditText defense;

  @NonNull
  public final TextInputLayout defenseLayout;

  @NonNull
  public final TextInputEditText hours;

  @NonNull
  public final TextInputLayout hoursLayout;

  @NonNull
  public final TextInputEditText mobMaxAtk;

  @NonNull
  public final TextInputLayout mobMaxAtkLayout;

  @NonNull
  public final TextInputEditText mobMinAtk;

  @NonNull
  public final TextInputLayout mobMinAtkLayout;

  @NonNull
  public final Spinner mobspinner;

  @NonNull
  public final TextInputEditText otherArmor;

  @NonNull
  public final TextInputLayout otherArmorLayout;

  @NonNull
  public final TextInputEditText shieldArmor;

  @NonNull
  public final TextInputLayout shieldArmorLayout;

  @NonNull
  public final Button showtutorial;

  @NonNull
  public final TextInputEditText stat;

  @NonNull
  public final TextInputLayout statLayout;

  @NonNull
  public final TextInputEditText statgoal;

  @NonNull
  public final TextInputLayout statgoalLayout;

  @NonNull
  public final TextView str0;

  @NonNull
  public final TextInputEditText tick;

  @NonNull
  public final TextInputLayout tickLayout;

  /**
   * Declared as AutoCompleteTextView, not Spinner, so callers work with it through text and
   * adapter methods rather than spinner selection.
   */
  @NonNull
  public final AutoCompleteTextView trainstylespinner;

  @NonNull
  public final TextInputLayout trainstylespinnerLayout;

  @NonNull
  public final TextInputEditText weaponatk;

  @NonNull
  public final TextInputLayout weaponatkLayout;

  /**
   * Private, so the only way to build an instance is bind, whose checks ensure that every argument
   * here is non-null.
   */
  private TrainBinding(@NonNull ScrollView rootView, @NonNull Spinner atkstylespinner,
      @NonNull TextInputEditText baselevel, @NonNull TextInputLayout baselevelLayout,
      @NonNull Spinner classspinner, @NonNull MaterialSwitch critring,
      @NonNull TextInputEditText defense, @NonNull TextInputLayout defenseLayout,
      @NonNull TextInputEditText hours, @NonNull TextInputLayout hoursLayout,
      @NonNull TextInputEditText mobMaxAtk, @NonNull TextInputLayout mobMaxAtkLayout,
      @NonNull TextInputEditText mobMinAtk, @NonNull TextInputLayout mobMinAtkLayout,
      @NonNull Spinner mobspinner, @NonNull TextInputEditText otherArmor,
      @NonNull TextInputLayout otherArmorLayout, @NonNull TextInputEditText shieldArmor,
      @NonNull TextInputLayout shieldArmorLayout, @NonNull Button showtutorial,
      @NonNull TextInputEditText stat, @NonNull TextInputLayout statLayout,
      @NonNull TextInputEditText statgoal, @NonNull TextInputLayout statgoalLayout,
      @NonNull TextView str0, @NonNull TextInputEditText tick, @NonNull TextInputLayout tickLayout,
      @NonNull AutoCompleteTextView trainstylespinner,
      @NonNull TextInputLayout trainstylespinnerLayout, @NonNull TextInputEditText weaponatk,
      @NonNull TextInputLayout weaponatkLayout) {
    // Stores the references exactly as found; no views are created or copied, so changes made
    // through these fields show in the live layout.
    this.rootView = rootView;
    this.atkstylespinner = atkstylespinner;
    this.baselevel = baselevel;
    this.baselevelLayout = baselevelLayout;
    this.classspinner = classspinner;
    this.critring = critring;
    this.defense = defense;
    this.defenseLayout = defenseLayout;
    this.hours = hours;
    this.hoursLayout = hoursLayout;
    this.mobMaxAtk = mobMaxAtk;
    this.mobMaxAtkLayout = mobMaxAtkLayout;
    this.mobMinAtk = mobMinAtk;
    this.mobMinAtkLayout = mobMinAtkLayout;
    this.mobspinner = mobspinner;
    this.otherArmor = otherArmor;
    this.otherArmorLayout = otherArmorLayout;
    this.shieldArmor = shieldArmor;
    this.shieldArmorLayout = shieldArmorLayout;
    this.showtutorial = showtutorial;
    this.stat = stat;
    this.statLayout = statLayout;
    this.statgoal = statgoal;
    this.statgoalLayout = statgoalLayout;
    this.str0 = str0;
    this.tick = tick;
    this.tickLayout = tickLayout;
    this.trainstylespinner = trainstylespinner;
    this.trainstylespinnerLayout = trainstylespinnerLayout;
    this.weaponatk = weaponatk;
    this.weaponatkLayout = weaponatkLayout;
  }

  /**
   * Returns the same view that was passed to bind, which callers hand to setContentView or add to
   * a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent; a non-null parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.train, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the freshly inflated root, so a layout missing any required id fails here
    // rather than later on first use.
    return bind(root);
  }

  @NonNull
  public static TrainBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any break jumps past the return to the throw below; the only normal exit from this block is
    // the constructor call at its end.
    missingId: {
      id = R.id.atkstylespinner;
      // findChildViewById searches the root's descendants, and the cast the compiler inserts for
      // this typed assignment makes a view of another class under this id throw ClassCastException
      // instead of producing null.
      Spinner atkstylespinner = ViewBindings.findChildViewById(rootView, id);
      if (atkstylespinner == null) {
        break missingId;
      }

      id = R.id.baselevel;
      TextInputEditText baselevel = ViewBindings.findChildViewById(rootView, id);
      if (baselevel == null) {
        break missingId;
      }

      // Checked after its input field: if baselevel is found but baselevelLayout is not, id is
      // R.id.baselevelLayout at the break, so the error names that resource.
      id = R.id.baselevelLayout;
      TextInputLayout baselevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (baselevelLayout == null) {
        break missingId;
      }

      id = R.id.classspinner;
      Spinner classspinner = ViewBindings.findChildViewById(rootView, id);
      if (classspinner == null) {
        break missingId;
      }

      id = R.id.critring;
      MaterialSwitch critring = ViewBindings.findChildViewById(rootView, id);
      if (critring == null) {
        break missingId;
      }

      id = R.id.defense;
      TextInputEditText defense = ViewBindings.findChildViewById(rootView, id);
      if (defense == null) {
        break missingId;
      }

      id = R.id.defenseLayout;
      TextInputLayout defenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (defenseLayout == null) {
        break missingId;
      }

      id = R.id.hours;
      TextInputEditText hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.hoursLayout;
      TextInputLayout hoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursLayout == null) {
        break missingId;
      }

      id = R.id.mobMaxAtk;
      TextInputEditText mobMaxAtk = ViewBindings.findChildViewById(rootView, id);
      if (mobMaxAtk == null) {
        break missingId;
      }

      id = R.id.mobMaxAtkLayout;
      TextInputLayout mobMaxAtkLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobMaxAtkLayout == null) {
        break missingId;
      }

      id = R.id.mobMinAtk;
      TextInputEditText mobMinAtk = ViewBindings.findChildViewById(rootView, id);
      if (mobMinAtk == null) {
        break missingId;
      }

      id = R.id.mobMinAtkLayout;
      TextInputLayout mobMinAtkLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobMinAtkLayout == null) {
        break missingId;
      }

      id = R.id.mobspinner;
      Spinner mobspinner = ViewBindings.findChildViewById(rootView, id);
      if (mobspinner == null) {
        break missingId;
      }

      id = R.id.otherArmor;
      TextInputEditText otherArmor = ViewBindings.findChildViewById(rootView, id);
      if (otherArmor == null) {
        break missingId;
      }

      id = R.id.otherArmorLayout;
      TextInputLayout otherArmorLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherArmorLayout == null) {
        break missingId;
      }

      id = R.id.shieldArmor;
      TextInputEditText shieldArmor = ViewBindings.findChildViewById(rootView, id);
      if (shieldArmor == null) {
        break missingId;
      }

      id = R.id.shieldArmorLayout;
      TextInputLayout shieldArmorLayout = ViewBindings.findChildViewById(rootView, id);
      if (shieldArmorLayout == null) {
        break missingId;
      }

      // A lookup failure stops the search at once, so only the first missing id in this order is
      // reported even when several are absent.
      id = R.id.showtutorial;
      Button showtutorial = ViewBindings.findChildViewById(rootView, id);
      if (showtutorial == null) {
        break missingId;
      }

      id = R.id.stat;
      TextInputEditText stat = ViewBindings.findChildViewById(rootView, id);
      if (stat == null) {
        break missingId;
      }

      id = R.id.statLayout;
      TextInputLayout statLayout = ViewBindings.findChildViewById(rootView, id);
      if (statLayout == null) {
        break missingId;
      }

      id = R.id.statgoal;
      TextInputEditText statgoal = ViewBindings.findChildViewById(rootView, id);
      if (statgoal == null) {
        break missingId;
      }

      id = R.id.statgoalLayout;
      TextInputLayout statgoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (statgoalLayout == null) {
        break missingId;
      }

      // Lookups are independent of one another, so their order only decides which missing id is
      // reported first, not whether binding succeeds.
      id = R.id.str0;
      TextView str0 = ViewBindings.findChildViewById(rootView, id);
      if (str0 == null) {
        break missingId;
      }

      id = R.id.tick;
      TextInputEditText tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.tickLayout;
      TextInputLayout tickLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickLayout == null) {
        break missingId;
      }

      id = R.id.trainstylespinner;
      // The declared type must match the class used in the layout for this id, or the assignment
      // fails with ClassCastException.
      AutoCompleteTextView trainstylespinner = ViewBindings.findChildViewById(rootView, id);
      if (trainstylespinner == null) {
        break missingId;
      }

      id = R.id.trainstylespinnerLayout;
      TextInputLayout trainstylespinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainstylespinnerLayout == null) {
        break missingId;
      }

      id = R.id.weaponatk;
      TextInputEditText weaponatk = ViewBindings.findChildViewById(rootView, id);
      if (weaponatk == null) {
        break missingId;
      }

      // Last check; reaching the return below means all thirty views were found with their
      // expected types.
      id = R.id.weaponatkLayout;
      TextInputLayout weaponatkLayout = ViewBindings.findChildViewById(rootView, id);
      if (weaponatkLayout == null) {
        break missingId;
      }

      // The ScrollView cast applies only to the root passed in, not to any child, so it is the
      // point where a wrong root type is detected.
      return new TrainBinding((ScrollView) rootView, atkstylespinner, baselevel, baselevelLayout,
          classspinner, critring, defense, defenseLayout, hours, hoursLayout, mobMaxAtk,
          mobMaxAtkLayout, mobMinAtk, mobMinAtkLayout, mobspinner, otherArmor, otherArmorLayout,
          shieldArmor, shieldArmorLayout, showtutorial, stat, statLayout, statgoal, statgoalLayout,
          str0, tick, tickLayout, trainstylespinner, trainstylespinnerLayout, weaponatk,
          weaponatkLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; an id unknown to the resources would make this throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so a layout missing a
    // required view fails at bind time with the name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
