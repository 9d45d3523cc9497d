/*
 * Abstract handler for a clicked link, given the context, the url and an EmptyContact.
 */
package service;

import android.content.Context;

public abstract class LinkClickListener {

    public abstract void onClick(Context context, String url, EmptyContact info);
}
