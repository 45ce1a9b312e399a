/*
 * Concrete more-options panel binding: its constructor finds the two buttons and the tip by id on
 * the panel root and passes them to the abstract binding.
 */
package com.peldato.wednesday.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.peldato.wednesday.R;

public class PieceMoreOptionsBindingImpl extends PieceMoreOptionsBinding {

  public PieceMoreOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, root.findViewById(R.id.btn_accept),
        root.findViewById(R.id.btn_disable_personalized_ads), root.findViewById(R.id.tip));
  }
}
