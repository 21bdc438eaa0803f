/*
 * Builds a typed handle over the mobile POS cashier layout, whose only required child is
 * httpViewGroup. inflate creates a detached tree and passes it to bind. bind throws a
 * NullPointerException naming the id when that view is absent, and otherwise wraps the root.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class CashierFragmentMPosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  public CashierFragmentMPosBinding(@NonNull ConstraintLayout rootView,
      @NonNull HttpViewGroup httpViewGroup) {
    this.rootView = rootView;
    this.httpViewGroup = httpViewGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierFragmentMPosBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.cashier_fragment_m_pos, null, false));
  }

  @NonNull
  public static CashierFragmentMPosBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a top view of another type throws
      // ClassCastException here.
      return new CashierFragmentMPosBinding((ConstraintLayout) rootView, httpViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
