/*
 * Empty abstract type with no members, fields or behaviour.
 */
package com.zalvarex.travel.util;

public abstract  class BaseTravelUtil {
}
