package api;

import java.util.HashMap;

/** A map of two entries, the start of a request's form (SayHelloClickListener, EndCallPresenter). */
public final class FormMaps {
    public static HashMap<String, String> of(String key1, String value1, String key2, String value2) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
