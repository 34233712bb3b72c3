/*
 * Feedback options: a list of rating texts and a list of question entries, where each entry can
 * nest further entries in listErrorSub, which is package-private.
 */
package com.zalvarex.travel.http.respond;

import com.google.gson.annotations.Expose;

import java.util.List;

public class FeedbackQuestionRes {
    public List<String> ratingContentJson;
    public List<QuestionErrorInfo> feedbackQuestionResList;

    public static class QuestionErrorInfo {
        public String firstQuestion;
        public String secondContent;
        public String iconPic;
        public String tips;
        @Expose
        List<QuestionErrorInfo> listErrorSub;
    }
}
