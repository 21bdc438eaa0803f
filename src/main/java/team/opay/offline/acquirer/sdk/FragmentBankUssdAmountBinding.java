/*
 * Binds the fragment_bank_ussd_amount layout. bind checks the action bar, HttpViewGroup and amount
 * input, and keeps the last two with the root. inflate creates an unattached tree and delegates to
 * bind.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;
import team.opay.offline.acquirer.base.views.TextInputView;

public final class FragmentBankUssdAmountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HttpViewGroup httpViewGroup;

    @NonNull
    public final TextInputView inputAmount;

    /**
     * actionBar is accepted but not stored, so it is only a presence check.
     */
    public FragmentBankUssdAmountBinding(@NonNull ConstraintLayout rootView,
            @NonNull CorpActionBar actionBar, @NonNull HttpViewGroup httpViewGroup,
            @NonNull TextInputView inputAmount) {
        this.rootView = rootView;
        this.httpViewGroup = httpViewGroup;
        this.inputAmount = inputAmount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankUssdAmountBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the result is unattached and its root layout_ attributes are not
        // applied against a container.
        return bind(inflater.inflate(R.layout.fragment_bank_ussd_amount, null, false));
    }

    @NonNull
    public static FragmentBankUssdAmountBinding bind(@NonNull View rootView) {
        int id;
        // Checks action_bar, httpViewGroup and input_amount in that order. id is set before each
        // lookup, so a break reports the first missing one.
        missingId: {
            id = R.id.action_bar;
            CorpActionBar actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.httpViewGroup;
            HttpViewGroup httpViewGroup = rootView.findViewById(id);
            if (httpViewGroup == null) {
                break missingId;
            }

            id = R.id.input_amount;
            TextInputView inputAmount = rootView.findViewById(id);
            if (inputAmount == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new FragmentBankUssdAmountBinding((ConstraintLayout) rootView, actionBar,
                    httpViewGroup, inputAmount);
        }
        // The message carries the name from getResourceName, for example ending in id/input_amount
        // if that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
