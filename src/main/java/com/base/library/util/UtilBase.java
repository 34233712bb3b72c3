/*
 * Empty abstract class with no members, fields or behavior.
 */
package com.base.library.util;

public abstract class UtilBase {
}
