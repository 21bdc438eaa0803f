/*
 * Binds the fee detail layout, exposing its root, HttpViewGroup and RecyclerView as final fields.
 * Both inflate and bind go through bind. bind also requires the views under R.id.action_bar,
 * R.id.expectedFeeLabel and R.id.header to exist before it returns.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class FeeDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  @NonNull
  public final RecyclerView recyclerView;

  public FeeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CorpActionBar actionBar,
      @NonNull AppCompatTextView expectedFeeLabel, @NonNull ConstraintLayout header,
      @NonNull HttpViewGroup httpViewGroup, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.httpViewGroup = httpViewGroup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root stays detached until the caller adds it.
    return bind(inflater.inflate(R.layout.fragment_fee_detail, null, false));
  }

  @NonNull
  public static FeeDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first null lookup breaks here with id left on that view's id, and the later lookups are
    // skipped.
    missingId: {
      id = R.id.action_bar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.expectedFeeLabel;
      AppCompatTextView expectedFeeLabel = rootView.findViewById(id);
      if (expectedFeeLabel == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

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

      // Reached only when all five lookups found a view; the cast expects a ConstraintLayout root.
      return new FeeDetailBinding((ConstraintLayout) rootView, actionBar, expectedFeeLabel, header,
          httpViewGroup, recyclerView);
    }
    // Example: if the layout lacks R.id.header, actionBar and expectedFeeLabel are found, the
    // third lookup breaks, and the message names id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
