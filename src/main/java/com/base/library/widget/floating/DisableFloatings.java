/*
 * Runtime-retained class annotation that bundles several DisableFloating rules in its value array,
 * so one type can carry more than one page rule.
 */
package com.base.library.widget.floating;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 *  注解数组
 * </pre>
 */

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DisableFloatings {
    DisableFloating[] value();
}
