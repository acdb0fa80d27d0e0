package ltd.zucp.happy.home

/** A home tab title with its icon resources, plain and selected (HappyAniPagerTitleView). */
class HappyHomeTitleModel(var title: String = "", var intValue: Int = 0, var selectedIntValue: Int = 0)
