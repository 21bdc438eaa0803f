/*
 * Binds the fragment_cashier_result layout. bind looks up eleven child views by underscore-style
 * id in a fixed order and throws on the first one missing; otherwise it builds the binding with
 * the root cast to ConstraintLayout. Only the root, the confirm button, date, icon, amount and
 * status views become public fields, while the others must exist but are reachable only through
 * root.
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

public final class CashierResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView posAmount;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Parameter order matches the order in which bind passes the found views. Several parameters are
   * AppCompatTextView, so reordering one side alone would still compile and silently hand a text
   * view to the wrong field.
   */
  public CashierResultBinding(@NonNull ConstraintLayout root, @NonNull CorpActionBar actionBar,
      @NonNull MaterialButton confirmButton, @NonNull AppCompatTextView date,
      @NonNull FragmentContainerView fragmentContainer, @NonNull HttpViewGroup httpViewGroup,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView posAmount,
      @NonNull ConstraintLayout posHeader, @NonNull AppCompatTextView prompt,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvStatus) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.date = date;
    this.icon = icon;
    this.posAmount = posAmount;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * The tree is inflated without a parent and is not attached, so the caller adds getRoot() to its
   * own container.
   */
  @NonNull
  public static CashierResultBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_cashier_result, null, false));
  }

  @NonNull
  public static CashierResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break in this block skips the return, so control reaches the error report only when a
    // lookup returned null.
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

      id = R.id.date;
      AppCompatTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // The fragment container is looked up and checked like any other view, so a layout without
      // it fails binding here even though no field keeps it.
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

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pos_amount;
      AppCompatTextView posAmount = rootView.findViewById(id);
      if (posAmount == null) {
        break missingId;
      }

      id = R.id.pos_header;
      ConstraintLayout posHeader = rootView.findViewById(id);
      if (posHeader == null) {
        break missingId;
      }

      id = R.id.prompt;
      AppCompatTextView prompt = rootView.findViewById(id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is exposed through getRoot as a ConstraintLayout, so a different root type throws
      // ClassCastException after all lookups succeed.
      return new CashierResultBinding((ConstraintLayout) rootView, actionBar, confirmButton, date,
          fragmentContainer, httpViewGroup, icon, posAmount, posHeader, prompt, tvCurrency,
          tvStatus);
    }
    // For example, if tv_currency is missing, the first nine lookups succeed and the tenth breaks
    // with id equal to R.id.tv_currency. The thrown NullPointerException names that resource, and
    // tv_status is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
