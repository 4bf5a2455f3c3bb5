/*
 * Empty class body: no fields, constructors or methods are declared.
 */
package com.raldeto.salesteam.model;

public class post_details_model {
}
