/*
 * Orders stories by allowExperience from highest to lowest; for example, 2, 0, 1 becomes 2, 1, 0.
 * Equal values keep their order under Collections.sort.
 */
package com.zalvarex.travel.viewModel;

import com.zalvarex.travel.bean.ScenicDetailsBean;

import java.util.Comparator;

public class StoryExperienceComparator implements Comparator<ScenicDetailsBean> {
    public final AudioStoryListVM storyVM;

    public StoryExperienceComparator(AudioStoryListVM storyVM) {
        this.storyVM = storyVM;
    }

    @Override
    public int compare(ScenicDetailsBean o1, ScenicDetailsBean o2) {
        return Integer.compare(o2.allowExperience, o1.allowExperience);
    }
}
