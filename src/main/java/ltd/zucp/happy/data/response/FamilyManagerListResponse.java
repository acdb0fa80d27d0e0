/*
 * Five lists of UserFamilyWarpModel, fhz, hz, tg, tz and zc, each read from the JSON key of the
 * same name because no @SerializedName is present. A list stays null when its key is absent, since
 * no field has an initializer.
 */
package ltd.zucp.happy.data.response;

import java.util.List;

import ltd.zucp.happy.family.UserFamilyWarpModel;

public class FamilyManagerListResponse {

    public List<UserFamilyWarpModel> getFhz() {
        return fhz;
    }

    private List<UserFamilyWarpModel> fhz;

    public List<UserFamilyWarpModel> getHz() {
        return hz;
    }

    public List<UserFamilyWarpModel> getTg() {
        return tg;
    }

    public List<UserFamilyWarpModel> getTz() {
        return tz;
    }

    public List<UserFamilyWarpModel> getZc() {
        return zc;
    }

    public void setFhz(List<UserFamilyWarpModel> fhz) {
        this.fhz = fhz;
    }

    public void setHz(List<UserFamilyWarpModel> hz) {
        this.hz = hz;
    }

    public void setTg(List<UserFamilyWarpModel> tg) {
        this.tg = tg;
    }

    public void setTz(List<UserFamilyWarpModel> tz) {
        this.tz = tz;
    }

    public void setZc(List<UserFamilyWarpModel> zc) {
        this.zc = zc;
    }

    private List<UserFamilyWarpModel> hz;
    private List<UserFamilyWarpModel> tg;
    private List<UserFamilyWarpModel> tz;
    private List<UserFamilyWarpModel> zc;
}
