/*
 * Empty class with no fields or methods, declared only as a type.
 */
package com.raldeto.salesteam.model.addComment;

public class CityAddComment {
}
