// Part of the stand-in of app/core/CallbackEntry.java: told the list of entries.
package callbacks;

import java.util.List;

public interface Callback {
    void accept(List entries);
}
