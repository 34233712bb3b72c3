package app.data;

import org.reactivestreams.Subscriber;

import app.scenic.ScenicApiManager;

/**
 * Entry point for requests started outside any page (e.g. by a route).
 */
public class ReqManager {
    private static volatile ReqManager instance;
    private final ScenicService service = new ScenicService();

    public static ReqManager getInstance() {
        if (instance == null) {
            synchronized (ReqManager.class) {
                if (instance == null) {
                    instance = new ReqManager();
                }
            }
        }
        return instance;
    }

    public ScenicService getService() {
        return service;
    }

    public static class ScenicService {

        /**
         * Reloads the state of the scenic areas known on this device (see
         * ScenicApiManager.fetchGlobalScenics, which stores it); the subscriber gets the response.
         */
        public void getScenicList(Subscriber subscriber) {
            ScenicApiManager.getInstance().fetchGlobalScenics().subscribe(subscriber);
        }
    }
}
