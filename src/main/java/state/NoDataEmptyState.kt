package state

import listing.EmptyState

/** The empty list of a load that found nothing. */
object NoDataEmptyState : EmptyState<Any> {
    override val text = "暂无数据"
}
