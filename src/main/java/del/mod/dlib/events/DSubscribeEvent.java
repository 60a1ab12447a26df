package del.mod.dlib.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Oznacza metodę jako obsługującą określony {@link DEvent}.
 * Sygnatura: dokładnie jeden parametr, podtyp DEvent.
 * Opcjonalny priority – wyższy = wcześniej wywoływany.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DSubscribeEvent {
	/**
	 * Higher runs earlier. Negative values run after the default, and ties keep registration
	 * order.
	 */
	int priority() default 0;
}
