/*
 * Runtime-retained annotation carrying one lifecycle event, so reflection can read it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface KeyAnnotation {

    Lifecycle.Event value();
}
