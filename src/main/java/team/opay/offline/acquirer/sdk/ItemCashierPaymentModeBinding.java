/*
 * Binds one payment-mode row of the item_cashier_payment_mode layout. bind looks up five children
 * in order: modeDesc, modeIcon, modeName, modeRecommend and modeSelected. It stops at the first
 * one that is missing and throws a NullPointerException with that id's resource name. When all
 * five are found, it returns a binding over the root cast to ConstraintLayout. inflate creates
 * that root without a parent and passes it to bind.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCashierPaymentModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView modeDesc;

  @NonNull
  public final AppCompatImageView modeIcon;

  @NonNull
  public final AppCompatTextView modeName;

  @NonNull
  public final AppCompatImageView modeRecommend;

  @NonNull
  public final AppCompatImageView modeSelected;

  public ItemCashierPaymentModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView modeDesc, @NonNull AppCompatImageView modeIcon,
      @NonNull AppCompatTextView modeName, @NonNull AppCompatImageView modeRecommend,
      @NonNull AppCompatImageView modeSelected) {
    this.rootView = rootView;
    this.modeDesc = modeDesc;
    this.modeIcon = modeIcon;
    this.modeName = modeName;
    this.modeRecommend = modeRecommend;
    this.modeSelected = modeSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashierPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated without a parent, so it stays detached until the caller attaches
    // getRoot().
    return bind(inflater.inflate(R.layout.item_cashier_payment_mode, null, false));
  }

  @NonNull
  public static ItemCashierPaymentModeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookup order decides which id is reported when several are missing: only the first one
    // in this order, for example modeDesc before modeIcon.
    missingId: {
      id = R.id.modeDesc;
      AppCompatTextView modeDesc = rootView.findViewById(id);
      if (modeDesc == null) {
        break missingId;
      }

      id = R.id.modeIcon;
      AppCompatImageView modeIcon = rootView.findViewById(id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.modeName;
      AppCompatTextView modeName = rootView.findViewById(id);
      if (modeName == null) {
        break missingId;
      }

      id = R.id.modeRecommend;
      AppCompatImageView modeRecommend = rootView.findViewById(id);
      if (modeRecommend == null) {
        break missingId;
      }

      id = R.id.modeSelected;
      AppCompatImageView modeSelected = rootView.findViewById(id);
      if (modeSelected == null) {
        break missingId;
      }

      // Each of the constructor's three AppCompatImageView arguments must stay in this order,
      // because a swap of modeIcon, modeRecommend or modeSelected still compiles.
      return new ItemCashierPaymentModeBinding((ConstraintLayout) rootView, modeDesc, modeIcon,
          modeName, modeRecommend, modeSelected);
    }
    // Only a break from the labeled block reaches this point, with id holding the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
