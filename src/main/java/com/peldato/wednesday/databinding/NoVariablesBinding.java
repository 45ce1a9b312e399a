package com.peldato.wednesday.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The part that the data-binding compiler generates alike into each binding of this app: its
 * layouts declare no variables and no expressions, so there is nothing to bind or observe.
 */
abstract class NoVariablesBinding extends ViewDataBinding {

  NoVariablesBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
