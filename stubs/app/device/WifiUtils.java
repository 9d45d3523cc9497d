// Part of the map SDK stand-in (see TileOverlayBase.java): whether a BSSID names a real access point.
package app.device;

public final class WifiUtils {
    public static boolean isValidBssid(String bssid) {
        return bssid != null && bssid.matches("([0-9a-fA-F]{2}:){5}[0-9a-fA-F]{2}")
                && !bssid.equals("00:00:00:00:00:00") && !bssid.equals("02:00:00:00:00:00");
    }
}
