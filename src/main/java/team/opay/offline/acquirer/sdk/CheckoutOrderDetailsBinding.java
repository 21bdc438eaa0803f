/*
 * Binds the fragment_checkout_order_details layout. bind checks for thirteen views in a fixed
 * order: an action bar, amount and creation-time text, an icon, three plain divider Views, an
 * HttpViewGroup and five RowTextGroupView rows. It stops at the first absent id and reports it by
 * name. When all are present, the constructor keeps the root, amount, createTime, the
 * HttpViewGroup and the five rows as fields.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;
import team.opay.offline.acquirer.base.views.RowTextGroupView;

public final class CheckoutOrderDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatTextView createTime;

  @NonNull
  public final RowTextGroupView depositMethod;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  @NonNull
  public final RowTextGroupView recipientAccount;

  @NonNull
  public final RowTextGroupView referenceCode;

  @NonNull
  public final RowTextGroupView status;

  @NonNull
  public final RowTextGroupView transactionNumber;

  /**
   * The three divider parameters are typed as plain View, so any view class carrying those ids
   * satisfies bind; the icon and the dividers are checked for presence but are not stored.
   */
  public CheckoutOrderDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull CorpActionBar actionBar, @NonNull AppCompatTextView amount,
      @NonNull AppCompatTextView createTime, @NonNull RowTextGroupView depositMethod,
      @NonNull View dividerLine, @NonNull View dividerLine1, @NonNull View dividerLine2,
      @NonNull HttpViewGroup httpViewGroup, @NonNull AppCompatImageView icon,
      @NonNull RowTextGroupView recipientAccount, @NonNull RowTextGroupView referenceCode,
      @NonNull RowTextGroupView status, @NonNull RowTextGroupView transactionNumber) {
    this.root = root;
    this.amount = amount;
    this.createTime = createTime;
    this.depositMethod = depositMethod;
    this.httpViewGroup = httpViewGroup;
    this.recipientAccount = recipientAccount;
    this.referenceCode = referenceCode;
    this.status = status;
    this.transactionNumber = transactionNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Each call inflates a fresh tree, so two calls yield two independent bindings whose views do
   * not overlap.
   */
  @NonNull
  public static CheckoutOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_checkout_order_details, null, false));
  }

  @NonNull
  public static CheckoutOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Control leaves this block either through the return below or through a break, never by
    // running off its end, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.actionBar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.amount;
      AppCompatTextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.createTime;
      AppCompatTextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.depositMethod;
      RowTextGroupView depositMethod = rootView.findViewById(id);
      if (depositMethod == null) {
        break missingId;
      }

      // The divider ids are written with underscores, unlike the camelCase ids around them. Each
      // name must match the layout exactly, or this lookup returns null and binding stops here.
      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.divider_line1;
      View dividerLine1 = rootView.findViewById(id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = R.id.divider_line2;
      View dividerLine2 = rootView.findViewById(id);
      if (dividerLine2 == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recipientAccount;
      RowTextGroupView recipientAccount = rootView.findViewById(id);
      if (recipientAccount == null) {
        break missingId;
      }

      id = R.id.referenceCode;
      RowTextGroupView referenceCode = rootView.findViewById(id);
      if (referenceCode == null) {
        break missingId;
      }

      id = R.id.status;
      RowTextGroupView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.transactionNumber;
      RowTextGroupView transactionNumber = rootView.findViewById(id);
      if (transactionNumber == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The five RowTextGroupView rows share
      // one type, so swapping two of them would compile and silently bind the wrong row to a
      // field.
      return new CheckoutOrderDetailsBinding((ConstraintLayout) rootView, actionBar, amount,
          createTime, depositMethod, dividerLine, dividerLine1, dividerLine2, httpViewGroup, icon,
          recipientAccount, referenceCode, status, transactionNumber);
    }
    // For example, a layout lacking status stops at the twelfth lookup, leaves transactionNumber
    // unchecked, and throws with the resource name of status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
