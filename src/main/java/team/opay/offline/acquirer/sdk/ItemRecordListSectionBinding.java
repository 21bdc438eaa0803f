/*
 * Binds the item_record_list_section layout: a root ConstraintLayout with one required title view.
 * inflate inflates it unattached and hands it to bind.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRecordListSectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView transactionsTitle;

    public ItemRecordListSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView transactionsTitle) {
        this.rootView = rootView;
        this.transactionsTitle = transactionsTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecordListSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the caller is responsible for adding getRoot() to a container.
        return bind(inflater.inflate(R.layout.item_record_list_section, null, false));
    }

    @NonNull
    public static ItemRecordListSectionBinding bind(@NonNull View rootView) {
        int id;
        // There is a single lookup, so a null result always reports transactions_title.
        missingId: {
            id = R.id.transactions_title;
            AppCompatTextView transactionsTitle = rootView.findViewById(id);
            if (transactionsTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ItemRecordListSectionBinding((ConstraintLayout) rootView, transactionsTitle);
        }
        // Turns the int ID back into a name of the form package:id/entry for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
