// Stands in for a library-internal class that app/core's merged callbacks (CallbackBridge) name; its
// library is not served under this name. refresh() counts the refreshes asked for.
package tasks;

public class TaskRunner {
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
