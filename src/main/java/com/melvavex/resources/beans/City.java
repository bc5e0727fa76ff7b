/*
 * Adds nothing to Area; a city is a distinct type that carries only an area name.
 */
package com.melvavex.resources.beans;

public class City extends Area {
}
