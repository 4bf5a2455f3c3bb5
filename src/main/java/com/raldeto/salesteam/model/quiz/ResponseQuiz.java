package com.raldeto.salesteam.model.quiz;

/**
 * Has an empty body; nothing is declared inside the class.
 */
public class ResponseQuiz {
}
