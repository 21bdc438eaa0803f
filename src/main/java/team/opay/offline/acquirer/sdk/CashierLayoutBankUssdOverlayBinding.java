/*
 * Binds the cashier_layout_bank_ussd_overlay layout. bind checks the two text views and wraps them
 * with the root. inflate is a shortcut that calls bind on a freshly inflated, unattached tree.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CashierLayoutBankUssdOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView ussdCodeAmount;

    @NonNull
    public final AppCompatTextView ussdTime;

    public CashierLayoutBankUssdOverlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView ussdCodeAmount, @NonNull AppCompatTextView ussdTime) {
        this.rootView = rootView;
        this.ussdCodeAmount = ussdCodeAmount;
        this.ussdTime = ussdTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CashierLayoutBankUssdOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the inflated tree is attached to nothing until the caller adds
        // getRoot() somewhere.
        return bind(inflater.inflate(R.layout.cashier_layout_bank_ussd_overlay, null, false));
    }

    @NonNull
    public static CashierLayoutBankUssdOverlayBinding bind(@NonNull View rootView) {
        int id;
        // Checks ussd_code_amount and then ussd_time. id keeps the ID of the first view that is
        // not found, and the code after the block reports it.
        missingId: {
            id = R.id.ussd_code_amount;
            AppCompatTextView ussdCodeAmount = rootView.findViewById(id);
            if (ussdCodeAmount == null) {
                break missingId;
            }

            id = R.id.ussd_time;
            AppCompatTextView ussdTime = rootView.findViewById(id);
            if (ussdTime == null) {
                break missingId;
            }

            // Every child the constructor takes is stored, so this binding drops nothing it
            // checks.
            return new CashierLayoutBankUssdOverlayBinding((ConstraintLayout) rootView, ussdCodeAmount, ussdTime);
        }
        // getResourceName returns a string of the form package:id/entry, so a missing ussd_time
        // gives a message ending in id/ussd_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
