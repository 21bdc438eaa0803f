/*
 * Wraps the cashier_item_bank_ussd layout in a typed holder: inflate builds the view tree and
 * passes it to bind, which checks that each required child exists and then calls the constructor.
 * Callers read bankName and ussd from the fields and attach getRoot() themselves.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CashierItemBankUssdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView bankName;

    @NonNull
    public final AppCompatTextView ussd;

    /**
     * The line view is only required to exist in bind; it is not kept in a field, so code that
     * needs it must call findViewById on rootView.
     */
    public CashierItemBankUssdBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView bankName, @NonNull View line,
            @NonNull AppCompatTextView ussd) {
        this.rootView = rootView;
        this.bankName = bankName;
        this.ussd = ussd;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CashierItemBankUssdBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not applied
        // against any container, and the caller must add getRoot() to one.
        return bind(inflater.inflate(R.layout.cashier_item_bank_ussd, null, false));
    }

    @NonNull
    public static CashierItemBankUssdBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a null result breaks out with id still naming
        // that view. If bankName and line exist but ussd does not, the message names ussd. Lookups
        // run in order and stop at the first missing view.
        missingId: {
            id = R.id.bankName;
            AppCompatTextView bankName = rootView.findViewById(id);
            if (bankName == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ussd;
            AppCompatTextView ussd = rootView.findViewById(id);
            if (ussd == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new CashierItemBankUssdBinding((ConstraintLayout) rootView, bankName, line, ussd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
