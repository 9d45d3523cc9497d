/*
 * Contact placeholder whose name and id are both null.
 */
package service;

import contact.ContactInfo;

public class EmptyContact implements ContactInfo {
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }
}
