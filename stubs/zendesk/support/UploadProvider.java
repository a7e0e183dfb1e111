// Stand-in for the Zendesk Support SDK UploadProvider: no upload server; the token is the SHA-256 of the file's bytes.
package zendesk.support;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import uo.ErrorResponse;
import uo.ResponseCallback;

/**
 * Hashes the file on the calling thread, ignoring mimeType, and calls back before returning,
 * unlike the real provider's asynchronous upload with a token issued by the server.
 */
public final class UploadProvider {
    public void uploadAttachment(String fileName, File file, String mimeType, ResponseCallback<UploadResponse> callback) {
        String token;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) digest.update(buffer, 0, n);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            token = hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            callback.onError(new ErrorResponse("Cannot read " + fileName + ": " + e.getMessage()));
            return;
        }
        callback.onSuccess(new UploadResponse(token));
    }
}
