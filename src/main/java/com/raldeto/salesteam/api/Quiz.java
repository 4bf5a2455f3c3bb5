/*
 * Callback that reports the answer chosen for a question, with both passed as ints.
 */
package com.raldeto.salesteam.api;

public interface Quiz {
    void onAnswerSelected(int question, int answer);
}
