/*
 * Abstract binding for the gdpr panel that holds its four text buttons. bind turns an already
 * inflated panel view into this binding by going through the data-binding mapper with the default
 * component and this layout's id.
 */
package com.peldato.wednesday.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.peldato.wednesday.R;

public abstract class PieceGdprBinding extends NoVariablesBinding {
  @NonNull
  public final AppCompatTextView btnAccept;

  @NonNull
  public final AppCompatTextView btnMoreOptions;

  @NonNull
  public final AppCompatTextView btnPrivacy;

  @NonNull
  public final AppCompatTextView btnTermsOfUse;

  protected PieceGdprBinding(Object bindingComponent, View root, AppCompatTextView btnAccept,
      AppCompatTextView btnMoreOptions, AppCompatTextView btnPrivacy, AppCompatTextView btnTermsOfUse) {
    super(bindingComponent, root);
    this.btnAccept = btnAccept;
    this.btnMoreOptions = btnMoreOptions;
    this.btnPrivacy = btnPrivacy;
    this.btnTermsOfUse = btnTermsOfUse;
  }

  /**
   * The cast relies on the mapper returning a gdpr binding for this layout id; LoaderTest shows
   * the mapper throws IllegalArgumentException for a view tagged for another layout.
   */
  public static PieceGdprBinding bind(@NonNull View view) {
    return (PieceGdprBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.piece_gdpr);
  }
}
