/*
 * Declares no members, so it holds no configuration values.
 */
package com.melvavex.ypresources;

public class ProjectConfigration {
}
