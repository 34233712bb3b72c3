/*
 * Static helpers over BaseView; getErrorList returns null, so no errors are screened out.
 */
package download;

import java.util.List;

public abstract class ViewHelper {

    public ViewHelper() {

    }

    /**
     * 获取屏蔽错误信息列表,默认返回null
     */
    public static List getErrorList(BaseView baseView) {
        return null;
    }

    public static void showMessage(BaseView view, String msgStr) {

    }


}
