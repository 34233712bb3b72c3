package com.zalvarex.travel.viewModel;

import com.zalvarex.travel.bean.ScenicDetailsBean;

import java.util.Comparator;

/**
 * Comparator that sorts scenic details by their experience flag, highest first.
 */
public class ExperienceComparator implements Comparator<ScenicDetailsBean> {

    private final ScenicVM scenicVM;

    public ExperienceComparator(ScenicVM viewModel) {
        scenicVM = viewModel;
    }

    @Override
    public int compare(ScenicDetailsBean first, ScenicDetailsBean second) {
        // Arguments are swapped so higher allowExperience sorts first; Integer.compare avoids
        // subtraction overflow.
        return Integer.compare(second.allowExperience, first.allowExperience);
    }
}
