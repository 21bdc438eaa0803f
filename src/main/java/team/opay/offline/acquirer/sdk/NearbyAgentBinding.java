/*
 * Binds the nearby agent layout, exposing the agent RecyclerView and the HttpViewGroup alongside
 * the root. bind checks four ids in order, including the FrameLayout under
 * R.id.fragment_customer_map. It fails with a NullPointerException naming the first id that is
 * absent.
 */
package team.opay.offline.acquirer.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import team.opay.offline.acquirer.base.views.CorpActionBar;
import team.opay.offline.acquirer.base.views.HttpViewGroup;

public final class NearbyAgentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView agentList;

  @NonNull
  public final HttpViewGroup httpViewGroup;

  public NearbyAgentBinding(@NonNull ConstraintLayout rootView, @NonNull CorpActionBar actionBar,
      @NonNull RecyclerView agentList, @NonNull FrameLayout fragmentCustomerMap,
      @NonNull HttpViewGroup httpViewGroup) {
    this.rootView = rootView;
    this.agentList = agentList;
    this.httpViewGroup = httpViewGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation here is detached, so the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.fragment_nearby_agent, null, false));
  }

  @NonNull
  public static NearbyAgentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break leaves id on the missing view, so the message after the block can name it.
    missingId: {
      id = R.id.action_bar;
      CorpActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.agent_list;
      RecyclerView agentList = rootView.findViewById(id);
      if (agentList == null) {
        break missingId;
      }

      id = R.id.fragment_customer_map;
      FrameLayout fragmentCustomerMap = rootView.findViewById(id);
      if (fragmentCustomerMap == null) {
        break missingId;
      }

      id = R.id.httpViewGroup;
      HttpViewGroup httpViewGroup = rootView.findViewById(id);
      if (httpViewGroup == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a ConstraintLayout for this cast.
      return new NearbyAgentBinding((ConstraintLayout) rootView, actionBar, agentList,
          fragmentCustomerMap, httpViewGroup);
    }
    // Example: a layout without R.id.agent_list passes the action bar check, breaks on the second
    // lookup, and reports id/agent_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
