/*
 * Process-wide map of header names to values, iterated in insertion order.
 */
package com.dreamlin.data_core.interceptor

object Common {
    val headers = LinkedHashMap<String, String>()
}
