package app.util;

import android.support.v4.media.e_2;

import com.momovvlove.mm.R;

import scopeinternal.ContextScope;
import scopeinternal.ScopeCoroutine;

import suspension.ExecutionContext;
import suspension.SuspendContinuation;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.concurrent.CancellationException;

import callbacks.LoginRedirectCallback;

import checks.NullChecks;

import launching.UndispatchedStarter;

import platform.PlatformSupport;

import randoms.RandomSource;

import ranges.IntSpan;

import jobs.ScopeJob;
import jobs.ScopeJobImpl;
import jobs.TaskScope;

public class AppUtils2{
    public static final int[] wheelAttrs = new int[]{R.attr.wheelview_dividerColor, R.attr.wheelview_dividerWidth,
            R.attr.wheelview_gravity, R.attr.wheelview_lineSpacingMultiplier, R.attr.wheelview_textColorCenter,
            R.attr.wheelview_textColorOut, R.attr.wheelview_textSize};

    /**
     * Adds a fresh job only when the context has none, so cancelScope can always cancel the
     * returned scope.
     */
    public static final TaskScope newCoroutineScope(ExecutionContext context) {
        ExecutionContext scopeContext;
        if (context.get(ScopeJob.Key.INSTANCE) == null) {
            scopeContext = context.plus(new ScopeJobImpl(null));
        } else {
            scopeContext = context;
        }
        return new ContextScope(scopeContext);
    }

    public static String md5(String string) {
        byte[] digest;
        String md5ret = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, so the hash depends on it.
            messageDigest.update(string.getBytes());
            digest = messageDigest.digest();// 16位的字节
            StringBuffer md5StrBuff = new StringBuffer("");
            for (int i = 0; i < digest.length; i++) {
                int c = digest[i];
                // Java bytes are signed; -1 becomes 255, written as ff.
                if (c < 0) {
                    c += 256;
                }
                // Pad single hex digits, so 10 becomes 0a and the result is always 32 characters.
                if (c < 16) {
                    md5StrBuff.append("0");
                }
                md5StrBuff.append(Integer.toHexString(c));
            }
            md5ret = md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable the result is an empty string.
            System.out.println(e);
        }
        return md5ret;
    }

    public static final void addSuppressed(Throwable receiver, Throwable exception) {
        NullChecks.checkParameter(receiver, "$this$addSuppressed");
        NullChecks.checkParameter(exception, "exception");
        // Throwable.addSuppressed rejects a throwable suppressing itself, so that case is skipped.
        if (receiver != exception) {
            PlatformSupport.INSTANCE.addSuppressed(receiver, exception);
        }
    }

    // cause and mode are not used: the job is always cancelled without a cause
    public static void cancelScope(TaskScope scope, CancellationException cause, int mode) {
        ScopeJob job = scope.getScopeContext().get(ScopeJob.Key.INSTANCE);
        // A scope without a job cannot be cancelled and throws IllegalStateException.
        if (job != null) {
            job.cancel(null);
        } else {
            String message = NullChecks.concat("Scope cannot be cancelled because it does not have a job: ", scope);
            throw new IllegalStateException(message.toString());
        }
    }

    public static final Object runSuspending(LoginRedirectCallback block, SuspendContinuation completion) {
        ScopeCoroutine coroutine = new ScopeCoroutine<>(completion.getContext(), completion);
        return UndispatchedStarter.startOrReturn(coroutine, coroutine, block);
    }

    public static String joinMapValues(LinkedHashMap<String, String> map) {
        StringBuilder sb = e_2.b("SIGN_SECRET_PLACEHOLDER"); // secretkey
        // Values are appended in the map's insertion order, so changing the order of puts changes
        // the output.
        for (String str : map.values()) {
            sb.append(str);
        }
        return sb.toString();
    }

    public static final boolean isScopeActive(TaskScope scope) {
        ExecutionContext context = scope.getScopeContext();
        int i = ScopeJob.KEY_INDEX;
        ScopeJob job = context.get(ScopeJob.Key.INSTANCE);
        // A scope with no job counts as active.
        return job == null ? true : job.isActive();
    }

    public static final int nextIntInRange(RandomSource random, IntSpan range) {
        int rangeDiff01;
        int random01;
        // Both bounds are inclusive; an empty range throws IllegalArgumentException.
        if (range.isEmpty()) {
            StringBuilder message = e_2.b("Cannot get random in empty range: ");
            message.append(range);
            throw new IllegalArgumentException(message.toString());
        } else if (range.last < Integer.MAX_VALUE) {
            rangeDiff01 = range.first;
            random01 = random.nextIntBetween(rangeDiff01, range.last + 1);
        } else if (range.first > Integer.MIN_VALUE) {
            rangeDiff01 = range.first - 1;
            random01 = random.nextIntBetween(rangeDiff01, range.last) + 1;
        } else {
            random01 = random.nextInt();
        }
        return random01;
    }

    public static final double longToUnitDouble(long bits) {
        return (double) (bits >>> 11) * 2048 + (bits & 0x7ffL);
    }
}
