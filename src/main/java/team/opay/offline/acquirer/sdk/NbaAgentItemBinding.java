/*
 * Binds the views of the agent list-item layout to typed fields. bind looks up twelve child views
 * by ID in a fixed order and, if every one is found, passes them to the constructor. The first ID
 * that is not found makes it throw instead. inflate builds the layout with no parent and then
 * hands it to bind. The four label views must exist or bind fails, but the constructor does not
 * keep them.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class NbaAgentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agentNameText;

  @NonNull
  public final AppCompatTextView depositCapText;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView feeText;

  @NonNull
  public final MaterialButton goHereButton;

  @NonNull
  public final AppCompatTextView merchantAddressText;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so hiding this one
   * hides that whole set of views together.
   */
  @NonNull
  public final Group phoneLine;

  @NonNull
  public final AppCompatTextView phoneNumberText;

  /**
   * Takes all twelve looked-up children so bind can pass its results straight through, but keeps
   * only the root and eight of them as fields.
   */
  public NbaAgentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agentNameText, @NonNull AppCompatTextView depositCapLabel,
      @NonNull AppCompatTextView depositCapText, @NonNull AppCompatTextView distanceText,
      @NonNull AppCompatTextView feeLabel, @NonNull AppCompatTextView feeText,
      @NonNull MaterialButton goHereButton, @NonNull AppCompatTextView merchantAddressLabel,
      @NonNull AppCompatTextView merchantAddressText, @NonNull Group phoneLine,
      @NonNull AppCompatTextView phoneNumberLabel, @NonNull AppCompatTextView phoneNumberText) {
    this.rootView = rootView;
    this.agentNameText = agentNameText;
    this.depositCapText = depositCapText;
    this.distanceText = distanceText;
    this.feeText = feeText;
    this.goHereButton = goHereButton;
    this.merchantAddressText = merchantAddressText;
    this.phoneLine = phoneLine;
    this.phoneNumberText = phoneNumberText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the same root view that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static NbaAgentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view is not attached anywhere. The caller
    // must add it to a hierarchy itself, and layout params from the root XML element are not
    // applied against a parent.
    return bind(inflater.inflate(R.layout.nba_agent_item, null, false));
  }

  @NonNull
  public static NbaAgentItemBinding bind(@NonNull View rootView) {
    // Each lookup updates this before it runs, so after a failed lookup it still holds the ID that
    // was not found, for the error message.
    int id;
    // Every failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the throw.
    missingId: {
      id = R.id.agentNameTv;
      AppCompatTextView agentNameText = rootView.findViewById(id);
      if (agentNameText == null) {
        break missingId;
      }

      id = R.id.depositCapLabel;
      AppCompatTextView depositCapLabel = rootView.findViewById(id);
      if (depositCapLabel == null) {
        break missingId;
      }

      id = R.id.depositCapTv;
      AppCompatTextView depositCapText = rootView.findViewById(id);
      if (depositCapText == null) {
        break missingId;
      }

      id = R.id.distanceTv;
      AppCompatTextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.feeLabel;
      AppCompatTextView feeLabel = rootView.findViewById(id);
      if (feeLabel == null) {
        break missingId;
      }

      id = R.id.feeTv;
      AppCompatTextView feeText = rootView.findViewById(id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.goHereBtn;
      MaterialButton goHereButton = rootView.findViewById(id);
      if (goHereButton == null) {
        break missingId;
      }

      id = R.id.merchantAddressLabel;
      AppCompatTextView merchantAddressLabel = rootView.findViewById(id);
      if (merchantAddressLabel == null) {
        break missingId;
      }

      id = R.id.merchantAddressTv;
      AppCompatTextView merchantAddressText = rootView.findViewById(id);
      if (merchantAddressText == null) {
        break missingId;
      }

      id = R.id.phoneLine;
      Group phoneLine = rootView.findViewById(id);
      if (phoneLine == null) {
        break missingId;
      }

      id = R.id.phoneNumberLabel;
      AppCompatTextView phoneNumberLabel = rootView.findViewById(id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phoneNumberTv;
      AppCompatTextView phoneNumberText = rootView.findViewById(id);
      if (phoneNumberText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new NbaAgentItemBinding((ConstraintLayout) rootView, agentNameText, depositCapLabel,
          depositCapText, distanceText, feeLabel, feeText, goHereButton, merchantAddressLabel,
          merchantAddressText, phoneLine, phoneNumberLabel, phoneNumberText);
    }
    // If the R.id.feeTv lookup returned null, id still holds that value, and getResourceName turns
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
