/*
 * Abstract binding for the loader layout: it holds one ViewStubProxy for each of the three stub
 * panels, gdpr, moreOptions and normal, which the generated subclass fills in. It takes its
 * no-variable behaviour from NoVariablesBinding.
 */
package com.peldato.wednesday.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewStubProxy;

public abstract class ActivityLoaderBinding extends NoVariablesBinding {
  @NonNull
  public final ViewStubProxy gdpr;

  @NonNull
  public final ViewStubProxy moreOptions;

  @NonNull
  public final ViewStubProxy normal;

  protected ActivityLoaderBinding(Object bindingComponent, View root, ViewStubProxy gdpr,
      ViewStubProxy moreOptions, ViewStubProxy normal) {
    super(bindingComponent, root);
    this.gdpr = gdpr;
    this.moreOptions = moreOptions;
    this.normal = normal;
  }
}
