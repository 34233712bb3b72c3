/*
 * Adapter row holding one labelled star rating, with a text label that follows the current star
 * count. bindHolder pushes rating into the RatingBar and then listens for changes that write back
 * to rating and toggle editable. setRating only applies while editable, so a nonzero user rating
 * blocks programmatic overwrites until reset or a zero rating clears the lock.
 */
package com.zalvarex.travel.item;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.widget.RatingBar;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemActivityCorrectiveFeedbackRatingBinding;

import com.zalvarex.module.unimp.BR;

public class CorrectiveFeedbackRatingItem extends DefaultAdapter.AdapterItem {
    public int rating;
    /**
     * Starts true. A nonzero user rating clears it, and a zero rating or reset restores it;
     * setRating checks it.
     */
    public boolean editable = true;
    public String label;

    public CorrectiveFeedbackRatingItem(String label) {
        super(R.layout.travel_item_activity_corrective_feedback_rating, label, BR.label);
        this.label = label;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        super.bindHolder(holder, binding, position);
        TravelItemActivityCorrectiveFeedbackRatingBinding feedbackBinding = (TravelItemActivityCorrectiveFeedbackRatingBinding) binding;
        // The old listener is detached before setStar, so any change notice from setStar cannot
        // reach a listener left from an earlier bind of this recycled view.
        feedbackBinding.ratingBar.setOnRatingChangeListener(null);
        feedbackBinding.ratingBar.setStar(rating);
        feedbackBinding.tvRatingLabel.setText(ratingText(rating));
        feedbackBinding.ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float starCount, boolean isRatingByUser, boolean isINtrceptor) {
                // Fractional stars are truncated, e.g. 3.5 becomes 3.
                rating = (int) starCount;
                feedbackBinding.tvRatingLabel.setText(ratingText(rating));
                // A nonzero rating made by the user locks the item, and a zero count from any
                // source unlocks it. A nonzero change not made by the user leaves editable as it
                // was.
                if (isRatingByUser && starCount != 0) {
                    editable = false;
                } else if (starCount == 0) {
                    editable = true;
                }
            }
        });
    }

    public String getLabel() {
        return label;
    }

    public int getRating() {
        return rating;
    }

    /**
     * Values 1 to 5 map to fixed labels; any other value, 0 included, gives an empty string.
     */
    public String ratingText(int rating) {
        switch (rating) {
            case 1:
                return "很差";
            case 2:
                return "较差";
            case 3:
                return "一般";
            case 4:
                return "满意";
            case 5:
                return "超赞";
        }
        return "";
    }

    public void setRating(int rating) {
        // Ignored once locked: after the user picks 4 stars, setRating(2) leaves rating at 4.
        if (editable) {
            this.rating = rating;
        }
    }

    public void reset() {
        // The bar only shows the cleared value on the next bind.
        this.rating = 0;
        this.editable = true;
    }
}
