package ltd.zucp.happy.family

import androidx.fragment.app.Fragment

/**
 * 公会详情页“活跃”标签对非成员显示的空白占位页
 */
class EmptyActiveFragment : Fragment()
