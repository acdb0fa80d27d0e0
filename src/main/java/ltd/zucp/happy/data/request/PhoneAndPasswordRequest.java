/*
 * Pairs a phone number and password with a GPS position and a device id.
 */
package ltd.zucp.happy.data.request;

import ltd.zucp.happy.base.CCApplication;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.AppInfoUtils;

public class PhoneAndPasswordRequest {

    String phone;
    String password;
    /**
     * Field initializers run inside the constructor before its body. Position and device id are
     * therefore read from UserManager and AppInfoUtils when each request is built.
     */
    double gpsLatitud=UserManager.getInstance().getLatitude();
    double gpsLongtitude=UserManager.getInstance().getLongitude();
    String deviceid= AppInfoUtils.getDeviceId(CCApplication.getInstance());


    public PhoneAndPasswordRequest(String phone,String password){
        this.phone=phone;
        this.password=password;
    }

}
