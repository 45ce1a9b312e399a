package com.peldato.wednesday.databinding;

import android.view.View;

/**
 * The loading panel binds no views: it only shows progress while ads start.
 */
public abstract class PieceNormalLoadingBinding extends NoVariablesBinding {

  protected PieceNormalLoadingBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
