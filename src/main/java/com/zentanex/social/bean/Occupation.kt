package com.zentanex.social.bean

/** One occupation group of assets/MaTicJoblist.json: its name and the jobs in it. */
class Occupation(
    val name: String = "",
    val jobs: List<String> = emptyList(),
)
