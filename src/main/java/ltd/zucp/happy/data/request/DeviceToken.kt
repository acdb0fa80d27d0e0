/*
 * Request body wrapping one device_token string.
 */
package ltd.zucp.happy.data.request

data class DeviceToken(val device_token: String)
