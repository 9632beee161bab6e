/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.telvimex.iihuser.data.api.model;

public class Home {
}
