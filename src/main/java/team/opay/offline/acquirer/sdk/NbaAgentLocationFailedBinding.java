/*
 * Binds the nba_agent_location_failed layout. bind requires cancel_button, confirm_button,
 * description and title, in that order, and throws a NullPointerException naming the first one
 * absent. It keeps the root and both buttons as fields.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class NbaAgentLocationFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  public NbaAgentLocationFailedBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView title) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates a new tree with no parent and leaves it unattached; the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static NbaAgentLocationFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.nba_agent_location_failed, null, false));
  }

  @NonNull
  public static NbaAgentLocationFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups start with the buttons, so a layout missing cancel_button fails before any other
      // id is read, and the message names cancel_button.
      id = R.id.cancel_button;
      MaterialButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all four lookups succeed.
      return new NbaAgentLocationFailedBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, description, title);
    }
    // getResourceName turns the stored int id back into its package:type/entry name, and throws
    // Resources.NotFoundException if the id is not among the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
