package app.light

/** The 动态 tab of the light 我的 page: the posts the user publishes (event 1000), newest first. */
class MyDynamicFragment : TopicNewestFragment() {
    override val emptyTips = "您还没有发布动态"
}
