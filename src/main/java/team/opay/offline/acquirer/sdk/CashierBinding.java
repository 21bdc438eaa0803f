/*
 * Binds the fragment_cashier layout to typed fields. inflate creates the view tree and hands it to
 * bind. bind looks up eleven child views by id in a fixed order and throws on the first one that
 * is absent; otherwise it passes all of them to the constructor. The root and five views (the
 * amount text, the confirm button, the HttpViewGroup and both payment mode lists) are kept as
 * public final fields, and instances hold no other state.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class CashierBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView cashierAmount;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  @NonNull
  public final RecyclerView paymentModeCommonly;

  @NonNull
  public final RecyclerView paymentModeUnCommonly;

  /**
   * Each argument is non-null because bind calls this only after every lookup has returned a view,
   * and root is the very view that bind searched.
   */
  public CashierBinding(@NonNull ConstraintLayout root, @NonNull CorpActionBar actionBar,
      @NonNull AppCompatTextView cashierAmount, @NonNull AppCompatTextView cashierAmountLabel,
      @NonNull AppCompatTextView cashierAmountSymbol, @NonNull NestedScrollView cashierContent,
      @NonNull AppCompatTextView cashierSelectPaymentMode,
      @NonNull MaterialButton confirmButton, @NonNull HttpViewGroup httpViewGroup,
      @NonNull FrameLayout layoutButton, @NonNull RecyclerView paymentModeCommonly,
      @NonNull RecyclerView paymentModeUnCommonly) {
    this.root = root;
    this.cashierAmount = cashierAmount;
    this.confirmButton = confirmButton;
    this.httpViewGroup = httpViewGroup;
    this.paymentModeCommonly = paymentModeCommonly;
    this.paymentModeUnCommonly = paymentModeUnCommonly;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflating with a null parent and attachToRoot false leaves the tree detached and ignores
   * layout_* attributes on its root element, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static CashierBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_cashier, null, false));
  }

  @NonNull
  public static CashierBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands at the error report, with id
    // still holding the view that was not found.
    missingId: {
      // id is set before each lookup, not after, so every break leaves it naming the failed view;
      // setting it afterwards would report the previous id instead.
      id = R.id.actionBar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cashierAmount;
      AppCompatTextView cashierAmount = rootView.findViewById(id);
      if (cashierAmount == null) {
        break missingId;
      }

      id = R.id.cashierAmountLabel;
      AppCompatTextView cashierAmountLabel = rootView.findViewById(id);
      if (cashierAmountLabel == null) {
        break missingId;
      }

      id = R.id.cashierAmountSymbol;
      AppCompatTextView cashierAmountSymbol = rootView.findViewById(id);
      if (cashierAmountSymbol == null) {
        break missingId;
      }

      id = R.id.cashierContent;
      NestedScrollView cashierContent = rootView.findViewById(id);
      if (cashierContent == null) {
        break missingId;
      }

      id = R.id.cashierSelectPaymentMode;
      AppCompatTextView cashierSelectPaymentMode = rootView.findViewById(id);
      if (cashierSelectPaymentMode == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      FrameLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.paymentModeCommonly;
      RecyclerView paymentModeCommonly = rootView.findViewById(id);
      if (paymentModeCommonly == null) {
        break missingId;
      }

      id = R.id.paymentModeUnCommonly;
      RecyclerView paymentModeUnCommonly = rootView.findViewById(id);
      if (paymentModeUnCommonly == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here even when all eleven views were found.
      return new CashierBinding((ConstraintLayout) rootView, actionBar, cashierAmount,
          cashierAmountLabel, cashierAmountSymbol, cashierContent, cashierSelectPaymentMode,
          confirmButton, httpViewGroup, layoutButton, paymentModeCommonly, paymentModeUnCommonly);
    }
    // For example, if cashierAmountLabel is absent, the third lookup breaks, id equals
    // R.id.cashierAmountLabel, and the message ends with its full name in package:type/entry form.
    // An id the resources do not know makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
