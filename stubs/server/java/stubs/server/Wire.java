// Stands in for the app's backend (the vendor gateway): the wire format the app's converters speak.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The envelope of app/http/convert: EncryptRequestConverter and SignedRequestConverter send
 * {"sign-app-id","sign-type":"RSA","sign-key","time-stamp","data":AES(json)}; DecryptResponseConverter
 * reads {"code","message","data":AES(json)} and decrypts data only when code is 200.
 *
 * AES scheme (crypto.AesCipher must do the same): AES/ECB/PKCS5Padding, the key is the UTF-8 bytes of
 * the key text given in the code, zero-padded on the right to 16 bytes (to 24 or 32 when longer, cut
 * at 32), and the cipher text is standard Base64 without line breaks.
 * The RSA signature cannot be checked: the code gives no public key, so sign-key is taken as sent.
 */
public final class Wire {
    /** Key names exactly as the app's converters use them. */
    public static final String AES_KEY = "YOUR_AES_KEY";
    public static final String SECOND_AES_KEY = "YOUR_SECOND_AES_KEY";
    public static final String SIGN_APP_ID = "YOUR_SIGN_APP_ID";
    public static final String SECOND_SIGN_APP_ID = "YOUR_SECOND_SIGN_APP_ID";

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Wire() {
    }

    public static byte[] keyBytes(String key) {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        int len = raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32;
        return Arrays.copyOf(raw, len);
    }

    public static String encrypt(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes(key), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String base64, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes(key), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiException(10010002, "报文解密失败");
        }
    }

    /** True when the body is one of the converters' envelopes. */
    public static boolean isEnvelope(JsonElement body) {
        return body != null && body.isJsonObject() && body.getAsJsonObject().has("sign-app-id")
                && body.getAsJsonObject().has("data");
    }

    /** Opens an envelope: the key follows sign-app-id, as each converter pairs them. */
    public static JsonElement open(JsonObject env) {
        String appId = env.get("sign-app-id").isJsonNull() ? "" : env.get("sign-app-id").getAsString();
        String key;
        if (SIGN_APP_ID.equals(appId)) {
            key = AES_KEY;
        } else if (SECOND_SIGN_APP_ID.equals(appId)) {
            key = SECOND_AES_KEY;
        } else {
            throw new ApiException(10010001, "签名应用无效");
        }
        JsonElement type = env.get("sign-type");
        if (type == null || type.isJsonNull() || !"RSA".equals(type.getAsString())) {
            throw new ApiException(10010001, "签名类型无效");
        }
        JsonElement stamp = env.get("time-stamp");
        if (stamp == null || stamp.isJsonNull() || !stamp.getAsString().matches("\\d{14}")) {
            throw new ApiException(10010001, "时间戳无效");
        }
        JsonElement data = env.get("data");
        if (data == null || data.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        return JsonParser.parseString(decrypt(data.getAsString(), key));
    }

    /** Builds an envelope the way EncryptRequestConverter does (for the server's own checks). */
    public static JsonObject seal(JsonElement payload, String appId, String key, String timeStamp) {
        JsonObject env = new JsonObject();
        env.addProperty("sign-app-id", appId);
        env.addProperty("data", encrypt(GSON.toJson(payload), key));
        env.add("sign-key", JsonNull.INSTANCE);
        env.addProperty("sign-type", "RSA");
        env.addProperty("time-stamp", timeStamp);
        return env;
    }

    /** The response envelope; data is encrypted with the app's key when asked. */
    public static String response(int code, String message, JsonElement data, boolean encrypted) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        if (data == null || data.isJsonNull()) {
            out.add("data", JsonNull.INSTANCE);
        } else if (encrypted && code == 200) {
            // A text value is sealed as its bare text, as DecryptResponseConverter keeps it.
            out.addProperty("data", encrypt(data.isJsonPrimitive() && data.getAsJsonPrimitive().isString() ? data.getAsString() : GSON.toJson(data), AES_KEY));
        } else {
            out.add("data", data);
        }
        return GSON.toJson(out);
    }
}
