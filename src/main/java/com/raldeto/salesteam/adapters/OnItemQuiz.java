/*
 * Callback through which AdapterQuizAnswer reports a chosen answer together with its question
 * index.
 */
package com.raldeto.salesteam.adapters;

public interface OnItemQuiz {
    void OnItemQuizSelected(int question_id, int answer_id, int currentQuestionPosition);

}
