/*
 * Builds a typed handle over the record payment layout, whose root is a NestedScrollView. inflate
 * builds a detached tree and passes it to bind, which looks up twelve child ids in order and stops
 * at the first missing one with a NullPointerException naming it. On success the binding exposes
 * the confirm button, the tv_note edit text and five AppCompatButton fields. The action bar,
 * httpViewGroup, layout_notes_top, prompt and tag views are checked for presence but not kept.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class RecordPaymentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatButton tvCertificate;

  @NonNull
  public final AppCompatButton tvCheck;

  @NonNull
  public final AppCompatButton tvGiftCard;

  @NonNull
  public final AppCompatEditText tvNote;

  @NonNull
  public final AppCompatButton tvOther;

  @NonNull
  public final AppCompatButton tvSellCredit;

  /**
   * Parameters follow bind's lookup order, with main placed after layoutNotesTop; main and
   * rootView are the same object.
   */
  public RecordPaymentBinding(@NonNull NestedScrollView rootView, @NonNull CorpActionBar actionBar,
      @NonNull MaterialButton confirmButton, @NonNull HttpViewGroup httpViewGroup,
      @NonNull ConstraintLayout layoutNotesTop, @NonNull NestedScrollView main,
      @NonNull AppCompatTextView receiptAmountPrompt, @NonNull AppCompatButton tvCertificate,
      @NonNull AppCompatButton tvCheck, @NonNull AppCompatButton tvGiftCard,
      @NonNull AppCompatEditText tvNote, @NonNull AppCompatButton tvOther,
      @NonNull AppCompatButton tvSellCredit, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.tvCertificate = tvCertificate;
    this.tvCheck = tvCheck;
    this.tvGiftCard = tvGiftCard;
    this.tvNote = tvNote;
    this.tvOther = tvOther;
    this.tvSellCredit = tvSellCredit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's own layout attributes are not applied against a container
    // until the caller attaches it.
    return bind(inflater.inflate(R.layout.fragment_record_payment, null, false));
  }

  @NonNull
  public static RecordPaymentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks here to the throw with id left on the missing view. For example,
    // if tv_check were absent, id stays R.id.tv_check and the later ids are never looked up.
    missingId: {
      id = R.id.action_bar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_confirm;
      MaterialButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      id = R.id.layout_notes_top;
      ConstraintLayout layoutNotesTop = rootView.findViewById(id);
      if (layoutNotesTop == null) {
        break missingId;
      }

      // Cast rather than looked up, so id is unchanged; a root of another type throws
      // ClassCastException before any later lookup runs.
      NestedScrollView main = (NestedScrollView) rootView;

      id = R.id.receipt_amount_prompt;
      AppCompatTextView receiptAmountPrompt = rootView.findViewById(id);
      if (receiptAmountPrompt == null) {
        break missingId;
      }

      id = R.id.tv_certificate;
      AppCompatButton tvCertificate = rootView.findViewById(id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.tv_check;
      AppCompatButton tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_gift_card;
      AppCompatButton tvGiftCard = rootView.findViewById(id);
      if (tvGiftCard == null) {
        break missingId;
      }

      // Unlike its tv_ neighbours, which are buttons, tv_note is bound as an edit text; if the
      // layout's view type differs, the assignment throws ClassCastException.
      id = R.id.tv_note;
      AppCompatEditText tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_other;
      AppCompatButton tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvSellCredit;
      AppCompatButton tvSellCredit = rootView.findViewById(id);
      if (tvSellCredit == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new RecordPaymentBinding((NestedScrollView) rootView, actionBar, confirmButton,
          httpViewGroup, layoutNotesTop, main, receiptAmountPrompt, tvCertificate, tvCheck,
          tvGiftCard, tvNote, tvOther, tvSellCredit, tvTag);
    }
    // Resolves the id left by the failed step into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
