package ltd.zucp.happy.data

/**
 * Description: 清麦礼物UI逻辑
 */
data class ClearMicGiftModel(var isSelect: Boolean, val user: MiniUser, val micIndex: Int)
