// Stand-in for wang.jiuqianjiu.file.FileSigner: the upload key that the upload host's stand-in checks.
// key = seconds + ":" + hex(HMAC-SHA256(secret, seconds)); secret from the system property "upload.secret".
package wang.jiuqianjiu.file;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class FileSigner {

    public static String getAuthKey() {
        String seconds = String.valueOf(System.currentTimeMillis() / 1000);
        String secret = System.getProperty("upload.secret", "offer-upload-secret");
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(seconds.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return seconds + ":" + hex;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
