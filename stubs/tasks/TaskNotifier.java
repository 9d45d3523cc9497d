// Stands in for a library-internal class that app/core's merged callbacks (CameraXTaskRunnable) name; its
// library is not served under this name: it hands a reason and its items to its callback.
package tasks;

import java.util.List;

public class TaskNotifier {
    public Callback callback;

    public interface Callback {
        void onResult(String reason, List items);
    }
}
