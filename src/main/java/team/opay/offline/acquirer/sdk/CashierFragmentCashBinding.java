/*
 * Builds a typed handle over the cash cashier screen and fails fast if any required view is
 * absent. Callers either call inflate, which creates the tree and hands it to bind, or pass an
 * already inflated root to bind directly. bind looks up every id in a fixed order and names the
 * first one not found in a NullPointerException. When all are found, the binding exposes the root,
 * the two TextInputView inputs, the receive amount text and the confirm button.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;
import team.opay.offline.acquirer.base.views.TextInputView;

public final class CashierFragmentCashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputView actualAmount;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextInputView customerPhone;

  @NonNull
  public final AppCompatTextView receiveAmount;

  /**
   * Receives every view bind found but keeps only five in fields; the others still had to exist
   * for bind to reach this call.
   */
  public CashierFragmentCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull CorpActionBar actionBar, @NonNull MaterialButton confirmButton,
      @NonNull TextInputView actualAmount, @NonNull TextInputView customerPhone,
      @NonNull HttpViewGroup httpViewGroup, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutHeader, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView receiptAmountPrompt, @NonNull AppCompatTextView receiveAmount,
      @NonNull AppCompatTextView receiveAmountLabel) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.actualAmount = actualAmount;
    this.customerPhone = customerPhone;
    this.receiveAmount = receiveAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierFragmentCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned tree is detached and the
    // caller must add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.cashier_fragment_cash, null, false));
  }

  @NonNull
  public static CashierFragmentCashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any failed lookup breaks out of this block to the throw below and skips the return. Because
    // the order is fixed, if both action_confirm and customer_phone were absent, id would still
    // hold action_confirm at the break, and that name is reported.
    missingId: {
      id = R.id.action_bar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_confirm;
      MaterialButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.actual_amount;
      TextInputView actualAmount = rootView.findViewById(id);
      if (actualAmount == null) {
        break missingId;
      }

      id = R.id.customer_phone;
      TextInputView customerPhone = rootView.findViewById(id);
      if (customerPhone == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      // main is the root itself, not a lookup, so id is not updated; a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.receipt_amount_prompt;
      AppCompatTextView receiptAmountPrompt = rootView.findViewById(id);
      if (receiptAmountPrompt == null) {
        break missingId;
      }

      id = R.id.receive_amount;
      AppCompatTextView receiveAmount = rootView.findViewById(id);
      if (receiveAmount == null) {
        break missingId;
      }

      id = R.id.receive_amount_label;
      AppCompatTextView receiveAmountLabel = rootView.findViewById(id);
      if (receiveAmountLabel == null) {
        break missingId;
      }

      return new CashierFragmentCashBinding((ConstraintLayout) rootView, actionBar, confirmButton,
          actualAmount, customerPhone, httpViewGroup, layoutBottom, layoutHeader, main,
          receiptAmountPrompt, receiveAmount, receiveAmountLabel);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
