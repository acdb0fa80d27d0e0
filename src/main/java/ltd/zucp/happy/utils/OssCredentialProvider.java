/*
 * Supplies temporary OSS credentials by asking the app's API for a token and turning the reply
 * into an OSSFederationToken for the OSS SDK's federation credential flow.
 */
package ltd.zucp.happy.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import java.io.IOException;

import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.OSSTokenResponse;
import ltd.zucp.happy.http.ApiClient;

import retrofit2.Call;
import retrofit2.Response;

public class OssCredentialProvider extends OSSFederationCredentialProvider {
    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            Call<HttpResponse<OSSTokenResponse>> call = ApiClient.getApi().getOSSToken(new Empty());
            // execute() is synchronous and blocks the calling thread until the response arrives or
            // an IOException is thrown.
            Response<HttpResponse<OSSTokenResponse>> response = call.execute();

            // A token is built only when the HTTP status is successful, a body was parsed and the
            // body itself reports success. An HTTP 200 whose body reports failure also ends in the
            // exception below.
            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                OSSTokenResponse data = response.body().getData();
                OSSFederationToken token = new OSSFederationToken(
                        data.getAccessKeyId(),
                        data.getAccessKeySecret(),
                        data.getSecurityToken(),
                        data.getExpiration());
                return token;
            } else {
                throw new ClientException("ErrorCode: " + response.code() + "| ErrorMessage: " + response.errorBody());
            }
        } catch (ClientException | IOException e) {
            // The ClientException thrown in the else branch is caught here too and wrapped in
            // another ClientException, as is any IOException from the network call.
            throw new ClientException(e);
        }
    }
}
