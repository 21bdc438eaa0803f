/*
 * Binds the layout_bank_ussd_header layout. bind checks five children, a separator and two
 * label/value pairs, and keeps only the two value text views with the root. inflate inflates
 * without a parent and delegates to bind.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutBankUssdHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView paymentAmount;

    @NonNull
    public final AppCompatTextView referenceCode;

    /**
     * line, paymentAmountLabel and referenceCodeLabel are required but not stored. Only
     * paymentAmount and referenceCode remain reachable through fields.
     */
    public LayoutBankUssdHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
            @NonNull AppCompatTextView paymentAmount,
            @NonNull AppCompatTextView paymentAmountLabel,
            @NonNull AppCompatTextView referenceCode,
            @NonNull AppCompatTextView referenceCodeLabel) {
        this.rootView = rootView;
        this.paymentAmount = paymentAmount;
        this.referenceCode = referenceCode;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBankUssdHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is not attached to any parent, and its root layout_ attributes are not
        // applied against one.
        return bind(inflater.inflate(R.layout.layout_bank_ussd_header, null, false));
    }

    @NonNull
    public static LayoutBankUssdHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Checks line, payment_amount, payment_amount_label, referenceCode and referenceCodeLabel
        // in that order. The first null leaves id naming that view.
        missingId: {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.payment_amount;
            AppCompatTextView paymentAmount = rootView.findViewById(id);
            if (paymentAmount == null) {
                break missingId;
            }

            id = R.id.payment_amount_label;
            AppCompatTextView paymentAmountLabel = rootView.findViewById(id);
            if (paymentAmountLabel == null) {
                break missingId;
            }

            // The referenceCode ID also appears in item_record_list. Each lookup is confined to
            // this rootView's tree, so the two layouts do not interfere.
            id = R.id.referenceCode;
            AppCompatTextView referenceCode = rootView.findViewById(id);
            if (referenceCode == null) {
                break missingId;
            }

            id = R.id.referenceCodeLabel;
            AppCompatTextView referenceCodeLabel = rootView.findViewById(id);
            if (referenceCodeLabel == null) {
                break missingId;
            }

            // Three of the arguments are AppCompatTextView, and the constructor matches them only
            // by position.
            return new LayoutBankUssdHeaderBinding((ConstraintLayout) rootView, line, paymentAmount,
                    paymentAmountLabel, referenceCode, referenceCodeLabel);
        }
        // The exception message uses the name from getResourceName, in the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
