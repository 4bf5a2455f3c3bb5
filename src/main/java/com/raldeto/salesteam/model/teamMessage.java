/*
 * The class body is empty, so instances carry no data at all.
 */
package com.raldeto.salesteam.model;

public class teamMessage {
}
