/*
 * Binds one popup filter row of the item_agent_popup_filter layout. bind requires exactly one
 * child, mer_title, and wraps it with the root, which is cast to ConstraintLayout. If mer_title is
 * absent, the full resource name of that id is put into a NullPointerException. inflate produces
 * an unattached root and delegates to bind.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemAgentPopupFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView merTitle;

  public ItemAgentPopupFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView merTitle) {
    this.rootView = rootView;
    this.merTitle = merTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentPopupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is unattached and the caller, such as a list adapter, must
    // attach it.
    return bind(inflater.inflate(R.layout.item_agent_popup_filter, null, false));
  }

  @NonNull
  public static ItemAgentPopupFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.mer_title;
      AppCompatTextView merTitle = rootView.findViewById(id);
      if (merTitle == null) {
        break missingId;
      }

      // The cast requires the row layout's root to be a ConstraintLayout.
      return new ItemAgentPopupFilterBinding((ConstraintLayout) rootView, merTitle);
    }
    // This is reached only when the mer_title lookup broke out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
