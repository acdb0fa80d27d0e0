// Stand-in for the unserved RongCloud IM SDK (io.rong.imlib.MessageTag).
// value: the object name a content type travels under; flag: how the stand-in keeps it
// (ISPERSISTED = stored in its conversation, ISCOUNTED = raises the unread count, STATUS = neither).
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 2;
    int STATUS = 16;

    String value();

    int flag() default NONE;
}
