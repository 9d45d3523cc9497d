package app.callback;

import app.loading.LoadState;

/**
 * Fetches the next page of a list; DataRefreshConsumer starts it unless a load is under way.
 */
public abstract class DataFetcher {
    public final LoadState loadState = new LoadState();

    public abstract void fetchData();
}
