/*
 * Abstract binding for the more-options panel that holds its accept button, its
 * disable-personalized-ads button and its tip text. bind turns an inflated panel view into this
 * binding through the mapper, using the default component and this layout's id.
 */
package com.peldato.wednesday.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.peldato.wednesday.R;

public abstract class PieceMoreOptionsBinding extends NoVariablesBinding {
  @NonNull
  public final AppCompatTextView btnAccept;

  @NonNull
  public final AppCompatTextView btnDisablePersonalizedAds;

  @NonNull
  public final AppCompatTextView tip;

  protected PieceMoreOptionsBinding(Object bindingComponent, View root, AppCompatTextView btnAccept,
      AppCompatTextView btnDisablePersonalizedAds, AppCompatTextView tip) {
    super(bindingComponent, root);
    this.btnAccept = btnAccept;
    this.btnDisablePersonalizedAds = btnDisablePersonalizedAds;
    this.tip = tip;
  }

  /**
   * The cast relies on the mapper returning this type for R.layout.piece_more_options; a view
   * tagged for another layout is rejected.
   */
  public static PieceMoreOptionsBinding bind(@NonNull View view) {
    return (PieceMoreOptionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.piece_more_options);
  }
}
