/*
 * Supplies media3 cache keys for loaded media; only signed temporary URLs are rewritten, other
 * URLs are used as given.
 */
package com.zalvarex.travel.audio.cache;

import android.net.Uri;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;

/**
 * Oss生成的地址信息缓存策略
 * 带签名的临时地址，同一资源会返回不同的地址，
 * 因此去掉查询参数（签名、有效期），以 scheme + host + path 作为缓存key
 */

@UnstableApi
public class PrivateOssCacheKeyFactory implements CacheKeyFactory
{
    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        // A key already set on the DataSpec takes precedence; only key-less specs derive one from
        // the URI.
        if(dataSpec.key == null)
        {
            return findKeyPrefix(dataSpec.uri.toString());
        }
        return dataSpec.key;
    }

    public String findKeyPrefix(String url)
    {
        if(isPrivateTempUrl(url))
        {
            // Only scheme, host and path are joined, so any port, user info or fragment is also
            // left out of the key.
            Uri parser = Uri.parse(url);
            // oss协议地址，请求时需要携带签名信息，签名不能作为缓存key的一部分
            return parser.getScheme() + "://" + parser.getHost() + parser.getPath();
        }
        return url;
    }

    /**
     * Case-insensitive and needs both expires= and signature= in the query: Expires=1&Signature=x
     * qualifies, Expires=1 alone does not, and a URL with no query returns false.
     */
    public boolean isPrivateTempUrl(String url)
    {
        Uri parser = Uri.parse(url);
        String query = parser.getQuery();
        if(query == null)
        {
            return false;
        }
        query = query.toLowerCase();
        return query.contains("expires=") && query.contains("signature=");
    }
}
