/*
 * Concrete loading panel binding: with no views to bind, its constructor only passes the component
 * and the root on.
 */
package com.peldato.wednesday.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PieceNormalLoadingBindingImpl extends PieceNormalLoadingBinding {

  public PieceNormalLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
