/*
 * Holds typed references to the views of the fragment_bank_ussd layout. inflate builds the layout
 * with no parent and passes its root to bind. bind looks up twelve child ids in a fixed order and
 * wraps the two included sub-layouts, bankUssdOverlay and payment_layout, in their own binding
 * classes. It returns a binding whose root is the passed view cast to ConstraintLayout. The first
 * id that is not found ends the lookups, and its resource name is reported in a
 * NullPointerException.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class FragmentBankUssdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CorpActionBar actionBar;

  @NonNull
  public final RecyclerView bankRecyclerView;

  /**
   * This is a nested binding, not a view, so the overlay's own child views are reached through
   * this object.
   */
  @NonNull
  public final CashierLayoutBankUssdOverlayBinding ussdOverlay;

  @NonNull
  public final MaterialButton generateCodeButton;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Like ussdOverlay, this is the binding of an included header layout rather than a plain view.
   */
  @NonNull
  public final LayoutBankUssdHeaderBinding paymentLayout;

  @NonNull
  public final AppCompatTextView remindTime;

  /**
   * The argument order must match the call in bind exactly, because several arguments share the
   * type AppCompatTextView or ConstraintLayout and a swap would still compile.
   */
  public FragmentBankUssdBinding(@NonNull ConstraintLayout root, @NonNull CorpActionBar actionBar,
      @NonNull RecyclerView bankRecyclerView, @NonNull AppCompatTextView bankSupport,
      @NonNull CashierLayoutBankUssdOverlayBinding ussdOverlay,
      @NonNull MaterialButton generateCodeButton, @NonNull HttpViewGroup httpViewGroup,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull LayoutBankUssdHeaderBinding paymentLayout, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressLayout, @NonNull AppCompatTextView remindTime,
      @NonNull AppCompatTextView ussdText) {
    this.root = root;
    this.actionBar = actionBar;
    this.bankRecyclerView = bankRecyclerView;
    this.ussdOverlay = ussdOverlay;
    this.generateCodeButton = generateCodeButton;
    this.httpViewGroup = httpViewGroup;
    this.nestedScrollView = nestedScrollView;
    this.paymentLayout = paymentLayout;
    this.remindTime = remindTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBankUssdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the new root unattached and
    // applies no parent layout params, so the caller must add getRoot() to a hierarchy itself.
    return bind(inflater.inflate(R.layout.fragment_bank_ussd, null, false));
  }

  @NonNull
  public static FragmentBankUssdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the missing view.
    // The only other way out is the return at its end, reached only when all twelve lookups
    // succeed.
    missingId: {
      id = R.id.action_bar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bankRecyclerView;
      RecyclerView bankRecyclerView = rootView.findViewById(id);
      if (bankRecyclerView == null) {
        break missingId;
      }

      id = R.id.bank_support;
      AppCompatTextView bankSupport = rootView.findViewById(id);
      if (bankSupport == null) {
        break missingId;
      }

      id = R.id.bankUssdOverlay;
      View ussdOverlay = rootView.findViewById(id);
      if (ussdOverlay == null) {
        break missingId;
      }
      // The included layout's root view is handed to its own binding class, and only that binding
      // is kept.
      CashierLayoutBankUssdOverlayBinding ussdOverlayBinding = CashierLayoutBankUssdOverlayBinding.bind(ussdOverlay);

      id = R.id.generate_code;
      MaterialButton generateCodeButton = rootView.findViewById(id);
      if (generateCodeButton == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      View paymentLayout = rootView.findViewById(id);
      if (paymentLayout == null) {
        break missingId;
      }
      LayoutBankUssdHeaderBinding paymentLayoutBinding = LayoutBankUssdHeaderBinding.bind(paymentLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.remindTime;
      AppCompatTextView remindTime = rootView.findViewById(id);
      if (remindTime == null) {
        break missingId;
      }

      id = R.id.ussd_text;
      AppCompatTextView ussdText = rootView.findViewById(id);
      if (ussdText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new FragmentBankUssdBinding((ConstraintLayout) rootView, actionBar, bankRecyclerView,
          bankSupport, ussdOverlayBinding, generateCodeButton, httpViewGroup, nestedScrollView,
          paymentLayoutBinding, progressBar, progressLayout, remindTime, ussdText);
    }
    // getResourceName gives the full "package:type/entry" form, so the message names the missing
    // id, for example ending in id/remindTime, rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
