package app.callback

import com.zentanex.social.bean.Visitor

/** One row of the visitor list: the visitor it shows. */
data class VisitorItem(@JvmField val visitor: Visitor)
