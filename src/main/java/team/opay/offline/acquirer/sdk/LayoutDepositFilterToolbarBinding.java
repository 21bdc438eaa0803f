/*
 * Binds the layout_deposit_filter_toolbar layout. bind requires a status text, a search field and
 * a search icon, and stores all three with the root. inflate inflates the layout unattached and
 * passes it to bind.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutDepositFilterToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView filterStatus;

    /**
     * Found under search_edit here, while fragment_agent_list uses searchEt. Each layout must be
     * matched by its own ID.
     */
    @NonNull
    public final AppCompatEditText searchEdit;

    @NonNull
    public final AppCompatImageView searchIcon;

    public LayoutDepositFilterToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView filterStatus, @NonNull AppCompatEditText searchEdit,
            @NonNull AppCompatImageView searchIcon) {
        this.rootView = rootView;
        this.filterStatus = filterStatus;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDepositFilterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, getRoot() must be attached by the caller.
        return bind(inflater.inflate(R.layout.layout_deposit_filter_toolbar, null, false));
    }

    @NonNull
    public static LayoutDepositFilterToolbarBinding bind(@NonNull View rootView) {
        int id;
        // Checks filter_status, search_edit and search_icon in order. Because id is assigned
        // before each lookup, a break always reports the first view not found.
        missingId: {
            id = R.id.filter_status;
            AppCompatTextView filterStatus = rootView.findViewById(id);
            if (filterStatus == null) {
                break missingId;
            }

            id = R.id.search_edit;
            AppCompatEditText searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.search_icon;
            AppCompatImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            // Every checked view is stored, and the cast throws ClassCastException if the root is
            // not a ConstraintLayout.
            return new LayoutDepositFilterToolbarBinding((ConstraintLayout) rootView, filterStatus,
                    searchEdit, searchIcon);
        }
        // getResourceName converts the int ID to a name of the form package:id/entry for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
