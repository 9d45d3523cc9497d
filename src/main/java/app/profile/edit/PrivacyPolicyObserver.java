/*
 * Reports whether the user agreed to the privacy policy, loading a flag from preferences into a
 * shared cache on first use, and supplies an observer whose onChanged only casts its value to
 * UserInfo.
 */
package app.profile.edit;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.zentanex.social.bean.UserInfo;
import prefs.PreferenceCache;
import prefs.PreferenceStore;

public final class PrivacyPolicyObserver implements Observer {
  public static final PrivacyPolicyObserver INSTANCE = new PrivacyPolicyObserver();

  public static final boolean isPrivacyAgreed(int cmd) {
    // The cache holds the negated stored flag, loaded once from preferences.
    if (PreferenceCache.values.get("user_permission_agreement") == null) {
      boolean notAgreed = !new PreferenceStore().getPreferences().getBoolean(
        "user_permission_agreement".toLowerCase(), false);
      PreferenceCache.values.put("user_permission_agreement", notAgreed);
    }
    // Undoing the negation gives back the stored flag: a stored true caches false and returns
    // true, while a missing preference defaults to false, caches true and returns false.
    boolean result = !(boolean) PreferenceCache.values.get(
      "user_permission_agreement");
    Log.d(
      "PrivacyPolicyHelper",
      "privacy policy " + (
        result ? "" : "not") + " agreed."
    );
    return result;
  }

  @Override
  public void onChanged(Object o) { UserInfo info = (UserInfo) o; }
}
