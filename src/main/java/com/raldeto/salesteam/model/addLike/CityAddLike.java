/*
 * Declares a class whose body is empty, so it carries no data.
 */
package com.raldeto.salesteam.model.addLike;

public class CityAddLike {
}
