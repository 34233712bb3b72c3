/*
 * Holds a problem text, an int problemExp and a list of option strings; setOption stores the given
 * list reference itself, so later changes to that list show through getOption.
 */
package com.zalvarex.itinerary.https.bean;

import java.util.ArrayList;

public class OptionalInformationBean {
    private ArrayList<String> option;

    private String problem;

    private int problemExp;

    public ArrayList<String> getOption() {
        return option;
    }

    public String getProblem() {
        return problem;
    }

    public int getProblemExp() {
        return problemExp;
    }

    public void setOption(ArrayList<String> option) {
        this.option = option;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setProblemExp(int problemExp) {
        this.problemExp = problemExp;
    }
}
