/*
 * Binds the payment link email layout: cancel and confirm buttons, an HttpViewGroup, and the
 * TextInputView under R.id.tvInputEmail. bind checks the four ids in order and returns the binding
 * only if all of them exist. Otherwise it throws a NullPointerException naming the first missing
 * one.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.HttpViewGroup;
import team.opay.offline.acquirer.base.views.TextInputView;

public final class PaymentLinkShareEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Taken from R.id.action_cancel; confirmButton below comes from R.id.action_confirm.
   */
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  /**
   * Taken from R.id.tvInputEmail.
   */
  @NonNull
  public final TextInputView emailInput;

  public PaymentLinkShareEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull HttpViewGroup httpViewGroup, @NonNull TextInputView emailInput) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.httpViewGroup = httpViewGroup;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLinkShareEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller adds getRoot() to its container.
    return bind(inflater.inflate(R.layout.fragment_payment_link_share_email, null, false));
  }

  @NonNull
  public static PaymentLinkShareEmailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any break leaves id on the missing view for the message after the block.
    missingId: {
      id = R.id.action_cancel;
      MaterialButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.action_confirm;
      MaterialButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.tvInputEmail;
      TextInputView emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new PaymentLinkShareEmailBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, httpViewGroup, emailInput);
    }
    // Example: without R.id.tvInputEmail, the three earlier lookups succeed and the message ends
    // with id/tvInputEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
