package team.opay.offline.acquirer.sdk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import team.opay.offline.acquirer.base.base.BaseRequest
import team.opay.offline.acquirer.base.http.liveQuery
import team.opay.offline.acquirer.base.http.arch.NetworkBoundResource

/**
 * Caches the agent config as a JSON string in the repository and fetches from the server only
 * while that string is empty.
 */
class AgentConfigResource(val cache: CashierRepository) :

    NetworkBoundResource<AgentConfigResp, AgentConfigResp>() {

    override fun loadFromCache(): LiveData<AgentConfigResp> {
        // setValue must run on the main thread, so loadFromCache has to be called there.
        return MutableLiveData<AgentConfigResp>().let {
            // An empty cached string makes Gson return null, so observers can receive a null value
            // before the first fetch completes.
            it.setValue(Gson().fromJson(cache.agentConfigJson, AgentConfigResp::class.java))
            it
        }
    }

    override fun createCall() =
        liveQuery(call = AgentApiHolder.api.queryAgentConfig(BaseRequest()), extractor = AgentConfigExtractor)

    override fun saveCallResult(item: AgentConfigResp) {
        // Even a response with every field null is saved as "{}", which is non-empty and stops
        // later fetches.
        cache.agentConfigJson = Gson().toJson(item);
    }

    /**
     * Once any response has been saved the cache is never refreshed here, because a non-empty
     * string stops every later fetch.
     */
    override fun shouldFetch(data: AgentConfigResp?) = cache.agentConfigJson.isEmpty();
}
