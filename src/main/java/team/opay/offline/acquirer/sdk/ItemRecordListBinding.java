/*
 * Binds the item_record_list layout, which has seven required children. bind checks all of them,
 * but only the reference code and the amount, status and time text views are kept with the root.
 * inflate produces an unattached tree and passes it to bind.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRecordListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView referenceCode;

    @NonNull
    public final AppCompatTextView transactionAmount;

    @NonNull
    public final AppCompatTextView transactionStatus;

    @NonNull
    public final AppCompatTextView transactionTime;

    /**
     * Takes seven child views and stores four. arrowRight, dividerLine and typeIcon are dropped
     * after bind has confirmed they exist.
     */
    public ItemRecordListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView arrowRight, @NonNull View dividerLine,
            @NonNull AppCompatTextView referenceCode, @NonNull AppCompatTextView transactionAmount,
            @NonNull AppCompatTextView transactionStatus,
            @NonNull AppCompatTextView transactionTime, @NonNull AppCompatImageView typeIcon) {
        this.rootView = rootView;
        this.referenceCode = referenceCode;
        this.transactionAmount = transactionAmount;
        this.transactionStatus = transactionStatus;
        this.transactionTime = transactionTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root gets no parent, so it must be added to a container or adapter by the
        // caller.
        return bind(inflater.inflate(R.layout.item_record_list, null, false));
    }

    @NonNull
    public static ItemRecordListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order: arrow_right, divider_line, referenceCode,
        // transaction_amount, transaction_status, transaction_time, type_icon. Each sets id first,
        // so the first null stops the chain and is the one reported.
        missingId: {
            id = R.id.arrow_right;
            AppCompatImageView arrowRight = rootView.findViewById(id);
            if (arrowRight == null) {
                break missingId;
            }

            id = R.id.divider_line;
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) {
                break missingId;
            }

            // This ID is camelCase, unlike its snake_case siblings. Resource names are matched
            // exactly.
            id = R.id.referenceCode;
            AppCompatTextView referenceCode = rootView.findViewById(id);
            if (referenceCode == null) {
                break missingId;
            }

            id = R.id.transaction_amount;
            AppCompatTextView transactionAmount = rootView.findViewById(id);
            if (transactionAmount == null) {
                break missingId;
            }

            id = R.id.transaction_status;
            AppCompatTextView transactionStatus = rootView.findViewById(id);
            if (transactionStatus == null) {
                break missingId;
            }

            id = R.id.transaction_time;
            AppCompatTextView transactionTime = rootView.findViewById(id);
            if (transactionTime == null) {
                break missingId;
            }

            // typeIcon is checked last and then not stored, so a layout without it still fails
            // here.
            id = R.id.type_icon;
            AppCompatImageView typeIcon = rootView.findViewById(id);
            if (typeIcon == null) {
                break missingId;
            }

            // Four of these arguments are AppCompatTextView. Positional order is all that keeps
            // each one in its matching field.
            return new ItemRecordListBinding((ConstraintLayout) rootView, arrowRight, dividerLine,
                    referenceCode, transactionAmount, transactionStatus, transactionTime, typeIcon);
        }
        // getResourceName yields a name of the form package:id/entry, such as one ending in
        // id/type_icon, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
