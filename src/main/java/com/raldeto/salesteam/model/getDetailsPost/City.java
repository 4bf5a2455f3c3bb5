/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.raldeto.salesteam.model.getDetailsPost;

public class City {
}
