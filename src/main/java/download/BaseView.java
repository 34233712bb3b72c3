package download;

import java.util.List;

/**
 * ViewHelper's static methods accept this type but never read it.
 */
public interface BaseView {

    /**
     * 显示一串提示文字
     *
     * @param msgStr 内容
     */
    void showToast(String msgStr);

    /**
     * 返回拦截列表
     * 用于处理一些特殊的拦截错误跳过通用接口
     * 可返回null不拦截
     */
    List getErrorIntercept();

    /**
     * 获取CompositeDisposable
     */
    io.reactivex.disposables.CompositeDisposable getCompositeDisposable();


}
