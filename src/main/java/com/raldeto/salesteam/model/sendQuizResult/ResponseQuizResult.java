/*
 * Declares the class with an empty body and no members at all.
 */
package com.raldeto.salesteam.model.sendQuizResult;

public class ResponseQuizResult {
}
