/*
 * View binding for the wallpaper fragment layout; it keeps only the root view, because no child
 * views are bound.
 */
package com.peldato.wednesday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldato.wednesday.R;

public final class FragmentWallpaperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentWallpaperBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params and is not attached to here. Attaching happens in
    // the branch below, which calls addView on parent, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentWallpaperBinding(root);
  }
}
