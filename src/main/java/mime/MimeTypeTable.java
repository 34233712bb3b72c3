/*
 * Four static maps from extension to MIME type are filled once when the class loads. extension()
 * reduces a file name, path or URL to a lower-case key without the dot, and isVideo and isImage
 * only look that key up in the matching map. A name that yields no extension gives the empty key,
 * which is in none of the maps, so both checks return false.
 */
package mime;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Built-in tables of file extension (lower case, no dot) to MIME type, used when the
 * platform's MimeTypeMap knows no type, and checks of a file name's kind by its extension.
 */
public class MimeTypeTable {
    public static final Map<String, String> videoTypes = new HashMap<>();
    public static final Map<String, String> audioTypes = new HashMap<>();
    public static final Map<String, String> imageTypes = new HashMap<>();
    public static final Map<String, String> documentTypes = new HashMap<>();

    static {
        // Keys must be lower case and carry no dot, because extension() lower-cases and strips the
        // dot before any lookup.
        videoTypes.put("mp4", "video/mp4");
        videoTypes.put("m4v", "video/x-m4v");
        videoTypes.put("3gp", "video/3gpp");
        videoTypes.put("3g2", "video/3gpp2");
        videoTypes.put("mov", "video/quicktime");
        videoTypes.put("avi", "video/x-msvideo");
        videoTypes.put("mkv", "video/x-matroska");
        videoTypes.put("webm", "video/webm");
        videoTypes.put("flv", "video/x-flv");
        videoTypes.put("wmv", "video/x-ms-wmv");
        videoTypes.put("mpeg", "video/mpeg");
        videoTypes.put("mpg", "video/mpeg");
        videoTypes.put("ts", "video/mp2t");

        audioTypes.put("mp3", "audio/mpeg");
        audioTypes.put("m4a", "audio/mp4");
        audioTypes.put("aac", "audio/aac");
        audioTypes.put("wav", "audio/x-wav");
        audioTypes.put("ogg", "audio/ogg");
        audioTypes.put("flac", "audio/flac");
        audioTypes.put("amr", "audio/amr");
        audioTypes.put("wma", "audio/x-ms-wma");
        audioTypes.put("mid", "audio/midi");
        audioTypes.put("midi", "audio/midi");

        imageTypes.put("jpg", "image/jpeg");
        imageTypes.put("jpeg", "image/jpeg");
        imageTypes.put("png", "image/png");
        imageTypes.put("gif", "image/gif");
        imageTypes.put("bmp", "image/bmp");
        imageTypes.put("webp", "image/webp");
        imageTypes.put("heic", "image/heic");
        imageTypes.put("heif", "image/heif");
        imageTypes.put("svg", "image/svg+xml");
        imageTypes.put("ico", "image/x-icon");

        documentTypes.put("pdf", "application/pdf");
        documentTypes.put("doc", "application/msword");
        documentTypes.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        documentTypes.put("xls", "application/vnd.ms-excel");
        documentTypes.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        documentTypes.put("ppt", "application/vnd.ms-powerpoint");
        documentTypes.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        documentTypes.put("txt", "text/plain");
        documentTypes.put("csv", "text/csv");
        documentTypes.put("json", "application/json");
        documentTypes.put("xml", "text/xml");
        documentTypes.put("html", "text/html");
        documentTypes.put("htm", "text/html");
        documentTypes.put("zip", "application/zip");
        documentTypes.put("rar", "application/x-rar-compressed");
        documentTypes.put("7z", "application/x-7z-compressed");
        documentTypes.put("apk", "application/vnd.android.package-archive");
    }

    private static String extension(String name) {
        // A null name gives the empty key, so the checks return false instead of throwing.
        if (name == null) {
            return "";
        }
        // Everything from the first '?' onward is dropped, so a URL such as "a/b.mp4?t=1" is
        // checked as "a/b.mp4". Without a '?', the whole name is kept.
        int cut = name.indexOf('?') >= 0 ? name.indexOf('?') : name.length();
        String path = name.substring(0, cut);
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        // There is no extension when there is no dot, when the last dot sits in a folder name
        // ("dir.v2/file" has dot 3 before slash 6), or when the name ends in a dot ("clip.").
        if (dot < 0 || dot < slash || dot == path.length() - 1) {
            return "";
        }
        // Locale.ROOT keeps case folding independent of the device language, so "IMG.JPG" always
        // becomes "jpg".
        return path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isVideo(String name) {
        // For example, "movie.MKV" gives "mkv", which is a video key, so the result is true.
        return videoTypes.containsKey(extension(name));
    }

    public static boolean isImage(String name) {
        return imageTypes.containsKey(extension(name));
    }
}
