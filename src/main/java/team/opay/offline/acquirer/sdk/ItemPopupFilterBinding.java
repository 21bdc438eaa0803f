/*
 * Binds one filter row of the item_popup_filter layout. bind requires filter_status, then
 * mer_title, and builds the binding over the root cast to ConstraintLayout. The first missing id
 * is reported by its resource name in a NullPointerException. inflate creates the row unattached
 * and passes it to bind.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a popup filter row with a status image, unlike ItemAgentPopupFilterBinding which has only the
 * title.
 */
public final class ItemPopupFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView filterStatus;

  @NonNull
  public final AppCompatTextView merTitle;

  public ItemPopupFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView filterStatus, @NonNull AppCompatTextView merTitle) {
    this.rootView = rootView;
    this.filterStatus = filterStatus;
    this.merTitle = merTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the caller must attach the returned row itself.
    return bind(inflater.inflate(R.layout.item_popup_filter, null, false));
  }

  @NonNull
  public static ItemPopupFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // filter_status is checked first, so if both views are missing, only filter_status is named in
    // the exception.
    missingId: {
      id = R.id.filter_status;
      AppCompatImageView filterStatus = rootView.findViewById(id);
      if (filterStatus == null) {
        break missingId;
      }

      id = R.id.mer_title;
      AppCompatTextView merTitle = rootView.findViewById(id);
      if (merTitle == null) {
        break missingId;
      }

      // The mer_title id is the same one that ItemAgentPopupFilterBinding looks up, so a layout
      // holding both row kinds resolves it per row root.
      return new ItemPopupFilterBinding((ConstraintLayout) rootView, filterStatus, merTitle);
    }
    // This point is reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
