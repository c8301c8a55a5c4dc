package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * JSON key of a model field (Gson's SerializedName under the name the models use); the Gson of
 * createRetrofit reads it through its field naming strategy.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonName {
    /**
     * RUNTIME retention is what lets the naming strategy read it by reflection.
     */
    String value();
}
