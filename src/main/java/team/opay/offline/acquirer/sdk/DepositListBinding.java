/*
 * Binds the deposit list layout to typed fields, including a nested binding for the included
 * filter toolbar. inflate and bind both end in bind, which checks each required id under the root
 * in order. It throws a NullPointerException naming the first id that is missing.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class DepositListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding object rather than a view: bind wraps the view found under R.id.filter with
   * LayoutDepositFilterToolbarBinding, so the toolbar's children are reached through this field.
   */
  @NonNull
  public final LayoutDepositFilterToolbarBinding filter;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialButton toDeposit;

  public DepositListBinding(@NonNull ConstraintLayout rootView, @NonNull CorpActionBar actionBar,
      @NonNull LayoutDepositFilterToolbarBinding filter, @NonNull HttpViewGroup httpViewGroup,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialButton toDeposit) {
    this.rootView = rootView;
    this.filter = filter;
    this.httpViewGroup = httpViewGroup;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toDeposit = toDeposit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositListBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and is not attached, so the caller adds getRoot() to its
    // container.
    return bind(inflater.inflate(R.layout.fragment_deposit_list, null, false));
  }

  @NonNull
  public static DepositListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out leaves id on the lookup that failed, and the code after the block turns it into
    // the error message.
    missingId: {
      id = R.id.actionBar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }
      // The nested bind runs as soon as the filter view is found, before httpViewGroup and the
      // later ids are checked, so any failure inside it surfaces first.
      LayoutDepositFilterToolbarBinding binding_filter = LayoutDepositFilterToolbarBinding.bind(filter);

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.to_deposit;
      MaterialButton toDeposit = rootView.findViewById(id);
      if (toDeposit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new DepositListBinding((ConstraintLayout) rootView, actionBar, binding_filter,
          httpViewGroup, recyclerView, swipeRefreshLayout, toDeposit);
    }
    // Example: if every view is present except the button under R.id.to_deposit, id holds that id
    // and the message ends with id/to_deposit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
