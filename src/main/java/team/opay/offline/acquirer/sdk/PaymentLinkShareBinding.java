/*
 * Binds the payment link share layout, whose root is a NestedScrollView rather than a
 * ConstraintLayout. inflate and bind both go through bind, which checks sixteen ids in a fixed
 * order and passes the found views to the constructor. Only the two buttons, the phone Group, the
 * HttpViewGroup and four text views are exposed as fields. The first absent id ends binding with a
 * NullPointerException that names it.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class PaymentLinkShareBinding implements ViewBinding {
  /**
   * Scrolling root. bind casts the view it is given to NestedScrollView, so binding a layout with
   * any other root type fails with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton copyLinkButton;

  /**
   * Group found under R.id.groupPhone; setting its visibility applies to every view it references
   * in the layout.
   */
  @NonNull
  public final Group phoneGroup;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  @NonNull
  public final MaterialButton shareLinkButton;

  @NonNull
  public final AppCompatTextView expireTips;

  @NonNull
  public final AppCompatTextView paymentShareLink;

  @NonNull
  public final AppCompatTextView phoneNum;

  @NonNull
  public final AppCompatTextView requestAmount;

  /**
   * Parameters follow bind's lookup order. Several names differ from their ids: copyLinkButton
   * comes from R.id.copy_link, shareLinkButton from R.id.share_link, and phoneNum from
   * R.id.tvPhoneNum.
   */
  public PaymentLinkShareBinding(@NonNull NestedScrollView rootView,
      @NonNull CorpActionBar actionBar, @NonNull MaterialButton copyLinkButton,
      @NonNull Group phoneGroup, @NonNull HttpViewGroup httpViewGroup,
      @NonNull AppCompatImageView ivTop, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutHeader,
      @NonNull AppCompatTextView requestAmountTitle, @NonNull MaterialButton shareLinkButton,
      @NonNull AppCompatTextView dueText,
      @NonNull AppCompatTextView expireTips, @NonNull AppCompatTextView paymentShareLink,
      @NonNull AppCompatTextView phoneNum, @NonNull AppCompatTextView phoneTitle,
      @NonNull AppCompatTextView requestAmount, @NonNull AppCompatTextView shareLinkTitle) {
    this.rootView = rootView;
    this.copyLinkButton = copyLinkButton;
    this.phoneGroup = phoneGroup;
    this.httpViewGroup = httpViewGroup;
    this.shareLinkButton = shareLinkButton;
    this.expireTips = expireTips;
    this.paymentShareLink = paymentShareLink;
    this.phoneNum = phoneNum;
    this.requestAmount = requestAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLinkShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and left detached, so the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.fragment_payment_link_share, null, false));
  }

  /**
   * Every one of the sixteen ids must resolve under rootView, including those with no public field
   * such as R.id.iv_top and R.id.tv_due, or binding fails.
   */
  @NonNull
  public static PaymentLinkShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break exits with id still set to the view that was not found.
    missingId: {
      id = R.id.action_bar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.copy_link;
      MaterialButton copyLinkButton = rootView.findViewById(id);
      if (copyLinkButton == null) {
        break missingId;
      }

      id = R.id.groupPhone;
      Group phoneGroup = rootView.findViewById(id);
      if (phoneGroup == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.requestAmountTitle;
      AppCompatTextView requestAmountTitle = rootView.findViewById(id);
      if (requestAmountTitle == null) {
        break missingId;
      }

      id = R.id.share_link;
      MaterialButton shareLinkButton = rootView.findViewById(id);
      if (shareLinkButton == null) {
        break missingId;
      }

      id = R.id.tv_due;
      AppCompatTextView dueText = rootView.findViewById(id);
      if (dueText == null) {
        break missingId;
      }

      id = R.id.tvExpireTips;
      AppCompatTextView expireTips = rootView.findViewById(id);
      if (expireTips == null) {
        break missingId;
      }

      id = R.id.tvPaymentShareLink;
      AppCompatTextView paymentShareLink = rootView.findViewById(id);
      if (paymentShareLink == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      AppCompatTextView phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      AppCompatTextView phoneTitle = rootView.findViewById(id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.tvRequestAmount;
      AppCompatTextView requestAmount = rootView.findViewById(id);
      if (requestAmount == null) {
        break missingId;
      }

      id = R.id.tvShareLinkTitle;
      AppCompatTextView shareLinkTitle = rootView.findViewById(id);
      if (shareLinkTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed.
      return new PaymentLinkShareBinding((NestedScrollView) rootView, actionBar, copyLinkButton,
          phoneGroup, httpViewGroup, ivTop, layoutBottom, layoutHeader, requestAmountTitle,
          shareLinkButton, dueText, expireTips, paymentShareLink, phoneNum, phoneTitle,
          requestAmount, shareLinkTitle);
    }
    // Example: if only R.id.tvShareLinkTitle is absent, the first fifteen lookups succeed, the
    // last one breaks, and the message ends with id/tvShareLinkTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
