/*
 * Phone verification request whose scene string comes from the chosen code type.
 */
package ltd.zucp.happy.data.request

data class VerifyCodeRequest(
    var phone: String,
    val codeType: CodeType
) {

    /**
     * As a body property, it is ignored by equals and toString; for example, MODIFY_PHONE yields
     * modify_phone.
     */
    var scene: String = codeType.scene

    enum class CodeType(val scene: String) {
        LOGIN_OR_REGISTER("login_or_register"),
        MODIFY_PHONE("modify_phone"),
        THIRD_PARTY_BIND_PHONE("third_party_bind_phone"),
        FIND_PASSWORD("find_password")
    }
}
