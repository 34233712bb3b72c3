// Stand-in for HiddenApiBypass (org.lsposed.hiddenapibypass). The served library reaches ART's
// hidden fields through sun.misc.Unsafe and ART's method handles, which the host JVM under
// Robolectric refuses ("SecurityException: Unsafe" in its static initialiser); the JVM hides no
// field, so plain reflection lists them.
package org.lsposed.hiddenapibypass;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class HiddenApiBypass {
    private HiddenApiBypass() {
    }

    /** The fields declared by clazz itself that are not static. */
    public static List<Field> getInstanceFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }
}
