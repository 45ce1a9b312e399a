/*
 * Concrete gdpr panel binding: its constructor looks up the four buttons by id on the panel root
 * and passes them to the abstract binding's fields.
 */
package com.peldato.wednesday.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.peldato.wednesday.R;

public class PieceGdprBindingImpl extends PieceGdprBinding {

  public PieceGdprBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, root.findViewById(R.id.btn_accept),
        root.findViewById(R.id.btn_more_options), root.findViewById(R.id.btn_privacy),
        root.findViewById(R.id.btn_terms_of_use));
  }
}
