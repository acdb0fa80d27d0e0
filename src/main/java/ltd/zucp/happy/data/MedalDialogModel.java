/*
 * Holds five medal lists parsed by Gson from the keys caifu, caiyi, dav, meili and active, all
 * sharing the element type CaifuDTO. Each list stays null when its key is missing.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedalDialogModel {

    @SerializedName("caifu")
    private List<CaifuDTO> caifu;
    @SerializedName("caiyi")
    private List<CaifuDTO> caiyi;
    @SerializedName("dav")
    private List<CaifuDTO> dav;
    @SerializedName("meili")
    private List<CaifuDTO> meili;
    @SerializedName("active")
    private List<CaifuDTO> active;

    /**
     * Each getter returns the stored reference, so a caller that changes the list changes this
     * model too; null-check it first.
     */
    public List<CaifuDTO> getCaifu() {
        return caifu;
    }

    public List<CaifuDTO> getCaiyi() {
        return caiyi;
    }

    public List<CaifuDTO> getDav() {
        return dav;
    }

    public List<CaifuDTO> getMeili() {
        return meili;
    }

    public List<CaifuDTO> getActive() {
        return active;
    }

    public void setCaifu(List<CaifuDTO> caifu) {
        this.caifu = caifu;
    }

    public void setCaiyi(List<CaifuDTO> caiyi) {
        this.caiyi = caiyi;
    }

    public void setDav(List<CaifuDTO> dav) {
        this.dav = dav;
    }

    public void setMeili(List<CaifuDTO> meili) {
        this.meili = meili;
    }

    public void setActive(List<CaifuDTO> active) {
        this.active = active;
    }

}
