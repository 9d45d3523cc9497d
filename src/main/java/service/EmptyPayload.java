/*
 * Serializable class with no fields, so its instances carry no data.
 */
package service;

import java.io.Serializable;

public class EmptyPayload implements Serializable {

    public EmptyPayload() {
    }


}
