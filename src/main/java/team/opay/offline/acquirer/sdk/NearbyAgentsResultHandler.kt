/*
 * Applies a nearby-agents result to the map fragment and toggles its loading view. On success it
 * drops agents without coordinates, puts the fragment's own agent first and refills the adapter.
 * It then centres the camera on the first agent and redraws one marker per agent. Errors and empty
 * successes only show a toast.
 */
package team.opay.offline.acquirer.sdk

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.Logger
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.sdk.module.deposit.nearbyagents.NearbyAgentMapFragment

class NearbyAgentsResultHandler(
    private val nearbyAgentFragment: NearbyAgentMapFragment
) : (Resource<ArrayList<AgentAddress>>?) -> Unit {

    override fun invoke(resource: Resource<ArrayList<AgentAddress>>?) {
        nearbyAgentFragment.run {
            // The loading group shows only for LOADING; success, error or a null resource hide it.
            showIf<View>(binding.httpViewGroup, resource?.status == Status.LOADING)
            Logger.i("listNearBy: status is ${resource?.status}, message is ${resource?.error?.message}}")
        }

        // Copies into a new ArrayList, keeping only agents with both coordinates, so the list can
        // be reordered; a null resource or data leaves data null.
        val data = resource?.data?.filterTo(ArrayList()) { agent ->
            agent.latitude != null && agent.longitude != null
        }

        when (resource?.status) {
            Status.SUCCESS -> {
                when {
                    // A success with no located agents only shows a toast; the adapter list and
                    // markers stay as they were.
                    data.isNullOrEmpty() -> nearbyAgentFragment.run {
                        showToast(appContext, getString(R.string.nba_agent_empty))
                    }

                    else -> nearbyAgentFragment.run {
                        // The agent matching agentInfo's userId is moved to the front, so it
                        // lists first and the camera centres on it.
                        agentInfo?.let { myAgent ->
                            data.firstOrNull { agent ->
                                agent.userId == myAgent.userId
                            }?.let { agent ->
                                data.remove(agent)
                                data.add(0, agent)
                            }
                        }

                        agentAdapter.run {
                            // Clearing before addAll replaces the adapter's contents rather than
                            // appending to them.
                            addressList.clear()
                            addressList.addAll(data)
                            notifyDataSetChanged()
                        }

                        val positions = arrayListOf<String>()

                        data.forEachIndexed { index, item ->
                            val latLng = item.toLatLng()
                            if (item.latitude != null && item.longitude != null) {
                                positions.add("${item.latitude},${item.longitude}")
                            }
                            // Only the first agent, which is the own agent when present, sets the
                            // camera.
                            if (index == 0) {
                                moveCameraTo(latLng)
                            }
                        }

                        val icon = normalMarkerIcon
                        // Old markers are taken off the map and dropped before new ones are added,
                        // so the map and markers hold only this result.
                        markers.forEach { it.remove() }
                        markers.clear()

                        positions.forEachIndexed { index, position ->
                            val split = position.split(",")
                            // Each position is rebuilt from its "lat,lng" string, e.g. "6.5,3.3"
                            // splits into 6.5 and 3.3.
                            if (split.size > 1) {
                                val latLng = LatLng(split[0].toDouble(), split[1].toDouble())
                                mMap.addMarker(
                                    MarkerOptions()
                                        .icon(icon)
                                        .position(latLng)
                                        .zIndex(5f)
                                )?.run {
                                    // Every filtered agent yields one position in the same order,
                                    // so the tag equals that agent's index in the adapter list.
                                    tag = index
                                    // The title joins index and position, e.g. "0=6.5,3.3".
                                    title = "$index=$position"
                                    markers.add(this)
                                }
                            }
                        }
                    }
                }
            }

            // Errors show a generic message and leave the list and markers untouched.
            Status.ERROR -> nearbyAgentFragment.run {
                showToast(appContext, getString(R.string.something_went_wrong))
            }

            else -> doNothing
        }
    }
}
