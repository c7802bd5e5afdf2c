package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;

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
   * @throws StatusException if the intent is missing, its status is absent or unsuccessful, or it
   *     carries no credential.
   */
  public static Credential parseSignInResult(Intent data) throws StatusException {
    Status cancelled = Status.Z;
    if (data == null) {
      throw new StatusException(cancelled);
    }
    byte[] statusBytes = data.getByteArrayExtra("status");
    Status status =
        statusBytes == null
            ? null
            : (Status) ParcelableBytes.deserialize(statusBytes, Status.CREATOR);
    if (status == null) {
      throw new StatusException(Status.b0);
    }
    if (!status.b()) {
      throw new StatusException(status);
    }
    byte[] credentialBytes = data.getByteArrayExtra("sign_in_credential");
    Credential credential =
        credentialBytes == null
            ? null
            : (Credential)
                ParcelableBytes.deserialize(
                    credentialBytes,
                    Credential.CREATOR);
    if (credential == null) {
      throw new StatusException(cancelled);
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
