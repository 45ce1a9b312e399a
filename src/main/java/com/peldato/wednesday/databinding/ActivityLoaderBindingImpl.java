/*
 * Concrete loader binding: its constructor wraps each of the root's three ViewStubs in a
 * ViewStubProxy and hands the proxies to the abstract binding's fields.
 */
package com.peldato.wednesday.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.peldato.wednesday.R;

public class ActivityLoaderBindingImpl extends ActivityLoaderBinding {

  public ActivityLoaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The stubs are looked up on root before the superclass constructor runs, because the proxies
    // are arguments to that constructor.
    super(bindingComponent, root,
        new ViewStubProxy((ViewStub) root.findViewById(R.id.gdpr)),
        new ViewStubProxy((ViewStub) root.findViewById(R.id.more_options)),
        new ViewStubProxy((ViewStub) root.findViewById(R.id.normal)));
    // A stub's panel is then bound through the mapper when it is inflated.
    gdpr.setContainingBinding(this);
    // Each proxy is registered, not just gdpr, so any of the three panels can be inflated.
    moreOptions.setContainingBinding(this);
    normal.setContainingBinding(this);
  }
}
