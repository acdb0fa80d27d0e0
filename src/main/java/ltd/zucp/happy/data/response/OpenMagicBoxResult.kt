/*
 * Wraps a single magic-box opening under the property box.
 */
package ltd.zucp.happy.data.response

class OpenMagicBoxResult(
    val box: OpenMagicBoxResponse,
)
