/*
 * Wraps one GoodLooking record for a list cell and works out its display values once, at
 * construction: a resized avatar URL, the first label, an authentication flag, online and away
 * flags and a summary line. Each item holds the click event it was given, which FateViewModel
 * shares across the whole page. equals and hashCode are written by hand over the record, the
 * position, that event and most of the derived values, so two wrappers of equal records at the
 * same position compare equal.
 */
package app.fate

import common.UiHelpers
import com.zentanex.social.bean.GoodLooking
import event.ObservableEvent
import image.ImageUrls

class FateItemViewModel(
    val raw: GoodLooking,
    val position: Int,
    val observableItemClick: ObservableEvent<GoodLooking>,
) {

    /**
     * Avatar is a square half of UiHelpers.screenWidth() per side, by integer division: 1081 gives 540 by 540.
     */
    val avatarUrl: String? = (UiHelpers.screenWidth() / 2).let { size ->
        ImageUrls.resize(
            raw.avatar,
            size, size
        )
    }
    /**
     * Null both when label is null and when it is empty.
     */
    val labelText = raw.label?.let { it.firstOrNull() }
    /**
     * A null label counts as no label.
     */
    val hasLabel = raw.label?.isNotEmpty() ?: false
    val isAuthenticated =
        raw.person_authentication.toIntOrNull() == 1
    val nickname = raw.nickname


    /**
     * "1" means online and "2" means away; any other value sets neither flag.
     */
    val isOnline = raw.online == "1"
    val isAway = raw.online == "2"
    val summary =
        listOfNotNull(
            "${raw.age}岁",
            raw.city,
            raw.xingzuo
        ).joinToString("  ")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FateItemViewModel

        if (raw != other.raw) return false
        if (position != other.position) return false
        if (observableItemClick != other.observableItemClick) return false
        if (avatarUrl != other.avatarUrl) return false
        if (labelText != other.labelText) return false
        if (hasLabel != other.hasLabel) return false
        if (nickname != other.nickname) return false
        if (isOnline != other.isOnline) return false
        if (isAway != other.isAway) return false
        if (summary != other.summary) return false

        return true
    }

    /**
     * Uses the same fields as equals so that equal items hash alike; a null string adds 0 before
     * the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = raw.hashCode()
        result = 31 * result + position
        result = 31 * result + observableItemClick.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (labelText?.hashCode() ?: 0)
        result = 31 * result + hasLabel.hashCode()
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + isAway.hashCode()
        result = 31 * result + summary.hashCode()
        return result
    }
}
