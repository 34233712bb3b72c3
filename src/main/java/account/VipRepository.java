package account;

import com.zalvarex.common.repository.BaseHttpRepository;

/**
 * VIP requests made for a VipVM; release() drops the ones still running when the view model goes.
 */
public class VipRepository extends BaseHttpRepository {

    public void release() {
        dispose();
    }
}
