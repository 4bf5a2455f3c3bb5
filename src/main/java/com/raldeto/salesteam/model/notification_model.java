/*
 * Declares an empty class with no members of any kind.
 */
package com.raldeto.salesteam.model;

public class notification_model {
}
