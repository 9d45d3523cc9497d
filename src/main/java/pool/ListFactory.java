/*
 * Pool factory that makes a new empty ArrayList whenever a pool has nothing to reuse.
 */
package pool;

import java.util.ArrayList;

public class ListFactory implements Pools.Factory {
    @Override
    public Object create() {
        return new ArrayList();
    }
}
