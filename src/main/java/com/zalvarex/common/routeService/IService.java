package com.zalvarex.common.routeService;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Extends ARouter's IProvider so implementations are looked up as providers by path.
 */
public interface IService extends IProvider {

}
