/*
 * Holds a process-wide static flag that any code may read or change.
 */
package com.dalnelio.girls.numbers;

public class Data {

	public static boolean enableRating = true;
}
