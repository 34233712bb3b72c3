// Stand-in for the DCloud uni-app SDK's io.dcloud.feature.uniapp.annotation.UniJSMethod (no registry
// serves the SDK): marks a native module method that a mini program may call.
package io.dcloud.feature.uniapp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UniJSMethod {

    /** Whether the call is run on the main thread. */
    boolean uiThread() default true;
}
