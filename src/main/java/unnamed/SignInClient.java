package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.Api.ClientKey;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

public final class SignInClient extends ApiClient {
  public final String clientInstanceId;

  public SignInClient(Context context, SignInConfig builder) {
    super(context, API, builder, ApiSettings.DEFAULT);
    clientInstanceId = SessionIds.create();
  }

  /**
   * Reads the credential from a sign-in result intent.
   *
   * @param data the result intent, may be null.
   * @return the credential carried by the intent.
   * @throws ApiException if the intent is missing, its status is absent or unsuccessful, or it
   *     carries no credential.
   */
  public static SignInCredential parseSignInResult(Intent data) throws ApiException {
    Status cancelled = Status.RESULT_INTERNAL_ERROR;
    if (data == null) {
      throw new ApiException(cancelled);
    }
    byte[] statusBytes = data.getByteArrayExtra("status");
    Status status =
        statusBytes == null
            ? null
            : SafeParcelableSerializer.deserializeFromBytes(statusBytes, Status.CREATOR);
    if (status == null) {
      throw new ApiException(Status.RESULT_CANCELED);
    }
    if (!status.isSuccess()) {
      throw new ApiException(status);
    }
    byte[] credentialBytes = data.getByteArrayExtra("sign_in_credential");
    SignInCredential credential =
        credentialBytes == null
            ? null
            : SafeParcelableSerializer.deserializeFromBytes(
                credentialBytes,
                SignInCredential.CREATOR);
    if (credential == null) {
      throw new ApiException(cancelled);
    }
    return credential;
  }

  public static final ApiDescriptor API;

  static {
    ClientKey clientKey = new ClientKey();
    ClientBuilder clientBuilder = new ClientBuilder(8);
    API = new ApiDescriptor("Auth.Api.Identity.SignIn.API", clientBuilder, clientKey);
  }

}
