package files;

import com.base.library.bean.UploadFileInfo;

import java.io.File;

/**
 * Deletes the local copy of a file picked for upload (the compressed file in localPath); the
 * owner is the caller that asked for it and is not used.
 */
public class FileDeleteHelper {

    public static boolean delete(Object owner, UploadFileInfo fileInfo) {
        if (fileInfo == null || fileInfo.localPath == null) {
            return false;
        }
        File file = new File(fileInfo.localPath);
        return file.isFile() && file.delete();
    }
}
