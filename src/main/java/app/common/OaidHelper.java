package app.common;

import com.base.library.application.MainApplication;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Holds the device's OAID (anonymous advertising id) from the MSA SDK. The first getOaid() asks
 * the SDK; until it answers, and on devices without support, the id is "".
 */
public class OaidHelper {
    private static volatile OaidHelper instance;
    private volatile String oaid;
    private volatile boolean requested;

    public static OaidHelper getInstance() {
        if (instance == null) {
            synchronized (OaidHelper.class) {
                if (instance == null) {
                    instance = new OaidHelper();
                }
            }
        }
        return instance;
    }

    public String getOaid() {
        if (oaid == null && !requested) {
            requested = true;
            MdidSdkHelper.InitSdk(MainApplication.mainApplication, true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
                    if (idSupplier != null && idSupplier.isSupported() && idSupplier.getOAID() != null) {
                        oaid = idSupplier.getOAID();
                    }
                }
            });
        }
        return oaid == null ? "" : oaid;
    }
}
