package crypto;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA signatures for the HTTP body: SHA256withRSA over the UTF-8 bytes of the data, with a
 * PKCS#8 private key given as Base64 text. A key that is not valid Base64 PKCS#8 throws.
 */
public class RsaCipher {

    public static byte[] sign(String data, String privateKeyBase64) throws Exception {
        PrivateKey privateKey = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64Codec.decode(privateKeyBase64)));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey);
        signature.update(data.getBytes(StandardCharsets.UTF_8));
        return signature.sign();
    }
}
