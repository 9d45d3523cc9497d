/*
 * Pool reset callback that empties the list it is handed, so a list released to a pool comes back
 * empty.
 */
package pool;

import java.util.List;

public class ListClearer implements Pools.ResetCallback {
    @Override
    public void reset(Object o) {
        ((List) o).clear();
    }
}
