// Hand-written stand-ins for the data-binding compiler's classes: views are set from code.
package com.quasavel.fightbattlemobmcpe.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings whose views are set directly from code, so every data-binding hook is a no-op.
 * Nothing is ever pending, no variable is accepted, and field changes never trigger a rebind.
 */
public abstract class SimpleBinding extends ViewDataBinding {
  SimpleBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observable local fields are registered, which matches onFieldChange always returning
    // false.
    super(bindingComponent, root, 0);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
