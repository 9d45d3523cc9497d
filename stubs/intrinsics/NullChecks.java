// Kotlin's null checks under the name some of the app's lambda classes import: the same as
// checks.NullChecks, whose static members it inherits.
package intrinsics;

public final class NullChecks extends checks.NullChecks {
}
