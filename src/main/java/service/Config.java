/*
 * Serializable, cloneable holder for a single checked flag, which is false by default.
 */
package service;

import java.io.Serializable;

public class Config implements Serializable,Cloneable{
    public boolean isChecked;


    public final Config copy() {
        throw null;
    }

    public final boolean isSet() {
        throw null;
    }
}
