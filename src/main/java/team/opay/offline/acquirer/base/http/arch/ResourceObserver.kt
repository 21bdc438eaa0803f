/*
 * Observes a Resource LiveData until it reaches SUCCESS or ERROR, from Kotlin or Java.
 */
package team.opay.offline.acquirer.base.http.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes until the first SUCCESS or ERROR; LOADING is passed on too.
 */
fun <T> LiveData<Resource<T>>.addOneShotResourceObserver(owner: LifecycleOwner, observer: (Resource<T>?) -> Unit) {
    val liveData = this
    liveData.observe(owner, object : Observer<Resource<T>> {
        override fun onChanged(resource: Resource<T>) {
            // LOADING leaves the observer attached, so several LOADING values can each reach the
            // callback. If the owner is destroyed first, LiveData removes the observer on its own.
            if (resource.status != Status.LOADING) liveData.removeObserver(this)
            observer(resource)
        }
    })
}

/**
 * The extension compiles to the same JVM signature as this top-level function, so this one needs
 * its own JvmName.
 */
@JvmName("addOneShotResourceObserverTo")
fun <T> addOneShotResourceObserver(liveData: LiveData<Resource<T>>, owner: LifecycleOwner, observer: (Resource<T>?) -> Unit) =
    liveData.addOneShotResourceObserver(owner, observer)
