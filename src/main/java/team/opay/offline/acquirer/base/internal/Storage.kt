/*
 * Process-wide SDK state. ConfigStorage holds the Application, and CommonStorage reads its shared
 * preferences through it. OpayInfoManager keeps the order info parsed for the current start.
 * ConfigStorage.init must run before any CommonStorage access, because the lateinit application
 * throws until it is set.
 */
package team.opay.offline.acquirer.base.internal

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import com.google.gson.Gson
import team.opay.offline.acquirer.base.base.OpayInfo

/**
 * Holds the application and reads the host app's manifest meta-data.
 */
class ConfigStorage private constructor() {
    lateinit var application: Application
        private set
    var debug = false
        private set

    fun init(application: Application, debug: Boolean) {
        this.application = application
        this.debug = debug
    }

    /**
     * Returns the raw meta-data value, which may be a number or boolean as well as a string, hence
     * the Any? type. The default comes back only when the key is missing or the app has no
     * meta-data.
     */
    fun getMetaDataString(context: Context, key: String, default: String): Any? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key) ?: default
    }

    companion object {
        private val instance = ConfigStorage()
        fun get() = instance
    }
}

/**
 * Small values kept across screens and runs.
 */
object CommonStorage {
    /**
     * Looked up on each access instead of being held in a field.
     */
    private val prefs: SharedPreferences
        get() = ConfigStorage.get().application.getSharedPreferences("acquirer_sdk", Context.MODE_PRIVATE)

    /**
     * A missing value reads as an empty string, and apply writes in the background.
     */
    var accountType: String
        get() = prefs.getString("accountType", "").orEmpty()
        set(value) = prefs.edit().putString("accountType", value).apply()

    var lastKnownLocation: String
        get() = prefs.getString("lastKnownLocation", "").orEmpty()
        set(value) = prefs.edit().putString("lastKnownLocation", value).apply()
}

/**
 * The order info of the current start.
 */
object OpayInfoManager {
    var opayInfo: OpayInfo? = null
        private set

    /** Reads and keeps the info; null or invalid JSON gives null. */
    fun jsonToInfo(json: String?): OpayInfo? {
        // A null input or any parse failure sets the stored info to null, replacing whatever was
        // kept before.
        opayInfo = try {
            json?.let { Gson().fromJson(it, OpayInfo::class.java) }
        } catch (e: Exception) {
            null
        }
        return opayInfo
    }
}
