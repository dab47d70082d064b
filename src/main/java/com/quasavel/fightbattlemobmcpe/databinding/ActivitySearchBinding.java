/*
 * Search-screen binding with no view fields; it only passes its arguments to SimpleBinding.
 */
package com.quasavel.fightbattlemobmcpe.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivitySearchBinding extends SimpleBinding {
  public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
