/*
 * Builds a typed handle over one deposit fee item layout, exposing its fee label text and fee rate
 * text. inflate creates the item detached and hands it to bind. bind checks feeLabel and then
 * feelRate, and reports the first missing one through a NullPointerException that carries its
 * resource name.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DepositFeeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView feeLabel;

  @NonNull
  public final AppCompatTextView feeRateTv;

  public DepositFeeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView feeLabel,
      @NonNull AppCompatTextView feeRateTv) {
    this.rootView = rootView;
    this.feeLabel = feeLabel;
    this.feeRateTv = feeRateTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_deposit_fee, null, false));
  }

  @NonNull
  public static DepositFeeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.feeLabel;
      AppCompatTextView feeLabel = rootView.findViewById(id);
      if (feeLabel == null) {
        break missingId;
      }

      // The layout id is feelRate while the field is feeRateTv, so renaming either side must keep
      // this lookup matching the layout.
      id = R.id.feelRate;
      AppCompatTextView feeRateTv = rootView.findViewById(id);
      if (feeRateTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither field can be null; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      return new DepositFeeBinding((ConstraintLayout) rootView, feeLabel, feeRateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
