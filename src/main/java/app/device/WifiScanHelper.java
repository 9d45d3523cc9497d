/*
 * Wraps a WifiManager to fetch scan results without throwing, and checks that connection info has
 * an SSID and a valid BSSID.
 */
package app.device;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.List;

public class WifiScanHelper {

    public long lastScanTime = 0L;

    public String lastError = null;

    public WifiManager wifiManager;

    public Context context;

    public WifiScanHelper(Context context, WifiManager wifiManager) {
        this.wifiManager = wifiManager;
        this.context = context;
    }

    /**
     * Returns null when the manager is null or the call fails. A SecurityException leaves its
     * message in lastError, other failures are logged and clear it, and success clears it too.
     */
    public List<ScanResult> getScanResults() {
        if (wifiManager != null) {
            try {
                List<ScanResult> result = wifiManager.getScanResults();
                lastError = null;
                return result;
            } catch (java.lang.SecurityException ex) {
                lastError = ex.getMessage();
                return null;
            } catch (java.lang.Throwable ex1) {
                lastError = null;
                ErrorLog.logException(ex1, "WifiManagerWrapper", "getScanResults");
            }
        }
        return null;
    }

    public boolean isValidWifiInfo(WifiInfo info) {
        // BSSID validity is left to WifiUtils.isValidBssid.
        return info != null && !TextUtils.isEmpty(info.getSSID()) && WifiUtils.isValidBssid(info.getBSSID());
    }
}
