/*
 * Tracks pending callbacks in two independent places: per-key tokens and calls in the shared
 * store, guarded by store.lock, and request-keyed entries with per-key generations, guarded by
 * this object's lock. A caller takes a token with newToken, registers a call under it and checks
 * isActive; a newer token, or removal of the key, makes older tokens stale, so their registrations
 * are cancelled rather than stored. invalidate clears both sides for a key and bumps its
 * generation, so requests made under the old generation fail isCurrent. cancelAll, replaceCallback
 * and invalidate cancel their collected calls after releasing the lock.
 */
package unnamed

class KeyedCallbackCache(
    val resolver: PlaylistResolver,
    val store: CacheStore,
) {
    var version: Long = 0L
    val lock = Any()
    val generations = LinkedHashMap<String, Long>()
    val entries = LinkedHashMap<CallbackKey, CallbackEntry>()

    fun newToken(s: String): CallbackToken {
        val token = synchronized(store.lock) {
            // Issuing a new token cancels whatever call was registered under the previous token
            // for this key.
            store.callbacks.remove(s)?.cancel(null)
            // The counter only changes under store.lock, so each token differs: a counter at 4
            // hands out Token(5), and the next call Token(6).
            store.tokenCounter += 1L
            val next = Token(store.tokenCounter)
            store.tokens[s] = next
            next
        }
        return CallbackToken(s, token)
    }

    fun registerCallback(gl: CallbackToken, xn: PendingCall) {
        val key = gl.key as String
        val token = gl.token as Token
        synchronized(store.lock) {
            // A call presented with a superseded token, or after the store is closed, is cancelled
            // instead of stored.
            if (store.tokens[key] == token && !store.closed) {
                store.callbacks[key] = xn
            } else {
                xn.cancel(null)
            }
        }
    }

    // Drops the token and its callback only while the token is still the current one.
    fun removeCallback(gl: CallbackToken) {
        val key = gl.key as String
        val token = gl.token as Token
        synchronized(store.lock) {
            if (store.tokens[key] == token) {
                store.tokens.remove(key)
                store.callbacks.remove(key)
            }
        }
    }

    /**
     * Unlike the token overload, this drops and cancels whatever is registered for the key,
     * whichever token it came with.
     */
    fun removeCallback(s: String) {
        synchronized(store.lock) {
            store.callbacks.remove(s)?.cancel(null)
            store.tokens.remove(s)
        }
    }

    fun replaceCallback(km: CallbackRequest, ma: PendingJob) {
        val rejected = synchronized(lock) {
            val key = CallbackKey(km.key, km.id)
            val entry = entries[key]
            // Replacement needs the stored request to equal km and km's generation to still match,
            // so a request issued before invalidate is refused.
            if (entry != null && entry.request == km && isCurrent(km)) {
                entries[key] = CallbackEntry(entry.request, ma)
                false
            } else {
                true
            }
        }
        // The refused job is cancelled outside the lock.
        if (rejected) {
            ma.cancel(null)
        }
    }

    fun cancelAll() {
        val pending = synchronized(lock) {
            val list = ArrayList<PendingCall>()
            for (entry in entries.values) {
                val callback = entry.callback
                if (callback != null) {
                    list.add(callback)
                }
            }
            entries.clear()
            list
        }
        pending.forEach { it.cancel(null) }
    }

    fun isActive(gl: CallbackToken): Boolean {
        val key = gl.key as String
        val token = gl.token as Token
        return synchronized(store.lock) {
            !store.closed && store.tokens[key] == token
        }
    }

    fun invalidate(s: String) {
        removeCallback(s)
        synchronized(lock) {
            // The generation for a key goes from absent to 1, then 1 to 2, making every older
            // request for it stale.
            generations[s] = (generations[s] ?: 0L) + 1L
            // Keys are copied into a list first, so removing entries does not modify the map while
            // it is being iterated.
            val keys = entries.keys.filter { it.key == s }
            keys.mapNotNull { entries.remove(it)?.callback }
        }.forEach { it.cancel(null) }
    }

    fun removeIfCurrent(km: CallbackRequest) {
        synchronized(lock) {
            val key = CallbackKey(km.key, km.id)
            // Removes only when the stored request equals km, leaving a newer request under the
            // same key and id in place.
            if (entries[key]?.request == km) entries.remove(key)
        }
    }

    // The result is only reported while the token stays active before and after resolving.
    suspend fun execute(
        gl: CallbackToken,
        kr: GuideResolveRequest,
    ): Any {
        if (!isActive(gl)) {
            return ResolveSkipped
        }
        // Resolving holds no lock, so the token can be replaced meanwhile; the second check
        // catches that.
        val result = resolver.resolve(kr.target, kr.items, kr.extraItems, kr.options, kr.context)
        if (isActive(gl)) {
            return ResolveSuccess(result)
        }
        return ResolveSkipped
    }

    /**
     * Reads both maps without locking; replaceCallback calls it while holding lock.
     */
    fun isCurrent(km: CallbackRequest) =
        (generations[km.key] ?: 0L) == km.generation && entries[CallbackKey(km.key, km.id)]?.request == km
}
