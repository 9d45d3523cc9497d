// Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the name the shrunken code uses
// (app/ui/UiUtils): each hands on to Kotlin's own.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
