/*
 * Runtime-retained field annotation that carries a text label and an integer index, readable
 * through reflection.
 */
package app.device;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldMeta {
    String label();

    int index();
}
