package app.profile.edit

/**
 * The choices of the profile's option fields, by the key the server stores; key 0 is "not filled
 * in". The pickers show heightRange/weightRange, whose positions heights/weights map to numbers.
 */
object OptionDictionaries {
    @JvmField
    val emotions: Map<Int, String> = linkedMapOf(0 to "未填写", 1 to "单身", 2 to "恋爱中", 3 to "已婚", 4 to "离异")

    @JvmField
    val educations: Map<Int, String> =
            linkedMapOf(0 to "未填写", 1 to "高中及以下", 2 to "中专", 3 to "大专", 4 to "本科", 5 to "硕士", 6 to "博士")

    @JvmField
    val incomes: Map<Int, String> =
            linkedMapOf(0 to "未填写", 1 to "5万以下", 2 to "5-10万", 3 to "10-20万", 4 to "20-50万", 5 to "50万以上")

    @JvmField
    val resides: Map<Int, String> = linkedMapOf(0 to "未填写", 1 to "与父母同住", 2 to "独自居住", 3 to "与朋友合租", 4 to "单位宿舍")

    @JvmField
    val purchases: Map<Int, String> = linkedMapOf(0 to "未填写", 1 to "已购房", 2 to "租房", 3 to "暂未购房")

    @JvmField
    val cars: Map<Int, String> = linkedMapOf(0 to "未填写", 1 to "已购车", 2 to "暂未购车")

    // The pickers' names for the same dictionaries.
    @JvmField
    val educationOptions = educations

    @JvmField
    val incomeOptions = incomes

    @JvmField
    val carOptions = cars

    // The other user's profile's names for the same dictionaries (userprofile.UserProfileViewModel).
    @JvmField
    val income = incomes

    @JvmField
    val education = educations

    @JvmField
    val purchase = purchases

    @JvmField
    val car = cars

    @JvmField
    val constellationOptions = resides

    @JvmField
    val housingOptions = purchases

    @JvmField
    val maritalOptions = emotions

    private val heightValues = 150..220
    private val weightValues = 35..150

    @JvmField
    val heightRange: List<String> = heightValues.map { "${it}cm" }

    @JvmField
    val weightRange: List<String> = weightValues.map { "${it}kg" }

    @JvmField
    val heights: Map<Int, Int> = heightValues.withIndex().associate { it.index to it.value }

    @JvmField
    val weights: Map<Int, Int> = weightValues.withIndex().associate { it.index to it.value }
}
