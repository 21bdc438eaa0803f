/*
 * Binds one agent row of the item_deposit_agent layout. bind checks ten child ids in order, from
 * agentNameTv to phoneNumberTv, including the four label views and the phoneLine group. The first
 * one that is absent is named in a NullPointerException. When all ten are present, the binding is
 * built over the root cast to ConstraintLayout. inflate creates that root unattached and delegates
 * to bind.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ItemDepositAgentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agentNameTv;

  @NonNull
  public final AppCompatTextView depositCapTv;

  @NonNull
  public final AppCompatTextView feeTv;

  @NonNull
  public final AppCompatTextView merchantAddressTv;

  /**
   * This is a ConstraintLayout Group, so setting its visibility shows or hides every view it
   * references together.
   */
  @NonNull
  public final Group phoneLine;

  @NonNull
  public final AppCompatTextView phoneNumberTv;

  /**
   * The constructor alternates label and value views, all of them AppCompatTextView except
   * phoneLine. The call in bind must keep this exact order, because swapped text views would still
   * compile.
   */
  public ItemDepositAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agentNameTv, @NonNull AppCompatTextView depositCapLabel,
      @NonNull AppCompatTextView depositCapTv, @NonNull AppCompatTextView feeLabel,
      @NonNull AppCompatTextView feeTv, @NonNull AppCompatTextView merchantAddressLabel,
      @NonNull AppCompatTextView merchantAddressTv, @NonNull Group phoneLine,
      @NonNull AppCompatTextView phoneNumberLabel, @NonNull AppCompatTextView phoneNumberTv) {
    this.rootView = rootView;
    this.agentNameTv = agentNameTv;
    this.depositCapTv = depositCapTv;
    this.feeTv = feeTv;
    this.merchantAddressTv = merchantAddressTv;
    this.phoneLine = phoneLine;
    this.phoneNumberTv = phoneNumberTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent and is left for the caller, such as a list adapter, to
    // attach.
    return bind(inflater.inflate(R.layout.item_deposit_agent, null, false));
  }

  @NonNull
  public static ItemDepositAgentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run label-then-value in the same order as the constructor arguments. The first
    // missing one, for example depositCapLabel before depositCapTv, is the one reported.
    missingId: {
      id = R.id.agentNameTv;
      AppCompatTextView agentNameTv = rootView.findViewById(id);
      if (agentNameTv == null) {
        break missingId;
      }

      id = R.id.depositCapLabel;
      AppCompatTextView depositCapLabel = rootView.findViewById(id);
      if (depositCapLabel == null) {
        break missingId;
      }

      id = R.id.depositCapTv;
      AppCompatTextView depositCapTv = rootView.findViewById(id);
      if (depositCapTv == null) {
        break missingId;
      }

      id = R.id.feeLabel;
      AppCompatTextView feeLabel = rootView.findViewById(id);
      if (feeLabel == null) {
        break missingId;
      }

      id = R.id.feeTv;
      AppCompatTextView feeTv = rootView.findViewById(id);
      if (feeTv == null) {
        break missingId;
      }

      id = R.id.merchantAddressLabel;
      AppCompatTextView merchantAddressLabel = rootView.findViewById(id);
      if (merchantAddressLabel == null) {
        break missingId;
      }

      id = R.id.merchantAddressTv;
      AppCompatTextView merchantAddressTv = rootView.findViewById(id);
      if (merchantAddressTv == null) {
        break missingId;
      }

      // phoneLine is looked up like any view, but it must be a Group, or the assignment fails at
      // runtime.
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
      AppCompatTextView phoneNumberTv = rootView.findViewById(id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      // This return is the only exit from the labeled block that does not throw, and it needs all
      // ten lookups to have succeeded and the root to be a ConstraintLayout.
      return new ItemDepositAgentBinding((ConstraintLayout) rootView, agentNameTv, depositCapLabel,
          depositCapTv, feeLabel, feeTv, merchantAddressLabel, merchantAddressTv, phoneLine,
          phoneNumberLabel, phoneNumberTv);
    }
    // id still holds the view that broke the block, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
