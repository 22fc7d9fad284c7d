/*
 * Declares Utils as an empty public class with no members.
 */
package com.norvenix.statsabilities.main;

public class Utils {

}
