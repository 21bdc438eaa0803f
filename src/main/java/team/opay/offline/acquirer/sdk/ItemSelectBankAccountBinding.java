/*
 * Binds the item_select_bank_account layout. bind requires a checkbox image and a title, and
 * stores both with the root. inflate supplies an unattached tree to bind.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSelectBankAccountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * An AppCompatImageView, not a CompoundButton, so it has no checked state of its own. Any
     * selection look comes from what callers set on it.
     */
    @NonNull
    public final AppCompatImageView checkbox;

    @NonNull
    public final AppCompatTextView title;

    public ItemSelectBankAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView checkbox, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated tree has no parent until the caller adds getRoot() to one.
        return bind(inflater.inflate(R.layout.item_select_bank_account, null, false));
    }

    @NonNull
    public static ItemSelectBankAccountBinding bind(@NonNull View rootView) {
        int id;
        // Checks checkbox before title. id is set ahead of each lookup, so if only title is
        // absent, id names title.
        missingId: {
            id = R.id.checkbox;
            AppCompatImageView checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Both children checked above are stored, so nothing found is discarded.
            return new ItemSelectBankAccountBinding((ConstraintLayout) rootView, checkbox, title);
        }
        // The exception message uses getResourceName, which returns the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
