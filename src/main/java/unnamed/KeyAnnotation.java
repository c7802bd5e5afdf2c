package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention, so the KeyType value can be read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface KeyAnnotation {

    KeyType value();
}
