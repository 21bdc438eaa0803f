/*
 * Holds typed references to the views of the deposit screen layout so callers can read and update
 * them without repeated lookups. Callers either inflate fragment_deposit through inflate or pass
 * an already inflated root to bind. Both routes end in bind, which looks up each required id under
 * the root in a fixed order and builds the object through the constructor. Because the fields are
 * final, an instance stays tied to the tree it was bound to. A missing view stops binding with a
 * NullPointerException that names the absent id.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class DepositBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the root it receives to this type, so a layout whose top
   * element is not a ConstraintLayout fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView depositAmount;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the group references,
   * so these views can be shown or hidden as one unit.
   */
  @NonNull
  public final Group depositAmountGroup;

  @NonNull
  public final AppCompatTextView depositCode;

  @NonNull
  public final RecyclerView depositInstructions;

  @NonNull
  public final Group depositInstructionsGroup;

  @NonNull
  public final AppCompatTextView depositMapNearbyTitle;

  @NonNull
  public final AppCompatTextView depositTimeTip;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  /**
   * Parameters follow bind's lookup order. bind checks each view for null before calling, so
   * direct callers should pass the same non-null views.
   */
  public DepositBinding(@NonNull ConstraintLayout rootView, @NonNull CorpActionBar actionBar,
      @NonNull AppCompatTextView depositAmount, @NonNull Group depositAmountGroup,
      @NonNull AppCompatTextView depositAmountLabel, @NonNull AppCompatTextView depositCode,
      @NonNull AppCompatTextView depositCodeLabel, @NonNull ConstraintLayout depositCodeLayout,
      @NonNull AppCompatTextView depositCodeTip, @NonNull View depositDashLine,
      @NonNull RecyclerView depositInstructions, @NonNull Group depositInstructionsGroup,
      @NonNull AppCompatTextView depositInstructionsLabel,
      @NonNull AppCompatTextView depositMapNearbyTitle, @NonNull AppCompatTextView depositTimeTip,
      @NonNull AppCompatTextView depositTip, @NonNull HttpViewGroup httpViewGroup) {
    this.rootView = rootView;
    this.depositAmount = depositAmount;
    this.depositAmountGroup = depositAmountGroup;
    this.depositCode = depositCode;
    this.depositInstructions = depositInstructions;
    this.depositInstructionsGroup = depositInstructionsGroup;
    this.depositMapNearbyTitle = depositMapNearbyTitle;
    this.depositTimeTip = depositTimeTip;
    this.httpViewGroup = httpViewGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree is not attached anywhere, so the caller
    // must add getRoot() to its container.
    return bind(inflater.inflate(R.layout.fragment_deposit, null, false));
  }

  /**
   * Every id checked below must resolve under rootView, including ids with no public field such as
   * R.id.depositTip, or binding fails.
   */
  @NonNull
  public static DepositBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any break out of this labeled block skips the return and falls to the error path, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.actionBar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.depositAmount;
      AppCompatTextView depositAmount = rootView.findViewById(id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.depositAmountGroup;
      Group depositAmountGroup = rootView.findViewById(id);
      if (depositAmountGroup == null) {
        break missingId;
      }

      id = R.id.depositAmountLabel;
      AppCompatTextView depositAmountLabel = rootView.findViewById(id);
      if (depositAmountLabel == null) {
        break missingId;
      }

      id = R.id.depositCode;
      AppCompatTextView depositCode = rootView.findViewById(id);
      if (depositCode == null) {
        break missingId;
      }

      id = R.id.depositCodeLabel;
      AppCompatTextView depositCodeLabel = rootView.findViewById(id);
      if (depositCodeLabel == null) {
        break missingId;
      }

      id = R.id.depositCodeLayout;
      ConstraintLayout depositCodeLayout = rootView.findViewById(id);
      if (depositCodeLayout == null) {
        break missingId;
      }

      id = R.id.depositCodeTip;
      AppCompatTextView depositCodeTip = rootView.findViewById(id);
      if (depositCodeTip == null) {
        break missingId;
      }

      id = R.id.depositDashLine;
      View depositDashLine = rootView.findViewById(id);
      if (depositDashLine == null) {
        break missingId;
      }

      id = R.id.depositInstructions;
      RecyclerView depositInstructions = rootView.findViewById(id);
      if (depositInstructions == null) {
        break missingId;
      }

      id = R.id.depositInstructionsGroup;
      Group depositInstructionsGroup = rootView.findViewById(id);
      if (depositInstructionsGroup == null) {
        break missingId;
      }

      id = R.id.depositInstructionsLabel;
      AppCompatTextView depositInstructionsLabel = rootView.findViewById(id);
      if (depositInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.depositMapNearbyTitle;
      AppCompatTextView depositMapNearbyTitle = rootView.findViewById(id);
      if (depositMapNearbyTitle == null) {
        break missingId;
      }

      id = R.id.depositTimeTip;
      AppCompatTextView depositTimeTip = rootView.findViewById(id);
      if (depositTimeTip == null) {
        break missingId;
      }

      id = R.id.depositTip;
      AppCompatTextView depositTip = rootView.findViewById(id);
      if (depositTip == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new DepositBinding((ConstraintLayout) rootView, actionBar, depositAmount,
          depositAmountGroup, depositAmountLabel, depositCode, depositCodeLabel, depositCodeLayout,
          depositCodeTip, depositDashLine, depositInstructions, depositInstructionsGroup,
          depositInstructionsLabel, depositMapNearbyTitle, depositTimeTip, depositTip,
          httpViewGroup);
    }
    // Example: if depositTip is absent but every earlier view exists, id is R.id.depositTip here,
    // and getResourceName yields a name of the form package:id/depositTip for the message. Only
    // the first missing id is reported, because lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
