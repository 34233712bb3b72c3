/*
 * Chooses Retrofit converters by method annotation. Request bodies get an encrypting or a signing
 * converter, and response bodies get the decrypting one. Returning null lets Retrofit fall through
 * to the next registered factory.
 */
package app.http.convert;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ConverterFactory extends Converter.Factory {

    public static ConverterFactory create() {
        return new ConverterFactory();
    }

    /**
     * 发送数据
     *
     * @return 能处理时返回转换请求数据的 Converter，否则返回 null
     */
    @Override
    public Converter requestBodyConverter(Type type, Annotation[] parameters, Annotation[] annotations, Retrofit retrofit) {
        // The first matching annotation wins, so if a method carries both EncryptRequest and
        // SignRequest, their order in the array decides.
        for (Annotation annotation : annotations) {
            if (annotation instanceof EncryptRequest) {//加密
                return new EncryptRequestConverter();
            } else if (annotation instanceof SignRequest) {//签名
                return new SignedRequestConverter();
            }
        }
        return null;
    }




    /**
     * 返回数据
     */
    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        for (Annotation annotation : annotations) {
            // Only responses marked with DecryptResponse are decrypted; all others
            // get null here.
            if (annotation instanceof DecryptResponse) {//解密
                // The target type is passed on so the converter can build a Gson adapter for it.
                return new DecryptResponseConverter(type);
            }
        }
        return null;
    }
}
