/*
 * Static helpers for a wheel-view styleable attribute array, Kotlin coroutine scopes, MD5 hex
 * hashing, joining map values, and random and bit-to-double conversions. The coroutine helpers
 * share one rule: the Job stored under Job.Key in a scope's context decides whether that scope can
 * be cancelled and whether it counts as active.
 */
package app.util;

import com.momovvlove.mm.R;

import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.ScopeCoroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.intrinsics.UndispatchedKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import kotlin.ranges.IntRange;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public class AppUtils{
    /**
     * When a TypedArray is read against this array, each attribute's index is its position here,
     * so the order must not change.
     */
    public static final int[] wheelAttrs = new int[]{R.attr.wheelview_dividerColor, R.attr.wheelview_dividerWidth,
            R.attr.wheelview_gravity, R.attr.wheelview_lineSpacingMultiplier, R.attr.wheelview_textColorCenter,
            R.attr.wheelview_textColorOut, R.attr.wheelview_textSize};

    public static final CoroutineScope newCoroutineScope(CoroutineContext context) {
        CoroutineContext scopeContext;
        // A context without a job gets a fresh one added, so cancelScope on the returned scope has
        // a job to cancel.
        if (context.get(Job.Key) == null) {
            scopeContext = context.plus(JobKt.Job(null));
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
            // getBytes uses the platform default charset, so the same non-ASCII text can hash
            // differently on platforms with different defaults.
            messageDigest.update(string.getBytes());
            digest = messageDigest.digest();// 16位的字节
            StringBuffer md5StrBuff = new StringBuffer("");
            for (int i = 0; i < digest.length; i++) {
                // Java bytes are signed, so adding 256 maps -1 to 255. Values below 16 get a
                // leading zero so each byte gives two hex digits, for 32 characters in all.
                int c = digest[i];
                if (c < 0) {
                    c += 256;
                }
                if (c < 16) {
                    md5StrBuff.append("0");
                }
                md5StrBuff.append(Integer.toHexString(c));
            }
            md5ret = md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            System.out.println(e);
        }
        return md5ret;
    }

    public static final void addSuppressed(Throwable receiver, Throwable exception) {
        Intrinsics.checkNotNullParameter(receiver, "$this$addSuppressed");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException for self-suppression, so a
        // throwable is never added to itself.
        if (receiver != exception) {
            receiver.addSuppressed(exception);
        }
    }

    // cause and mode are not used: the job is always cancelled without a cause
    public static void cancelScope(CoroutineScope scope, CancellationException cause, int mode) {
        Job job = scope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            job.cancel((CancellationException) null);
        } else {
            // A scope without a job cannot be cancelled and throws IllegalStateException naming
            // the scope.
            String message = Intrinsics.stringPlus("Scope cannot be cancelled because it does not have a job: ", scope);
            throw new IllegalStateException(message.toString());
        }
    }

    public static final Object runSuspending(Function2 block, Continuation completion) {
        ScopeCoroutine coroutine = new ScopeCoroutine<>(completion.getContext(), completion);
        // Runs the block in a ScopeCoroutine bound to the caller's continuation without
        // dispatching. It returns either the block's result or the suspension marker.
        return UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
    }

    public static String joinMapValues(LinkedHashMap<String, String> map) {
        // Values are appended in insertion order after a fixed leading string, with no separators
        // between them.
        StringBuilder sb = new StringBuilder("SIGN_SECRET_PLACEHOLDER"); // secretkey
        for (String str : map.values()) {
            sb.append(str);
        }
        return sb.toString();
    }

    public static final boolean isScopeActive(CoroutineScope scope) {
        CoroutineContext context = scope.getCoroutineContext();
        Job job = context.get(Job.Key);
        // A scope with no job counts as active.
        return job == null ? true : job.isActive();
    }

    public static final int nextIntInRange(Random random, IntRange range) {
        int rangeDiff01;
        int random01;
        // The three branches keep last + 1 from overflowing. If last is below MAX_VALUE, the draw
        // covers first to last directly. Otherwise, if first is above MIN_VALUE, the range shifts
        // down by one and 1 is added back: first 5 and last MAX_VALUE draw from 4 up to MAX_VALUE
        // - 1, then add 1. Otherwise the range spans every int and nextInt() is used.
        if (range.isEmpty()) {
            StringBuilder message = new StringBuilder("Cannot get random in empty range: ");
            message.append(range);
            throw new IllegalArgumentException(message.toString());
        } else if (range.getLast() < Integer.MAX_VALUE) {
            rangeDiff01 = range.getFirst();
            random01 = random.nextInt(rangeDiff01, range.getLast() + 1);
        } else if (range.getFirst() > Integer.MIN_VALUE) {
            rangeDiff01 = range.getFirst() - 1;
            random01 = random.nextInt(rangeDiff01, range.getLast()) + 1;
        } else {
            random01 = random.nextInt();
        }
        return random01;
    }

    public static final double longToUnitDouble(long bits) {
        // Keeps the top 53 bits, the width of a double's significand, and divides by 2^53, so the
        // result lies in [0, 1). If every bit is set, the result is 1 - 2^-53.
        return (double) (bits >>> 11) / (double) (1L << 53);
    }
}
