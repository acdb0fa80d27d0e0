/*
 * Final class with no members, marked with Kotlin's @Metadata; mapping a response onto it reads no
 * fields.
 */
package ltd.zucp.happy.data.response;

import kotlin.Metadata;

@Metadata
public final class Empty {
}
