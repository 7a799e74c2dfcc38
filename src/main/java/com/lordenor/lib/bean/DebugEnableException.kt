/*
 * An unchecked exception type with no message and no added members.
 */
package com.lordenor.lib.bean

class DebugEnableException:RuntimeException() {
}
