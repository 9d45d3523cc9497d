package app.light

import androidx.fragment.app.Fragment

/** The light flavour's recommended topics page. */
class RecommendFragment : Fragment()
