/*
 * Subclass of Area that adds no fields or methods of its own.
 */
package com.melvavex.resources.beans;

public class County extends Area {
}
