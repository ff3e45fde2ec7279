/*
 * Declares an empty class that holds no state and has a package-private constructor.
 */
package com.tordevio.throwShoe;

public class Effect {
	Effect() {
	}
}
