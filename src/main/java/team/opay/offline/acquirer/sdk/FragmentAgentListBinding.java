/*
 * Binds the fragment_agent_list layout. bind checks eleven child IDs in a fixed order, treats the
 * root itself as the content layout, and builds the holder. inflate only adds an unattached
 * inflation in front of bind. The holder exposes buttons, search field, list, refresh layout and
 * HttpViewGroup. The action bar, filter container and tips view must exist but are not stored.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class FragmentAgentListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton agentLevelButton;

    /**
     * The same object as rootView, because bind passes the cast root for this argument rather than
     * looking up a child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialButton depositCapButton;

    @NonNull
    public final HttpViewGroup httpViewGroup;

    @NonNull
    public final MaterialButton locationFilterButton;

    @NonNull
    public final AppCompatImageView mapIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatEditText searchEdit;

    @NonNull
    public final MaterialButton sortingButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Of the fourteen arguments, actionBar, filterCL and tips are not kept. They matter only as
     * presence checks in bind.
     */
    public FragmentAgentListBinding(@NonNull ConstraintLayout rootView,
            @NonNull CorpActionBar actionBar, @NonNull MaterialButton agentLevelButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull MaterialButton depositCapButton, @NonNull ConstraintLayout filterCL,
            @NonNull HttpViewGroup httpViewGroup,
            @NonNull MaterialButton locationFilterButton,
            @NonNull AppCompatImageView mapIcon, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatEditText searchEdit, @NonNull MaterialButton sortingButton,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull AppCompatTextView tips) {
        this.rootView = rootView;
        this.agentLevelButton = agentLevelButton;
        this.contentLayout = contentLayout;
        this.depositCapButton = depositCapButton;
        this.httpViewGroup = httpViewGroup;
        this.locationFilterButton = locationFilterButton;
        this.mapIcon = mapIcon;
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.sortingButton = sortingButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAgentListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root's layout_ attributes are not resolved, and getRoot()
        // must be added to a container by the caller.
        return bind(inflater.inflate(R.layout.fragment_agent_list, null, false));
    }

    @NonNull
    public static FragmentAgentListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id first, so a break leaves id naming the missing view.
        // If actionBar and agentLevelBt exist but depositCapBt does not, id is R.id.depositCapBt
        // and no later view is checked.
        missingId: {
            id = R.id.actionBar;
            CorpActionBar actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }

            // The ID ends in Bt while the field is agentLevelButton. Renaming either side does not
            // change the other.
            id = R.id.agentLevelBt;
            MaterialButton agentLevelBt = rootView.findViewById(id);
            if (agentLevelBt == null) {
                break missingId;
            }

            // Needs no lookup and cannot fail, so it is not part of the missing-ID chain. It
            // relies on the root being a ConstraintLayout, and a wrong root throws
            // ClassCastException here.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.depositCapBt;
            MaterialButton depositCapBt = rootView.findViewById(id);
            if (depositCapBt == null) {
                break missingId;
            }

            id = R.id.filterCL;
            ConstraintLayout filterCL = rootView.findViewById(id);
            if (filterCL == null) {
                break missingId;
            }

            id = R.id.httpViewGroup;
            HttpViewGroup httpViewGroup = rootView.findViewById(id);
            if (httpViewGroup == null) {
                break missingId;
            }

            id = R.id.locationFilterBt;
            MaterialButton locationFilterBt = rootView.findViewById(id);
            if (locationFilterBt == null) {
                break missingId;
            }

            id = R.id.mapIv;
            AppCompatImageView mapIv = rootView.findViewById(id);
            if (mapIv == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The ID is searchEt and the stored field is searchEdit. Other layouts in this package
            // use different IDs for their search fields, so match this one exactly.
            id = R.id.searchEt;
            AppCompatEditText searchEt = rootView.findViewById(id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.sortingBt;
            MaterialButton sortingBt = rootView.findViewById(id);
            if (sortingBt == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tips;
            AppCompatTextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            // Arguments are passed by position, and several share the type MaterialButton.
            // Swapping two of them still compiles but wires the wrong button to each field.
            return new FragmentAgentListBinding((ConstraintLayout) rootView, actionBar, agentLevelBt,
                    contentLayout, depositCapBt, filterCL, httpViewGroup, locationFilterBt, mapIv,
                    recyclerView, searchEt, sortingBt, swipeRefreshLayout, tips);
        }
        // getResourceName turns the int id into a name of the form package:id/entry, giving a
        // message that names the missing view, such as id/tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
