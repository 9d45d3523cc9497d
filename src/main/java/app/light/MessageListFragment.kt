package app.light

import androidx.fragment.app.Fragment

/** The light flavour's message list page. */
class MessageListFragment : Fragment()
