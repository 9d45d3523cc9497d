/*
 * Supplies grid span widths for the fate list by reading the owning FateViewModel's shared items
 * list at the requested position, so i must be a valid index into that list when the grid asks.
 */
package app.fate;

import app.items.AdItem;
import kotlin.jvm.internal.Intrinsics;
import listing.SpanSizeProvider;

public final class SpanSizeLookup implements SpanSizeProvider {

    public final FateViewModel owner;

    public SpanSizeLookup(FateViewModel fateViewModel) {
        this.owner = fateViewModel;
    }

    @Override
    public final int getSpanSize(int i) {
        FateViewModel fateViewModel = this.owner;
        Intrinsics.checkNotNullParameter(fateViewModel, "this$0");
        // AdItem entries take two spans, everything else one
        return fateViewModel.items.get(i) instanceof AdItem ? 2 : 1;
    }
}
