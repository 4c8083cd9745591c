package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Retention (说明Bindable注解存在的时间段（取值是RUNTIME,代表在JVM运行期间依旧存在,所以获取能获取到此注解）)
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {

}
