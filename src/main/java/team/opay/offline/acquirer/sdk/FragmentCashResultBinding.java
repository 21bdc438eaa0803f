/*
 * Holds typed references to the views of the fragment_cash_result layout. bind checks seven child
 * ids in order: action_bar, confirm_button, fragment_container, httpViewGroup, icon_status,
 * tv_amount and tv_amount_reduce. It then builds the binding with the root cast to
 * ConstraintLayout. inflate supplies bind with an unattached root. A missing id is reported by its
 * resource name in a NullPointerException.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class FragmentCashResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatTextView amountReduce;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * In the argument list, amount and amountReduce come last, after iconStatus, unlike their field
   * order. The call in bind must follow this order, because both are AppCompatTextView and a swap
   * would still compile.
   */
  public FragmentCashResultBinding(@NonNull ConstraintLayout root, @NonNull CorpActionBar actionBar,
      @NonNull MaterialButton confirmButton, @NonNull FragmentContainerView fragmentContainer,
      @NonNull HttpViewGroup httpViewGroup, @NonNull AppCompatImageView iconStatus,
      @NonNull AppCompatTextView amount, @NonNull AppCompatTextView amountReduce) {
    this.root = root;
    this.amount = amount;
    this.amountReduce = amountReduce;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCashResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached; the caller adds getRoot() to its
    // container.
    return bind(inflater.inflate(R.layout.fragment_cash_result, null, false));
  }

  @NonNull
  public static FragmentCashResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks here with id naming the missing view. Only a full run of seven
    // lookups reaches the return.
    missingId: {
      id = R.id.action_bar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.icon_status;
      AppCompatImageView iconStatus = rootView.findViewById(id);
      if (iconStatus == null) {
        break missingId;
      }

      // The view ids tv_amount and tv_amount_reduce are exposed under the shorter field names
      // amount and amountReduce.
      id = R.id.tv_amount;
      AppCompatTextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_amount_reduce;
      AppCompatTextView amountReduce = rootView.findViewById(id);
      if (amountReduce == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCashResultBinding((ConstraintLayout) rootView, actionBar, confirmButton,
          fragmentContainer, httpViewGroup, iconStatus, amount, amountReduce);
    }
    // The resource name, not the raw integer id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
