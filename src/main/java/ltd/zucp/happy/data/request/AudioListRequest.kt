/*
 * Request body for a list filtered by gender, with mutable page and limit fields.
 */
package ltd.zucp.happy.data.request

data class AudioListRequest(var gender: Int,var page:Int,var limit:Int){
}
