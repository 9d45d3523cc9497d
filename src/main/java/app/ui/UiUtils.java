/*
 * Static helpers for Compose and Android UI code, with no shared state between them. They cover
 * conditional Modifier chaining, radix and character checks, content-description strings read from
 * resources through the Composer, thin wrappers over Compose text and geometry helpers, and a
 * square image URL built from a dp size. Two arrays hold attribute ids for a tab layout and a
 * message view.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.platform.extensions.TextPaintExtensions_androidKt;


import com.momovvlove.mm.R;

import image.ImageUrls;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import strings.StringBuilders;
import common.UiHelpers;

public class UiUtils {
    /**
     * If passed to obtainStyledAttributes, the resulting TypedArray is indexed by position in this
     * array, so reordering entries changes which attribute each index reads.
     */
    public static final int[] tabLayoutAttrs = {R.attr.tl_divider_color, R.attr.tl_divider_padding, R.attr.tl_divider_width,
            R.attr.tl_iconGravity, R.attr.tl_iconHeight, R.attr.tl_iconMargin, R.attr.tl_iconVisible,
            R.attr.tl_iconWidth, R.attr.tl_indicator_anim_duration, R.attr.tl_indicator_anim_enable,
            R.attr.tl_indicator_bounce_enable, R.attr.tl_indicator_color, R.attr.tl_indicator_corner_radius,
            R.attr.tl_indicator_gravity, R.attr.tl_indicator_height, R.attr.tl_indicator_margin_bottom,
            R.attr.tl_indicator_margin_left, R.attr.tl_indicator_margin_right, R.attr.tl_indicator_margin_top,
            R.attr.tl_indicator_style, R.attr.tl_indicator_width, R.attr.tl_tab_padding, R.attr.tl_tab_space_equal,
            R.attr.tl_tab_width, R.attr.tl_textAllCaps, R.attr.tl_textBold, R.attr.tl_textSelectColor,
            R.attr.tl_textUnselectColor, R.attr.tl_textsize, R.attr.tl_underline_color, R.attr.tl_underline_gravity,
            R.attr.tl_underline_height};
    /**
     * The same position-indexed rule applies to these message-view attributes.
     */
    public static final int[] msgViewAttrs = {R.attr.mv_backgroundColor, R.attr.mv_cornerRadius, R.attr.mv_isRadiusHalfHeight,
            R.attr.mv_isWidthHeightEqual, R.attr.mv_strokeColor, R.attr.mv_strokeWidth};

    /**
     * Returns then(modifier) when condition is true and the modifier unchanged otherwise; then
     * must return a Modifier, or the cast throws ClassCastException.
     */
    public static final Modifier applyIf(Modifier modifier, boolean condition, Function1 then) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(then, "then");
        if (condition) {
            return (Modifier) then.invoke(modifier);
        }
        return modifier;
    }

    /**
     * Accepts radix only in 2 to 36 inclusive and returns it unchanged, so 16 returns 16 while 1
     * or 37 throws IllegalArgumentException.
     */
    public static final int checkRadix(int radix) {
        if (2 <= radix && 36 >= radix) {
            return radix;
        }
        // The message ends with the IntRange's text, which Kotlin prints as 2..36.
        StringBuilder message = StringBuilders.of("radix ", radix, " was not in valid range ");
        message.append(new IntRange(2, 36));
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Identical chars always match. When ignoreCase is false, any difference fails. Otherwise the
     * chars match if their upper cases agree, or if the lower cases of those upper cases agree.
     */
    public static final boolean equalsIgnoreCaseChar(char first, char second, boolean ignoreCase) {
        if (first != second) {
            if (ignoreCase) {
                char upperCase = Character.toUpperCase(first);
                char upperCase2 = Character.toUpperCase(second);
                // The lower-case comparison of the upper-cased chars catches letters whose
                // upper-case forms differ but which share a lower-case form.
                if (upperCase != upperCase2 && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps ids 0 to 3 to localized strings and any other id to the empty string; it must run
     * during composition.
     */
    public static final String getContentDescription(int id, Composer composer) {
        String string;
        // Each path ends at the single endReplaceableGroup below, so the start and end calls stay
        // balanced.
        composer.startReplaceableGroup(-845575816);
        // The value is discarded, but reading the configuration local ties this call to it, so a
        // configuration change such as a locale switch re-runs it and fetches fresh strings.
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        Resources resources = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
        if (id == 0) {
            string = resources.getString(R.string.navigation_menu);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.navigation_menu)");
        } else if (id == 1) {
            string = resources.getString(R.string.close_drawer);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.close_drawer)");
        } else if (id == 2) {
            string = resources.getString(R.string.close_sheet);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.close_sheet)");
        } else if (id == 3) {
            string = resources.getString(R.string.default_error_message);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ng.default_error_message)");
        } else {
            // An unknown id yields the empty string rather than throwing.
            string = "";
        }
        composer.endReplaceableGroup();
        return string;
    }

    /**
     * A null style fails the non-null check with an exception before the Compose helper is
     * reached.
     */
    public static final boolean hasFontAttributes(SpanStyle style) {
        Intrinsics.checkNotNullParameter(style, "<this>");
        return TextPaintExtensions_androidKt.hasFontAttributes(style);
    }

    public static final boolean isSimple(RoundRect box) {
        Intrinsics.checkNotNullParameter(box, "<this>");
        return RoundRectKt.isSimple(box);
    }

    /**
     * True for Java whitespace or Unicode space characters; the second test adds no-break spaces
     * such as U+00A0, which isWhitespace excludes.
     */
    public static final boolean isBlankChar(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    // Chains a modifier built by the factory after the given one.
    public static final Modifier wrapWithInspector(Modifier modifier, Function3 factory) {
        // Because the no-inspector value is passed, layout inspection shows no details for this
        // modifier; composed defers calling factory until the modifier is used in composition.
        Function1 inspectorInfo = InspectableValueKt.getNoInspectorInfo();
        return ComposedModifierKt.composed(modifier, inspectorInfo, factory);
    }

    /** The picture at url scaled to a square of dp density-independent pixels, as the image server serves it. */
    public static String cropDp(String url, int dp) {
        // The single converted value is used for both width and height, so the requested image is
        // always square.
        int px = UiHelpers.dp(dp);
        return ImageUrls.resize(url, px, px);
    }
}
