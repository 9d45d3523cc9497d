/*
 * Starts a refresh on the fetcher each time it is accepted, using the fetcher's load state as a
 * gate so nothing starts while the status is 2, 3 or 4.
 */
package app.callback;

import app.loading.LoadState;

public final class DataRefreshConsumer implements androidx.core.util.Consumer {
    public final DataFetcher fetcher;

    @Override
    public final void accept(Object value) {
        DataFetcher dataFetcher = this.fetcher;
        LoadState loadState = dataFetcher.loadState;
        int status = loadState.status;
        // Switch to state 2 and fetch, unless the state is already 2, 3 or 4
        if (status != 2 && status != 3 && status != 4) {
            // The status is set before fetchData runs, so an accept arriving during the fetch
            // already sees 2 and is skipped.
            loadState.setStatus(2);
            dataFetcher.fetchData();
        }
    }

    public DataRefreshConsumer(DataFetcher dataFetcher) {
        this.fetcher = dataFetcher;
    }
}
