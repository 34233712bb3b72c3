/*
 * Runtime-retained class annotation, readable by reflection, that names a page and, through its
 * type, chooses whether the FloatingView shows or hides there.
 */
package com.base.library.widget.floating;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 * 指定FloatingView在哪个界面显示隐藏注解
 * name = "xxx"表示指定的页面
 * type区分生效的规则
 * </pre>
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DisableFloating {

    String name() default "default"; //指定哪个页面

    DisableFloatingType type() default DisableFloatingType.DEFAULT_SHOW;  //指定Float在此页面的执行类型
}
