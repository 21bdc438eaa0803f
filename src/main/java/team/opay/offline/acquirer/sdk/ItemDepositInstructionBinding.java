/*
 * Binds one instruction row of the item_deposit_instruction layout. bind requires a single child,
 * itemTitle, and pairs it with the root cast to ConstraintLayout. If that child is absent, it
 * throws a NullPointerException naming the id by its resource name. inflate builds the row without
 * a parent and passes it to bind.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemDepositInstructionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTitle;

  public ItemDepositInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned row is not attached anywhere until the caller adds it.
    return bind(inflater.inflate(R.layout.item_deposit_instruction, null, false));
  }

  @NonNull
  public static ItemDepositInstructionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.itemTitle;
      AppCompatTextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // A root of any other type than ConstraintLayout throws ClassCastException here.
      return new ItemDepositInstructionBinding((ConstraintLayout) rootView, itemTitle);
    }
    // This is reached only when itemTitle was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
