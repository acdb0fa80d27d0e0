/*
 * Holds a user's hammer settings; each field defaults to 0 when omitted.
 */
package ltd.zucp.happy.data

data class HammerConfig(val user_id: Long = 0, val egg_show_screen: Int = 0, val egg_show_rank:Int = 0,
                        /*锤子类型*/ val hammer_type: Int = 0)
