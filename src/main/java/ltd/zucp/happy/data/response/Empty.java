package ltd.zucp.happy.data.response;

import kotlin.h_2;

/**
 * Has no fields, so Gson ignores every key of a body parsed into it.
 */
@h_2
public final class Empty {
}
