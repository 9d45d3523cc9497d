// Part of the Qiyu customer-service SDK stand-in (the SDK is not served): the callback kept in the
// SDK's options (service/Session); nothing in the app calls it.
package hooks;

public interface SessionCallback {
}
