// Part of the stand-in for the com.hi.dhl:binding library (view-binding property delegates), which
// Maven Central does not serve. Shared by FragmentViewBinding and ViewHolderViewBinding: calls the
// static bind(View) / inflate(...) factories that every generated or hand-written binding class has.
package com.hi.dhl.binding.viewbind

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Calls `XBinding.bind(view)`, which looks up the binding's views under [view] (the binding's root).
 */
internal fun <T : ViewBinding> bindView(bindingClass: Class<T>, view: View): T {
    val bind = staticMethod(bindingClass, "bind", View::class.java)
        ?: throw IllegalArgumentException("${bindingClass.name} has no static bind(View)")
    return invokeFactory(bindingClass, bind, view)
}

/**
 * Inflates a new, detached binding with `inflate(LayoutInflater)`.
 */
internal fun <T : ViewBinding> inflateView(bindingClass: Class<T>, inflater: LayoutInflater): T {
    staticMethod(bindingClass, "inflate", LayoutInflater::class.java)
        ?.let { return invokeFactory(bindingClass, it, inflater) }
    throw IllegalArgumentException("${bindingClass.name} has no static inflate(LayoutInflater)")
}

private fun staticMethod(owner: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? {
    val method = try {
        owner.getMethod(name, *parameterTypes)
    } catch (e: NoSuchMethodException) {
        return null
    }
    return if (Modifier.isStatic(method.modifiers)) method else null
}

private fun <T : ViewBinding> invokeFactory(bindingClass: Class<T>, method: Method, vararg args: Any?): T {
    val result = try {
        method.invoke(null, *args)
    } catch (e: InvocationTargetException) {
        // Surface the binding's own failure, e.g. "Missing required view with ID: ...".
        throw e.targetException
    }
    return bindingClass.cast(result)!!
}
