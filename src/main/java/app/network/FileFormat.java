/*
 * Maps each supported file format to its extension, which toString also returns.
 */
package app.network;

public enum FileFormat {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    FileFormat(String extension) {
        this.extension = extension;
    }

    public static FileFormat[] allFormats() {
        return new FileFormat[]{JSON, ZIP, GZIP};
    }

    /**
     * Prefixes the extension with ".temp", so ZIP gives ".temp.zip".
     */
    public String getTempExtension() {
        return ".temp" + extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}
