package com.zalvarex.objscan.activity;

import com.google.android.material.tabs.TabLayout;
import com.zalvarex.objscan.model.ObjectScannerType;

/**
 * Tab 选择监听实现，用于处理 Tab 切换逻辑
 */
public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    
    public final ObjectScannerActivity activity;
    
    public TabSelectionListener(ObjectScannerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // 获取模型数据
        if (tab.getTag() instanceof ObjectScannerType) {
            ObjectScannerType model = (ObjectScannerType) tab.getTag();
            
            // 更新类型状态
            activity.viewModel.setScannerType(model);
            activity.updateOutline(activity.viewModel.getScannerType());
        }
    }
    
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // 不需要处理
    }
    
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
