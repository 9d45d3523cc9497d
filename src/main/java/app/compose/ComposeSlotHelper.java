/*
 * Opens two nested replaceable Composer groups and returns the current remembered slot value,
 * leaving both groups open for the caller to close.
 */
package app.compose;

import androidx.compose.runtime.Composer;

public final class ComposeSlotHelper {
    public static Object composeSlot(Composer composer, int outerKey, int innerKey) {
        composer.startReplaceableGroup(outerKey);
        composer.startReplaceableGroup(innerKey);
        return composer.rememberedValue();
    }
}
