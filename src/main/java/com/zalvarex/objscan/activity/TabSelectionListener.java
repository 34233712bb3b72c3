package com.zalvarex.objscan.activity;

import com.google.android.material.tabs.TabLayout;
import com.zalvarex.objscan.model.ObjectScannerType;

import org.aspectj.lang.JoinPoint;

/**
 * Tab 选择监听实现，用于处理 Tab 切换逻辑
 */
public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    
    public final ObjectScannerActivity activity;
    /**
     * Set instead of activity when the tabs belong to the picked-image screen.
     */
    private final ObjectScannerImageActivity imageActivity;
    
    public TabSelectionListener(ObjectScannerActivity activity) {
        this.activity = activity;
        this.imageActivity = null;
    }

    public TabSelectionListener(ObjectScannerImageActivity activity) {
        this.activity = null;
        this.imageActivity = activity;
    }
    
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // On the picked-image screen the view model's scanner type and the outline frame follow
        // the chosen tab. Tags must hold the ObjectScannerType set in setupTabs.
        if (imageActivity != null) {
            ObjectScannerType type = (ObjectScannerType) tab.getTag();
            imageActivity.viewModel.setScannerType(type);
            imageActivity.showOutline(type);
            return;
        }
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

    /**
     * Bodies the tab-selection closures proceed to: the listener's own callbacks.
     */
    public static final void onTabSelectedAdvice(TabSelectionListener listener, TabLayout.Tab tab, JoinPoint joinPoint) {
        listener.onTabSelected(tab);
    }

    public static final void onTabReselectedAdvice(TabSelectionListener listener, TabLayout.Tab tab, JoinPoint joinPoint) {
        listener.onTabReselected(tab);
    }
}
