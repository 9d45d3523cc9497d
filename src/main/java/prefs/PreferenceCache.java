package prefs;

import java.util.concurrent.ConcurrentHashMap;

/** Preference values already read this process, by key. */
public final class PreferenceCache {
    public static final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
}
