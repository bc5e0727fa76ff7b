/*
 * Adds nothing to Area; a province is a distinct type that carries only an area name.
 */
package com.melvavex.resources.beans;

public class Province extends Area {
}
