// Part of the map SDK stand-in (see app/device/TileOverlayBase.java): a failed tile request and why.
package protocol;

public class HandlerException extends Exception {
    public final String reason;

    public HandlerException(String reason) {
        super(reason);
        this.reason = reason;
    }
}
