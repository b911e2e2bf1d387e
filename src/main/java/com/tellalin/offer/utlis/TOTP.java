/*
 * Recomputes the code from the current 30-second counter on each call. Calls in the same window
 * give the same six digits, so the backend must agree on both the key and the clock.
 */
package com.tellalin.offer.utlis;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 获取验证码时的校验码：a time-based one-time code (RFC 6238: HMAC-SHA1, 30 s steps, 6 digits) over
 * the secret the backend shares, the setting "totp.secret".
 */
public class TOTP {

    public static String generateMyTOTP() {
        // The key comes from the JVM system property, with a built-in default when the property is
        // unset.
        String secret = System.getProperty("totp.secret", "offer-totp-secret");
        long step = System.currentTimeMillis() / 1000 / 30;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            // The low 4 bits of the last byte pick an offset from 0 to 15, so offset + 3 stays
            // within the 20-byte SHA-1 result.
            int offset = hash[hash.length - 1] & 0x0f;
            // & 0x7f drops the sign bit, so the 31-bit value is never negative.
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            // %06d keeps leading zeros: 42017 becomes 042017.
            return String.format("%06d", binary % 1000000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
